package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;

/**
 * 单个文字标签
 */
class TagViewHolder extends RecyclerView.ViewHolder {
    final TextView text;

    TagViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_topic_tag, parent, false));
        text = (TextView) itemView;
    }
}
