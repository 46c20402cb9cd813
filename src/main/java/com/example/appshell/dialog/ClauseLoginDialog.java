/*
 * Shows the terms prompt before login. The caller gets a Single that succeeds on 同意并继续 and fails
 * on refusal or any other dismissal.
 */
package com.example.appshell.dialog;

import androidx.fragment.app.FragmentManager;

import io.reactivex.Single;

/**
 * 登录前勾选协议的提示：同意后视为已勾选
 */
public class ClauseLoginDialog extends RxConfirmDialog {

    public static Single<String> show(FragmentManager manager) {
        return new ClauseLoginDialog().showForResult(manager);
    }

    @Override
    public void initView() {
        super.initView();
        // Turns off the base non-cancelable setting, so back or an outside tap also dismisses the
        // dialog and fails the Single.
        setCancelable(true);
        tvTitle.setText("服务协议及隐私保护");
        tvContent.setText("登录前请阅读并同意用户协议和隐私政策。");
        tvCancel.setText("不同意");
        tvCommit.setText("同意并继续");
    }
}
