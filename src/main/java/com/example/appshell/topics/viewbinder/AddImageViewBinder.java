package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.topics.OnItemClickListener;

public class AddImageViewBinder extends ItemViewBinder<AddMedia, ImageViewHolder> {
    private final OnItemClickListener listener;

    public AddImageViewBinder(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ImageViewHolder holder = new ImageViewHolder(inflater, parent);
        holder.image.setImageResource(R.drawable.add_black);
        holder.delete.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> listener.onClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, @NonNull AddMedia item) {
    }
}
