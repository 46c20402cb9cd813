/*
 * Shows the member's point balance above two tabs of point details, income first and spending
 * second. onCreate calls initData, which posts the token-wrapped Member/GetIntergral call through
 * the sendPostV3 gateway with this activity as the listener for request 1. onResponse then fills
 * the total and the pending amount. When getUserInfo fails checkObject, no request goes out and
 * both labels keep their layout text.
 */
package com.example.appshell.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTabActivity;
import com.example.appshell.entity.CVipPointVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.fragment.mine.MineInteralDetailsInFragment;
import com.example.appshell.fragment.mine.MineInteralDetailsOutFragment;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;

/**
 * 我的积分：可用与待领积分，收入/支出明细
 */
public class MineIntegralActivity extends BaseTabActivity {
    @BindView(R.id.tv_integralTotal)
    TextView mTvTotal;
    @BindView(R.id.tv_integralToReceive)
    TextView mTvToReceive;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineIntegralActivity.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_mine_integral;
    }

    @Override
    protected Fragment[] getFragments() {
        // Kept in the same order and length as getTitles: index 0 is income and index 1 is
        // spending.
        return new Fragment[]{new MineInteralDetailsInFragment(), new MineInteralDetailsOutFragment()};
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"收入明细", "支出明细"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("我的积分");
        initData();
    }

    @Override
    public void initData() {
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) return;
        HashMap<String, String> params = new HashMap<>();
        // The gateway takes two form fields: url names the backend method, and param carries that
        // method's arguments as a JSON string, here only TOKEN.
        HashMap<String, Object> param = new HashMap<>();
        param.put("TOKEN", userInfoVO.getToken());
        params.put("url", "Member/GetIntergral");
        params.put("param", JsonUtils.toJson(param));
        mOkHttpRequest = new OkHttpRequest.Builder().params(params)
                .url("https://app.mall.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        CVipPointVO vo = JsonUtils.toObject(response, CVipPointVO.class);
        // When the parsed object fails checkObject, both labels keep their previous text.
        if (checkObject(vo)) return;
        mTvTotal.setText(String.valueOf(vo.getIntergral()));
        // %d needs an integral value, so getToReceiveIntergral must return an int or long. For
        // example, 120 renders as 待领积分：120.
        mTvToReceive.setText(String.format("待领积分：%d", vo.getToReceiveIntergral()));
    }
}
