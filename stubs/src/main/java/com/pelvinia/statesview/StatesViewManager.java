// Stand-in for com.pelvinia.statesview (a module of which only R is in this tree): only the members this app calls.
package com.pelvinia.statesview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Swaps a content view for the empty view (layout default_empty_view, put beside it in its parent) and back. */
public class StatesViewManager {
    private final View mContentView;
    private View mEmptyView;

    public StatesViewManager(View contentView) {
        mContentView = contentView;
    }

    public void showEmptyView() {
        if (mEmptyView == null) {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            mEmptyView = LayoutInflater.from(mContentView.getContext()).inflate(R.layout.default_empty_view, parent, false);
            parent.addView(mEmptyView, parent.indexOfChild(mContentView) + 1);
        }
        mContentView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public void showContentView() {
        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }
}
