/*
 * Signs a user in by mobile number and SMS code, passing the social account along when one came
 * from a third-party login. Request 1 sends the code and starts a 60-second resend countdown.
 * Request 2 posts the FastRegistration route and yields an Auth token. loginSuccess then loads the
 * member profile with that token, stores it, opens any pending target page, broadcasts refresh
 * events and closes every login screen. The timer is cancelled in onDestroy.
 */
package com.example.appshell.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.mine.MemberInfoActivity;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.Auth;
import com.example.appshell.entity.CVipPointVO;
import com.example.appshell.entity.request.CThirdUserInfoParamVO;
import com.example.appshell.entity.request.LoginCertificationParam;
import com.example.appshell.eventbusentity.BaseEB;
import com.example.appshell.eventbusentity.OrderCountEB;
import com.example.appshell.eventbusentity.QuickDialogCancelEB;
import com.example.appshell.eventbusentity.ShopCartNumberEB;
import com.example.appshell.eventbusentity.UserInfoEB;
import com.example.appshell.eventbusentity.UserVipPointInfoEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.event.AttentionEvent;
import com.example.appshell.topics.event.TopicHomeChangeEvent;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.ttpapi.analysis.ZhugeManage;
import com.example.appshell.utils.StatusBarUtils;
import com.example.appshell.utils.UserAuthUtils;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号认证：验证码校验后注册/登录，第三方登录时一并绑定社交账号
 */
