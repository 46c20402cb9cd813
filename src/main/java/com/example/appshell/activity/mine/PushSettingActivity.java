/*
 * Shows whether the system allows this app's notifications, and opens the system notification
 * settings on tap.
 */
package com.example.appshell.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;

/**
 * 推送设置：显示系统通知是否开启，点击进入系统的通知设置
 */
public class PushSettingActivity extends BaseTbActivity {
    @BindView(R.id.tv_pushStatus)
    TextView mTvPushStatus;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_push_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("推送设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than onCreate, so the label updates when the user returns
        // from the settings screen.
        mTvPushStatus.setText(NotificationManagerCompat.from(this).areNotificationsEnabled() ? "已开启" : "未开启");
    }

    @OnClick(R.id.ll_pushSetting)
    public void onClickPushSetting() {
        // EXTRA_APP_PACKAGE tells the system screen which app's notification settings to open.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        // When no activity handles the per-app notification screen, this falls back to the app's
        // general details page, addressed by a package: URI.
        if (intent.resolveActivity(getPackageManager()) == null)
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
