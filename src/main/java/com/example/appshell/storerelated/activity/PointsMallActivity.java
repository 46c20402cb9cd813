/*
 * Hosts the points-mall fragment inside the shared toolbar container layout.
 */
package com.example.appshell.storerelated.activity;

import android.os.Bundle;

import com.example.appshell.R;
import com.example.appshell.fragment.PointMallFragment;
import com.example.appshell.topics.base.ToolbarActivity;

/**
 * 积分商城（路由 app_type 13）
 */
public class PointsMallActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_container);
        setLightModeEnable(true);
        setTitle("积分商城");
        // Adds the fragment only on a first start. After recreation the fragment manager restores
        // the existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new PointMallFragment()).commit();
        }
    }
}
