/*
 * Binds ImageListVo entries to one grid image each, choosing the address through url, which
 * StackViewBinder also uses. Clicks report the holder's adapter position to the listener.
 */
package com.example.appshell.storerelated.viewbinder;

import android.text.TextUtils;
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
 * 评价、话题的九宫格图片
 */
public class StoreImageViewBinder extends ItemViewBinder<ImageListVo, StoreImageViewBinder.ViewHolder> {
    private final OnItemClickListener listener;

    public StoreImageViewBinder(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the first non-empty field in the fixed order MINI_IMG_URL, SOURCE_URL, MEDIA_COVER,
     * LIST_IMG_URL, MEDIA_URL. It returns null when all of them are null or empty. For example, an
     * empty MINI_IMG_URL with SOURCE_URL set yields SOURCE_URL. An item with only MEDIA_COVER and
     * MEDIA_URL set yields MEDIA_COVER.
     */
    static String url(ImageListVo item) {
        String[] urls = {item.getMINI_IMG_URL(), item.getSOURCE_URL(), item.getMEDIA_COVER(), item.getLIST_IMG_URL(), item.getMEDIA_URL()};
        for (String url : urls) if (!TextUtils.isEmpty(url)) return url;
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_store_image, parent, false));
        holder.itemView.setOnClickListener(v -> listener.onClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ImageListVo item) {
        GlideManage.displayImage(holder.itemView.getContext(), url(item), holder.image);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_store_image);
        }
    }
}
