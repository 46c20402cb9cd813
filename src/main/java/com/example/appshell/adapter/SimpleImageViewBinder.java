/*
 * Binds ImageListVo items to center-cropped ImageViews loaded through GlideManage from their
 * source URL. The row height is fixed once per view holder from the parent's width. Each bind
 * replaces the click handler, so it reports this item and the holder's current position to the
 * listener given at construction.
 */
package com.example.appshell.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.utils.DensityUtils;

/**
 * A square picture in an image grid; a tap reports the picture's position.
 */
public class SimpleImageViewBinder extends ItemViewBinder<ImageListVo, SimpleImageViewBinder.ViewHolder> {

    public interface OnImageClickListener {
        void onClick(int position, ImageListVo image);
    }

    private final OnImageClickListener listener;

    public SimpleImageViewBinder(OnImageClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Height is a third of the parent's width; example: a 1080 px parent gives 360 px rows,
        // and a parent not yet measured falls back to 300 dp, giving 100 dp.
        int size = (parent.getWidth() > 0 ? parent.getWidth() : DensityUtils.dp2px(parent.getContext(), 300)) / 3;
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ImageListVo item) {
        GlideManage.displayImage(holder.itemView.getContext(), item.getSOURCE_URL(), (ImageView) holder.itemView);
        // The position is read at click time, so it follows later moves; RecyclerView returns
        // NO_POSITION while the holder is being removed or the data is being updated.
        holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition(), item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
