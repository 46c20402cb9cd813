/*
 * Connects the activity's annotated fields to its layout and resources: the scroll view, the list
 * and the refresh text view, the refresh click, and three integer arrays. unbind detaches the
 * click listener and nulls the view fields.
 */
package com.example.appshell.activity.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class TableReResultActivity_ViewBinding extends BaseTbActivity_ViewBinding {
    /**
     * Kept until unbind. Null afterwards marks the bindings as cleared.
     */
    private TableReResultActivity target;

    /**
     * Kept so unbind can remove its click listener.
     */
    private View tvTableRefreshView;

    public TableReResultActivity_ViewBinding(TableReResultActivity target) {
        // The one-argument form looks views up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TableReResultActivity_ViewBinding(final TableReResultActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_tableReResult, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
        // The refresh view serves as both a field and a click source, so it is looked up once and
        // cast for the field.
        View view = Utils.findRequiredView(source, R.id.tv_tableRefresh, "field 'mTvTableRefresh' and method 'onClick'");
        target.mTvTableRefresh = Utils.castView(view, R.id.tv_tableRefresh, "field 'mTvTableRefresh'", TextView.class);
        tvTableRefreshView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // fast taps do not send duplicate page requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // The arrays come from the source view's context resources, and unbind leaves them in
        // place.
        target.mStyleId = res.getIntArray(R.array.product_recommendStyleId);
        target.mDialsColorBelow40Ids = res.getIntArray(R.array.tableRecommend_DialsColor_below40Id);
        target.mDialsColorAbove40Ids = res.getIntArray(R.array.tableRecommend_DialsColor_above40Id);
    }

    @Override
    public void unbind() {
        TableReResultActivity target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNestedScrollView = null;
        target.mRecyclerView = null;
        target.mTvTableRefresh = null;

        tvTableRefreshView.setOnClickListener(null);
        tvTableRefreshView = null;

        super.unbind();
    }
}
