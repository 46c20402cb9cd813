/*
 * Lists brands by name so that one can be picked. A tap hands the brand and its position to the
 * listener given at construction, and the caller replaces the whole list through clearData and
 * addAllData.
 */
package com.example.appshell.adapter.products;

import android.app.Activity;

import com.example.appshell.R;
import com.example.appshell.adapter.OnItemClickListener;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CBrandVO;

import java.util.List;

/**
 * A brand list from which one brand is picked; the pick is reported right away.
 */
public class ProductSingleFilterBrandAdapter extends BaseRvAdapter<CBrandVO> {

    /**
     * Must not be null, because every tap calls it directly with no check.
     */
    private final OnItemClickListener<CBrandVO> mListener;

    public ProductSingleFilterBrandAdapter(Activity activity, OnItemClickListener<CBrandVO> listener) {
        super(activity);
        mListener = listener;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_simple_text;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CBrandVO data) {
        holder.setText(R.id.tv_text, checkStr(data.getNAME()));
        // The position comes from indexOf when the tap happens rather than from the bind, so it
        // matches the list at that moment; if the same entry appears twice, the first match is
        // reported.
        holder.itemView.setOnClickListener(v -> mListener.onClick(mData.indexOf(data), data));
    }

    public void clearData() {
        clearAndNotifyDataSetChanged();
    }

    /**
     * Appends without clearing, so callers clear first when they want a fresh list.
     */
    public void addAllData(List<CBrandVO> list) {
        addAll(list);
        notifyDataSetChanged();
    }
}
