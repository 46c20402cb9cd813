/*
 * A tip bubble that invites a regular member to upgrade, placed at a vertical offset the caller
 * passes in. show builds a new PopupWindow each time, tapping the tip closes it and opens
 * PersonalInfoActivity, and onDestroy closes and forgets the window.
 */
package com.example.appshell.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.appshell.activity.mine.PersonalInfoActivity;
import com.example.appshell.utils.DensityUtils;

/**
 * 普通会员的升级提示气泡，显示在"我的积分"一行上方；点击去完善个人信息
 */
public class VipUpgradeDialog {

    private final Activity mActivity;
    private PopupWindow mPopupWindow;

    public VipUpgradeDialog(Activity activity) {
        mActivity = activity;
    }

    /**
     * False before the first show and after onDestroy, because the reference is null then.
     */
    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * y is measured down from the top of the activity's decor view, with the bubble centred
     * horizontally.
     */
    public void show(int y) {
        // Shows nothing while the activity is finishing.
        if (mActivity.isFinishing()) return;
        TextView tip = new TextView(mActivity);
        // 8 dp is turned into pixels for the current screen. The horizontal padding is doubled to
        // 16 dp.
        int padding = DensityUtils.dp2px(mActivity, 8);
        tip.setPadding(padding * 2, padding, padding * 2, padding);
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(12);
        tip.setText("完善个人信息即可升级为正式会员，领取更多积分 >");
        // Passing focusable false leaves the screen underneath usable while the bubble is shown.
        mPopupWindow = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC050505")));
        mPopupWindow.setOutsideTouchable(true);
        // Closes the bubble before starting the activity, so it is gone on return.
        tip.setOnClickListener(v -> {
            onDestroy();
            mActivity.startActivity(new Intent(mActivity, PersonalInfoActivity.class));
        });
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, y);
    }

    public void onDestroy() {
        // Can be called at any time, even repeatedly or before show. Clearing the reference makes
        // isShowing report false afterwards.
        if (isShowing()) mPopupWindow.dismiss();
        mPopupWindow = null;
    }
}
