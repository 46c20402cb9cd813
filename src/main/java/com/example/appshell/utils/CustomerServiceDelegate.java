/*
 * Adds a floating customer-service button to a parent view and removes it on hide. A click opens
 * the chat through CustomerServiceUtils for the fragment's activity.
 */
package com.example.appshell.utils;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;

/**
 * 页面右下角的悬浮客服按钮
 */
public class CustomerServiceDelegate {
    private final ViewGroup mParent;
    private final ImageView mButton;

    private CustomerServiceDelegate(ViewGroup parent, final Fragment fragment) {
        mParent = parent;
        mButton = new ImageView(parent.getContext());
        mButton.setImageResource(R.drawable.ic_earphone_black);
        int size = DensityUtils.dp2px(parent.getContext(), 48);
        int margin = DensityUtils.dp2px(parent.getContext(), 16);
        // A 48dp square pinned to the bottom end; these are FrameLayout params, so the parent must
        // be laid out as a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        // The bottom margin is five times the others, 80dp against 16dp, which lifts the button.
        params.setMargins(margin, margin, margin, margin * 5);
        // requireActivity throws if the fragment is detached when the button is clicked.
        mButton.setOnClickListener(v -> CustomerServiceUtils.open(fragment.requireActivity()));
        parent.addView(mButton, params);
    }

    public static CustomerServiceDelegate attach(ViewGroup parent, Fragment fragment) {
        return new CustomerServiceDelegate(parent, fragment);
    }

    public void hide() {
        mParent.removeView(mButton);
    }
}
