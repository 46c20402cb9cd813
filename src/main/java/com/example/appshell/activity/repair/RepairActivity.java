/*
 * Hosts RepairFragment in a plain container. mAlertView is public and set from outside; while that
 * dialog is showing, back closes it instead of leaving the screen.
 */
package com.example.appshell.activity.repair;

import android.os.Bundle;

import com.bigkoo.alertview.AlertView;
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.fragment.RepairFragment;

/**
 * 维修保养：承载RepairFragment(自带返回按钮)，并持有它弹出的提示框
 */
public class RepairActivity extends BaseActivity {
    public AlertView mAlertView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setLightModeEnable(true);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            RepairFragment fragment = new RepairFragment();
            // The fragment receives the same bundle the activity was opened with.
            fragment.setArguments(getBundle());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            return;
        }
        super.onBackPressed();
    }
}
