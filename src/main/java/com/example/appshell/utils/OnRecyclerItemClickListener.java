/*
 * Turns a RecyclerView's raw touch events into item click, long-press and fling callbacks through
 * one lazily built GestureDetector, and subclasses override the empty hooks they need. Events are
 * only watched and never consumed, so the list keeps its own scrolling and child clicks. With the
 * Context constructor, the RecyclerView is picked up from the first intercepted event.
 */
package com.example.appshell.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 条目点击、长按与快速滑动
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final Context mContext;
    /**
     * Replaced by each RecyclerView passed to onInterceptTouchEvent, and null until then when
     * built from a Context.
     */
    private RecyclerView mRecyclerView;
    private GestureDetector mGestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        mRecyclerView = recyclerView;
    }

    public OnRecyclerItemClickListener(Context context) {
        mContext = context;
    }

    public void onItemClick(RecyclerView.ViewHolder vh) {
    }

    /**
     * position is the holder's adapter position, which is RecyclerView.NO_POSITION (-1) while
     * adapter changes are pending.
     */
    public void onItemClick(View view, int position) {
    }

    public void onItemLongClick(RecyclerView.ViewHolder vh) {
    }

    public void onItemFling() {
    }

    /**
     * Built once on first use and then reused, so every event of a gesture feeds the same detector
     * state.
     */
    private GestureDetector detector() {
        if (null == mGestureDetector) {
            mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Finds the item under the tap, and a tap on empty space calls nothing.
                    View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (null != child) {
                        RecyclerView.ViewHolder vh = mRecyclerView.getChildViewHolder(child);
                        onItemClick(vh);
                        // Both click hooks fire for the same tap, the ViewHolder one first.
                        onItemClick(child, vh.getAdapterPosition());
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (null != child)
                        onItemLongClick(mRecyclerView.getChildViewHolder(child));
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    onItemFling();
                    return false;
                }
            });
        }
        return mGestureDetector;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Saving rv before the detector runs is what gives its callbacks a list to search, which
        // matters for instances built from a Context.
        mRecyclerView = rv;
        detector().onTouchEvent(e);
        // Returning false leaves the gesture to the RecyclerView, so scrolling and child views
        // keep working.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // RecyclerView calls this only after onInterceptTouchEvent returns true, which this class
        // never does.
        detector().onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
