/*
 * Shown after the terms are refused. The Single succeeds on 再次查看 and fails with
 * CancellationException on 退出应用, so the caller decides whether to re-prompt or exit.
 */
package com.example.appshell.dialog;

import androidx.fragment.app.FragmentManager;

import io.reactivex.Single;

/**
 * 拒绝协议后的提示：再次查看（成功）或退出应用（失败）
 */
public class ClauseRefusedDialog extends RxConfirmDialog {

    public static Single<String> show(FragmentManager manager) {
        return new ClauseRefusedDialog().showForResult(manager);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("温馨提示");
        tvContent.setText("我们需要您同意用户协议和隐私政策后才能继续为您提供服务。若您不同意，将无法使用本应用。");
        tvCancel.setText("退出应用");
        tvCommit.setText("再次查看");
    }
}
