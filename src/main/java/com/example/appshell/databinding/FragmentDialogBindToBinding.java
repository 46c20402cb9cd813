/*
 * Binds the fragment_dialog_bind_to layout, exposing two buttons and a RecyclerView under a
 * ConstraintLayout top view. Callers inflate through one of the overloads, which pass the new tree
 * to bind, or call bind on a tree they already have. bind finds the three views in order and
 * returns an instance only when all are present.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * Class: FragmentDialogBindToBinding
 */
public final class FragmentDialogBindToBinding implements ViewBinding {
    /**
     * Private; reached through getRoot and set in bind from the cast tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentDialogBindToBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnConfirm,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogBindToBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so nothing is attached and no parent-based layout params are
        // set.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogBindToBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout params; attachToParent decides attaching
        // and needs a non-null parent when true.
        View root = inflater.inflate(R.layout.fragment_dialog_bind_to, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogBindToBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // The order btn_cancel, btn_confirm, recyclerView decides which id the exception names
            // when more than one is absent.
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the top view is not a ConstraintLayout.
            return new FragmentDialogBindToBinding((ConstraintLayout) rootView, btnCancel,
                    btnConfirm, recyclerView);
        }
        // Turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
