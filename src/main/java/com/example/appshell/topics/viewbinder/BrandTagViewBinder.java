package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;

public class BrandTagViewBinder extends ItemViewBinder<BrandTag, TagViewHolder> {

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TagViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, @NonNull BrandTag item) {
        holder.text.setText(item.getBRAND_NAME());
    }
}
