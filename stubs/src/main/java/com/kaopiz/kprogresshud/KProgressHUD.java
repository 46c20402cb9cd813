// Stand-in for KProgressHUD (not served by Maven Central): only the members this app calls.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small dialog with a spinner (or the given view) and an optional label. */
public class KProgressHUD {
    public enum Style {SPIN_INDETERMINATE}

    private final Context mContext;
    private Dialog mDialog;
    private TextView mLabelView;
    private View mCustomView;
    private String mLabel;
    private boolean mCancellable;
    private float mDimAmount;
    private int mBackgroundColor = 0xCC000000;

    private KProgressHUD(Context context) {
        mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        mCustomView = null;
        return this;
    }

    public KProgressHUD setCustomView(View view) {
        mCustomView = view;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel = label;
        if (mLabelView != null) {
            mLabelView.setText(label);
            mLabelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mCancellable = cancellable;
        if (mDialog != null) mDialog.setCancelable(cancellable);
        return this;
    }

    /** The spinner turns at the platform's speed. */
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public KProgressHUD setBackgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public KProgressHUD show() {
        if (mDialog == null) mDialog = buildDialog();
        if (!mDialog.isShowing()) mDialog.show();
        return this;
    }

    private Dialog buildDialog() {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(mBackgroundColor);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        // With no custom view the spinner is the platform's ProgressBar, unlike KProgressHUD,
        // whose SPIN_INDETERMINATE style draws its own rotating image.
        View content = mCustomView != null ? mCustomView : new ProgressBar(mContext);
        if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
        box.addView(content);
        mLabelView = new TextView(mContext);
        mLabelView.setTextColor(Color.WHITE);
        box.addView(mLabelView);
        setLabel(mLabel);
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(mCancellable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(mDimAmount);
        }
        return dialog;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) mDialog.dismiss();
    }
}
