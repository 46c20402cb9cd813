/*
 * Dialog that tells the user how many points are missing and, on confirm, hands control to the
 * caller's Runnable.
 */
package com.example.appshell.activity.product;

import com.example.appshell.R;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.databinding.DialogIntegralProductBinding;

/**
 * 积分不足：显示缺少的积分，确定后去购买积分
 */
public class IntegralDialog extends BaseDialogFragment {
    private Runnable mListener;

    public void setListener(Runnable listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_integral_product;
    }

    @Override
    public void initView() {
        DialogIntegralProductBinding binding = DialogIntegralProductBinding.bind(mView);
        // Read under the key IntegralDialog, and Bundle.getLong returns 0 when the caller did not
        // set it. For example, 350 shows 您的积分还差350.
        long lack = getBundle().getLong(IntegralDialog.class.getSimpleName());
        binding.tvTitle.setText("积分不足");
        binding.tvContext.setText(String.format("您的积分还差%d，是否购买积分？", lack));
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnOk.setOnClickListener(v -> {
            // Dismisses before running the listener, and a null listener makes OK behave like
            // cancel.
            dismiss();
            if (mListener != null)
                mListener.run();
        });
    }
}
