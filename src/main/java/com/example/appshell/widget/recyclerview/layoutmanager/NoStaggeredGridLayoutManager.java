/*
 * The staggered grid of SafeStaggeredGridLayoutManager with vertical scrolling always refused, so
 * the enclosing layout scrolls instead; the caught layout exception is inherited.
 */
package com.example.appshell.widget.recyclerview.layoutmanager;

/**
 * 嵌在滚动布局中的瀑布流：自身不纵向滚动
 */
public class NoStaggeredGridLayoutManager extends SafeStaggeredGridLayoutManager {

    public NoStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
