/*
 * Butter Knife view binding for ShoppingCartActivity. It extends the base toolbar activity's
 * binding, which binds its own views first through the super constructor. It then assigns six
 * views to the activity's fields. The "select all" and "pay" text views forward clicks to the
 * activity's onClick. unbind clears this class's fields and listeners, then hands off to the
 * parent so the inherited bindings are released as well.
 */
package com.example.appshell.activity.product;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;
import com.example.appshell.pulltorefresh.PullToRefreshHeadRecyerView;

public class ShoppingCartActivity_ViewBinding extends BaseTbActivity_ViewBinding {
    private ShoppingCartActivity target;
    private View tvShoppingCartAllView;
    private View tvShoppingCartPayView;

    /**
     * The one-argument form searches the activity's whole decor view.
     */
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
        // The super constructor must run first; Java requires it. It binds the inherited toolbar
        // views before this class's views.
        super(target, source);
        this.target = target;
        target.mPtrRvShoppingCart = Utils.findRequiredViewAsType(source, R.id.ptrRv_shoppingCart, "field 'mPtrRvShoppingCart'", PullToRefreshHeadRecyerView.class);
        // Each required lookup throws if the id is missing, so the layout must contain all six
        // ids.
        View view = Utils.findRequiredView(source, R.id.tv_shoppingCartAll, "field 'mTvShoppingCarAll' and method 'onClick'");
        target.mTvShoppingCarAll = Utils.castView(view, R.id.tv_shoppingCartAll, "field 'mTvShoppingCarAll'", TextView.class);
        this.tvShoppingCartAllView = view;
        // Both clickable views share target.onClick, which must branch on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlShoppingCarPrice = Utils.findRequiredViewAsType(source, R.id.ll_shoppingCarPrice, "field 'mLlShoppingCarPrice'", LinearLayout.class);
        target.mTvShoppingCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_shoppingCarPrice, "field 'mTvShoppingCarPrice'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_shoppingCartPay, "field 'mTvShoppingCartPay' and method 'onClick'");
        target.mTvShoppingCartPay = Utils.castView(view2, R.id.tv_shoppingCartPay, "field 'mTvShoppingCartPay'", TextView.class);
        this.tvShoppingCartPayView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFlShoppingCart = Utils.findRequiredViewAsType(source, R.id.fl_shoppingCart, "field 'mFlShoppingCart'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws, because target was nulled the first time.
        ShoppingCartActivity shoppingCartActivity = this.target;
        if (shoppingCartActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        shoppingCartActivity.mPtrRvShoppingCart = null;
        shoppingCartActivity.mTvShoppingCarAll = null;
        shoppingCartActivity.mLlShoppingCarPrice = null;
        shoppingCartActivity.mTvShoppingCarPrice = null;
        shoppingCartActivity.mTvShoppingCartPay = null;
        shoppingCartActivity.mFlShoppingCart = null;
        this.tvShoppingCartAllView.setOnClickListener(null);
        this.tvShoppingCartAllView = null;
        this.tvShoppingCartPayView.setOnClickListener(null);
        this.tvShoppingCartPayView = null;
        // super.unbind runs last, after this class's own fields and listeners are cleared, so the
        // parent's bindings are released too.
        super.unbind();
    }
}
