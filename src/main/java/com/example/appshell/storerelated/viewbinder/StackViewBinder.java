/*
 * Binds ImageListVo cards, each showing either a solid background resource or a loaded picture.
 * One holder can be reused for both kinds, so each branch clears what the other branch may have
 * set. The picture address comes from StoreImageViewBinder.url, and clicks report the holder's
 * adapter position.
 */
package com.example.appshell.storerelated.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.storerelated.interfaces.OnItemClickListener;

/**
 * 活动详情层叠轮播的卡片：图片或纯色占位
 */
public class StackViewBinder extends ItemViewBinder<ImageListVo, StackViewBinder.ViewHolder> {
    private final OnItemClickListener listener;

    public StackViewBinder(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_store_activity_stack, parent, false));
        holder.itemView.setOnClickListener(v -> listener.onClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ImageListVo item) {
        // A non-zero getBackgroundColor is passed to setBackgroundResource as a resource id. Zero
        // means no colour and falls through to loading an image.
        if (item.getBackgroundColor() != 0) {
            // Clearing the drawable stops a picture from an earlier binding of this recycled
            // holder from covering the background.
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundResource(item.getBackgroundColor());
        } else {
            // Removing the background stops a colour from an earlier binding from showing around
            // the loaded image.
            holder.image.setBackground(null);
            GlideManage.displayImage(holder.itemView.getContext(), StoreImageViewBinder.url(item), holder.image);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_stack);
        }
    }
}
