/*
 * Binds each WatchHousekeeperListVo to a rounded avatar, loaded from HEADER_PHOTO, and a name. The
 * click listener is attached once, when the holder is created. It reports the holder's adapter
 * position, so the host resolves the steward from its own list.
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
import com.example.appshell.storerelated.data.WatchHousekeeperListVo;
import com.example.appshell.storerelated.interfaces.OnStoreItemSelectedListener;

/**
 * 门店详情的腕表管家头像
 */
public class StoreStewardViewBinder extends ItemViewBinder<WatchHousekeeperListVo, StoreStewardViewBinder.ViewHolder> {
    private final OnStoreItemSelectedListener listener;

    public StoreStewardViewBinder(OnStoreItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_store_steward, parent, false));
        // Reading the position inside the click, not at creation, keeps it correct after the
        // holder is recycled to show a different steward.
        holder.itemView.setOnClickListener(v -> listener.onClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull WatchHousekeeperListVo item) {
        GlideManage.displayAvaterWithRound(holder.itemView.getContext(), item.getHEADER_PHOTO(), holder.avatar);
        holder.name.setText(item.getNAME());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_steward_avatar);
            name = itemView.findViewById(R.id.tv_steward_name);
        }
    }
}
