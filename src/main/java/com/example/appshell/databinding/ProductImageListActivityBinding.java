/*
 * Binds the product image list layout: a linear root holding a status group, a recycler view and a
 * SmartRefreshLayout. The inflate overloads create the root and delegate to bind, which finds each
 * of the three children by ID and throws with the ID's name when one is absent.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.CommonStatusGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ProductImageListActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed as CommonStatusGroup, so the view under the common ID must be that class or a
     * subclass. A view of another class makes the assignment in bind throw ClassCastException.
     */
    public final CommonStatusGroup common;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout smartRefresh;

    private ProductImageListActivityBinding(LinearLayout rootView, CommonStatusGroup common,
            RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.common = common;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProductImageListActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductImageListActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against parent without attaching. Attaching is left to the check
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.product_image_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductImageListActivityBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.common;
            CommonStatusGroup common = rootView.findViewById(id);
            if (common == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Here the refresh layout is a child found by ID rather than the root, so a missing
            // smart_refresh fails like any other lookup.
            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            return new ProductImageListActivityBinding((LinearLayout) rootView, common,
                    recyclerView, smartRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
