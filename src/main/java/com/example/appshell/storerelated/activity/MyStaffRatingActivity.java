/*
 * Tabbed page of staff reviews for one store. The store code and starting tab travel in the launch
 * intent. Each tab's fragment gets that code plus its tab index.
 */
package com.example.appshell.storerelated.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.example.appshell.storerelated.fragment.MyStaffRatingStoreFragment;

/**
 * 管家后台--门店员工评价：全部、待回复、已回复
 */
public class MyStaffRatingActivity extends TabPagerActivity {
    private static final String KEY_STORE_CODE = "key_store_code";
    private static final String KEY_TAB = "key_tab";
    private static final String[] TABS = {"全部", "待回复", "已回复"};

    /**
     * Opens on the first tab.
     */
    public static void start(Activity activity, String storeCode) {
        start(activity, storeCode, 0);
    }

    public static void start(Activity activity, String storeCode, int tab) {
        activity.startActivity(new Intent(activity, MyStaffRatingActivity.class).putExtra(KEY_STORE_CODE, storeCode).putExtra(KEY_TAB, tab));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("员工评价");
        // Runs after super.onCreate, which must already have set up viewPager. A missing extra
        // selects tab 0.
        viewPager.setCurrentItem(getIntent().getIntExtra(KEY_TAB, 0));
    }

    @Override
    protected String[] getTabs() {
        return TABS;
    }

    @Override
    protected Fragment getPage(int position) {
        // The index is passed unshifted: 0 is all, 1 awaiting reply, 2 replied. A launch without
        // the store code passes null.
        return MyStaffRatingStoreFragment.newInstance(getIntent().getStringExtra(KEY_STORE_CODE), position);
    }
}
