/*
 * Shows app-wide dialogs: a single token-expired DialogFragment guarded by a static field, and
 * AlertDialog confirmations built by one shared helper. The static tokenInvalidDialog blocks every
 * further token dialog until onDestroyTokenValidDialog clears it. The dialog therefore has to call
 * that when it goes away, or no later one will show.
 */
package com.example.appshell.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.appshell.dialog.TokenInvalidDialog;
import com.example.appshell.utils.ActivityStack;

public class DialogFragmentUtils {

    private static TokenInvalidDialog tokenInvalidDialog;

    /**
     * Shows the token-expired dialog on the given activity, or on the top one when the context is
     * not a FragmentActivity; does nothing while one is up.
     */
    public static void showTokenValidDialog(Context context) {
        // Any other context, such as the application, falls back to the top activity of
        // ActivityStack.
        Activity activity = context instanceof FragmentActivity ? (Activity) context : ActivityStack.getTopActivity();
        // Showing on a finishing activity would fail, so such calls are dropped, not queued.
        if (tokenInvalidDialog != null || !(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        TokenInvalidDialog dialog = new TokenInvalidDialog();
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "TokenInvalidDialog");
        tokenInvalidDialog = dialog;
    }

    public static void onDestroyTokenValidDialog() {
        tokenInvalidDialog = null;
    }

    /**
     * Asks whether to leave an order that is not submitted; confirm calls the listener.
     */
    public static void showOrderCancelDialog(Activity activity, View.OnClickListener confirm) {
        showConfirmDialog(activity, "订单尚未提交，确定要离开吗？", "取消", null, "确定", confirm);
    }

    /**
     * Tells that a third-party login failed; the buttons call cancel and retry.
     */
    public static void showThirdLoginFailureDialog(Activity activity, View.OnClickListener cancel, View.OnClickListener retry) {
        showConfirmDialog(activity, "第三方登录失败，请重试", "取消", cancel, "重试", retry);
    }

    private static void showConfirmDialog(Activity activity, String message, String negative, View.OnClickListener onNegative,
                                          String positive, View.OnClickListener onPositive) {
        if (activity == null || activity.isFinishing()) return;
        // One listener serves both buttons and picks onPositive or onNegative by which button
        // fired, passing that Button as the View; with a null listener the dialog just closes.
        DialogInterface.OnClickListener click = (dialog, which) -> {
            View.OnClickListener listener = which == DialogInterface.BUTTON_POSITIVE ? onPositive : onNegative;
            if (listener != null) listener.onClick(((AlertDialog) dialog).getButton(which));
        };
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(negative, click)
                .setPositiveButton(positive, click)
                .show();
    }
}
