/*
 * Login guard that returns false when a user is stored. Otherwise it opens QuickLoginActivity and
 * returns true, so callers can write if (notLogin(context)) return.
 */
package com.example.appshell.topics.tool;

import android.content.Context;
import android.content.Intent;

import com.example.appshell.activity.login.QuickLoginActivity;

public final class CheckLoginUtils {
    private CheckLoginUtils() {
    }

    /**
     * 未登录时打开登录页并返回 true
     */
    public static boolean notLogin(Context context) {
        if (ReactiveUser.getUser() != null) return false;
        Intent intent = new Intent(context, QuickLoginActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
