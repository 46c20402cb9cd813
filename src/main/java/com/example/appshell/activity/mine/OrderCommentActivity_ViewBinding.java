/*
 * Connects OrderCommentActivity's annotated fields to the views in its layout and routes clicks on
 * the anonymity label to its onClick method. unbind clears the same fields and the click listener
 * so the views stop referring to the activity.
 */
package com.example.appshell.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;
import com.example.appshell.widget.ratingbar.RatingBar;

/**
 * 评论晒单Android
 **/

public class OrderCommentActivity_ViewBinding extends BaseTbActivity_ViewBinding {
    private OrderCommentActivity target;

    private View tvOrderCommentAnonymousView;

    @UiThread
    public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
        // Uses the window's decor view as the root to search, so every bound id must exist in the
        // activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails when the id is missing or the view has the wrong type, with the quoted
        // field name in the message.
        target.mIvOrderComment = Utils.findRequiredViewAsType(source, R.id.iv_orderComment, "field 'mIvOrderComment'", ImageView.class);
        target.mRbOrderCommentStar = Utils.findRequiredViewAsType(source, R.id.rb_OrderCommentStar, "field 'mRbOrderCommentStar'", RatingBar.class);
        target.mEtOrderCommentContent = Utils.findRequiredViewAsType(source, R.id.et_OrderCommentContent, "field 'mEtOrderCommentContent'", EditText.class);
        target.mRvOrderCommentImage = Utils.findRequiredViewAsType(source, R.id.rv_orderCommentImage, "field 'mRvOrderCommentImage'", RecyclerView.class);

        // Found as a plain View first because the same view is both cast into the field and given
        // a click listener.
        View view_tvOrderCommentAnonymous = Utils.findRequiredView(source, R.id.tv_OrderCommentAnonymous, "field 'mTvOrderCommentAnonymous' and method 'onClick'");
        target.mTvOrderCommentAnonymous = Utils.castView(view_tvOrderCommentAnonymous, R.id.tv_OrderCommentAnonymous, "field 'mTvOrderCommentAnonymous'", TextView.class);
        //设置tvOrderCommentAnonymous的点击事件
        tvOrderCommentAnonymousView = view_tvOrderCommentAnonymous;
        // The debouncing listener ignores rapid repeat clicks before calling onClick, so one quick
        // double tap toggles anonymity once.
        view_tvOrderCommentAnonymous.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick();
            }
        });
        // The submit view is only bound here; its clicks are handled by the activity's throttled
        // RxView subscription.
        target.mTvOrderCommentSubmit = Utils.findRequiredViewAsType(source, R.id.tv_OrderCommentSubmit, "field 'mTvOrderCommentSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderCommentActivity target = this.target;
        if (target == null) {
            // Calling unbind a second time fails because target was nulled by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvOrderComment = null;
        target.mRbOrderCommentStar = null;
        target.mEtOrderCommentContent = null;
        target.mRvOrderCommentImage = null;
        target.mTvOrderCommentAnonymous = null;
        target.mTvOrderCommentSubmit = null;

        //视图清空数据，指向空对象
        tvOrderCommentAnonymousView.setOnClickListener(null);
        tvOrderCommentAnonymousView = null;

        super.unbind();
    }
}
