/*
 * Turns raw touches on a RecyclerView into item-level callbacks. Every event goes to a gesture
 * detector. Its tap and long-press callbacks map the touch point to the ViewHolder under it and
 * pass that holder to the subclass, while a fling is reported without any item. A subclass
 * implements the three abstract callbacks and is registered with addOnItemTouchListener.
 */
package com.example.appshell.storerelated.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 条目的点击、长按、滑动手势
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetectorCompat gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RecyclerView.ViewHolder vh = find(recyclerView, e);
                if (vh != null) onItemClick(vh);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder vh = find(recyclerView, e);
                if (vh != null) onItemLongClick(vh);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                onItemFling();
                return false;
            }
        });
    }

    /**
     * Looks up the child under the event's coordinates, which are relative to the RecyclerView. It
     * returns null over empty space or padding, and the callers then skip their callback.
     */
    private static RecyclerView.ViewHolder find(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so the RecyclerView still scrolls and child
        // views still get their own touches while the detector only watches.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    public abstract void onItemFling();
}
