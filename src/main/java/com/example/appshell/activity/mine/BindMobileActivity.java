/*
 * Binds a phone number to the signed-in account: it checks the number, requests an SMS code, and
 * runs a 60-second countdown on the code button before posting the number and code. A per-phone
 * count of code requests for the current day is kept with RxPaperBook. Once that count reaches 2,
 * a further request goes through a verification dialog instead. The server time of a successful
 * code send is stored, so reopening the screen within 60 seconds resumes the countdown. After a
 * successful bind the screen sets RESULT_OK, saves any user info passed in, opens a target screen
 * if one was named, and finishes.
 */
package com.example.appshell.activity.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.dialog.VerificationCodeDialog;
import com.example.appshell.entity.CSocialAccountVO;
import com.example.appshell.entity.LocalMessageCodeTimeVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.interfaces.OnItemClickListener;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.TimeTool;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pacoworks.rxpaper2.RxPaperBook;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import rx.functions.Action1;

/**
 * desc:绑定手机号
 */

public class BindMobileActivity extends BaseTbActivity {

    @BindView(R.id.tv_bindMobileTitle)
    TextView mTvBindMobileTitle;

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.tv_messageCode)
    TextView mTvMessageCode;

    @BindView(R.id.et_MessageCode)
    EditText mEtMessageCode;

    @BindView(R.id.tv_complete)
    TextView mTvComplete;

    /**
     * Seconds left in the code countdown; it is reset to 60 when the countdown ends.
     */
    private int secondCount = 60;

    /**
     * Message 1 shows the remaining seconds on a disabled, grey button, decrements the count and
     * schedules itself one second later. Starting at 60, the button reads 60 down to 1, and one
     * second after the 1 tick, message 2 restores the enabled button and resets the count. The
     * null checks end the ticking once the view is no longer bound.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            if (mTvMessageCode != null) {
                mTvMessageCode.setText(String.format(getResources().getString(R.string.registerGetCodeFormat), secondCount));
                mTvMessageCode.setTextColor(ContextCompat.getColor(mContext, R.color.c_FFFFFF));
                mTvMessageCode.setBackgroundResource(R.drawable.fillet_grey_bg);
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
                mTvMessageCode.setTextColor(ContextCompat.getColor(mContext, R.color.c_888888));
                mTvMessageCode.setBackgroundResource(R.drawable.fillet_grey_line);
                mTvMessageCode.setClickable(true);
                mTvMessageCode.setEnabled(true);
                secondCount = 60;
            }
        }
        return false;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_bindmobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        handlerClick();
    }

    @Override
    public void initView() {
        Bundle bundle = getBundle();
        // Type 1 or 2 both clear and disable the right toolbar label; other types leave it as the
        // base class set it.
        if (!checkObject(bundle)) {
            int type = bundle.getInt("type", 0);
            CSocialAccountVO accountVO = bundle.getParcelable(CSocialAccountVO.class.getSimpleName());
            if (type == 1) {
                setRightName("");
                mToolTvRight.setClickable(false);
                mToolTvRight.setEnabled(false);
            } else if (type == 2) {
                setRightName("");
                mToolTvRight.setClickable(false);
                mToolTvRight.setEnabled(false);
            }
            // With no account, or an account with no phone, the screen shows the bind title. An
            // account that has a phone shows the unbind title and fills in the number.
            if (checkObject(accountVO)) {
                mTvBindMobileTitle.setText(getResources().getString(R.string.bindMobile_BindTitle));
            } else {
                if (checkObject(accountVO.getPHONE())) {
                    mTvBindMobileTitle.setText(getResources().getString(R.string.bindMobile_BindTitle));
                } else {
                    mTvBindMobileTitle.setText(getResources().getString(R.string.bindMobile_UnBindTitle));
                    mEtPhone.setText(checkStr(accountVO.getPHONE()));
                }
            }
        }
    }

    @Override
    public void initData() {
        // Time elapsed since the saved server time of the last code send is measured against the
        // local clock. Only a positive value under 60,000 ms resumes the countdown, starting from
        // 60 minus TimeTool.getSecond of that elapsed time; other values leave the button ready.
        LocalMessageCodeTimeVO messageCodeTimeVO = SPManage.getInstance(mContext).getMessageCodeTime();
        if (!checkObject(messageCodeTimeVO)) {
            long codeTime = System.currentTimeMillis() - messageCodeTimeVO.getBindMobileMessageCodeTime();
            long overTime = 60 * 1000;
            if (codeTime > 0 && codeTime < overTime) {
                secondCount = 60 - TimeTool.getSecond(codeTime);
                mHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Left empty and without calling super, so taps on the right title do nothing on this screen.
     */
    @Override
    public void onClickRightTitle() {

    }

    /**
     * throttleFirst ignores further taps for 5 seconds on the code button and 3 seconds on the
     * complete button after each accepted tap.
     */
    private void handlerClick() {
        /**
         * desc:设置点击监听（1.获取验证码；2.绑定请求）
         */
        RxView.clicks(mTvMessageCode)
                .throttleFirst(5000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // An empty or malformed number stops here before any count is read.
                        if (checkMobile()) return;
                        codeTiming(mEtPhone.getText().toString().trim());
                    }
                });
        RxView.clicks(mTvComplete)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        sendBindMobileRequest();
                    }
                });
    }

    /**
     * desc:请求获取验证码
     */

    private void sendGetMessageCodeRequest() {
        // Checked again because the verification dialog calls this method directly; the reply goes
        // to listener code 1.
        if (checkMobile()) return;
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("Mobile", mEtPhone.getText().toString().trim());
        param.put("ACTION", 4);
        hashMap.put("url", "Common/SendSms");
        hashMap.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder()
                .params(hashMap)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1, this));
    }

    /**
     * desc:请求绑定手机
     */

    private void sendBindMobileRequest() {
        // Both fields must be filled and the number must match the phone pattern. The reply goes
        // to listener code 2, and the request is kept in mOkHttpRequest.
        if (checkAll()) return;
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) return;
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, String> param = new HashMap<>();
        param.put("TOKEN", userInfoVO.getToken());
        param.put("MOBILE", mEtPhone.getText().toString().trim());
        param.put("VERIFY_CODE", mEtMessageCode.getText().toString().trim());
        hashMap.put("url", "Member/BindMobile");
        hashMap.put("param", JsonUtils.toJson(param));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(hashMap)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(2, this));
    }

    /**
     * desc 获取验证码次数限制
     */

    private static final int days = 24 * 60 * 60 * 1000;

    private static final int maxCount = 2;

    /**
     * Reads every date key stored for this phone and keeps only those less than a day old; for
     * those it reads the count and keeps counts of 2 or more. It then deletes every key except
     * today's. On the main thread, and disposed at ON_DESTROY, an empty result sends the code and
     * counts the request; otherwise the verification dialog is shown. Any error in the chain sends
     * the code without counting it.
     */
    private void codeTiming(String phone) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final Date currentDate = new Date();
        final String currentKey = dateFormat.format(currentDate);
        RxPaperBook.with(phone)
                .keys()
                .flatMapPublisher(Flowable::fromIterable)
                .filter(key -> {
                    // 筛选一天内
                    Date targetDate = dateFormat.parse(key);
                    // Keys parse to midnight of their date, so only today's key passes: at 15:00
                    // today's key is 15 hours old and kept, while yesterday's is 39 hours old and
                    // dropped.
                    return currentDate.getTime() - targetDate.getTime() < days;
                }).flatMapMaybe(key -> {
            // 筛选请求次数已达上限的记录
            return RxPaperBook.with(phone)
                    .read(key)
                    .filter(integer -> integer >= 2);
        }).isEmpty().doOnSuccess(isEmpty -> {
            // 清除今天以外所有记录
            RxPaperBook.with(phone).keys().flatMapPublisher(Flowable::fromIterable).filter(key -> !key.equals(currentKey)).flatMapCompletable(e -> RxPaperBook.with(phone).delete(e)).subscribe();
        }).observeOn(AndroidSchedulers.mainThread()).as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY)).subscribe(isEmpty -> {
            if (isEmpty) {
                sendGetMessageCodeRequest();
                savePhone(mEtPhone.getText().toString().trim());
            } else {
                showVerificationDialog();
            }
        }, throwable -> {
            sendGetMessageCodeRequest();
        });

    }

    /**
     * A missing count for today reads as an error, which becomes 0, and the stored value is then
     * one higher. The first request writes 1 and the second writes 2, so the third tap finds 2 and
     * gets the dialog.
     */
    private void savePhone(String phone) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date currentDate = new Date();
        String currentKey = dateFormat.format(currentDate);
        RxPaperBook.with(phone)
                .read(currentKey)
                .onErrorReturnItem(0)
                .flatMapCompletable(integer -> {
                    // 每次请求计数+1
                    return RxPaperBook.with(phone).write(currentKey, integer + 1);
                }).subscribe();
    }

    /**
     * The dialog can't be dismissed by cancelling. Its callback sends the code request directly,
     * so requests made through it don't raise the stored count.
     */
    private void showVerificationDialog() {
        VerificationCodeDialog verificationCodeDialog = VerificationCodeDialog.newInstance(new OnItemClickListener() {
            @Override
            public void onClick(View view, int action) {
                sendGetMessageCodeRequest();
            }
        });
        verificationCodeDialog.setCancelable(false);
        verificationCodeDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onResponse(int requestCode, String response) {
        super.onResponse(requestCode, response);
        // After a code is sent the countdown starts one second later through message 1. After a
        // successful bind the result is set before openTargetActivity finishes the screen.
        if (requestCode == 1) {
            showToast("验证码已发送到您的手机");
            mHandler.sendEmptyMessageDelayed(1, 1000);
        } else if (requestCode == 2) {
            showToast("绑定成功");
            setResult(RESULT_OK);
            openTargetActivity();
        }
    }

    @Override
    public void onSuccess(int requestCode, String response, XaResult<String> xaResult) {
        super.onSuccess(requestCode, response, xaResult);
        // The server's send time, not the device time, is saved as the code time. A new time
        // record is created when none is stored yet, and initData reads this value to resume the
        // countdown.
        if (requestCode == 1) {
            if (!checkObject(xaResult)) {
                long codeTime = DateUtils.convert2long(xaResult.getServerTime(), null);
                LocalMessageCodeTimeVO messageCodeTimeVO = SPManage.getInstance(mContext).getMessageCodeTime();
                if (checkObject(messageCodeTimeVO)) {
                    messageCodeTimeVO = new LocalMessageCodeTimeVO();
                }
                messageCodeTimeVO.setBindMobileMessageCodeTime(codeTime);
                SPManage.getInstance(mContext).setMessageCodeTime(messageCodeTimeVO);
            }
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> xaResult, Request request, Exception exception) {
        super.onError(requestCode, xaResult, request, exception);
        // Only code-request failures show a toast here, with the server's message when there is
        // one; bind failures are left to the base class.
        if (requestCode == 1) {
            showToast(xaResult != null ? xaResult.getMessage() : "验证码获取失败");
        }
    }

    /**
     * desc:检测手机号
     */


    private boolean checkMobile() {
        // A true result from FormUtils.validate ends the check with true, which callers treat as
        // bad input. Emptiness is checked first, then the pattern: an optional + and digits, then
        // 1, a digit from 1 to 9, and nine more digits, so "13812345678" passes.
        if (FormUtils.validate(mContext,
                new String[]{"手机号"},
                new EditText[]{mEtPhone}))
            return true;
        if (FormUtils.validate(mContext,
                new String[]{"(\\+\\d+)?1[123456789]\\d{9}$"},
                new String[]{"手机号"},
                mEtPhone))
            return true;
        return false;
    }

    private boolean checkAll() {
        // Same rules as checkMobile, with the SMS code field also required to be non-empty.
        if (FormUtils.validate(mContext,
                new String[]{"手机号", "短信验证码"},
                new EditText[]{mEtPhone, mEtMessageCode}))
            return true;
        if (FormUtils.validate(mContext,
                new String[]{"(\\+\\d+)?1[123456789]\\d{9}$"},
                new String[]{"手机号"},
                mEtPhone))
            return true;
        return false;
    }

    /**
     * desc:打开相对应页面
     */

    private void openTargetActivity() {
        // Any UserInfoVO in the launch bundle is saved as the current user. If the bundle names a
        // target class under the key from getClassName, that screen is opened with the same
        // bundle. The screen finishes in every case.
        Bundle bundle = getBundle();
        if (!checkObject(bundle)) {
            UserInfoVO userInfoVO = (UserInfoVO) bundle.getParcelable(UserInfoVO.class.getSimpleName());
            String targetAvtivityName = bundle.getString(getClassName());
            if (!checkObject(userInfoVO)) {
                //更新保存用户信息
                SPManage.getInstance(mContext).setUserInfo(userInfoVO);
            }
            if (!checkObject(targetAvtivityName)) {
                openTargetActivity(bundle, targetAvtivityName);
            }
            finish();
        } else {
            finish();
        }
    }
}
