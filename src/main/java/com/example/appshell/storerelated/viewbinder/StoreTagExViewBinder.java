/*
 * Binds HomeSortVo tags to a single TextView row whose text, selected state and enabled state come
 * from the item. Clicks report the holder's adapter position. Both states are set on every bind,
 * so recycled rows never keep a previous tag's state.
 */
package com.example.appshell.storerelated.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.storerelated.data.HomeSortVo;
import com.example.appshell.storerelated.interfaces.OnStoreItemSelectedListener;

/**
 * 门店特色标签，选中/不可选两种状态
 */
public class StoreTagExViewBinder extends ItemViewBinder<HomeSortVo, StoreTagExViewBinder.ViewHolder> {
    private final OnStoreItemSelectedListener listener;

    public StoreTagExViewBinder(OnStoreItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The cast requires item_store_tag to have a TextView as its root.
        ViewHolder holder = new ViewHolder((TextView) inflater.inflate(R.layout.item_store_tag, parent, false));
        holder.itemView.setOnClickListener(v -> listener.onClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeSortVo item) {
        holder.tag.setText(item.getName());
        holder.tag.setSelected(item.isSelected());
        // A disabled view consumes touches without calling its click listener, so taps on disabled
        // tags never reach the listener.
        holder.tag.setEnabled(!item.isDisabled());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tag;

        ViewHolder(TextView itemView) {
            super(itemView);
            tag = itemView;
        }
    }
}
