/*
 * Same collapsible text, with setListener attaching a click handler to the content text only. The
 * toggle keeps its expand and collapse handling from the parent class.
 */
package com.example.appshell.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 点击文字时交给外部处理(如打开详情)的 ExpandableTextView
 */
public class ExpandableTextViewV2 extends ExpandableTextView {

    public ExpandableTextViewV2(Context context) {
        super(context);
    }

    public ExpandableTextViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnClickListener listener) {
        mTvContent.setOnClickListener(listener);
    }
}
