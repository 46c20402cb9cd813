/*
 * Called by LoadMoreDelegate when the list end is reached or a failed footer is tapped.
 */
package com.example.appshell.utils.loadmore;

public interface OnLoadMoreListener {
    void onLoadMore();
}
