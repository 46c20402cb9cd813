package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;

/**
 * 图片格子，右上角为删除
 */
class ImageViewHolder extends RecyclerView.ViewHolder {
    final ImageView image;
    final ImageView delete;

    ImageViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_topic_image, parent, false));
        image = itemView.findViewById(R.id.iv_topic_image);
        delete = itemView.findViewById(R.id.iv_topic_image_delete);
    }
}
