/*
 * Asks a member to accept updated terms in the shared confirm layout. Agreeing runs the base
 * commit path, which succeeds the Single and dismisses, and then calls onAgree. The cancel button
 * dismisses and then calls onCancel.
 */
package com.example.appshell.dialog;

/**
 * 协议更新后请会员重新确认；结果通过 Listener 回调
 */
public class ClauseConfirmUpdateDialog extends RxConfirmDialog {

    public interface Listener {
        void onAgree();

        void onCancel();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("协议更新提示");
        tvContent.setText("我们更新了用户协议和隐私政策，请您阅读并确认。若您不同意更新后的条款，将退出登录。");
        tvCancel.setText("不同意");
        tvCommit.setText("同意");
        // Replaces the base cancel handler so that a refusal also reaches the listener, not only
        // the dismissal.
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
    }

    @Override
    protected void onCommit() {
        super.onCommit();
        if (listener != null) listener.onAgree();
    }
}
