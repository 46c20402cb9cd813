/*
 * Lays out a horizontal stack of cards from one pixel offset, where each card advances the offset
 * by one unit: the content width minus the room the peeking cards need. fill rebuilds every
 * visible child from that offset on each layout and scroll. Scrolling only moves and clamps the
 * offset, and an idle scroll snaps it to a whole card. The card index nearest the offset is the
 * focus and is reported to the listener when it changes.
 */
package com.example.appshell.storerelated.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向层叠卡片：顶部卡片完整显示，其后的卡片缩小并按 align 方向错开露出，左右滑动切换顶部卡片
 */
public class StackLayoutManager extends RecyclerView.LayoutManager {

    public interface OnChangeListener {
        void onFocusChanged(int newPosition);
    }

    private final OnChangeListener listener;
    private final StoreActivityConfig config;
    private RecyclerView recyclerView;
    /**
     * An offset of -1 means nothing has been laid out yet, and a focus of -1 makes the first fill
     * always report a focus.
     */
    private int offset = -1;
    private int focus = -1;

    public StackLayoutManager(OnChangeListener listener, StoreActivityConfig config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    /**
     * For example, width 1000 with no padding, space 40 and maxStackCount 3 gives 1000 - 80 = 920.
     * It never drops below 1, so the divisions in fill stay defined.
     */
    private int unit() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - config.space * Math.max(0, config.maxStackCount - 1));
    }

    private int maxOffset() {
        return Math.max(0, getItemCount() - 1) * unit();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // The first layout starts at initialStackCount, capped at the last item. The next line
        // clamps again in case items were removed.
        if (offset < 0) offset = Math.min(config.initialStackCount, getItemCount() - 1) * unit();
        offset = Math.min(offset, maxOffset());
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int unit = unit();
        float current = offset / (float) unit;
        int first = (int) Math.floor(current);
        // Draws the top card plus up to maxStackCount cards behind it. The loop runs from the
        // back, so the top card is added last and drawn above the others.
        int last = Math.min(getItemCount() - 1, first + config.maxStackCount);
        boolean right = config.align != StoreActivityAlign.LEFT;
        int baseLeft = getPaddingLeft() + (right ? 0 : config.space * Math.max(0, config.maxStackCount - 1));
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int p = last; p >= first; p--) {
            float r = p - current;
            View child = recycler.getViewForPosition(p);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(unit, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            layoutDecorated(child, baseLeft, getPaddingTop(), baseLeft + unit, getPaddingTop() + height);
            float scale = 1f;
            float x;
            if (r < 0) {
                x = r * unit * config.parallex * (right ? 1 : -1);
            } else {
                // With secondaryScale 0.9 and scaleRatio 0.1, r = 1 gives 0.9 and r = 2 gives
                // 0.81, and each card is shifted by r times space. A top card being scrolled away
                // (r < 0) keeps full size and slides out by r units times parallex.
                scale = r <= 1 ? 1 - (1 - config.secondaryScale) * r : config.secondaryScale * (1 - config.scaleRatio * (r - 1));
                x = r * config.space * (right ? 1 : -1);
            }
            child.setPivotX(right ? unit : 0);
            child.setPivotY(height / 2f);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(x);
            // With maxStackCount 3, a card at r = 2 is opaque, at r = 2.5 it is half visible and
            // at r = 3 it is invisible, so the card entering at the back fades in.
            child.setAlpha(r >= config.maxStackCount - 1 ? Math.max(0f, config.maxStackCount - r) : 1f);
        }
        int newFocus = Math.round(current);
        if (newFocus != focus) {
            focus = newFocus;
            if (listener != null) listener.onFocusChanged(newFocus);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Because of the clamp, the returned distance is smaller than dx at either end, for
        // example 0 when dragging left at offset 0, which stops the scroll there.
        int target = Math.max(0, Math.min(maxOffset(), offset + dx));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null) {
            // With unit 920, an offset of 1300 rounds to card 1, so the view scrolls back 380
            // pixels. That smooth scroll runs through scrollHorizontallyBy again.
            int target = Math.round(offset / (float) unit()) * unit();
            if (target != offset) recyclerView.smoothScrollBy(target - offset, 0);
        }
    }

    /**
     * position 为向前翻过的卡片数
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int target = Math.min(maxOffset(), (Math.round(offset / (float) unit()) + position) * unit());
        recyclerView.smoothScrollBy(target - offset, 0);
    }

    @Override
    public void scrollToPosition(int position) {
        offset = Math.max(0, Math.min(position, getItemCount() - 1)) * unit();
        requestLayout();
    }
}
