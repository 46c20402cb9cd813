/*
 * Second step of closing a member account: shows the cancellation notice in a WebView and submits
 * the application. start puts the notice URL, the chosen reason's option name and the remark into
 * the intent. onClickCancellation reads the reason and remark back from the intent and posts them
 * with the stored token. A successful post shows a blocking notice whose button closes both
 * MemberEnrollmentActivity and this screen.
 */
package com.example.appshell.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.databinding.DialogMemberCancellationBinding;
import com.example.appshell.entity.MemberEnrollmentVo;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.base.ToolbarActivity;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 注销会员账户第二步：阅读注销须知并提交注销申请
 */
public class CancellationMemberActivity extends ToolbarActivity {
    @BindView(R.id.wv_cancellation)
    WebView mWebView;
    @BindView(R.id.cb_cancellationAgree)
    CheckBox mCbAgree;

    /**
     * reason must not be null, since its option name is read here. Only that name travels in the
     * intent, not the whole object.
     */
    public static void start(Activity activity, String url, MemberEnrollmentVo reason, String remark) {
        Intent intent = new Intent(activity, CancellationMemberActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("reason", reason.getOPTION_NAME());
        intent.putExtra("remark", remark);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_member);
        // Binding has to follow setContentView, since the bound views come from that layout.
        initButterKnife();
        setLightModeEnable(true);
        setTitle("注销会员账户");
        String url = getIntent().getStringExtra("url");
        // With no URL the WebView stays empty, but the checkbox and button still work.
        if (!checkObject(url))
            mWebView.loadUrl(url);
    }

    @OnClick(R.id.btn_cancellation)
    public void onClickCancellation() {
        // Nothing is sent until the agreement box is ticked.
        if (!mCbAgree.isChecked()) {
            showToast("请阅读并同意注销须知");
            return;
        }
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) return;
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("TOKEN", userInfoVO.getToken());
        param.put("REASON", getIntent().getStringExtra("reason"));
        // The remark goes through checkStr, while the reason is sent exactly as read from the
        // intent.
        param.put("REMARK", checkStr(getIntent().getStringExtra("remark")));
        params.put("url", "Member/ApplyCancellation");
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder().params(params)
                .url("https://api.appshell.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        // Any successful response opens the dialog; neither the request code nor the body is read.
        DialogMemberCancellationBinding binding = DialogMemberCancellationBinding.inflate(LayoutInflater.from(this));
        binding.tvTitle.setText("提示");
        binding.tvContext.setText("已收到您的账号注销申请，客服将在3-5个工作日致电您当前登录手机号，确认账号注销，感谢您的支持！");
        // The dialog cannot be cancelled, so only its button closes it, and closing it always
        // finishes both screens.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(binding.getRoot()).setCancelable(false).create();
        binding.btnAgree.setOnClickListener(v -> {
            dialog.dismiss();
            activityManager.finishActivity(MemberEnrollmentActivity.class);
            finish();
        });
        dialog.show();
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        super.onError(requestCode, result, request, e);
        showToast(checkObject(result) || checkObject(result.getMessage()) ? "提交失败，请重试" : result.getMessage());
    }
}
