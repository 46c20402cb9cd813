/*
 * Binds the fragment_examine_dialog layout, giving typed fields for two buttons, an edit text, an
 * image view, two text views and a plain View, all under a ConstraintLayout top view. inflate
 * builds the tree and forwards it to bind. bind looks up the seven views in a fixed order and
 * builds the object only if each lookup succeeds. The first absent view stops bind with a
 * NullPointerException that carries that view's resource name.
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
 * Class: FragmentExamineDialogBinding
 * Function:弹出框
 */
public final class FragmentExamineDialogBinding implements ViewBinding {
    /**
     * Set from the cast in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnNo;

    @NonNull
    public final Button btnYes;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView26;

    /**
     * Declared as a plain View, so the lookup accepts any view type that has the view13 id.
     */
    @NonNull
    public final View view13;

    private FragmentExamineDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnNo, @NonNull Button btnYes, @NonNull EditText etInput,
            @NonNull ImageView ivClose, @NonNull TextView textView25,
            @NonNull TextView textView26, @NonNull View view13) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.etInput = etInput;
        this.ivClose = ivClose;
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
    public static FragmentExamineDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExamineDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent goes to the inflater only for layout params; attachToParent decides attaching,
        // and with true a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_examine_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExamineDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // id is set before each lookup so the code after the block knows which view failed;
            // btn_no comes first and is the one named when several are absent.
            id = R.id.btn_no;
            Button btnNo = rootView.findViewById(id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btn_yes;
            Button btnYes = rootView.findViewById(id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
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

            // Reached after all seven lookups succeed; a top view that is not a ConstraintLayout
            // throws ClassCastException.
            return new FragmentExamineDialogBinding((ConstraintLayout) rootView, btnNo, btnYes,
                    etInput, ivClose, textView25, textView26, view13);
        }
        // Looks up the resource name of the failed id for the exception text; for example,
        // textView26 is named when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
