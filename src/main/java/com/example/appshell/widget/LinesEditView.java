/*
 * Multi-line input stacked above a right-aligned counter. The length filter caps the text at 500
 * chars, and the text watcher rewrites the counter after every change, including changes made
 * through setContentText, so the two always agree.
 */
package com.example.appshell.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 多行输入框，右下角显示已输入字数/上限
 */
public class LinesEditView extends LinearLayout {
    private static final int MAX_COUNT = 500;
    private final EditText mEtContent;
    private final TextView mTvCount;

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mEtContent = new EditText(context);
        mEtContent.setGravity(Gravity.TOP | Gravity.START);
        mEtContent.setMinLines(5);
        // setFilters replaces any filters already on the field. Typing or pasting past 500 chars
        // is cut off, and setText runs the same filter.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        mTvCount = new TextView(context);
        mTvCount.setGravity(Gravity.END);
        // Shown until the first edit runs the watcher.
        mTvCount.setText("0/" + MAX_COUNT);
        addView(mEtContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mTvCount, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.length() counts UTF-16 units, so a character outside the Basic Multilingual
                // Plane adds 2 to the count.
                mTvCount.setText(s.length() + "/" + MAX_COUNT);
            }
        });
    }

    public String getContentText() {
        return mEtContent.getText().toString();
    }

    public void setContentText(String text) {
        mEtContent.setText(text);
    }

    public void setHintText(String hint) {
        mEtContent.setHint(hint);
    }
}
