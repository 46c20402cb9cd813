/*
 * A drop-down list of points-mall categories. setData fills it, showAsDropDown opens it with a
 * listener, and tapping a row marks only that row checked, reports it and closes the popup.
 * checkItem selects a category by code without opening the popup. The checked flags live on the
 * category objects themselves, and the adapter renders them as the selected state.
 */
package com.example.appshell.dialog;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CacheProductCategoryObjVO;

import java.util.List;

/**
 * 积分商城顶部的类别下拉；选中一个类别后回调并关闭
 */
public class PointMallTypePopupWindow extends PopupWindow {

    public interface onItemClickListener<T> {
        void onItemClick(BaseRvViewHolder holder, int dataPosition, T item);
    }

    private final Adapter mAdapter;
    private onItemClickListener<CacheProductCategoryObjVO> mListener;

    public PointMallTypePopupWindow(Fragment fragment) {
        // Full width with wrapped height. Passing focusable true makes the popup take touches and
        // the back key while it is open.
        super(LayoutInflater.from(fragment.getContext()).inflate(R.layout.popup_list, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside-touchable lets a tap outside the list
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        mAdapter = new Adapter(fragment);
        RecyclerView rv = getContentView().findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        rv.setAdapter(mAdapter);
        // Marks the row before calling the listener, so the listener sees the new selection, and
        // closes after the listener returns.
        mAdapter.setOnItemClickListener((holder, position, item) -> {
            check(position);
            if (mListener != null) mListener.onItemClick(holder, position, item);
            dismiss();
        });
    }

    /**
     * Replaces every item. The checked flags the new items already carry are kept as they are.
     */
    public void setData(List<CacheProductCategoryObjVO> list) {
        mAdapter.clear();
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    public void removeAllData() {
        mAdapter.clearAndNotifyDataSetChanged();
    }

    /**
     * The listener is replaced on every show, so only the listener from the latest call receives
     * taps.
     */
    public void showAsDropDown(View anchor, onItemClickListener<CacheProductCategoryObjVO> listener) {
        mListener = listener;
        showAsDropDown(anchor);
    }

    /** Selects the category with this code and reports it, e.g. so the caller can show its name. */
    public void checkItem(String code, onItemClickListener<CacheProductCategoryObjVO> listener) {
        // Scans in order and stops at the first match. For codes [A, B, C] and "B", row 1 is
        // checked and the listener gets (null, 1, B), so the listener must accept a null holder.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            CacheProductCategoryObjVO item = mAdapter.getItem(i);
            if (TextUtils.equals(item.getCODE(), code)) {
                check(i);
                listener.onItemClick(null, i, item);
                return;
            }
        }
        // With no match, every row is unchecked and the listener is not called.
        check(-1);
    }

    /**
     * Position -1 matches no index, so passing it clears every row.
     */
    private void check(int position) {
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            mAdapter.getItem(i).setChecked(i == position);
        }
        mAdapter.notifyDataSetChanged();
    }

    private static class Adapter extends BaseRvAdapter<CacheProductCategoryObjVO> {
        Adapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.item_simple_text;
        }

        @Override
        public void onBindViewHolder(BaseRvViewHolder holder, int position, CacheProductCategoryObjVO data) {
            holder.setText(R.id.tv_text, checkStr(data.getNAME()));
            // The selected state lets the row layout style the checked category.
            holder.getView(R.id.tv_text).setSelected(data.isChecked());
        }
    }
}
