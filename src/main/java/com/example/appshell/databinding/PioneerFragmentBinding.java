/*
 * Binds the pioneer fragment layout, whose root is a SmartRefreshLayout containing two recycler
 * views and two text views. The inflate overloads produce the root view and pass it to bind, which
 * checks the four children by ID. The refresh layout is not looked up but taken as the root
 * itself, so getRoot and smartRefresh return the same object.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PioneerFragmentBinding implements ViewBinding {
    private final SmartRefreshLayout rootView;

    public final RecyclerView articles;

    public final TextView lastTip;

    public final TextView more;

    public final RecyclerView recyclerview;

    /**
     * Holds the same instance as rootView, assigned from the root in bind.
     */
    public final SmartRefreshLayout smartRefresh;

    private PioneerFragmentBinding(SmartRefreshLayout rootView, RecyclerView articles,
            TextView lastTip, TextView more, RecyclerView recyclerview,
            SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.articles = articles;
        this.lastTip = lastTip;
        this.more = more;
        this.recyclerview = recyclerview;
        this.smartRefresh = smartRefresh;
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    public static PioneerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PioneerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The attach flag given to the inflater is always false. Attaching happens separately, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.pioneer_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PioneerFragmentBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each search so that, on a break, it names the first child that was
        // not found. For example, a layout missing last_tip is reported under that ID even if more
        // is also absent.
        missingId: {
            id = R.id.articles;
            RecyclerView articles = rootView.findViewById(id);
            if (articles == null) {
                break missingId;
            }

            id = R.id.last_tip;
            TextView lastTip = rootView.findViewById(id);
            if (lastTip == null) {
                break missingId;
            }

            id = R.id.more;
            TextView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            // The cast assumes the root is a SmartRefreshLayout; another root type throws
            // ClassCastException here.
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

            return new PioneerFragmentBinding((SmartRefreshLayout) rootView, articles, lastTip, more,
                    recyclerview, smartRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
