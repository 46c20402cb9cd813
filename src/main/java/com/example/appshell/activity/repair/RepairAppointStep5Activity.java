/*
 * Shows the reservation code of a repair appointment that was just submitted and ends the booking
 * flow. The finish button, the toolbar's left image and the back key all go through
 * onClickLeftImg, so the caller always gets RESULT_OK whichever way the page is left.
 */
package com.example.appshell.activity.repair;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.activity.mine.AppointManageActivity;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.WMaintainFormVO;

/**
 * 预约维修 步骤5 提交成功：显示预约单号，可去预约管理
 */
public class RepairAppointStep5Activity extends BaseTbActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_repairappoint_step5;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("预约成功");
        // The form arrives under its class's simple name; when it is missing, the text after the
        // label stays empty.
        WMaintainFormVO formVO = getIntent().getParcelableExtra(WMaintainFormVO.class.getSimpleName());
        TextView code = findViewById(R.id.tv_reserve_code);
        code.setText(String.format("预约单号：%s", formVO == null ? "" : checkStr(formVO.getReserveCode())));
        findViewById(R.id.btn_finish).setOnClickListener(v -> onClickLeftImg());
        findViewById(R.id.btn_appoint_manage).setOnClickListener(v -> {
            // Passes the management page's class name to the login check, then closes this page
            // through the same OK path.
            checkUserLogin(AppointManageActivity.class.getName(), null);
            onClickLeftImg();
        });
    }

    @Override
    public void onClickLeftImg() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        onClickLeftImg();
    }
}
