/*
 * Binds the activity_select_brand layout: its root LinearLayout plus a QuickIndexBar and a
 * RecyclerView found by ID. inflate builds the tree and delegates to bind. bind throws if either
 * child is absent and otherwise returns a holder whose fields never change.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.index.QuickIndexBar;

@SuppressWarnings("all")
public final class ActivitySelectBrandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QuickIndexBar qibProductFilterBrandIndex;

    @NonNull
    public final RecyclerView rvProductFilterBrand;

    private ActivitySelectBrandBinding(@NonNull LinearLayout rootView,
            @NonNull QuickIndexBar qibProductFilterBrandIndex, @NonNull RecyclerView rvProductFilterBrand) {
        this.rootView = rootView;
        this.qibProductFilterBrandIndex = qibProductFilterBrandIndex;
        this.rvProductFilterBrand = rvProductFilterBrand;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The returned view is the layout's root, not parent. bind casts it to LinearLayout, so a
        // layout with a different root type fails with ClassCastException.
        View root = inflater.inflate(R.layout.activity_select_brand, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectBrandBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is reported below.
        int id;
        missingId: {
            // Checked before the RecyclerView, so if both views are absent, the error names
            // qib_productFilterBrandIndex.
            id = R.id.qib_productFilterBrandIndex;
            QuickIndexBar qibProductFilterBrandIndex = rootView.findViewById(id);
            if (qibProductFilterBrandIndex == null) {
                break missingId;
            }

            id = R.id.rv_productFilterBrand;
            RecyclerView rvProductFilterBrand = rootView.findViewById(id);
            if (rvProductFilterBrand == null) {
                break missingId;
            }

            return new ActivitySelectBrandBinding((LinearLayout) rootView, qibProductFilterBrandIndex,
                    rvProductFilterBrand);
        }
        // id still holds the ID whose lookup returned null, which is one of the two tried above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
