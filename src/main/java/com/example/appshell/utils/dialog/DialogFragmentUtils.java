package com.example.appshell.utils.dialog;

import android.app.Activity;
import android.content.Context;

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
        Activity activity = context instanceof FragmentActivity ? (Activity) context : ActivityStack.getTopActivity();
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
}
