/*
 * Connects the evaluation activity to its layout. The constructor looks up the rating list,
 * comment box, image grid and anonymous check box in the given root view, stores them in the
 * activity's fields and routes check box clicks to the activity's onClick. unbind reverses this by
 * clearing the fields and the click listener, and may run only once per binding.
 */
package com.example.appshell.storerelated.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class StoreHousekeeperEvaluationActivity_ViewBinding extends BaseTbActivity_ViewBinding {
    private StoreHousekeeperEvaluationActivity target;

    private View viewAnonymous;

    /**
     * Without an explicit root the window's decor view is searched, so the activity's content must
     * already be set.
     */
    public StoreHousekeeperEvaluationActivity_ViewBinding(StoreHousekeeperEvaluationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreHousekeeperEvaluationActivity_ViewBinding(StoreHousekeeperEvaluationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRvStoreComment = Utils.findRequiredViewAsType(source, R.id.rv_store_comment, "field " +
                        "'mRvStoreComment'",
                RecyclerView.class);
        target.mEtOrderCommentContent = Utils.findRequiredViewAsType(source, R.id
                .et_OrderCommentContent, "field 'mEtOrderCommentContent'", EditText.class);
        target.mRvOrderCommentImage = Utils.findRequiredViewAsType(source, R.id
                .rv_orderCommentImage, "field 'mRvOrderCommentImage'", RecyclerView.class);

        // The anonymous view is fetched once and then cast because it serves both as a field and
        // as the click source; it is kept in viewAnonymous so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.tv_OrderCommentAnonymous, "field " +
                "'mTvOrderCommentAnonymous' and method 'onClick'");
        target.mTvOrderCommentAnonymous = Utils.castView(view, R.id.tv_OrderCommentAnonymous, "field " +
                "'mTvOrderCommentAnonymous'", CheckBox.class);

        viewAnonymous = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        StoreHousekeeperEvaluationActivity target = this.target;
        // A second unbind finds target already null and fails with this exception.
        if (target == null) throw new IllegalStateException("Bindings already " +
                "cleared.");
        this.target = null;
        target.mRvStoreComment = null;
        target.mEtOrderCommentContent = null;
        target.mRvOrderCommentImage = null;
        target.mTvOrderCommentAnonymous = null;

        viewAnonymous.setOnClickListener(null);
        viewAnonymous = null;
        super.unbind();
    }
}
