/*
 * Row holder that caches child views by id in a SparseArray, so each findViewById normally runs
 * once per holder. It offers chainable setters and image loaders built on that cache.
 */
package com.example.appshell.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.common.GlideManage;
import com.zhy.autolayout.utils.AutoUtils;

public class BaseRvViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseRvViewHolder(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // The lookup happens on first use; the cast is unchecked, so asking for the wrong view
        // type fails only where the result is used as that type.
        if (null == view) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseRvViewHolder setText(int viewId, CharSequence text) {
        // Returns this so calls can chain, e.g. holder.setText(a, x).setVisibity(b, View.GONE).
        this.<TextView>getView(viewId).setText(text);
        return this;
    }

    public BaseRvViewHolder setImageResource(int viewId, int resId) {
        this.<ImageView>getView(viewId).setImageResource(resId);
        return this;
    }

    public BaseRvViewHolder setVisibity(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public void displayStoreImage(int viewId, String url) {
        GlideManage.displayStoreImage(itemView.getContext(), url, this.<ImageView>getView(viewId));
    }

    public void displayAvaterWithRound(int viewId, String url) {
        GlideManage.displayAvaterWithRound(itemView.getContext(), url, this.<ImageView>getView(viewId));
    }

    /**
     * Applies AutoUtils.auto to each listed child; an empty argument list does nothing.
     */
    public void autoWithoutTextSize(int... viewIds) {
        for (int id : viewIds)
            AutoUtils.auto(getView(id));
    }
}
