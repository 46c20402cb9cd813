package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.topics.OnItemClickListener;

public class SelectedStoreViewBinder extends ItemViewBinder<WRetailStoreVO, SelectedViewHolder> {
    private final OnItemClickListener onDelete;

    public SelectedStoreViewBinder(OnItemClickListener onDelete) {
        this.onDelete = onDelete;
    }

    @NonNull
    @Override
    public SelectedViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SelectedViewHolder(inflater, parent, onDelete);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedViewHolder holder, @NonNull WRetailStoreVO item) {
        String image = item.getImage() == null || item.getImage().isEmpty() ? null : item.getImage().get(0);
        GlideManage.displayStoreImage(holder.image.getContext(), image, holder.image);
        holder.title.setText(item.getStoreName());
        holder.desc.setText(item.getAddress());
    }
}
