/*
 * Sends the user to this app's system settings after a permission was refused. The permission name
 * comes from the dialog's string argument.
 */
package com.example.appshell.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被拒后提示去系统设置中开启；参数为权限名称
 */
public class PermissionDialog extends RxConfirmDialog {

    @Override
    public void initView() {
        super.initView();
        setCancelable(true);
        tvTitle.setText("权限申请");
        // The argument is passed through checkStr before it is placed into the %s of the message.
        tvContent.setText(String.format("请在系统设置中为本应用开启%s权限，以便正常使用该功能。", checkStr(getString())));
        tvCancel.setText("取消");
        tvCommit.setText("去设置");
    }

    @Override
    protected void onCommit() {
        // Opens the details page for this package, then succeeds the Single and dismisses.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", mContext.getPackageName(), null)));
        super.onCommit();
    }
}
