/*
 * Text block that collapses to three lines with a toggle below it, keeping each list item's
 * expanded flag by position. setText records the position and lays the text out with no line
 * limit, and the posted update then reads the real line count. The toggle click flips the flag and
 * reruns update. Flags live on the nearest RecyclerView ancestor, so recycled views read the state
 * of whatever position they are bound to.
 */
package com.example.appshell.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可展开文字：超过 3 行时折叠并显示"全文/收起"，展开状态按列表位置记住
 */
public class ExpandableTextView extends LinearLayout {
    private static final int MAX_COLLAPSED_LINES = 3;
    protected final TextView mTvContent;
    protected final TextView mTvToggle;
    private int mPosition;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTvContent = new TextView(context);
        mTvToggle = new TextView(context);
        mTvToggle.setTextColor(0xFF214EF1);
        addView(mTvContent);
        addView(mTvToggle);
        mTvToggle.setOnClickListener(v -> {
            SparseBooleanArray expanded = expandedStates();
            expanded.put(mPosition, !expanded.get(mPosition));
            update();
        });
    }

    public void setText(CharSequence text, int position) {
        mPosition = position;
        mTvContent.setText(text);
        // Lifting the limit first lets update see the full line count. That count is only known
        // after layout, which is why update is posted.
        mTvContent.setMaxLines(Integer.MAX_VALUE);
        mTvContent.post(this::update);
    }

    /** 展开状态存在所在列表上(每个列表、每个控件 id 各一份)，换了 ViewHolder 仍按位置记住 */
    private SparseBooleanArray expandedStates() {
        View list = this;
        while (!(list instanceof RecyclerView) && list.getParent() instanceof View)
            list = (View) list.getParent();
        // The view's own id is the tag key, so it must be a resource id, since View.setTag(int,
        // Object) rejects other keys. With no RecyclerView ancestor, the loop stops at the topmost
        // View and the array is kept there.
        Object states = list.getTag(getId());
        if (!(states instanceof SparseBooleanArray)) {
            states = new SparseBooleanArray();
            list.setTag(getId(), states);
        }
        return (SparseBooleanArray) states;
    }

    private void update() {
        boolean overflow = mTvContent.getLineCount() > MAX_COLLAPSED_LINES;
        boolean expanded = expandedStates().get(mPosition);
        mTvToggle.setVisibility(overflow ? VISIBLE : GONE);
        mTvToggle.setText(expanded ? "收起" : "全文");
        mTvContent.setMaxLines(overflow && !expanded ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
    }
}
