/*
 * Binds HAdvertisementVO items into grid cells that show a title and an icon loaded through
 * GlideManage. The click handler is set once per holder at creation and reports the holder's
 * current adapter position to the listener passed in.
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
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.storerelated.interfaces.OnStoreItemSelectedListener;

/**
 * 首页菜单宫格
 */
public class HomeSortViewBinder extends ItemViewBinder<HAdvertisementVO, HomeSortViewBinder.ViewHolder> {
    private final OnStoreItemSelectedListener listener;

    public HomeSortViewBinder(OnStoreItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_home_sort, parent, false));
        // The position is read at click time, not bind time, so it stays correct after items move.
        // It can be NO_POSITION (-1) while the holder is being removed.
        holder.itemView.setOnClickListener(v -> listener.onClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HAdvertisementVO item) {
        holder.name.setText(item.getTitle());
        // Only the image path and title are used, so each rebind overwrites both views.
        GlideManage.displayImage(holder.itemView.getContext(), item.getImgPath(), holder.icon);
    }

    /**
     * Looks up both child views once, so binding does not search the view tree each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_sort_icon);
            name = itemView.findViewById(R.id.tv_sort_name);
        }
    }
}
