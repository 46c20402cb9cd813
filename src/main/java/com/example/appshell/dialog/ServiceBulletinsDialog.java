/*
 * A maintenance notice with a single 我知道了 button. Because the confirm button is hidden, the Single
 * from show can only fail with CancellationException.
 */
package com.example.appshell.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import io.reactivex.Single;

/**
 * 系统维护公告；只能关闭，关闭即失败
 */
public class ServiceBulletinsDialog extends RxConfirmDialog {

    public static Single<String> show(FragmentManager manager) {
        return new ServiceBulletinsDialog().showForResult(manager);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("系统维护公告");
        tvContent.setText("为了给您提供更好的服务，系统正在维护升级中，请稍后再试。给您带来的不便敬请谅解。");
        tvCancel.setText("我知道了");
        // Removing the commit button leaves cancel, which dismisses, as the only way out.
        tvCommit.setVisibility(View.GONE);
    }
}
