/*
 * Invites the user to rate the app in a market at most once. Each call to tryShow records the
 * first visit, then shows the dialog once at least three days have passed. Confirming tries to
 * open the market page and then resolves through the base commit.
 */
package com.example.appshell.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.example.appshell.BaseApplication;

/**
 * 邀请用户去应用市场评分：首次进入"我的"满三天后提示一次
 */
public class EvaluateDialogFragment extends RxConfirmDialog {

    /**
     * 3 × 24 × 3600 × 1000 = 259,200,000 ms. The final long factor makes the product long.
     */
    private static final long DELAY = 3 * 24 * 3600 * 1000L;

    public static void tryShow(FragmentManager manager) {
        // Showing after state is saved would throw, and a dialog already under this tag must not
        // be stacked.
        if (manager.isStateSaved() || manager.findFragmentByTag("EvaluateDialogFragment") != null) return;
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences("evaluate_dialog", Context.MODE_PRIVATE);
        long first = sp.getLong("first", 0);
        long now = System.currentTimeMillis();
        // The first call only stores the timestamp, so the earliest prompt comes on a later call.
        if (first == 0) {
            sp.edit().putLong("first", now).apply();
        } else if (!sp.getBoolean("shown", false) && now - first >= DELAY) {
            // The flag is written before showing, so dismissing without rating still prevents any
            // further prompt.
            sp.edit().putBoolean("shown", true).apply();
            new EvaluateDialogFragment().show(manager, "EvaluateDialogFragment");
        }
    }

    @Override
    public void initView() {
        super.initView();
        setCancelable(true);
        tvTitle.setText("给我们评个分吧");
        tvContent.setText("如果您喜欢我们的应用，请到应用市场给我们一个好评，您的鼓励是我们前进的动力。");
        tvCancel.setText("以后再说");
        tvCommit.setText("去评分");
    }

    @Override
    protected void onCommit() {
        // NEW_TASK lets the market open in its own task. If no app handles market URIs, a toast is
        // shown instead. The base commit runs either way.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            showToast("未找到应用市场");
        }
        super.onCommit();
    }
}
