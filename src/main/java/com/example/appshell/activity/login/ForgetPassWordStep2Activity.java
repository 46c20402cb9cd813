/*
 * Final step of a password reset. The new password is typed twice and checked locally, then posted
 * with the earlier mobile and code through the member gateway. Success hides the keyboard and
 * finishes with RESULT_OK; failure shows the server's message or a fallback.
 */
package com.example.appshell.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.StatusBarUtils;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 忘记密码：设置新密码（手机号与短信验证码来自第一步）
 */
public class ForgetPassWordStep2Activity extends BaseActivity {
    @BindView(R.id.et_newPassword)
    EditText mEtNewPassword;
    @BindView(R.id.et_confirmPassword)
    EditText mEtConfirmPassword;
    @BindView(R.id.ll_loginRoot)
    LinearLayout mLlLoginRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword2);
        initButterKnife();
        // Runs after initButterKnife, since it needs the bound root layout.
        setStatusBar();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setTranslucentForImageView(mActivity, mLlLoginRoot);
    }

    @OnCheckedChanged({R.id.cb_newPassWordVisible, R.id.cb_confirmPassWordVisible})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One handler serves both eye checkboxes; the checkbox id picks the field.
        EditText et = buttonView.getId() == R.id.cb_newPassWordVisible ? mEtNewPassword : mEtConfirmPassword;
        et.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @OnClick(R.id.tv_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_conplete)
    public void onClickComplete() {
        // validate returning true ends here, before any length or match check.
        if (FormUtils.validate(mContext, new String[]{"新密码", "确认密码"}, new EditText[]{mEtNewPassword, mEtConfirmPassword}))
            return;
        // Trimmed before checking, so surrounding spaces neither count toward the length nor reach
        // the server.
        String password = mEtNewPassword.getText().toString().trim();
        // The bounds are inclusive: 5 characters is rejected, 6 and 20 pass, and 21 is rejected.
        if (password.length() < 6 || password.length() > 20) {
            showToast("密码长度为6-20位");
            return;
        }
        // The confirmation is trimmed the same way, so only the inner characters must match.
        if (!password.equals(mEtConfirmPassword.getText().toString().trim())) {
            showToast("两次输入的密码不一致");
            return;
        }
        // The mobile and code keys must match what the previous screen put into the extras.
        Bundle bundle = getBundle();
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("MOBILE", bundle.getString("mobile"));
        param.put("VERIFYCODE", bundle.getString("code"));
        param.put("PASSWORD", password);
        param.put("CHANNEL", "14");
        // The gateway takes the member route in url and the JSON-encoded body in param.
        params.put("url", "Member/ResetPassword");
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder().params(params)
                .url("https://app.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        // Only request 1 exists here; other codes are ignored.
        if (requestCode == 1) {
            showToast("密码重置成功，请重新登录");
            KeyBoardUtils.closeSoftKeybord(this);
            // 第一步按请求码 1 收到结果后一并关闭
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        // super.onError runs first, then a toast with the server message or, when there is none, a
        // generic failure text.
        super.onError(requestCode, result, request, e);
        if (requestCode == 1)
            showToast(checkObject(result) || checkObject(result.getMessage()) ? "密码重置失败，请重试" : result.getMessage());
    }
}
