package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;

public class AddBrandTagViewBinder extends ItemViewBinder<AddBrandTag, TagViewHolder> {
    private final View.OnClickListener listener;

    public AddBrandTagViewBinder(View.OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TagViewHolder holder = new TagViewHolder(inflater, parent);
        holder.text.setText("+ 添加品牌");
        holder.itemView.setOnClickListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, @NonNull AddBrandTag item) {
    }
}
