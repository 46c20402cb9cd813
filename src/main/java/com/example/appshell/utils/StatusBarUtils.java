/*
 * Colours the status bar, or makes it transparent with the layout drawn beneath it, by changing
 * the activity's window flags. setTranslucentForImageView then moves a chosen view down by the
 * status bar height through its top padding, marking the view so the padding is added only once.
 */
package com.example.appshell.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色与透明(内容延伸到状态栏下时给指定 View 加上状态栏高度的上边距)
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Activity activity) {
        return ScreenUtils.getStatusHeight(activity);
    }

    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        // System bar backgrounds must be drawn and translucent status cleared, otherwise
        // setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // alpha darkens the colour toward black and the result is opaque: alpha 0 keeps it, 255
        // gives black, and 128 turns a red of 200 into about 99.
        float a = 1 - alpha / 255f;
        window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
    }

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LAYOUT_STABLE keeps
        // the insets steady when bars change.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setTransparent(activity);
        // A tag keyed by the view's id records that the padding was already added, so repeated
        // calls do not add the height again.
        if (null != needOffsetView && !Boolean.TRUE.equals(needOffsetView.getTag(needOffsetView.getId()))) {
            // The status bar height is added to the existing top padding, and the other sides stay
            // as they were.
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + getStatusBarHeight(activity),
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
            needOffsetView.setTag(needOffsetView.getId(), true);
        }
    }

    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        // Behaves exactly like the activity version.
        setTranslucentForImageView(activity, needOffsetView);
    }
}
