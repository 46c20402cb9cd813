/*
 * Binds the fragment_change_sort_dialog layout: a button, an edit text, an image view and a text
 * view under a LinearLayout top view. inflate builds the tree and passes it to bind, which finds
 * all four views in order before building the object. Any absent view ends the call with a
 * NullPointerException that names it.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * Class: FragmentChangeSortDialogBinding
 * Description:弹出框
 * Function:弹出框
 */
public final class FragmentChangeSortDialogBinding implements ViewBinding {
    /**
     * Filled by casting the bound tree's top view, and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvSort;

    private FragmentChangeSortDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
            @NonNull EditText etContent, @NonNull ImageView ivClose, @NonNull TextView tvSort) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.etContent = etContent;
        this.ivClose = ivClose;
        this.tvSort = tvSort;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeSortDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater fit the root's layout params to parent
        // without adding it; addView below does the attaching and needs a non-null parent when the
        // flag is true.
        View root = inflater.inflate(R.layout.fragment_change_sort_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeSortDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // btn_ok is checked first, so a layout lacking both btn_ok and tv_sort is reported as
            // missing btn_ok.
            id = R.id.btn_ok;
            Button btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            TextView tvSort = rootView.findViewById(id);
            if (tvSort == null) {
                break missingId;
            }

            // Throws ClassCastException if the top view is not a LinearLayout.
            return new FragmentChangeSortDialogBinding((LinearLayout) rootView, btnOk, etContent,
                    ivClose, tvSort);
        }
        // id still holds the failed lookup, so its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
