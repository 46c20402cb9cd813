package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.topics.OnItemClickListener;
import com.example.topoicpublish.LocalImage;

/**
 * 发布页已选图片，点删除回调 listener
 */
public class LocalImageViewBinder extends ItemViewBinder<LocalImage, ImageViewHolder> {
    private final OnItemClickListener onDelete;

    public LocalImageViewBinder(OnItemClickListener onDelete) {
        this.onDelete = onDelete;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ImageViewHolder holder = new ImageViewHolder(inflater, parent);
        holder.delete.setOnClickListener(v -> onDelete.onClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, @NonNull LocalImage item) {
        GlideManage.displayImage(holder.image.getContext(), item.getPath(), holder.image);
    }
}
