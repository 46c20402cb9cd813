/*
 * Connects FilterBrandFragment to its inflated layout. The constructor fills the three bound view
 * fields and sends taps on the reset and commit views to the fragment's onClick. unbind reverses
 * all of this. The findRequired lookups throw when an id is absent from the layout, so the layout
 * must contain every id listed here.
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

public class FilterBrandFragment_ViewBinding implements Unbinder {

    /**
     * target is null once unbind has run, and unbind uses that to detect a second call.
     */
    private FilterBrandFragment target;
    /**
     * The click views are kept so that unbind can detach their listeners.
     */
    private View viewFilterReset;
    private View viewFilterCommit;

    public FilterBrandFragment_ViewBinding(FilterBrandFragment target, View source) {
        this.target = target;

        target.mTvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_filterTitle, "field 'mTvFilterTitle'", TextView.class);
        target.mTflFilter = Utils.findRequiredViewAsType(source, R.id.tfl_filter, "field 'mTflFilter'", TagFlowLayout.class);
        target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);

        viewFilterReset = Utils.findRequiredView(source, R.id.tv_filterReset, "method 'onClick'");
        // The debouncing listener ignores further clicks until it is re-enabled on the main
        // looper, so a fast double tap calls onClick once.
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
        FilterBrandFragment target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFilterTitle = null;
        target.mTflFilter = null;
        target.mRvFilter = null;

        // Removing the listeners drops the views' references to the fragment.
        viewFilterReset.setOnClickListener(null);
        viewFilterReset = null;
        viewFilterCommit.setOnClickListener(null);
        viewFilterCommit = null;
    }

}
