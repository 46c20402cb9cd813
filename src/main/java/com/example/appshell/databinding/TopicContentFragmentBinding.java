/*
 * Binds the topic content fragment layout: a LinearLayoutCompat root with a recycler view and a
 * SmartRefreshLayout. Callers inflate it or bind an existing view. bind finds both children and
 * either returns them with the root or throws naming the missing one.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TopicContentFragmentBinding implements ViewBinding {
    /**
     * Kept with its concrete type so getRoot returns LinearLayoutCompat without a cast by the
     * caller.
     */
    private final LinearLayoutCompat rootView;

    public final RecyclerView recyclerview;

    public final SmartRefreshLayout smartRefresh;

    private TopicContentFragmentBinding(LinearLayoutCompat rootView, RecyclerView recyclerview,
            SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.smartRefresh = smartRefresh;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static TopicContentFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopicContentFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The attach argument to inflate is false, so the view is returned unattached. When
        // attachToParent is true it is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.topic_content_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopicContentFragmentBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With two lookups, a missing recyclerview is reported before smart_refresh is even
        // searched.
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat; another type throws ClassCastException.
            return new TopicContentFragmentBinding((LinearLayoutCompat) rootView, recyclerview,
                    smartRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
