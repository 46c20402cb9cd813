// Stand-in for AlertView (not served by Maven Central): only the members this app calls.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A sheet or alert of buttons. Positions count the destructive then the other buttons from 0;
 * the cancel button, back and a tap outside report {@link #CANCELPOSITION}.
 */
public class AlertView {
    public static final int CANCELPOSITION = -1;

    public enum Style {ActionSheet, Alert}

    private final AlertDialog mDialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        List<String> items = new ArrayList<>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        if (others != null) items.addAll(Arrays.asList(others));
        // The stub builds on a system AlertDialog, unlike the library, which draws its own overlay
        // view over the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        DialogInterface.OnClickListener click = (d, which) -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(this, which);
        };
        if (style == Style.Alert && items.size() <= 2) {
            builder.setMessage(msg);
            if (items.size() > 0) builder.setNegativeButton(items.get(0), (d, w) -> click.onClick(d, 0));
            if (items.size() > 1) builder.setPositiveButton(items.get(1), (d, w) -> click.onClick(d, 1));
        } else {
            builder.setItems(items.toArray(new String[0]), click);
        }
        if (cancel != null) builder.setNeutralButton(cancel, (d, w) -> click.onClick(d, CANCELPOSITION));
        builder.setOnCancelListener(d -> click.onClick(d, CANCELPOSITION));
        mDialog = builder.create();
        if (style == Style.ActionSheet && mDialog.getWindow() != null) mDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public AlertView setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
