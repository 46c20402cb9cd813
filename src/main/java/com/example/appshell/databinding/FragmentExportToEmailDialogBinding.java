/*
 * Binds the fragment_export_to_email_dialog layout: an edit text, an image view, a button, two
 * text views and two views typed only as View, all under a ConstraintLayout top view. inflate
 * creates the tree and passes it to bind, and bind also accepts a tree inflated elsewhere. bind
 * checks the seven ids in order and builds the object only when all are found. Otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * Class: FragmentExportToEmailDialogBinding
 * Description:邮件导出弹窗
 * Function:邮件导出弹窗
 */
public final class FragmentExportToEmailDialogBinding implements ViewBinding {
    /**
     * Filled from the cast in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText email;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final Button send;

    /**
     * Typed as View, so any kind of view with the stop id is accepted; callers that need a
     * specific type must cast.
     */
    @NonNull
    public final View stop;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView26;

    @NonNull
    public final View view13;

    private FragmentExportToEmailDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText email, @NonNull ImageView ivClose, @NonNull Button send,
            @NonNull View stop, @NonNull TextView textView25, @NonNull TextView textView26,
            @NonNull View view13) {
        this.rootView = rootView;
        this.email = email;
        this.ivClose = ivClose;
        this.send = send;
        this.stop = stop;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.view13 = view13;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExportToEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is used, so nothing is attached and no parent-derived layout params are
        // set.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExportToEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives layout params fitted to parent without adding the view;
        // addView below does that, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_export_to_email_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExportToEmailDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // email is looked up first, so when several ids are absent the message names email.
            id = R.id.email;
            EditText email = rootView.findViewById(id);
            if (email == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.send;
            Button send = rootView.findViewById(id);
            if (send == null) {
                break missingId;
            }

            id = R.id.stop;
            // Only a null result breaks out; the view's type is not checked beyond View.
            View stop = rootView.findViewById(id);
            if (stop == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = rootView.findViewById(id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.textView26;
            TextView textView26 = rootView.findViewById(id);
            if (textView26 == null) {
                break missingId;
            }

            id = R.id.view13;
            View view13 = rootView.findViewById(id);
            if (view13 == null) {
                break missingId;
            }

            // Throws ClassCastException if the top view is not a ConstraintLayout.
            return new FragmentExportToEmailDialogBinding((ConstraintLayout) rootView, email,
                    ivClose, send, stop, textView25, textView26, view13);
        }
        // id holds the lookup that failed, and it is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
