/*
 * Tabbed page of the user's event sign-ups. Each tab is a new EventRegistrationFragment whose type
 * argument is the tab index.
 */
package com.example.appshell.storerelated.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 我的活动报名：全部、待参加、已结束
 */
public class MineEventRegistrationActivity extends TabPagerActivity {
    private static final String[] TABS = {"全部", "待参加", "已结束"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("活动报名");
    }

    @Override
    protected String[] getTabs() {
        return TABS;
    }

    @Override
    protected Fragment getPage(int position) {
        // The position becomes TYPE_KEY, matching TABS: 0 is all, 1 upcoming, 2 ended. The view
        // model reads this value and sends it as TYPE.
        Fragment fragment = new EventRegistrationFragment();
        Bundle args = new Bundle();
        args.putInt(EventRegistrationFragment.TYPE_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }
}
