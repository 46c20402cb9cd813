/*
 * Connects HomeFragment's annotated fields to views found under the given root view and loads its
 * title array from resources. Each clickable view gets a DebouncingOnClickListener that forwards
 * to onClick or onClickTopicEntrance. Each such view is kept in a field so unbind can later detach
 * its listener. unbind clears the fragment's view fields and those listeners, and it works once
 * per binding.
 */
package com.example.appshell.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.widget.viewpager.ViewPagerNoSlide;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    private HomeFragment target;

    /**
     * The five views that got click listeners, kept here only so unbind can remove those
     * listeners.
     */
    private View view7f090414;
    private View view7f090415;
    private View view7f090a47;
    private View view7f090416;
    private View view7f090413;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The description names the field and method in the error raised when source has no view
        // with this id.
        view = Utils.findRequiredView(source, R.id.iv_home_search, "field 'mTvHomeSearch' and method 'onClick'");
        // castView checks that the view is a TextView before it is assigned.
        target.mTvHomeSearch = Utils.castView(view, R.id.iv_home_search, "field 'mTvHomeSearch'", TextView.class);
        view7f090414 = view;
        // The debouncing listener suppresses rapid repeated clicks before calling the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source,
                R.id.iv_home_search_version332,
                "field 'iv_home_search_version332' and method 'onClick'");
        target.iv_home_search_version332 = Utils.castView(view,
                R.id.iv_home_search_version332,
                "field 'iv_home_search_version332'",
                ImageView.class);
        view7f090415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Views without click handlers are assigned directly and not kept here.
        target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", ViewPagerNoSlide.class);

        target.stl_home = Utils.findRequiredViewAsType(source, R.id.stl_home, "field 'stl_home'",
                SlidingTabLayout.class);


        // Kept as a plain View because the fragment only changes its visibility.
        target.mViewHome = Utils.findRequiredView(source, R.id.view_home, "field 'mViewHome'");

        // Only the click method is bound for this id, so the fragment holds no field for this
        // view.
        view = Utils.findRequiredView(source, R.id.topic_entrance_button, "method 'onClickTopicEntrance'");
        view7f090a47 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTopicEntrance();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_home_slide, "method 'onClick'");
        view7f090416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_home_online, "method 'onClick'");
        view7f090413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // initView iterates titles, so it depends on this assignment having run first.
        target.titles = source.getContext().getResources().getStringArray(R.array.top_menu);

    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvHomeSearch = null;
        target.iv_home_search_version332 = null;
        target.mVpHome = null;
        target.stl_home = null;
        target.mViewHome = null;
        // Removing the listeners stops these views from holding a reference to the fragment.
        view7f090414.setOnClickListener(null);
        view7f090414 = null;
        view7f090415.setOnClickListener(null);
        view7f090415 = null;
        view7f090a47.setOnClickListener(null);
        view7f090a47 = null;
        view7f090416.setOnClickListener(null);
        view7f090416 = null;
        view7f090413.setOnClickListener(null);
        view7f090413 = null;
    }
}
