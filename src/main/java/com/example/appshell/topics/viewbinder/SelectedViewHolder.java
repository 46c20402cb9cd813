package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.topics.OnItemClickListener;

/**
 * 发布页已关联的商品/门店，右侧为移除
 */
class SelectedViewHolder extends RecyclerView.ViewHolder {
    final ImageView image;
    final TextView title;
    final TextView desc;

    SelectedViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener onDelete) {
        super(inflater.inflate(R.layout.item_topic_selected, parent, false));
        image = itemView.findViewById(R.id.iv_selected_image);
        title = itemView.findViewById(R.id.tv_selected_title);
        desc = itemView.findViewById(R.id.tv_selected_desc);
        itemView.findViewById(R.id.iv_selected_delete).setOnClickListener(v -> onDelete.onClick(v, getAdapterPosition()));
    }
}
