/*
 * Renders each inventory search suggestion as one line of text taken from its toString(), and
 * reports taps by adapter position rather than by item. Every holder shares the listener given to
 * the constructor, so the caller must look the position up in its own list.
 */
package com.example.appshell.module.inventory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.entity.InventorySearchSuggestion;
import com.example.appshell.storerelated.interfaces.OnStoreItemSelectedListener;

/**
 * 库存搜索的联想词；点击按位置回调
 */
public class SearchSuggestionsViewBinder extends ItemViewBinder<InventorySearchSuggestion, SearchSuggestionsViewBinder.ViewHolder> {

    private final OnStoreItemSelectedListener listener;

    public SearchSuggestionsViewBinder(OnStoreItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_simple_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull InventorySearchSuggestion item) {
        holder.tvText.setText(item.toString());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvText;

        ViewHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
            // The click listener is set once per holder, and getAdapterPosition is read at tap
            // time, so a recycled holder reports its current position. While the adapter is
            // updating, that value can be RecyclerView.NO_POSITION.
            itemView.setOnClickListener(v -> listener.onClick(v, getAdapterPosition()));
        }
    }
}
