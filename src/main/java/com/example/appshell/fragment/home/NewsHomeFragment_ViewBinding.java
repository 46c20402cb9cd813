/*
 * Binds NewsHomeFragment's five view fields to its layout and makes the top banner clickable,
 * sending taps to onViewClicked through a debounced listener. The base binding runs first in the
 * constructor and last in unbind, and unbind throws if it is called a second time.
 */
package com.example.appshell.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.fragment.BaseLazyNestedSvFragment_ViewBinding;

public class NewsHomeFragment_ViewBinding extends BaseLazyNestedSvFragment_ViewBinding  {
    private NewsHomeFragment target;

    private View view7f09043b;

    @UiThread
    public NewsHomeFragment_ViewBinding(final NewsHomeFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The banner is both a field and a click target, so one lookup feeds both the cast and the
        // listener, and view7f09043b keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.iv_newHomeBanner, "field 'mIvNewHomeBanner' and method 'onViewClicked'");
        target.mIvNewHomeBanner = Utils.castView(view, R.id.iv_newHomeBanner, "field 'mIvNewHomeBanner'", ImageView.class);
        view7f09043b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRvNewHomeType = Utils.findRequiredViewAsType(source, R.id.rv_newHomeType, "field 'mRvNewHomeType'", RecyclerView.class);
        target.mRvNews = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRvNews'", RecyclerView.class);
        // Stored as a plain View, so the only check is that the id exists in the layout.
        target.mViewNewsHome = Utils.findRequiredView(source, R.id.view_newsHome, "field 'mViewNewsHome'");
        target.mLlNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_noMoreData, "field 'mLlNoMoreData'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewsHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else makes a repeated unbind fail at once.
        this.target = null;

        target.mIvNewHomeBanner = null;
        target.mRvNewHomeType = null;
        target.mRvNews = null;
        target.mViewNewsHome = null;
        target.mLlNoMoreData = null;

        // Detaching the listener drops its reference to the fragment before the view field is
        // cleared.
        view7f09043b.setOnClickListener(null);
        view7f09043b = null;

        super.unbind();
    }
}
