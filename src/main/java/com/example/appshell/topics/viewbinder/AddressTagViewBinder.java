package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mapapi.search.core.PoiInfo;
import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.topics.OnItemClickListener;

/**
 * 发布页推荐地点，选中的地点高亮
 */
public class AddressTagViewBinder extends ItemViewBinder<PoiInfo, TagViewHolder> {
    private OnItemClickListener listener;
    private PoiInfo selectedPoi;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPoi(PoiInfo selectedPoi) {
        this.selectedPoi = selectedPoi;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TagViewHolder holder = new TagViewHolder(inflater, parent);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v, holder.getAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, @NonNull PoiInfo item) {
        holder.text.setText(item.name);
        holder.text.setSelected(selectedPoi != null && item.name != null && item.name.equals(selectedPoi.name));
    }
}
