/*
 * Collects a phone number and SMS code and reports them to the caller as one Single. show creates
 * the dialog and returns its SingleSubject at once, so the caller subscribes while the dialog is
 * still opening. The "get code" button posts an SMS request, and the response callbacks with id 1
 * then drive a 60-second countdown on the button. commit either emits the pair directly or first
 * submits it through UserAuthUtils. Every dismissal that has not emitted a value ends the Single
 * with a CancellationException.
 */
package com.example.appshell.dialog;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.example.appshell.R;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.UserAuthUtils;
import com.example.appshell.utils.gson.JsonUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.SingleSubject;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

import okhttp3.Request;

/**
 * 会员手机号验证：输入手机号与短信验证码，成功时返回 (手机号, 验证码)。
 * confirmOnly 为 false 时先把验证结果提交给会员中心。
 */
public class AccountVerificationDialog extends BaseDialogFragment {

    /**
     * The subject can complete only once. finish emits the value, and onDismiss emits the error
     * only if nothing was emitted yet.
     */
    private final SingleSubject<Pair<String, String>> subject = SingleSubject.create();
    private String token;
    private boolean confirmOnly;
    private EditText etPhone, etCode;
    private TextView tvGetCode;
    private CountDownTimer timer;

    public static Single<Pair<String, String>> show(String token, boolean confirmOnly, FragmentManager manager) {
        AccountVerificationDialog dialog = new AccountVerificationDialog();
        // token and confirmOnly are set before show, so they are in place by the time commit reads
        // them.
        dialog.token = token;
        dialog.confirmOnly = confirmOnly;
        dialog.show(manager, "AccountVerificationDialog");
        return dialog.subject;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_account_verification;
    }

    @Override
    public void initView() {
        // Back presses and outside touches cannot close the dialog. It ends only through the
        // cancel button or a successful finish.
        setCancelable(false);
        etPhone = mView.findViewById(R.id.et_phone);
        etCode = mView.findViewById(R.id.et_code);
        tvGetCode = mView.findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(v -> sendCode());
        mView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        mView.findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
    }

    private String phone() {
        return etPhone.getText().toString().trim();
    }

    private void sendCode() {
        // The number is trimmed and must be exactly 11 characters long. Nothing else about it is
        // checked here.
        if (phone().length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("Mobile", phone());
        param.put("ACTION", 4);
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "Common/SendSms");
        map.put("param", JsonUtils.toJson(param));
        // The button stays disabled until the request fails or the countdown ends, which blocks
        // repeated sends.
        tvGetCode.setEnabled(false);
        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mContext, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int id, String response) {
        // Any response on this listener starts the countdown. Nothing in the response body is
        // inspected.
        timer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 59,400 ms left becomes "59s", because integer division drops the
                // remainder.
                tvGetCode.setText(String.format("%ds", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onError(int id, XaResult<String> result, Request request, Exception e) {
        // Re-enables the button so the user can retry. No countdown is started.
        tvGetCode.setEnabled(true);
    }

    private void commit() {
        String code = etCode.getText().toString().trim();
        if (phone().length() != 11 || TextUtils.isEmpty(code)) {
            showToast("请输入手机号和验证码");
            return;
        }
        Pair<String, String> result = new Pair<>(phone(), code);
        // With no token, or with confirmOnly set, the pair is emitted without calling the server.
        if (token == null || confirmOnly) {
            finish(result);
            return;
        }
        // The subscription is observed on the main thread so the dialog can be dismissed and
        // toasts shown. On an error, the dialog stays open for another try.
        UserAuthUtils.userAuthorization(mContext, token, phone(), code, null, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> finish(result), e -> showToast(e.getMessage()));
    }

    private void finish(Pair<String, String> result) {
        // The value is emitted before dismiss, so onDismiss finds hasValue true and does not emit
        // a cancellation error.
        subject.onSuccess(result);
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (timer != null) timer.cancel();
        // Example: tapping cancel leaves the subject empty, so the subscriber receives
        // CancellationException.
        if (!subject.hasValue() && !subject.hasThrowable()) subject.onError(new CancellationException());
    }
}
