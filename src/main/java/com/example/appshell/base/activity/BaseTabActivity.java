/*
 * Builds a tabbed screen under the title bar. The parent's onCreate inflates common_tab_viewpager
 * into the content area, then this class finds the TabLayout and ViewPager in it and fills the
 * pager from the subclass's fragments and titles. The pager and tabs are linked once in
 * initTabView, so the helper methods here must only run after onCreate.
 */
package com.example.appshell.base.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseFragmentStatePagerAdapter;
import com.example.appshell.utils.DensityUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 标题栏 + TabLayout + ViewPager 的基类
 */
public abstract class BaseTabActivity extends BaseTbActivity {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected BaseFragmentStatePagerAdapter mPagerAdapter;

    /**
     * Read once by initTabView and copied into a new ArrayList, so later changes to the returned
     * array never reach the adapter; the same holds for getTitles.
     */
    protected abstract Fragment[] getFragments();

    protected abstract String[] getTitles();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.common_tab_viewpager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        initTabView();
    }

    protected void initTabView() {
        mPagerAdapter = new BaseFragmentStatePagerAdapter(getSupportFragmentManager(), new ArrayList<>(Arrays.asList(getFragments())), new ArrayList<>(Arrays.asList(getTitles())));
        viewPager.setAdapter(mPagerAdapter);
        // Runs after setAdapter so the tabs are built from the adapter that is already in place.
        tabLayout.setupWithViewPager(viewPager);
    }

    protected void setOffscreenPageLimit() {
        // Passing the page count keeps every page alive on either side of the current one, so no
        // fragment is torn down while swiping. Needs initTabView to have run first, since
        // mPagerAdapter is null before that.
        viewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
    }

    /** 设置 Tab 指示器左右边距(dp) */
    protected void setUpIndicatorWidth(TabLayout tabLayout, int marginLeftDp, int marginRightDp) {
        // Relies on the TabLayout's first child being the LinearLayout that holds one view per
        // tab, and the cast fails if it is not. Each tab view gets the dp margins converted to
        // pixels and reapplied.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabStrip.getChildAt(i).getLayoutParams();
            params.leftMargin = DensityUtils.dp2px(this, marginLeftDp);
            params.rightMargin = DensityUtils.dp2px(this, marginRightDp);
            tabStrip.getChildAt(i).setLayoutParams(params);
        }
        tabLayout.invalidate();
    }
}