public class LoginCertificationActivity extends BaseActivity {
    /**
     * Extra key for the page to open once login succeeds.
     */
    private static final String KEY_TARGET = "target";
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_MessageCode)
    EditText mEtMessageCode;
    @BindView(R.id.tv_messageCode)
    TextView mTvMessageCode;
    @BindView(R.id.ll_loginRoot)
    LinearLayout mLlLoginRoot;

    /**
     * Null for a plain mobile login; otherwise its ids and profile go into the login request.
     */
    private CThirdUserInfoParamVO mThirdUserInfo;
    /**
     * Held so onDestroy can cancel a running countdown.
     */
    private CountDownTimer mTimer;

    public static void start(Activity activity, String mobile, CThirdUserInfoParamVO thirdUserInfo) {
        Intent intent = new Intent(activity, LoginCertificationActivity.class);
        intent.putExtra("mobile", mobile);
        // thirdUserInfo may be null, which onCreate then reads back as null.
        intent.putExtra(CThirdUserInfoParamVO.class.getSimpleName(), thirdUserInfo);
        // 登录页在自己类名的键下收到的目标页面，认证成功后由这里打开
        intent.putExtra(KEY_TARGET, activity.getIntent().getStringExtra(activity.getClass().getSimpleName()));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_certification);
        initButterKnife();
        setStatusBar();
        mThirdUserInfo = getIntent().getParcelableExtra(CThirdUserInfoParamVO.class.getSimpleName());
        mEtPhone.setText(checkStr(getIntent().getStringExtra("mobile")));
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setTranslucentForImageView(mActivity, mLlLoginRoot);
    }

    @OnClick(R.id.tv_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_messageCode)
    public void onClickMessageCode() {
        // checkMobile returns true on an invalid number, which stops here before any SMS is
        // requested.
        if (checkMobile()) return;
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("MOBILE", mEtPhone.getText().toString().trim());
        // Request code 1 marks this call as the SMS request in onResponse and onError.
        param.put("ACTION", 5);
        param.put("CHANNEL", "14");
        param.put("SUBCHANNEL", "星辰应用程序");
        params.put("url", "Common/SendSms");
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder().params(params)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1, this));
    }

    @OnClick(R.id.tv_login)
    public void onClickLogin() {
        // Both a valid number and a non-empty code are needed before the login request.
        if (checkMobile() || FormUtils.validate(mContext, new String[]{"验证码"}, new EditText[]{mEtMessageCode}))
            return;
        LoginCertificationParam param = new LoginCertificationParam();
        param.setMOBILE(mEtPhone.getText().toString().trim());
        param.setVERIFYCODE(mEtMessageCode.getText().toString().trim());
        param.setCHANNEL("14");
        param.setSUBCHANNEL("星辰应用程序");
        // Social fields are added only when a third-party account came with the intent, so the
        // login also binds that account.
        if (!checkObject(mThirdUserInfo)) {
            param.setOPENID(mThirdUserInfo.getOpenId());
            param.setUNIONID(mThirdUserInfo.getUnionId());
            param.setNICKNAME(mThirdUserInfo.getNickName());
            param.setUSERIMAGE(mThirdUserInfo.getHeadImgUrl());
            param.setSOCIAL_TYPE(String.valueOf(mThirdUserInfo.getSocialType()));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "Member/FastRegistration");
        params.put("param", JsonUtils.toJsonDisableHtml(param));
        new OkHttpRequest.Builder().params(params)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(2, this));
    }

    private boolean checkMobile() {
        // The first check catches an empty field and the second checks the pattern: an optional +
        // with digits, then 1, a digit from 1 to 9 and nine more digits, which makes 11 mobile
        // digits in all.
        return FormUtils.validate(mContext, new String[]{"手机号"}, new EditText[]{mEtPhone})
                || FormUtils.validate(mContext, new String[]{"(\\+\\d+)?1[123456789]\\d{9}$"}, new String[]{"手机号"}, mEtPhone);
    }

    @Override
    public void onResponse(int requestCode, String response) {
        if (requestCode == 1) {
            showToast("验证码已发送到您的手机");
            startCountDown();
        } else if (requestCode == 2) {
            Auth auth = JsonUtils.toObject(response, Auth.class);
            // An Auth without a token is dropped silently, leaving the user on this screen.
            if (checkObject(auth) || checkObject(auth.getTOKEN())) return;
            loginSuccess(auth);
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        super.onError(requestCode, result, request, e);
        // A server message is shown whenever a result exists, even an empty one. Only when there
        // is no result does the fallback text depend on the request code.
        showToast(result != null ? checkStr(result.getMessage()) : (requestCode == 1 ? "验证码获取失败" : "认证失败，请重试"));
    }

    private void startCountDown() {
        // Disabled for the whole countdown, so neither a second SMS request nor a second timer can
        // start until it finishes.
        mTvMessageCode.setEnabled(false);
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are whole by integer division; for example, 42500 ms left shows 42.
                mTvMessageCode.setText(String.format(getResources().getString(R.string.registerGetCodeFormat), (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Restores the original label and re-enables resending.
                mTvMessageCode.setText(getResources().getString(R.string.registerGetCode));
                mTvMessageCode.setEnabled(true);
            }
        }.start();
    }

    private void loginSuccess(Auth auth) {
        showToast("登录成功");
        // The profile is fetched on the io scheduler, handled on the main thread and disposed on
        // destroy, so the callback never runs after this screen is gone.
        UserAuthUtils.getMebInfo(this, auth.getTOKEN()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(userInfoVO -> {
                    // The token from Auth is set on the profile before saving, so later requests
                    // that read the stored user have it.
                    userInfoVO.setToken(auth.getTOKEN());
                    SPManage.getInstance(mContext).setUserInfo(userInfoVO);
                    String target = getIntent().getStringExtra(KEY_TARGET);
                    // All current extras, including the mobile and the target, are passed on to
                    // the target page.
                    if (!checkObject(target))
                        openTargetActivity(getIntent().getExtras(), target);
                    // The profile completion screen opens in addition to any target page.
                    if (auth.isIS_NEED_COMPLETEINFORMATION())
                        MemberInfoActivity.start(this, true);
                    // These events are posted only after the user is stored, so their listeners
                    // reload against the new login.
                    EventBus.getDefault().post(new UserInfoEB(UserInfoEB.requestCode1));
                    EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
                    EventBus.getDefault().post(new ShopCartNumberEB(ShopCartNumberEB.requestCode1));
                    EventBus.getDefault().post(new UserVipPointInfoEB(UserVipPointInfoEB.requestCode1));
                    EventBus.getDefault().post(new CVipPointVO());
                    EventBus.getDefault().post(new AttentionEvent());
                    EventBus.getDefault().post(new QuickDialogCancelEB(BaseEB.requestCode1));
                    ZhugeManage.getInstance().identify(this);
                    RxBus.post(new TopicHomeChangeEvent());
                    // Closes the other login screens still on the stack, then this one, so back
                    // does not return to a login screen.
                    activityManager.finishActivity(LoginActivity.class, MpLoginActivity.class, QuickLoginActivity.class);
                    finish();
                });
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from touching views after destroy; the timer is null when no code was ever
        // requested.
        if (mTimer != null) mTimer.cancel();
        super.onDestroy();
    }
}
