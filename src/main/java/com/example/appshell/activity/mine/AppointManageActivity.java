/*
 * Screen titled "预约单管理" that shows the appointment layout and sends its three tap targets to
 * onClick. Only the maintenance entry opens a screen (MaintainFormActivity); taps on the
 * customization and offline-purchase entries fall to default and do nothing.
 */
package com.example.appshell.activity.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;

/**
 * description：预约单管理
 */
@Deprecated
public class AppointManageActivity extends BaseTbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("预约单管理");
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_appoint_manage;
    }

    /**
     * These ids must match the views wired in AppointManageActivity_ViewBinding, which forwards
     * each click here.
     */
    @OnClick({R.id.tv_maintain,R.id.tv_customization, R.id.tv_offline_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_maintain:
                openActivity(MaintainFormActivity.class);
                break;
            default:
                break;
        }
    }
}
