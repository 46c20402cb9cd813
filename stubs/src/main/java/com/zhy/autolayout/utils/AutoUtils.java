// Stand-in for AutoLayout (not served by Maven Central): only the members this app calls.
package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoUtils {

    /** Scales the view's fixed size and padding from the design width to the screen width. */
    public static void auto(View view) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        if (view == null || config.getDesignWidth() <= 0 || config.getScreenWidth() <= 0) return;
        float scale = config.getScreenWidth() / (float) config.getDesignWidth();
        // Margins and text size stay unscaled here, unlike AutoLayout's auto.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = Math.round(lp.width * scale);
            if (lp.height > 0) lp.height = Math.round(lp.height * scale);
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
    }
}
