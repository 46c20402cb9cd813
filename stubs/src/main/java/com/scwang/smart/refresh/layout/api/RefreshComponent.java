// Stand-in for SmartRefreshLayout 2.x (not served by Maven Central for androidx): only the members this app calls.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/** A header or footer view of a SmartRefreshLayout; the layout reports its moves and states to it. */
public interface RefreshComponent {
    View getView();

    /**
     * Empty defaults here; in the library, components must implement these themselves.
     */
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
