/*
 * Hosts one MyOrderFragment per order status in a tabbed pager and, after setup, switches to the
 * tab index returned by getInt().
 */
package com.example.appshell.activity.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.example.appshell.base.activity.BaseTabActivity;
import com.example.appshell.fragment.mine.MyOrderFragment;

/**
 * 我的订单：按订单状态分页，进入时选中调用方传入的页签
 */
public class MyOrderActivity extends BaseTabActivity {
    /** 各页签对应的 WEB_STATUS：0 全部，1 待付款，2 待收货，3 已完成，6 待评价 */
    private static final int[] STATUS = {0, 1, 2, 3, 6};

    @Override
    protected Fragment[] getFragments() {
        Fragment[] fragments = new Fragment[STATUS.length];
        // Each fragment receives the status value, not the tab index, so tab 4 (待评价) gets 6.
        for (int i = 0; i < STATUS.length; i++)
            fragments[i] = MyOrderFragment.newInstance(MyOrderFragment.class, STATUS[i]);
        return fragments;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"全部", "待付款", "待收货", "已完成", "待评价"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("我的订单");
        setOffscreenPageLimit();
        int index = getInt();
        // Index 0 is already the first tab, and out-of-range values are ignored. For example, 2
        // opens 待收货, while 5 or -1 stays on 全部.
        if (index > 0 && index < STATUS.length)
            viewPager.setCurrentItem(index);
    }
}
