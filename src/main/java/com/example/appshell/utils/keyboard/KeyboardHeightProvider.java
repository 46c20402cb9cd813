/*
 * Measures the soft keyboard through a zero-width, full-height popup that resizes when the
 * keyboard opens. On each layout pass of the popup's view, the height is screen height minus the
 * bottom of the visible frame, reported with the orientation. Set the observer, call start once
 * the content view is attached, and call close to stop.
 */
package com.example.appshell.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 用一个不可见的全高 PopupWindow 测量软键盘高度
 */
public class KeyboardHeightProvider extends PopupWindow {

    public interface KeyboardHeightObserver {
        void onKeyboardHeightChanged(int height, int orientation);
    }

    private final Activity mActivity;
    private final View mPopupView;
    private KeyboardHeightObserver mObserver;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        mActivity = activity;
        mPopupView = new View(activity);
        setContentView(mPopupView);
        // ADJUST_RESIZE with INPUT_METHOD_NEEDED makes the popup shrink above the keyboard, which
        // is what moves rect.bottom.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        mPopupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                handleOnGlobalLayout();
            }
        });
    }

    public void start() {
        View parent = mActivity.findViewById(android.R.id.content);
        // Ignored while already showing, or before the content view has a window token, so a call
        // made too early has to be repeated later.
        if (!isShowing() && null != parent && null != parent.getWindowToken())
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    public void close() {
        // The observer is cleared before dismiss so no height is reported while the popup closes.
        mObserver = null;
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        mObserver = observer;
    }

    private void handleOnGlobalLayout() {
        Rect rect = new Rect();
        mPopupView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = mActivity.getResources().getDisplayMetrics().heightPixels;
        // E.g. a 2340 px screen with a frame bottom of 1500 px gives 840; a frame bottom past the
        // screen height gives 0.
        int keyboardHeight = Math.max(0, screenHeight - rect.bottom);
        if (null != mObserver)
            mObserver.onKeyboardHeightChanged(keyboardHeight, mActivity.getResources().getConfiguration().orientation);
    }
}
