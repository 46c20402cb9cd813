/*
 * Connects FilterFragment to its layout. The constructor assigns the three bound views and routes
 * taps on the reset and commit views through debouncing listeners to onClick. unbind clears the
 * fields and listeners. A missing id makes the required lookups throw while binding.
 */
package com.example.appshell.fragment.product;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FilterFragment_ViewBinding implements Unbinder {

    /**
     * target is cleared by unbind and acts as the already-unbound flag.
     */
    private FilterFragment target;
    /**
     * The click views are kept only so that unbind can remove their listeners.
     */
    private View viewFilterReset;
    private View viewFilterCommit;

    public FilterFragment_ViewBinding(FilterFragment target, View source) {
        this.target = target;

        target.mTvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_filterTitle, "field 'mTvFilterTitle'", TextView.class);
        target.mTflFilter = Utils.findRequiredViewAsType(source, R.id.tfl_filter, "field 'mTflFilter'", TagFlowLayout.class);
        target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);

        viewFilterReset = Utils.findRequiredView(source, R.id.tv_filterReset, "method 'onClick'");
        // The debouncing wrapper drops repeat clicks until the main looper re-enables it, so a
        // double tap triggers one onClick.
        viewFilterReset.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        viewFilterCommit = Utils.findRequiredView(source, R.id.tv_filterCommit, "method 'onClick'");
        viewFilterCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        FilterFragment target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFilterTitle = null;
        target.mTflFilter = null;
        target.mRvFilter = null;

        // Detaching listeners stops the views from holding the fragment.
        viewFilterReset.setOnClickListener(null);
        viewFilterReset = null;
        viewFilterCommit.setOnClickListener(null);
        viewFilterCommit = null;
    }

}
