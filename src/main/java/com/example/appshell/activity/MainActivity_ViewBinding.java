/*
 * Wires a MainActivity to its layout. The constructor looks up each required view by resource id,
 * casts it and stores it in the activity's fields. It then attaches debounced click listeners to
 * seven views, all forwarding to the activity's onClick. Those clicked views are kept in this
 * object's own fields so unbind can later detach their listeners. Construct only after the
 * activity's content view exists; unbind may run once, and a second call throws
 * IllegalStateException because the first clears target.
 */
package com.example.appshell.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here and cleared by unbind; unbind also sets this to null,
     * which is how a repeated unbind is detected.
     */
    private MainActivity target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners; each is
     * null after unbind.
     */
    private View view7f0905e6;
    private View view7f090883;
    private View view7f090cd0;
    private View view7f090cce;
    private View view7f090a5c;
    private View view7f090ccf;
    private View view7f090cd2;

    public MainActivity_ViewBinding(MainActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // string names the field in that error.
        target.mMainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawerLayout, "field 'mMainDrawerLayout'", DrawerLayout.class);
        target.mLlSlideVip = Utils.findRequiredViewAsType(source, R.id.ll_slideVip, "field 'mLlSlideVip'", LinearLayout.class);
        target.mIvSlideAvatar = Utils.findRequiredViewAsType(source, R.id.iv_slideAvatar, "field 'mIvSlideAvatar'", ImageView.class);
        target.mTvSlideName = Utils.findRequiredViewAsType(source, R.id.tv_slideName, "field 'mTvSlideName'", TextView.class);
        target.mIvSlideVipType = Utils.findRequiredViewAsType(source, R.id.iv_slideVipType, "field 'mIvSlideVipType'", ImageView.class);
        target.mTvSlideVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_slideVipNumber, "field 'mTvSlideVipNumber'", TextView.class);
        target.mTvSlideVipType = Utils.findRequiredViewAsType(source, R.id.tv_slideVipType, "field 'mTvSlideVipType'", TextView.class);
        // The only lookup stored as a plain View, with no type check.
        target.mViewSlideShopCart = Utils.findRequiredView(source, R.id.view_slideShopCart, "field 'mViewSlideShopCart'");
        target.mTvSlideVersion = Utils.findRequiredViewAsType(source, R.id.tv_slideVersion, "field 'mTvSlideVersion'", TextView.class);
        target.mainBnve = Utils.findRequiredViewAsType(source, R.id.main_bnve, "field 'mainBnve'", BottomNavigationViewEx.class);
        target.homeTabFab = Utils.findRequiredViewAsType(source, R.id.home_tab_fab, "field 'homeTabFab'", FloatingActionButton.class);
        // Temporary reused for each clickable view before it is copied into its own field.
        View view;

        view = Utils.findRequiredView(source, R.id.ll_slide, "method 'onClick'");
        view7f0905e6 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so rapid taps do not trigger onClick repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured constructor parameter, not this.target, so the
                // listener keeps the activity reachable until unbind removes it.
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_slideShopCart, "method 'onClick'");
        view7f090883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_slideMyOrder, "method 'onClick'");
        view7f090cd0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_slideMenAndWomenTable, "method 'onClick'");
        view7f090cce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_LoverTable, "method 'onClick'");
        view7f090a5c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_slideMyMessage, "method 'onClick'");
        view7f090ccf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        //设置
        view = Utils.findRequiredView(source, R.id.tv_slideSetting, "method 'onClick'");
        view7f090cd2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        MainActivity target = this.target;

        // Guards against double unbinding, since every field below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing before the rest marks the binding as spent even if a later step throws.
        this.target = null;

        // Dropping the activity's references to its views lets the layout be released with it.
        target.mMainDrawerLayout = null;
        target.mLlSlideVip = null;
        target.mIvSlideAvatar = null;
        target.mTvSlideName = null;
        target.mIvSlideVipType = null;
        target.mTvSlideVipNumber = null;
        target.mTvSlideVipType = null;
        target.mViewSlideShopCart = null;
        target.mTvSlideVersion = null;
        target.mainBnve = null;
        target.homeTabFab = null;

        // Each listener is removed before its view reference is dropped, since the anonymous
        // listener holds the activity.
        view7f0905e6.setOnClickListener(null);
        view7f0905e6 = null;

        view7f090883.setOnClickListener(null);
        view7f090883 = null;

        view7f090cd0.setOnClickListener(null);
        view7f090cd0 = null;

        view7f090cce.setOnClickListener(null);
        view7f090cce = null;

        view7f090a5c.setOnClickListener(null);
        view7f090a5c = null;

        view7f090ccf.setOnClickListener(null);
        view7f090ccf = null;

        view7f090cd2.setOnClickListener(null);
        view7f090cd2 = null;

    }
}
