/*
 * Binds the fragment_city_selector layout, giving typed fields for an image button, a
 * CommonStatusGroup, an edit text, a QuickIndexBar, a RecyclerView, a nested ConstraintLayout, a
 * text view and a view stub. inflate creates the tree under an optional parent and forwards it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind looks up the eight views in
 * declaration order and builds the object only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.CommonStatusGroup;
import com.example.appshell.widget.index.QuickIndexBar;

/**
 * Class: FragmentCitySelectorBinding
 * Description:城市选择
 */
public final class FragmentCitySelectorBinding implements ViewBinding {
    /**
     * The top view, cast to ConstraintLayout in bind; toolbar is a separate ConstraintLayout
     * nested inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final CommonStatusGroup commonStatus;

    @NonNull
    public final EditText etCityFilter;

    @NonNull
    public final QuickIndexBar quickIndexBar;

    @NonNull
    public final RecyclerView rvCities;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvCityFilterHint;

    /**
     * Holds the stub as found at bind time; once ViewStub.inflate runs, the stub removes itself
     * from its parent, so this reference is then detached from the tree.
     */
    @NonNull
    public final ViewStub viewStub;

    private FragmentCitySelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnBack, @NonNull CommonStatusGroup commonStatus,
            @NonNull EditText etCityFilter, @NonNull QuickIndexBar quickIndexBar,
            @NonNull RecyclerView rvCities, @NonNull ConstraintLayout toolbar,
            @NonNull TextView tvCityFilterHint, @NonNull ViewStub viewStub) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.commonStatus = commonStatus;
        this.etCityFilter = etCityFilter;
        this.quickIndexBar = quickIndexBar;
        this.rvCities = rvCities;
        this.toolbar = toolbar;
        this.tvCityFilterHint = tvCityFilterHint;
        this.viewStub = viewStub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so layout params are generated for it, while attachToParent decides
        // attaching; a true flag needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_city_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCitySelectorBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Each step stores the id first, so after a break id still names the view that was not
            // found.
            id = R.id.btn_back;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.common_status;
            CommonStatusGroup commonStatus = rootView.findViewById(id);
            if (commonStatus == null) {
                break missingId;
            }

            id = R.id.et_city_filter;
            EditText etCityFilter = rootView.findViewById(id);
            if (etCityFilter == null) {
                break missingId;
            }

            id = R.id.quick_index_bar;
            QuickIndexBar quickIndexBar = rootView.findViewById(id);
            if (quickIndexBar == null) {
                break missingId;
            }

            id = R.id.rv_cities;
            // findViewById searches all descendants, so the list is found however deep it sits in
            // the layout.
            RecyclerView rvCities = rootView.findViewById(id);
            if (rvCities == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_city_filter_hint;
            TextView tvCityFilterHint = rootView.findViewById(id);
            if (tvCityFilterHint == null) {
                break missingId;
            }

            id = R.id.view_stub;
            // Binding after the stub has been inflated can fail here, because an inflated ViewStub
            // removes itself from its parent.
            ViewStub viewStub = rootView.findViewById(id);
            if (viewStub == null) {
                break missingId;
            }

            // Throws ClassCastException if the top view is not a ConstraintLayout.
            return new FragmentCitySelectorBinding((ConstraintLayout) rootView, btnBack,
                    commonStatus, etCityFilter, quickIndexBar, rvCities, toolbar, tvCityFilterHint,
                    viewStub);
        }
        // The resource name of the failed id goes into the message; for example, view_stub is
        // named when the stub is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
