/*
 * Base screen with a toolbar over tabs. A subclass supplies the tab titles and builds the Fragment
 * for each position, and onCreate wires them into a ViewPager and a TabLayout. getTabs is read
 * once, so its length fixes the page count and the titles for this screen.
 */
package com.example.appshell.storerelated.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.appshell.R;
import com.example.appshell.topics.base.ToolbarActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 标题栏 + 标签页，每个标签一个 Fragment
 */
public abstract class TabPagerActivity extends ToolbarActivity {
    /**
     * Protected so subclasses can read or switch the page after onCreate has set it.
     */
    protected ViewPager viewPager;

    protected abstract String[] getTabs();

    protected abstract Fragment getPage(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_tabs);
        setLightModeEnable(true);
        String[] tabs = getTabs();
        viewPager = findViewById(R.id.view_pager);
        // A limit equal to the tab count keeps every page alive once it is created, instead of
        // destroying distant ones.
        viewPager.setOffscreenPageLimit(tabs.length);
        // With this behavior only the page on screen has its Fragment resumed; the others stay
        // started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return getPage(position);
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
    }
}
