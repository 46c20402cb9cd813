/*
 * Binds an ImgTextVo block that holds an optional picture and optional text, hiding whichever part
 * is empty. Visibility is set on every bind because holders are recycled. A holder that last
 * showed an image must be collapsed again for a text-only item. Clicks forward the holder's
 * adapter position to the listener.
 */
package com.example.appshell.storerelated.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.storerelated.data.ImgTextVo;
import com.example.appshell.storerelated.interfaces.OnItemClickListener;

/**
 * 活动图文介绍的一层：图片与文字
 */
public class StoreActivityImgTextAdapter extends ItemViewBinder<ImgTextVo, StoreActivityImgTextAdapter.ViewHolder> {
    private final OnItemClickListener listener;

    public StoreActivityImgTextAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_store_activity_img_text, parent, false));
        holder.itemView.setOnClickListener(v -> listener.onClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ImgTextVo item) {
        // A null or empty IMG_URL counts as no image. The image view then becomes GONE and no load
        // is started.
        boolean hasImage = item.getIMG_URL() != null && !item.getIMG_URL().isEmpty();
        holder.image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) GlideManage.displayImage(holder.itemView.getContext(), item.getIMG_URL(), holder.image);
        holder.text.setText(item.getCONTENT());
        // The text is set before the visibility check, so an empty CONTENT still replaces stale
        // text. The view then collapses to GONE when CONTENT is null or empty.
        holder.text.setVisibility(item.getCONTENT() == null || item.getCONTENT().isEmpty() ? View.GONE : View.VISIBLE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_img_text);
            text = itemView.findViewById(R.id.tv_img_text);
        }
    }
}
