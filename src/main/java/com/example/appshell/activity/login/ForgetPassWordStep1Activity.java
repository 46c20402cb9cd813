/*
 * First step of password reset: the user enters a phone number, requests an SMS code, types it in,
 * and moves to step two with both values. A Handler-driven countdown disables the get-code text
 * for 60 seconds, and initData resumes that countdown from the send time stored through SPManage.
 * Clicks on the get-code text are throttled to one per five seconds. Each request is first checked
 * against a per-day send count kept in RxPaperBook under the phone number, and a count that has
 * reached maxCount requires the verification dialog. Network results come back through onResponse,
 * onSuccess and onError under request code 1.
 */
package com.example.appshell.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.dialog.VerificationCodeDialog;
import com.example.appshell.entity.LocalMessageCodeTimeVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.interfaces.OnItemClickListener;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.StatusBarUtils;
import com.example.appshell.utils.TimeTool;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.pacoworks.rxpaper2.RxPaperBook;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import rx.functions.Action1;

/**
 * 忘记密码
 */
public class ForgetPassWordStep1Activity extends BaseActivity {

    /**
     * A stored day count of 2 or more blocks direct sending and shows the verification dialog
     * instead.
     */
    private final static int maxCount = 2;
    /**
     * One day in milliseconds (86,400,000), which still fits in an int; used to keep only recent
     * date keys.
     */
    private final static int days = 24 * 60 * 60 * 1000;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.iv_phone_cancel)
    ImageView mIvPhoneCancel;
    @BindView(R.id.et_GraphicalCode)
    EditText mEtGraphicalCode;
    @BindView(R.id.iv_GraphicalCode)
    ImageView mIvGraphicalCode;
    @BindView(R.id.et_MessageCode)
    EditText mEtMessageCode;
    @BindView(R.id.tv_messageCode)
    TextView mTvMessageCode;
    @BindView(R.id.ll_loginRoot)
    LinearLayout mLlLoginRoot;

    /**
     * Seconds left on the countdown: each message 1 shows this value and then decrements it, and
     * message 2 resets it to 60.
     */
    private int secondCount = 60;


    /**
     * Message 1 is one countdown tick that reschedules itself a second later until the count
     * reaches zero, then schedules message 2 to restore the label. Starting from 3, it shows 3, 2
     * and 1 one second apart, and one second after that the label is back and the text is
     * clickable again.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // The null checks skip updates once the views are no longer bound.
                if (mTvMessageCode != null) {
                    mTvMessageCode.setText(String.format(getResources().getString(R.string.registerGetCodeFormat), secondCount));
                    mTvMessageCode.setSelected(true);
                    mTvMessageCode.setClickable(false);
                    mTvMessageCode.setEnabled(false);
                    secondCount--;
                    if (secondCount > 0) {
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        mHandler.sendEmptyMessageDelayed(2, 1000);
                    }
                }
            } else if (msg.what == 2) {
                if (mTvMessageCode != null) {
                    mTvMessageCode.setText(getResources().getString(R.string.registerGetCode));
                    mTvMessageCode.setSelected(false);
                    mTvMessageCode.setClickable(true);
                    mTvMessageCode.setEnabled(true);
                    secondCount = 60;
                }
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword1);
        initButterKnife();
        setStatusBar();
        initView();
        initData();
        handlerClick();
    }

    @Override
    public void setStatusBar() {
        //动态设置状态栏样式
        StatusBarUtils.setTranslucentForImageView(mActivity, mLlLoginRoot);
        ImmersionBar.with(mActivity).navigationBarColor(android.R.color.black).init();
    }

    @Override
    public void initView() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is visible only while the phone field has text.
                if (!TextUtils.isEmpty(charSequence)) {
                    if (mIvPhoneCancel != null) {
                        mIvPhoneCancel.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mIvPhoneCancel != null) {
                        mIvPhoneCancel.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void initData() {
        //存储的时间
        LocalMessageCodeTimeVO messageCodeTimeVO = SPManage.getInstance(mContext).getMessageCodeTime();
        // With no stored send time there is no countdown to resume.
        if (checkObject(messageCodeTimeVO)) return;
        //当前时间
        long current = System.currentTimeMillis();
        //倒计时时间间隔
        long timeSecondCount = current - messageCodeTimeVO.getForgetPasswordMessageCodeTime();
        // Only a send within the last minute resumes the countdown, and secondCount becomes 60
        // minus TimeTool.getSecond of the elapsed time. The stored value is server time, so a
        // negative difference against the device clock is ignored.
        if (timeSecondCount > 0 && timeSecondCount < 60 * 1000) {
            secondCount = 60 - TimeTool.getSecond(timeSecondCount);
            mHandler.sendEmptyMessage(1);
        }

    }

    /**
     * 获取验证码
     */
    private void sendGetMessageCodeRequest() {
        // An invalid number stops here and nothing is sent.
        if (checkMobile()) return;
        Map<String, String> params = new HashMap<>();
        Map<String, Object> paramsChild = new HashMap<>();
        paramsChild.put("MOBILE", mEtPhone.getText().toString().trim());
        paramsChild.put("ACTION", 2);
        paramsChild.put("CHANNEL", "14");
        paramsChild.put("SUBCHANNEL", "示例应用程序");
        // The endpoint takes the target method in "url" and the inner map serialized to JSON in
        // "param"; request code 1 routes every callback back to this screen.
        params.put("url", "Common/SendSms");
        params.put("param", JsonUtils.toJson(paramsChild));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1,this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        if (requestCode == 1) {
            showToast("验证码已发送到您的手机");
            // The countdown starts only after the server responds, with its first tick one second
            // later.
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void onSuccess(int requestCode, String msg, XaResult<String> data) {
        super.onSuccess(requestCode, msg, data);
        if (requestCode == 1) {
            if (!checkObject(data)) {
                //服务器回调时间
                long serverTime = DateUtils.convert2long(data.getServerTime(), null);
                LocalMessageCodeTimeVO messageCodeTimeVO = SPManage.getInstance(mContext).getMessageCodeTime();
                // A fresh record is created when none is stored yet, so the first save has an
                // object to write into.
                if (checkObject(messageCodeTimeVO)) messageCodeTimeVO = new LocalMessageCodeTimeVO();
                messageCodeTimeVO.setForgetPasswordMessageCodeTime(serverTime);
                SPManage.getInstance(mContext).setMessageCodeTime(messageCodeTimeVO);
            }
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> data, Request request, Exception e) {
        super.onError(requestCode, data, request, e);
        if (requestCode == 1) {
            // Falls back to a fixed message when the error carries no result body.
            showToast(data != null ? data.getMessage() : "验证码获取失败");
        }
    }

    /**
     * Returns true when validation fails, so callers can return early. The pattern allows an
     * optional + country code, then 1, a digit 1–9 and nine more digits, and is anchored only at
     * the end.
     */
    private boolean checkMobile() {
        //非空校验
        if (FormUtils.validate(mContext, new String[]{"手机号"}, new EditText[]{mEtPhone})) {
            return true;
        }
        //格式校验
        if (FormUtils.validate(mContext, new String[]{"(\\+\\d+)?1[123456789]\\d{9}$"}, new String[]{"手机号"}, mEtPhone)) {
            return true;
        }

        return false;
    }

    /**
     * Adds a non-empty check on the SMS code to the phone checks; the code's format is not
     * checked.
     */
    private boolean checkAll() {

        //非空校验
        if (FormUtils.validate(mContext, new String[]{"手机号", "短信验证码"}, new EditText[]{mEtPhone, mEtMessageCode})) {
            return true;
        }

        //格式校验
        if (FormUtils.validate(mContext, new String[]{"(\\+\\d+)?1[123456789]\\d{9}$"}, new String[]{"手机号"}, mEtPhone)) {
            return true;
        }


        return false;
    }

    @OnClick(R.id.iv_title_back)
    public void onClickBack() {
        finish();
    }

    @OnClick({2131297023, R.id.tv_next, R.id.iv_phone_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone_cancel:
                mEtPhone.setText("");
                break;
            // Opens step two with request code 1, and onActivityResult closes this screen when
            // that request comes back.
            case R.id.tv_next:
                if (checkAll()) return;
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mEtPhone.getText().toString().trim());
                bundle.putString("code", mEtMessageCode.getText().toString().trim());
                openActivity(ForgetPassWordStep2Activity.class, bundle, 1);
                break;
        }
    }

    /**
     * 控件的防止快速点击
     */
    private void handlerClick() {
        // Only the first click in each five-second window gets through; while the countdown runs,
        // the text is also disabled.
        RxView.clicks(mTvMessageCode)
                .throttleFirst(5000, TimeUnit.MILLISECONDS)//指定时间内只响应第一次点击
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (checkMobile()) return;
                        codeTiming(mEtPhone.getText().toString().trim());
                    }
                });
        mLlLoginRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background hides the soft keyboard.
                KeyBoardUtils.closeSoftKeybord(ForgetPassWordStep1Activity.this);
            }
        });

    }


    /**
     * 验证码获取计时功能
     * 同一号码当天已发送两次后，需先通过验证弹窗才能再次发送
     */
    private void codeTiming(String phone) {

        // Day keys are local dates written as yyyy-MM-dd.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        Date curTime = new Date();
        String curKey = dateFormat.format(curTime);


        // Lists the phone's day keys and keeps those less than a day old, then keeps any stored
        // count of at least maxCount. isEmpty yields true when nothing blocks. For example,
        // today's key holding 2 leaves one item, so isValid is false and the dialog shows.
        RxPaperBook.with(phone)
                .keys()
                .flatMapPublisher(Flowable::fromIterable)
                .filter(key -> {
                    // A key parses to midnight of its date, so at 10:00 today's key is 10 hours
                    // old and kept, while yesterday's is 34 hours old and dropped; in practice
                    // only today's count matters.
                    Date recordTime = dateFormat.parse(key);
                    long timeInterval = curTime.getTime() - recordTime.getTime();// 获取两个时间之间的时间差
                    return (timeInterval < days);// 当时间差小于一天时，则返回值为true
                })
                .flatMapMaybe(key -> RxPaperBook
                        .with(phone)
                        .<Integer>read(key)
                        .filter(totalCount -> totalCount >= maxCount))
                .isEmpty()
                .doOnSuccess(isValid -> RxPaperBook.with(phone)
                        .keys()
                        .flatMapPublisher(Flowable::fromIterable)
                        .filter(key -> !key.equals(curKey)) // 是否存在旧的记录
                        .flatMapCompletable(key -> RxPaperBook.with(phone).delete(key))
                        .subscribe())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(isValid -> {

                    if (isValid) {
                        sendGetMessageCodeRequest();
                        // The day count goes up when the request is issued, not when it succeeds.
                        savePhone(mEtPhone.getText().toString().trim());
                    } else {
                        showVerificationDialog();
                    }
                }, throwable -> sendGetMessageCodeRequest());

    }

    private void savePhone(String phone) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date curTime = new Date();
        String curKey = dateFormat.format(curTime);
        // A missing or unreadable count is read as 0, so the first send of the day writes 1.
        RxPaperBook.with(phone)
                .<Integer>read(curKey)
                .onErrorReturnItem(0)
                .flatMapCompletable(totalCount -> RxPaperBook
                        .with(phone)
                        .write(curKey, totalCount + 1))
                .subscribe();
    }


    private void showVerificationDialog() {
        VerificationCodeDialog dialog = VerificationCodeDialog.newInstance(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Confirming the dialog sends the request directly, without raising the day count.
                sendGetMessageCodeRequest();
            }
        });
        // Not cancelable, so back or outside taps cannot dismiss the dialog.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // When step two returns for request code 1, this step closes as well.
        if (requestCode == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping queued ticks keeps the countdown from firing after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(1);
            mHandler.removeMessages(2);
        }
        super.onDestroy();
    }
}
