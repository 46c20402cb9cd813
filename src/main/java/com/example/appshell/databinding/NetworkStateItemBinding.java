/*
 * Binds the network state item layout: a linear root holding an error message, a progress bar and
 * a retry button. Callers inflate it fresh or pass an existing view to bind; either way bind
 * checks that all three children exist before any reference is handed out.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * Networking Item 网络状态的布局
 */
public final class NetworkStateItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView errorMsg;

    public final ProgressBar progressBar;

    public final Button retryButton;

    private NetworkStateItemBinding(LinearLayout rootView, TextView errorMsg,
            ProgressBar progressBar, Button retryButton) {
        this.rootView = rootView;
        this.errorMsg = errorMsg;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NetworkStateItemBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so its layout_
        // attributes are not applied, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static NetworkStateItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.network_state_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NetworkStateItemBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order error_msg, progress_bar, retry_button. The first that returns
        // null ends the block, so only that one ID is reported even if later ones are missing too.
        missingId: {
            id = R.id.error_msg;
            TextView errorMsg = rootView.findViewById(id);
            if (errorMsg == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.retry_button;
            Button retryButton = rootView.findViewById(id);
            if (retryButton == null) {
                break missingId;
            }

            return new NetworkStateItemBinding((LinearLayout) rootView, errorMsg, progressBar,
                    retryButton);
        }
        // getResourceName itself throws if id is unknown to these resources, and that exception
        // would then replace the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
