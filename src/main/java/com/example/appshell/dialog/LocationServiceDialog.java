/*
 * Prompts the user to turn on location services. 去开启 opens the system location settings and keeps
 * the dialog up. The next onResume dismisses it and reports the real service state, and 取消 reports
 * failure. The inherited Single never gets a value here, so it always ends in
 * CancellationException.
 */
package com.example.appshell.dialog;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentManager;

import com.example.appshell.base.callback.ILocationServiceListener;
import com.example.appshell.utils.IntentUtils;

/**
 * 定位服务未开启时提示去开启；回到页面时按定位服务的实际状态回调
 */
public class LocationServiceDialog extends RxConfirmDialog {

    private ILocationServiceListener listener;
    /**
     * Set only when the settings screen is launched, so onResume can tell a return from settings
     * apart from the first display.
     */
    private boolean inSettings;

    /**
     * The listener is stored before show, so both the cancel handler and onResume see it.
     */
    public void show(FragmentManager manager, String tag, ILocationServiceListener listener) {
        this.listener = listener;
        show(manager, tag);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("开启定位服务");
        tvContent.setText("定位服务未开启，无法为您推荐附近的门店，请在系统设置中开启定位服务。");
        tvCancel.setText("取消");
        tvCommit.setText("去开启");
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onLocationServiceOpenFailure();
        });
    }

    @Override
    protected void onCommit() {
        // Does not call the base onCommit, so the dialog stays open while the user is in settings.
        inSettings = true;
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs when the dialog first appears; without this check it would dismiss
        // immediately and report.
        if (!inSettings) return;
        inSettings = false;
        dismiss();
        if (listener == null) return;
        if (IntentUtils.checkLocationServiceOPen(mContext)) listener.onLocationServiceOpenSuccess();
        else listener.onLocationServiceOpenFailure();
    }
}
