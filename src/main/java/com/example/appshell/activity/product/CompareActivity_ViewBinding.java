/*
 * Binds CompareActivity's mRvCompare and mLlCompareCommit fields and sends clicks on
 * tv_compareCommit to onClick through a debouncing listener. unbind clears the fields and the
 * listener, and throws if it is called twice.
 */
package com.example.appshell.activity.product;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class CompareActivity_ViewBinding extends BaseTbActivity_ViewBinding {
    private CompareActivity target;

    private View tvCompareCommitView;

    @UiThread
    public CompareActivity_ViewBinding(CompareActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompareActivity_ViewBinding(final CompareActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRvCompare = Utils.findRequiredViewAsType(source, R.id.rv_compare, "field 'mRvCompare'", RecyclerView.class);
        target.mLlCompareCommit = Utils.findRequiredViewAsType(source, R.id.ll_compareCommit, "field 'mLlCompareCommit'", LinearLayout.class);
        // This view only takes the click handler; it is kept here rather than on the activity so
        // unbind can detach it.
        View view = Utils.findRequiredView(source, R.id.tv_compareCommit, "method 'onClick'");
        this.tvCompareCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CompareActivity target = this.target;
        // A second call to unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvCompare = null;
        target.mLlCompareCommit = null;

        // The listener captures target, so removing it stops the view from holding the activity.
        this.tvCompareCommitView.setOnClickListener(null);
        this.tvCompareCommitView = null;
        super.unbind();
    }
}
