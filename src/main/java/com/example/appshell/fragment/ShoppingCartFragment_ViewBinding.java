/*
 * Connects ShoppingCartFragment to its inflated layout. The constructor finds the title bar,
 * loading-state, list and checkout views under the given root and stores them in the fragment;
 * four of them also get debounced click listeners that forward to the fragment. unbind undoes this
 * once, nulling the thirteen fragment fields and detaching the four listeners through their saved
 * views.
 */
package com.example.appshell.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.pulltorefresh.PullToRefreshHeadRecyerView;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind clears it first, so a repeated call throws.
     */
    private ShoppingCartFragment target;

    /**
     * One field per view that received a listener, kept only so unbind can detach it.
     */
    private View view7f070115;
    private View view7f07012d;
    private View view7f070126;
    private View view7f070125;

    public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
        this.target = target;

        View view;
        // Fragment field names do not follow the ids here: tv_titleName is bound to midTitle and
        // mToolIvLeft to left_iv, and left_iv gets no listener from this class.
        target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.midTitle, "field 'tv_titleName'", TextView.class);
        target.mToolIvLeft = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'mToolIvLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mToolTvRight' and method 'onClickRightTitle'");
        target.mToolTvRight = Utils.castView(view, R.id.tv_title_right, "field 'mToolTvRight'", TextView.class);
        view7f070115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClickRightTitle takes no arguments, so the clicked view is dropped; the same
                // holds for onClickReloading below.
                target.onClickRightTitle();
            }
        });
        // A lookup that misses any of these ids throws and stops binding partway, leaving later
        // fields such as the list and checkout views unset.
        target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
        target.mTvLoadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'mTvLoadingTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_loading_reloading, "field 'mTvLoadingReloading' and method 'onClickReloading'");
        target.mTvLoadingReloading = Utils.castView(view, R.id.tv_loading_reloading, "field 'mTvLoadingReloading'", TextView.class);
        view7f07012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReloading();
            }
        });
        target.mPtrRvShoppingCart = Utils.findRequiredViewAsType(source, R.id.ptrRv_shoppingCart, "field 'mPtrRvShoppingCart'", PullToRefreshHeadRecyerView.class);
        // The select-all text and the pay button both forward to onClick with the clicked view, so
        // that handler has to separate them by id.
        view = Utils.findRequiredView(source, R.id.tv_shoppingCartAll, "field 'mTvShoppingCarAll' and method 'onClick'");
        target.mTvShoppingCarAll = Utils.castView(view, R.id.tv_shoppingCartAll, "field 'mTvShoppingCarAll'", TextView.class);
        view7f070126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlShoppingCarPrice = Utils.findRequiredViewAsType(source, R.id.ll_shoppingCarPrice, "field 'mLlShoppingCarPrice'", LinearLayout.class);
        target.mTvShoppingCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_shoppingCarPrice, "field 'mTvShoppingCarPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shoppingCartPay, "field 'mTvShoppingCartPay' and method 'onClick'");
        target.mTvShoppingCartPay = Utils.castView(view, R.id.tv_shoppingCartPay, "field 'mTvShoppingCartPay'", TextView.class);
        view7f070125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFlShoppingCart = Utils.findRequiredViewAsType(source, R.id.fl_shoppingCart, "field 'mFlShoppingCart'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShoppingCartFragment target = this.target;
        // The first call clears target before touching any view, so a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all thirteen fields the constructor set, whether or not they also got a listener.
        target.tv_titleName = null;
        target.mToolIvLeft = null;
        target.mToolTvRight = null;
        target.mLlLoading = null;
        target.mIvLoading = null;
        target.mTvLoadingTitle = null;
        target.mTvLoadingReloading = null;
        target.mPtrRvShoppingCart = null;
        target.mTvShoppingCarAll = null;
        target.mLlShoppingCarPrice = null;
        target.mTvShoppingCarPrice = null;
        target.mTvShoppingCartPay = null;
        target.mFlShoppingCart = null;

        // Removing each listener releases the captured target from the view, and nulling the field
        // drops the view from this binding.
        view7f070115.setOnClickListener(null);
        view7f070115 = null;
        view7f07012d.setOnClickListener(null);
        view7f07012d = null;
        view7f070126.setOnClickListener(null);
        view7f070126 = null;
        view7f070125.setOnClickListener(null);
        view7f070125 = null;
    }
}
