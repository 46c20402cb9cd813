/*
 * Wraps another RecyclerView adapter and adds one header row at position 0, shifting every other
 * position down by one before handing it to the wrapped adapter. View types, holder creation and
 * binding are forwarded the same way. The header is the exception: a plain TextView built here and
 * never bound.
 */
package com.example.appshell.adapter.products;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.utils.DensityUtils;

/**
 * Puts an "全部品牌" header row above a brand list adapter, so data item i sits at position i + 1
 * (the drawers' letter index relies on that). Changes of the wrapped adapter refresh the whole list.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class BrandFilterAdapterDelegate extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Integer.MIN_VALUE keeps the header's type apart from the wrapped adapter's view types, which
    // must never use that value.
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private final RecyclerView.Adapter mAdapter;

    public BrandFilterAdapterDelegate(RecyclerView.Adapter<?> adapter) {
        mAdapter = adapter;
        // Any change in the wrapped adapter, whatever its range, becomes a full refresh here, so
        // shifted positions never need recomputing.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the wrapped count, so an empty brand list still shows the header.
        return mAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : mAdapter.getItemViewType(position - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_HEADER) return mAdapter.onCreateViewHolder(parent, viewType);
        TextView header = new TextView(parent.getContext());
        int padding = DensityUtils.dp2px(parent.getContext(), 12);
        header.setPadding(padding, padding, padding, padding / 2);
        header.setText("全部品牌");
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is skipped because the header text is fixed when the header is created.
        if (position > 0) mAdapter.onBindViewHolder(holder, position - 1);
    }
}
