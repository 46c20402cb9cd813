package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.topics.OnItemClickListener;

public class SelectedProductViewBinder extends ItemViewBinder<CacheProductVO, SelectedViewHolder> {
    private final OnItemClickListener onDelete;

    public SelectedProductViewBinder(OnItemClickListener onDelete) {
        this.onDelete = onDelete;
    }

    @NonNull
    @Override
    public SelectedViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SelectedViewHolder(inflater, parent, onDelete);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedViewHolder holder, @NonNull CacheProductVO item) {
        GlideManage.displayImage(holder.image.getContext(), item.getImage_url(), holder.image);
        holder.title.setText(item.getName());
        holder.desc.setText(item.getAlias());
    }
}
