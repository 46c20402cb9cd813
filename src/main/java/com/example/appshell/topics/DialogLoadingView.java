/*
 * Shows loading as a non-cancellable progress HUD on the given activity. The HUD is created on
 * first use and reused for later messages.
 */
package com.example.appshell.topics;

import android.app.Activity;

import com.example.appshell.topics.tool.LoadingView;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * 以进度对话框显示加载状态
 */
public class DialogLoadingView implements LoadingView {
    private final Activity activity;
    private KProgressHUD hud;

    public DialogLoadingView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading(String message) {
        // Skipped once the activity is finishing, so no new dialog is attached to a window that is
        // going away.
        if (activity.isFinishing()) return;
        if (hud == null) hud = KProgressHUD.create(activity).setCancellable(false);
        hud.setLabel(message).show();
    }

    @Override
    public void hideLoading() {
        if (hud != null && hud.isShowing()) hud.dismiss();
    }
}
