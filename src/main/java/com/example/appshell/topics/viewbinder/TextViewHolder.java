package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;

/**
 * 标题、描述、附加信息三行文字
 */
class TextViewHolder extends RecyclerView.ViewHolder {
    final TextView title;
    final TextView desc;
    final TextView extra;

    TextViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_topic_text, parent, false));
        title = itemView.findViewById(R.id.tv_text_title);
        desc = itemView.findViewById(R.id.tv_text_desc);
        extra = itemView.findViewById(R.id.tv_text_extra);
    }
}
