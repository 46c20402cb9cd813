/*
 * The sort drop-down with three fixed entries at positions 0, 1 and 2. Exactly one entry is
 * checked, except after clearSortSelectStatus. A tap checks the row, reports it to the listener
 * passed to showAsDropDown and closes the popup. getSelectItem reads the current choice back by
 * name.
 */
package com.example.appshell.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.TagVO;

/**
 * 综合排序下拉：综合排序、新品排序、人气榜单（位置 0/1/2）；同一时间只有一项选中
 */
public class SortPopupWindow extends PopupWindow {

    public interface onItemClickListener<T> {
        void onItemClick(BaseRvViewHolder holder, int position, T data);
    }

    private final Adapter mAdapter;
    private onItemClickListener<TagVO> mListener;

    public SortPopupWindow(Activity activity) {
        // Full width and wrapped height, with focusable true so the popup takes touches and the
        // back key.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_list, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background with outside-touchable lets an outside tap dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        mAdapter = new Adapter(activity);
        for (String name : new String[]{"综合排序", "新品排序", "人气榜单"}) {
            mAdapter.add(new TagVO().setName(name));
        }
        // Starts with 综合排序 at position 0 checked.
        resetSortSelectStatus();
        RecyclerView rv = getContentView().findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(mAdapter);
        // Checks the row before calling the listener and closes only after the listener returns.
        mAdapter.setOnItemClickListener((holder, position, data) -> {
            check(position);
            if (mListener != null) mListener.onItemClick(holder, position, data);
            dismiss();
        });
    }

    public void showAsDropDown(View anchor, onItemClickListener<TagVO> listener) {
        mListener = listener;
        showAsDropDown(anchor);
    }

    /**
     * Checks only the given position. -1 matches nothing and clears every row.
     */
    private void check(int position) {
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            mAdapter.getItem(i).setChecked(i == position);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the checked name. When nothing is checked, for example after clearSortSelectStatus,
     * it falls back to the first entry, 综合排序.
     */
    public String getSelectItem() {
        for (TagVO tag : mAdapter.getData()) {
            if (tag.isChecked()) return tag.getName();
        }
        return mAdapter.getItem(0).getName();
    }

    public void clearSortSelectStatus() {
        check(-1);
    }

    public void resetSortSelectStatus() {
        check(0);
    }

    private static class Adapter extends BaseRvAdapter<TagVO> {
        Adapter(Activity activity) {
            super(activity);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.item_simple_text;
        }

        @Override
        public void onBindViewHolder(BaseRvViewHolder holder, int position, TagVO data) {
            holder.setText(R.id.tv_text, data.getName());
            // The selected state lets the row layout style the checked entry.
            holder.getView(R.id.tv_text).setSelected(data.isChecked());
        }
    }
}
