// Stand-in for Kongzue DialogV3 (not served by Maven Central): only the members this app calls.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;

/** A list of menu texts at the bottom of the screen with a cancel button. */
public class BottomMenu {
    private final Context mContext;
    private int mStyleId;
    private String[] mMenuTexts = new String[0];
    private OnMenuItemClickListener mListener;

    private BottomMenu(Context context) {
        mContext = context;
    }

    public static BottomMenu build(Context context) {
        return new BottomMenu(context);
    }

    /** A dialog theme for the menu (0: the default one). */
    public BottomMenu setCustomDialogStyleId(int styleId) {
        mStyleId = styleId;
        return this;
    }

    public BottomMenu setMenuTextList(String[] menuTexts) {
        mMenuTexts = menuTexts;
        return this;
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public BottomMenu show() {
        // The menu is a plain platform AlertDialog list moved to the bottom of the window, and
        // DialogSettings.style is never read here, unlike DialogV3, which draws the menu in the
        // chosen style.
        AlertDialog dialog = new AlertDialog.Builder(mContext, mStyleId)
                .setItems(mMenuTexts, (d, which) -> {
                    if (mListener != null) mListener.onClick(mMenuTexts[which], which);
                })
                .setNegativeButton("取消", null)
                .create();
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        return this;
    }
}
