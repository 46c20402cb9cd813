/*
 * Binds the activity_selector layout, holding its root LinearLayout, a divider view and a
 * RecyclerView. Either inflate method produces the tree and calls bind. bind finds both children
 * by ID and throws a NullPointerException naming the first one that is absent.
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

@SuppressWarnings("all")
public final class ActivitySelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider5;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivitySelectorBinding(@NonNull LinearLayout rootView, @NonNull View divider5,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.divider5 = divider5;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the layout root, not parent, reaches bind. Attaching, if
        // requested, happens just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectorBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is reported below.
        int id;
        missingId: {
            // findViewById searches the whole subtree, so divider5 may be nested at any depth. It
            // is checked first, so it is the one named if both views are missing.
            id = R.id.divider5;
            View divider5 = rootView.findViewById(id);
            if (divider5 == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Otherwise ClassCastException
            // occurs after both lookups have succeeded.
            return new ActivitySelectorBinding((LinearLayout) rootView, divider5, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name, for example one ending in id/recycler_view when
        // only the list is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
