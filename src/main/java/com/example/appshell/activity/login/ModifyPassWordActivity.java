/*
 * Lets a signed-in user change their password. onCreate wires the complete button to
 * sendModifyPasswordRequest, which checks the three fields locally and then posts the old and new
 * password together with the stored token. The server's answer comes back through onResponse or
 * onError under request code 1. Success closes the keyboard and the screen; failure stays on the
 * form and shows the server's message or a fallback. onCheckedChanged switches one field between
 * hidden and plain text.
 */
package com.example.appshell.activity.login;

import android.os.Bundle;
import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 修改密码
 */
public class ModifyPassWordActivity extends BaseTbActivity {
    @BindView(R.id.et_prePassword)
    EditText mEtPrePassword;
    @BindView(R.id.et_newPassword)
    EditText mEtNewPassword;
    @BindView(R.id.et_confirmPassword)
    EditText mEtConfirmPassword;
    @BindView(R.id.tv_conplete)
    TextView mTvComplete;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("修改密码");
        mTvComplete.setOnClickListener(v -> sendModifyPasswordRequest());
    }

    /**
     * Picks the field by the toggled button's id: the previous-password box, the new-password box,
     * or the confirm box for any other id. Setting the selection to the text length afterwards
     * puts the cursor after the last character, e.g. at 8 for an eight-character entry.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditText et = buttonView.getId() == R.id.cb_prePassWordVisible ? mEtPrePassword
                : buttonView.getId() == R.id.cb_newPassWordVisible ? mEtNewPassword : mEtConfirmPassword;
        et.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et.setSelection(et.getText().length());
    }

    private void sendModifyPasswordRequest() {
        // A true result from FormUtils.validate ends the attempt before any length or match check
        // runs.
        if (FormUtils.validate(mContext, new String[]{"原密码", "新密码", "确认密码"}, new EditText[]{mEtPrePassword, mEtNewPassword, mEtConfirmPassword}))
            return;
        String password = mEtNewPassword.getText().toString().trim();
        // The trimmed new password must be 6 to 20 characters inclusive: "  abc123 " trims to 6
        // and passes, while five or twenty-one characters are rejected.
        if (password.length() < 6 || password.length() > 20) {
            showToast("密码长度为6-20位");
            return;
        }
        // Both sides are trimmed, so spaces typed at the ends of only one of the two fields do not
        // count as a mismatch.
        if (!password.equals(mEtConfirmPassword.getText().toString().trim())) {
            showToast("两次输入的新密码不一致");
            return;
        }
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) return;
        // The gateway takes two form fields. url names the member endpoint, and param carries the
        // JSON of the token and both passwords.
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("TOKEN", userInfoVO.getToken());
        param.put("OLD_PASSWORD", mEtPrePassword.getText().toString().trim());
        param.put("NEW_PASSWORD", password);
        params.put("url", "Member/ModifyPassword");
        params.put("param", JsonUtils.toJson(param));
        // Request code 1 is what onResponse and onError test to recognise this call. The built
        // request is kept in mOkHttpRequest.
        mOkHttpRequest = new OkHttpRequest.Builder().params(params)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        // Only request code 1 counts as success, and the keyboard is hidden before the screen
        // finishes.
        if (requestCode == 1) {
            showToast("密码修改成功");
            KeyBoardUtils.closeSoftKeybord(this);
            finish();
        }
    }

    /**
     * super.onError runs first. Then, for request code 1, the server message is shown, or a fixed
     * retry hint when checkObject flags the result or its message.
     */
    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        super.onError(requestCode, result, request, e);
        if (requestCode == 1)
            showToast(checkObject(result) || checkObject(result.getMessage()) ? "密码修改失败，请重试" : result.getMessage());
    }
}
