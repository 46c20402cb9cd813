/*
 * Gives typed access to the seek bar and top text view of the dialog_verification_code layout. The
 * inflate overloads build the tree and hand it to bind, and bind can also take a tree inflated
 * elsewhere. bind builds the object only after both views are found, so a returned instance has no
 * null field.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * Class: DialogVerificationCodeBinding
 * Description:滑动进度条
 * Function：滑动进度条
 */
public final class DialogVerificationCodeBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; bind fills it by casting the tree's top view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatSeekBar sbProgress;

    @NonNull
    public final TextView tvTop;

    private DialogVerificationCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatSeekBar sbProgress,
            @NonNull TextView tvTop) {
        this.rootView = rootView;
        this.sbProgress = sbProgress;
        this.tvTop = tvTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent, while the
        // check below decides whether to attach; with attachToParent true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_verification_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerificationCodeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id of the view
            // that was not found.
            id = R.id.sb_progress;
            AppCompatSeekBar sbProgress = rootView.findViewById(id);
            if (sbProgress == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView tvTop = rootView.findViewById(id);
            if (tvTop == null) {
                break missingId;
            }

            // If the top view is not a ConstraintLayout, this cast throws ClassCastException.
            return new DialogVerificationCodeBinding((ConstraintLayout) rootView, sbProgress,
                    tvTop);
        }
        // Turns the numeric id into its resource name for the message; getResourceName throws
        // Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
