/*
 * A one-title, one-button dialog configured through its Builder before it is shown. initView reads
 * the fields the Builder wrote and wires the button to the caller's listener followed by dismiss.
 */
package com.example.appshell.dialog;

import android.view.View;

import com.example.appshell.R;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.databinding.DialogGetVipBinding;

/**
 * 积分提示（补全信息 / 领取积分）：一个标题和一个按钮，按钮行为由调用方决定
 */
public class GetPointDialog extends BaseDialogFragment {

    private String title;
    private String positiveText;
    private View.OnClickListener positiveListener;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_get_vip;
    }

    @Override
    public void initView() {
        // Binds to the view the base class already inflated from getLayoutResourceId.
        DialogGetVipBinding binding = DialogGetVipBinding.bind(mView);
        binding.tvTitle.setText(checkStr(title));
        binding.tvCommit.setText(checkStr(positiveText));
        // The caller's listener runs before dismiss. A null listener leaves the button as a plain
        // close.
        binding.tvCommit.setOnClickListener(v -> {
            if (positiveListener != null) positiveListener.onClick(v);
            dismiss();
        });
    }

    /**
     * Returns false before the dialog has been created, so it can be called on a dialog that was
     * never shown.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public static class Builder {
        /**
         * The dialog is created when the Builder is created. Setters write straight into it, and
         * create returns that same instance every time.
         */
        private final GetPointDialog dialog = new GetPointDialog();

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            dialog.positiveText = text;
            dialog.positiveListener = listener;
            return this;
        }

        public GetPointDialog create() {
            return dialog;
        }
    }
}
