/*
 * Binds TopicRecommendWatchActivity's rvData, tvEdit and bgEdit fields to views under the given
 * root. It also sends clicks on bgEdit to onViewClicked through a debouncing listener, and unbind
 * undoes all of this.
 */
package com.example.appshell.activity.point;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class TopicRecommendWatchActivity_ViewBinding extends BaseTbActivity_ViewBinding {
    private TopicRecommendWatchActivity target;

    private View bgEditView;

    @UiThread
    public TopicRecommendWatchActivity_ViewBinding(TopicRecommendWatchActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicRecommendWatchActivity_ViewBinding(final TopicRecommendWatchActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        // The bg_edit view fills the activity field and also takes the click listener; it is kept
        // in bgEditView so unbind can detach that listener.
        View view = Utils.findRequiredView(source, R.id.bg_edit, "field 'bgEdit' and method 'onViewClicked'");
        target.bgEdit = view;
        bgEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TopicRecommendWatchActivity target = this.target;
        // A second call to unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvData = null;
        target.tvEdit = null;
        target.bgEdit = null;

        // The listener captures target, so removing it stops the view from holding the activity.
        bgEditView.setOnClickListener(null);
        bgEditView = null;

        super.unbind();
    }
}
