/*
 * Two-tab page of the user's own reviews, with one MyRatingStoreFragment per tab.
 */
package com.example.appshell.storerelated.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.example.appshell.storerelated.fragment.MyRatingStoreFragment;

/**
 * 我的评价：门店评价、管家评价
 */
public class MyRatingActivity extends TabPagerActivity {
    private static final String[] TABS = {"门店评价", "管家评价"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的评价");
    }

    @Override
    protected String[] getTabs() {
        return TABS;
    }

    @Override
    protected Fragment getPage(int position) {
        // Tab positions are shifted by one, so the store tab asks for type 1 and the steward tab
        // for type 2.
        return MyRatingStoreFragment.newInstance(position + 1);
    }
}
