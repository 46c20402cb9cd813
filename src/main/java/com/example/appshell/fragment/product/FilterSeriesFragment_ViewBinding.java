/*
 * Connects a FilterSeriesFragment to its inflated layout. The constructor looks up the title text,
 * the tag flow layout and the options RecyclerView by id and assigns them to the fragment's
 * fields. It also puts debounced click listeners on the reset and commit views, both forwarding to
 * the fragment's onClick. unbind clears the target, nulls the three fields and detaches both
 * listeners, and it throws if it is called a second time.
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

public class FilterSeriesFragment_ViewBinding implements Unbinder {
    private FilterSeriesFragment target;

    /**
     * These references exist only so that unbind can later detach the listeners set in the
     * constructor.
     */
    private View view7f090b21;
    private View view7f090b1f;

    public FilterSeriesFragment_ViewBinding(final FilterSeriesFragment target, View source) {
        this.target = target;

        View view;
        target.mTvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_filterTitle, "field 'mTvFilterTitle'", TextView.class);
        target.mTflFilter = Utils.findRequiredViewAsType(source, R.id.tfl_filter, "field 'mTflFilter'", TagFlowLayout.class);
        target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
        // Each required lookup throws if its id is absent, and the quoted text names the missing
        // member in the error.
        view = Utils.findRequiredView(source, R.id.tv_filterReset, "method 'onClick'");
        view7f090b21 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filterCommit, "method 'onClick'");
        view7f090b1f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FilterSeriesFragment target = this.target;
        // A cleared target means the bindings are already released, so repeating unbind is treated
        // as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFilterTitle = null;
        target.mTflFilter = null;
        target.mRvFilter = null;

        view7f090b21.setOnClickListener(null);
        view7f090b21 = null;
        view7f090b1f.setOnClickListener(null);
        view7f090b1f = null;
    }
}
