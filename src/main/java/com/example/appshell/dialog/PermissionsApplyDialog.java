/*
 * Explains before the first request why location and camera access are needed. The Single succeeds
 * on 去开启, so the caller requests permissions only then.
 */
package com.example.appshell.dialog;

import androidx.fragment.app.FragmentManager;

import io.reactivex.Single;

/**
 * 首次启动时说明为何需要定位等权限；确认后才去申请
 */
public class PermissionsApplyDialog extends RxConfirmDialog {

    public static Single<String> show(FragmentManager manager) {
        return new PermissionsApplyDialog().showForResult(manager);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("权限申请");
        tvContent.setText("为了向您推荐附近的门店与活动，我们需要获取您的位置信息；拍照识表与扫码需要使用相机。您可以在系统设置中随时关闭。");
        tvCancel.setText("暂不");
        tvCommit.setText("去开启");
    }
}
