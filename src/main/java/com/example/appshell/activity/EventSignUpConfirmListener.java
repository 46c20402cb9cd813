/*
 * Dialog click handler that finds the sign-up list screen behind the dialog and writes off the row
 * position it was built with.
 */
package com.example.appshell.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

/**
 * 核销确认：找到弹窗所属的报名名单页并核销该行
 */
public class EventSignUpConfirmListener implements DialogInterface.OnClickListener {
    private final int position;

    public EventSignUpConfirmListener(EventSignUpItemClickHandler handler, int position) {
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = ((Dialog) dialog).getContext();
        // A dialog's context may wrap the activity, so wrappers are peeled until an Activity
        // appears. Any activity other than EventSignUpListActivity is ignored.
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        if (context instanceof EventSignUpListActivity)
            ((EventSignUpListActivity) context).writeOff(position);
    }
}
