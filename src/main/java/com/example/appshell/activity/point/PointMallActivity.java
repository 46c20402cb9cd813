/*
 * Hosts a single PointMallFragment and passes whatever getBundle() returns on as the fragment's
 * arguments.
 */
package com.example.appshell.activity.point;

import android.os.Bundle;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.fragment.PointMallFragment;

/**
 * 积分商城独立页：入口参数原样作为PointMallFragment的参数
 */
public class PointMallActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setLightModeEnable(true);
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // first creation avoids a duplicate on top of it.
        if (savedInstanceState == null) {
            PointMallFragment fragment = new PointMallFragment();
            fragment.setArguments(getBundle());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }
}
