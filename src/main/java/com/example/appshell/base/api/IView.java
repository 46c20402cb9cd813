/*
 * Contract for view auto-scaling, status bar setup, and emoji input filters with optional maximum
 * lengths.
 */
package com.example.appshell.base.api;

import android.view.View;
import android.widget.EditText;

public interface IView {
    void auto(View... mView);

    void setStatusBar();

    void setEmojiInputFilter(EditText... ets);

    void setEmojiInputFilter(int[] maxLength, EditText... ets);
}
