/*
 * Runs a sign-in screen that logs a member in by phone number and SMS code, or through one of
 * three social sign-ins, and then hands off to the next screen. The code button validates the
 * phone and goes through codeTiming, which checks a per-phone daily counter kept with RxPaperBook.
 * That check either sends the SMS request or shows a verification dialog. The login and social
 * buttons send requests tagged 1, 2 or 3, and onResponse, onSuccess and onError branch on that
 * tag. A successful login fetches and saves the member info, forwards to any target screen named
 * in the launching intent, broadcasts refresh events and finishes. Every login path first needs
 * the terms checkbox (isConfirm); when it is unchecked, ClauseLoginDialog asks for consent, ticks
 * the box and retries the same action.
 */
package com.example.appshell.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.activity.mine.MemberInfoActivity;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.dialog.ClauseLoginDialog;
import com.example.appshell.dialog.VerificationCodeDialog;
import com.example.appshell.entity.Auth;
import com.example.appshell.entity.CVipPointVO;
import com.example.appshell.entity.LocalMessageCodeTimeVO;
import com.example.appshell.entity.MemberPolicyInfo;
import com.example.appshell.entity.QqUserInfoVO;
import com.example.appshell.entity.SinaUserInfoVO;
import com.example.appshell.entity.UrlSetting;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.WeChatUserInfoVo;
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
import com.example.appshell.storerelated.interfaces.OnItemClickListener;
import com.example.appshell.topics.event.TopicHomeChangeEvent;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.ttpapi.analysis.ZhugeManage;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.ttpapi.jpush.JpushManage;
import com.example.appshell.ttpapi.share.QqManage;
import com.example.appshell.ttpapi.share.SinaManage;
import com.example.appshell.ttpapi.share.WeChatManage;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.StatusBarUtils;
import com.example.appshell.utils.TimeTool;
import com.example.appshell.utils.UserAuthUtils;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.pacoworks.rxpaper2.RxPaperBook;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.iv_phone_cancel)
    ImageView mIvPhoneCancel;
    @BindView(R.id.et_MessageCode)
    EditText mEtMessageCode;
    @BindView(R.id.tv_messageCode)
    TextView mTvMessageCode;
    @BindView(R.id.cb_confirm)
    CheckBox mCbConfirm;
    @BindView(R.id.tv_rNoticeTitle)
    TextView mTvRNoticeTitle;
    @BindView(R.id.tv_rNoticeTitle2)
    TextView mTvRNoticeTitle2;
    @BindView(R.id.tv_rNotice)
    TextView mTvRNotice;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_weChat)
    ImageView mIvWeChat;
    @BindView(R.id.iv_qq)
    ImageView mIvQq;
    @BindView(R.id.iv_sina)
    ImageView mIvSina;
    @BindView(R.id.ll_loginRoot)
    LinearLayout mLlLoginRoot;

    private MemberPolicyInfo memberPolicyInfo;

    private UrlSetting urlSetting;
    /**
     * Number of code sends allowed per phone per calendar day before codeTiming shows the
     * verification dialog instead of sending directly.
     */
    private static final int maxCount = 2;
    /**
     * One day in milliseconds (86 400 000). codeTiming uses it to decide whether a stored date key
     * belongs to today.
     */
    private static final int days = 1000 * 60 * 60 * 24;
    /**
     * Mirrors the terms checkbox through the listener set in initView. Every login path reads it
     * before sending anything.
     */
    private boolean isConfirm = false;

    /**
     * Filled from the saved member info after login; setJpushAlias and the submit analytics point
     * read it.
     */
    private String mPhone = "";
    private UserInfoVO mUserInfoVO = null;
    /**
     * Social sign-in data for the current attempt. Its social type (1, 2 or 3) also tells
     * onActivityResult which sign-in service gets the result, and its null state makes
     * sendThirdLoginRequest do nothing.
     */
    private CThirdUserInfoParamVO mCThirdUserInfoParamVO = null;

//    注册条款
    private String mPrivacyProtocolTitle = "注册条款";
    private String mPrivacyProtocolUrl = "https://m.shop.example/info/register_terms?app=1";
//    隐私条款
    private String mPrivacyTitle = "星辰会员隐私条款";
    private String mPrivacyUrl = "https://erpimg.shop.example/GetlicenseVersion/PrivacyClause.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initButterKnife must run before setStatusBar, initView and handlerClick, because they
        // all use the bound views; loadPolicy comes last so its result can relabel views that
        // already exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initButterKnife();
        setStatusBar();
        initView();
        initData();
        handlerClick();
        loadPolicy();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setTranslucentForImageView(mActivity, mLlLoginRoot);
        ImmersionBar.with(mActivity).navigationBarColor(android.R.color.black).init();
    }

    /**
     * Decides whether this phone may get a code directly. Each key in the book named by the phone
     * is a yyyy-MM-dd date, and its value is the number of sends made on that date.
     */
    private void codeTiming(String mobile) {
        //只能发送两次，
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date curDate = new Date();
        final String curStr = formatter.format(curDate);

        // A key parsed to midnight today is less than one day old and passes the filter.
        // Yesterday's key is at least 24 hours old plus the time of day, so it fails.
        RxPaperBook.with(mobile)
                .keys()
                .flatMapPublisher(Flowable::fromIterable)
                .filter(str -> {
                    LogUtils.e("时间1："+str+"～～～" + ((curDate.getTime() - formatter.parse(str).getTime()) < days));
                    return (curDate.getTime() - formatter.parse(str).getTime()) < days;
                })
                .flatMapMaybe(key -> {
                    LogUtils.e("时间2："+key);
                    return RxPaperBook.with(mobile).read(key).filter(integer -> {
                        LogUtils.e("时间3："+String.valueOf(integer));
                        return integer >= maxCount;
                    });
                })
                .isEmpty()
                .doOnSuccess(isLimit -> RxPaperBook.with(mobile).keys()
                        .flatMapPublisher(Flowable::fromIterable)
                        .filter(str -> {
                            LogUtils.e("时间4："+str+"～～～"+curStr);
                            return !str.equals(curStr);
                        })
                        .flatMapCompletable(str -> {
                            LogUtils.e("时间5："+str);
                            return RxPaperBook.with(mobile).delete(str);

                        })
                        .subscribe()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(isLimit -> {
                    // isLimit is true when the daily limit has not been reached. In that case the
                    // code is sent and today's counter goes up by one.
                    if (isLimit)
                    {
                        sendGetMessageCodeRequest();
                        savePhone(mEtPhone.getText().toString().trim());
                    }
                    else
                    {
                        // At the limit, the dialog's confirm sends the code without raising the
                        // counter.
                        showVerificationDialog();
                        LogUtils.e("请求2");
                    }
                }, error -> {
                    sendGetMessageCodeRequest();
                    LogUtils.e("请求3");
                });
    }

    //保存发送验证码的 手机号码
    private void savePhone(String mobile) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date curDate = new Date();
        final String curStr = formatter.format(curDate);

        RxPaperBook.with(mobile)
                .read(curStr)
                .onErrorReturnItem(0)
                .flatMapCompletable(count -> RxPaperBook.with(mobile).write(curStr, ++count))
                .subscribe();
    }

    @Override
    public void initView() {
        // The checkbox listener is the only place, apart from the consent dialog ticking the box,
        // where isConfirm changes.
        mCbConfirm.setOnCheckedChangeListener((buttonView, isChecked) -> isConfirm = isChecked);
        mTvRNotice.setSelected(true);

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Shows the clear-phone icon only while the field has text; the null checks cover
            // callbacks that arrive when the view is not bound.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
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
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initData() {
        LocalMessageCodeTimeVO loginLocalMessageCodeTimeVO = SPManage.getInstance(mContext).getMessageCodeTime();
        if (checkObject(loginLocalMessageCodeTimeVO)) {
            return;
        }
        long intervalTime = System.currentTimeMillis() - loginLocalMessageCodeTimeVO.getLoginMessageCodeTime();
        // Runs only when the saved time is between 0 and 60 seconds in the past. For example, if
        // TimeTool.getSecond gives 15 for a 15 000 ms gap, the countdown restarts at 45. A saved
        // time ahead of the device clock yields a negative gap and is ignored.
        if (intervalTime > 0 && intervalTime < 60 * 1000) {
            secondCount = 60 - TimeTool.getSecond(intervalTime);
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Requests an SMS code for the phone in the field. The endpoint takes the API path as "url"
     * and a JSON body as "param". Tag 1 routes the reply to the request-code-1 branches of
     * onResponse, onSuccess and onError.
     */
    private void sendGetMessageCodeRequest() {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        HashMap<String, Object> urlPostParam = new HashMap<>();
        urlPostParam.put("MOBILE", mEtPhone.getText().toString().trim());
        urlPostParam.put("ACTION", 5);
        urlPostParam.put("CHANNEL", "14");
        urlPostParam.put("SUBCHANNEL", "星辰应用程序");
        paramsMap.put("url", "Common/SendSms");
        paramsMap.put("param", JsonUtils.toJson(urlPostParam));
        new OkHttpRequest.Builder().params(paramsMap)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND)
                        .setResultCallbackListener(1, this));
    }

    /**
     * checkAll returns true when validation fails and has already shown the reason.
     */
    private void sendLoginRequest() {
        if (checkAll()) {
            return;
        }

        if (isConfirm) {
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            LoginCertificationParam loginCertificationParam = new LoginCertificationParam();
            loginCertificationParam.setMOBILE(mEtPhone.getText().toString().trim());
            loginCertificationParam.setVERIFYCODE(mEtMessageCode.getText().toString().trim());
            loginCertificationParam.setCHANNEL("14");
            loginCertificationParam.setSUBCHANNEL("星辰应用程序");
            paramsMap.put("url", "Member/FastRegistration");
            paramsMap.put("param", JsonUtils.toJsonDisableHtml(loginCertificationParam));
            new OkHttpRequest.Builder().params(paramsMap)
                    .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                    .postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND)
                            .setResultCallbackListener(2, this));
        } else {
            showProtocolDialog(0);
        }
    }

    /**
     * Sends the social sign-in data that one of the three handler methods gathered; nickname and
     * avatar are only set when present, and the social type is sent as text ("1", "2" or "3"). Tag
     * 3 routes the reply.
     */
    private void sendThirdLoginRequest() {
        if (checkObject(mCThirdUserInfoParamVO)) {
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        LoginCertificationParam loginCertificationParam = new LoginCertificationParam();
        loginCertificationParam.setCHANNEL("14");
        loginCertificationParam.setSUBCHANNEL("星辰应用程序");
        if (!checkObject(mCThirdUserInfoParamVO)) {
            loginCertificationParam.setOPENID(mCThirdUserInfoParamVO.getOpenId());
            loginCertificationParam.setUNIONID(mCThirdUserInfoParamVO.getUnionId());
            if (!checkObject(mCThirdUserInfoParamVO.getNickName())) {
                loginCertificationParam.setNICKNAME(mCThirdUserInfoParamVO.getNickName());
            }
            if (!checkObject(mCThirdUserInfoParamVO.getHeadImgUrl())) {
                loginCertificationParam.setUSERIMAGE(mCThirdUserInfoParamVO.getHeadImgUrl());
            }
            loginCertificationParam.setSOCIAL_TYPE(String.valueOf(mCThirdUserInfoParamVO.getSocialType()));
        }
        paramsMap.put("url", "Member/SocialLogin");
        paramsMap.put("param", JsonUtils.toJsonDisableHtml(loginCertificationParam));
        new OkHttpRequest.Builder().params(paramsMap)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(3, this));
    }

    /**
     * Seconds left on the resend countdown; message 1 reads and decrements it, and message 2
     * resets it to 60.
     */
    private int secondCount = 60;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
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
            // Returning false lets the Handler's own handleMessage run as well after this
            // callback.
            return false;
        }
    });

    @Override
    public void onResponse(int requestCode, String result) {
        // A sent code starts the countdown after one second, from 60 or from the value initData
        // restored.
        if (requestCode == 1) {
            showToast("验证码已发送到您的手机");
            mHandler.sendEmptyMessageDelayed(1, 1000);
        } else if (requestCode == 2) {
            // For a phone login, a member who needs no extra check goes to loginSuccess. If the
            // member must also complete their profile, MemberInfoActivity opens at the same time.
            // Non-members and members who need mobile verification are sent to
            // LoginCertificationActivity with the phone.
            if (checkObject(result)) {
                return;
            }
            Auth authVo = JsonUtils.toObject(result, Auth.class);
            if (authVo == null) {
                return;
            }
            if (authVo.isIS_CENSH_USER()) {//取得会员信息
                if (authVo.isIS_NEED_MOBILE_VERIFY()) {
                    LoginCertificationActivity.start(this, mEtPhone.getText().toString().trim(), null);
                } else {
                    loginSuccess(authVo.getTOKEN());
                    if (authVo.isIS_NEED_COMPLETEINFORMATION()) {
                        MemberInfoActivity.start(this, true);
                    }
                }
            } else {
                LoginCertificationActivity.start(this, mEtPhone.getText().toString().trim(), null);
            }
        } else if (requestCode == 3) {
            if (checkObject(result)) {
                return;
            }
            Auth authVo = JsonUtils.toObject(result, Auth.class);
            if (authVo == null) {
                return;
            }
            if (authVo.isIS_CENSH_USER()) {//取得会员信息
                if (authVo.isIS_NEED_MOBILE_VERIFY()) {
                    LoginCertificationActivity.start(this, mEtPhone.getText().toString().trim(), mCThirdUserInfoParamVO);
                } else {
                    loginSuccess(authVo.getTOKEN());
                }
            } else {
                LoginCertificationActivity.start(this, mEtPhone.getText().toString().trim(), mCThirdUserInfoParamVO);
            }
        }
    }

    /**
     * Fetches member info on the io scheduler and handles it on the main thread, bound to
     * ON_DESTROY. The token is set on the returned object before saving, so the stored record
     * carries it.
     */
    private void loginSuccess(String TOKEN) {
        showToast("登录成功");
        UserAuthUtils.getMebInfo(this, TOKEN).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(userInfoVO -> {
                    userInfoVO.setToken(TOKEN);
                    saveUserInfoData(userInfoVO);
                });
    }

    @Override
    public void onSuccess(int requestCode, String msg, XaResult<String> result) {
        super.onSuccess(requestCode, msg, result);
        // Saves the server time of a successful code send as the countdown start that initData
        // reads after recreation; a new record is created when none is stored yet.
        if (requestCode == 1) {
            if (checkObject(result)) {
                return;
            }
            //倒计时查询请求
            long endTime = DateUtils.convert2long(result.getServerTime(), null);
            LocalMessageCodeTimeVO loginLocalMessageCodeTimeVO = SPManage.getInstance(mContext).getMessageCodeTime();
            if (checkObject(loginLocalMessageCodeTimeVO)) {
                loginLocalMessageCodeTimeVO = new LocalMessageCodeTimeVO();
            }
            loginLocalMessageCodeTimeVO.setLoginMessageCodeTime(endTime);
            SPManage.getInstance(mContext).setMessageCodeTime(loginLocalMessageCodeTimeVO);
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        super.onError(requestCode, result, request, e);
        // Shows the server message when there is one; for tag 2 a null result returns without a
        // toast, and tag 3 errors show the server message only when a result exists.
        if (requestCode == 1) {
            showToast(result != null ? result.getMessage() : "验证码获取失败");
        } else if (requestCode == 2) {
            if (checkObject(result)) {
                return;
            }
            showToast(result != null ? result.getMessage() : "注册或登录失败，请重试");
        } else if (result != null) {
            showToast(checkStr(result.getMessage()));
        }
    }

    /**
     * Keeps the member info in memory, persists it through SPManage and takes mPhone from it; all
     * three must happen before handlerMobileLogin, because later steps read mPhone.
     */
    private void saveUserInfoData(UserInfoVO userInfoVO) {
        if (checkObject(userInfoVO)) {
            return;
        }
        mUserInfoVO = userInfoVO;
        mPhone = userInfoVO.getPhone();
        SPManage.getInstance(mContext).setUserInfo(mUserInfoVO);
        handlerMobileLogin();
    }

    private void handlerMobileLogin() {
        // The launching intent may carry, under the key from getClassName(), the name of a screen
        // to open after login; its extras are passed along to that screen.
        Intent intent = getIntent();
        if (!checkObject(intent)) {
            String nameActivity = intent.getStringExtra(getClassName());
            if (!checkObject(nameActivity)) {
                openTargetActivity(intent.getExtras(), nameActivity);
            }
        }
        handlerAfterLogin();
    }

    private void handlerAfterLogin() {
        // The push alias is the member's phone, taken from the saved member info.
        setJpushAlias();
        // Each broadcast asks other screens to reload the user, order counts, cart count, points
        // and attention lists now that a member is signed in.
        EventBus.getDefault().post(new UserInfoEB(UserInfoEB.requestCode1));
        EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
        EventBus.getDefault().post(new ShopCartNumberEB(ShopCartNumberEB.requestCode1));
        EventBus.getDefault().post(new UserVipPointInfoEB(UserVipPointInfoEB.requestCode1));
        EventBus.getDefault().post(new CVipPointVO());
        EventBus.getDefault().post(new AttentionEvent());
        ZhugeManage.getInstance().identify(this);
        // Closes a quick-login dialog and QuickLoginActivity that may have led here, signals the
        // topics home to change, and then finishes this screen.
        EventBus.getDefault().post(new QuickDialogCancelEB(BaseEB.requestCode1));
        activityManager.finishActivity(QuickLoginActivity.class);
        RxBus.post(new TopicHomeChangeEvent());
        finish();
    }

    /**
     * 检查手机
     *
     * @return 是否验证不通过
     */
    private boolean checkMobile() {
        // The first call rejects an empty phone field. The second requires an optional +digits
        // prefix, then 1, a digit from 1 to 9 and nine more digits at the end; for example,
        // "13812345678" passes.
        if (FormUtils.validate(mContext, new String[]{"手机号"}, new EditText[]{mEtPhone})) {
            return true;
        }
        if (FormUtils.validate(mContext, new String[]{"(\\+\\d+)?1[123456789]\\d{9}$"}, new String[]{"手机号"}, mEtPhone)) {
            return true;
        }
        return false;
    }

    /**
     * 检查
     *
     * @return 是否验证不通过
     */
    private boolean checkAll() {
        // Like checkMobile, but also rejects an empty code field before the phone pattern is
        // checked.
        if (FormUtils.validate(mContext, new String[]{"手机号", "验证码"}, new EditText[]{mEtPhone, mEtMessageCode})) {
            return true;
        }
        if (FormUtils.validate(mContext, new String[]{"(\\+\\d+)?1[123456789]\\d{9}$"}, new String[]{"手机号"}, mEtPhone)) {
            return true;
        }
        if (!isReadRegisterNotice) {
            if (memberPolicyInfo != null){
                showToast("请阅读并勾选" + memberPolicyInfo.getPRIVACY().getPRIVACY_TITLE());
            }else  {
                showToast("请阅读并勾选隐私条款");
            }
            return true;
        }
        return false;
    }

    @OnClick(R.id.tv_back)
    public void onClickBack() {
        finish();
    }

    @OnClick({R.id.iv_phone_cancel, R.id.tv_mPLogin, R.id.tv_rNoticeTitle, R.id.tv_rNoticeTitle2, R.id.tv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rNoticeTitle:
                // Opens the terms pages with whatever titles and addresses loadPolicy has left in
                // the fields.
                UrlConfigurationActivity.startByUrl(this,mPrivacyProtocolTitle,mPrivacyProtocolUrl);
                break;
            case R.id.tv_rNoticeTitle2:
                UrlConfigurationActivity.startByUrl(this,mPrivacyTitle,mPrivacyUrl);
                break;
            case R.id.iv_phone_cancel:
                mEtPhone.setText("");
                break;
            case R.id.tv_mPLogin:
                // Reuses the launching intent, so any target-screen extra reaches MpLoginActivity
                // as well.
                Intent intent = getIntent();
                intent.setClass(mActivity, MpLoginActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    private boolean isReadRegisterNotice = true;

    /**
     * Fetches the member policy and replaces each default title or address only with a non-empty
     * server value, then relabels both terms links.
     */
    private void loadPolicy(){
        UserAuthUtils.getMemberPolicyInfo(LoginActivity.this,0)
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(vo -> {
                    memberPolicyInfo = vo;
                    mPrivacyTitle = QMUtil.isEmpty(vo.getPRIVACY().getPRIVACY_TITLE())?mPrivacyTitle:vo.getPRIVACY().getPRIVACY_TITLE();
                    mPrivacyUrl = QMUtil.isEmpty(vo.getPRIVACY().getPRIVACY_URL())?mPrivacyUrl:vo.getPRIVACY().getPRIVACY_URL();
                    mPrivacyProtocolTitle = QMUtil.isEmpty(vo.getRULE().getRULE_TITLE())?mPrivacyProtocolTitle:vo.getRULE().getRULE_TITLE();
                    mPrivacyProtocolUrl = QMUtil.isEmpty(vo.getRULE().getRULE_URL())?mPrivacyProtocolUrl:vo.getRULE().getRULE_URL();
                    mTvRNoticeTitle.setText(mPrivacyProtocolTitle);
                    mTvRNoticeTitle2.setText(mPrivacyTitle);
                });
    }

    private void handlerClick() {
        // throttleFirst ignores repeat taps for 2 seconds after the first, so one tap sends at
        // most one request; the code button sends only after checkMobile passes.
        RxView.clicks(mTvMessageCode).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (checkMobile()) {
                    return;
                }
                codeTiming(mEtPhone.getText().toString().trim());
            }
        });
        RxView.clicks(mTvLogin).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendLoginRequest();
            }
        });
        RxView.clicks(mIvWeChat).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each social button needs consent first; without it, the dialog gets 1, 2 or 3,
                // so showProtocolDialog can restart the same sign-in.
                if (isConfirm) {
                    handlerWeChatLogin();
                } else {
                    showProtocolDialog(1);
                }
            }
        });
        RxView.clicks(mIvQq).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isConfirm) {
                    handlerQqLogin();
                } else {
                    showProtocolDialog(2);
                }
            }
        });
        RxView.clicks(mIvSina).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isConfirm) {
                    handlerSinaLogin();
                } else {
                    showProtocolDialog(3);
                }
            }
        });

        // Tapping the empty background closes the soft keyboard.
        mLlLoginRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeSoftKeybord(LoginActivity.this);
            }
        });
    }

    /**
     * The dialog cannot be dismissed with back. Its confirm sends the code directly, and
     * codeTiming's counter is not raised.
     */
    private void showVerificationDialog() {
        VerificationCodeDialog verificationCodeDialog = VerificationCodeDialog.newInstance(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                sendGetMessageCodeRequest();
            }
        });
        verificationCodeDialog.setCancelable(false);
        verificationCodeDialog.show(getSupportFragmentManager(), "");
    }

    private void handlerQqLogin() {
        // Social type 2 is set before the sign-in starts, so onActivityResult forwards the result
        // to QqManage. The listener fills the ids, nickname and avatar, then sends the social
        // login.
        mCThirdUserInfoParamVO = new CThirdUserInfoParamVO().setSocialType(2);
        showProgressDialog(null, null);
        QqManage.getInstance(mContext).login(mActivity, new QqManage.QqUserInfoResultListener() {
            @Override
            public void onSuccess(QqUserInfoVO vo) {
                logD(JsonUtils.toJson(vo));
                mCThirdUserInfoParamVO.setOpenId(vo.getOpenid())
                        .setUnionId(vo.getUnionid())
                        .setNickName(vo.getNickname())
                        .setHeadImgUrl(vo.getFigureurl_qq_2());
                sendThirdLoginRequest();
            }
        });
    }

    private void handlerWeChatLogin() {
        // Social type 1 is not forwarded by onActivityResult; this sign-in reports through its
        // listener, and a failure dismisses the progress dialog.
        mCThirdUserInfoParamVO = new CThirdUserInfoParamVO().setSocialType(1);
        showProgressDialog(null, null);
        WeChatManage.getInstance(mContext).login(new WeChatManage.WeChatTokenResultListener() {
            @Override
            public void onSuccess(WeChatUserInfoVo vo) {
                mCThirdUserInfoParamVO.setOpenId(vo.getOpenid())
                        .setUnionId(vo.getUnionid())
                        .setNickName(vo.getNickname())
                        .setHeadImgUrl(vo.getHeadimgurl());
                sendThirdLoginRequest();
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }
        });
    }

    //新浪登录授权
    private void handlerSinaLogin() {
        // Social type 3 routes the activity result to SinaManage. The same uid is used as both
        // open id and union id.
        mCThirdUserInfoParamVO = new CThirdUserInfoParamVO().setSocialType(3);
        showProgressDialog(null, null);
        SinaManage.getInstance(mContext).login(mActivity, new SinaManage.SinaUserInfoResultListener() {
            @Override
            public void onSuccess(SinaUserInfoVO sinaUserInfoVO) {
                mCThirdUserInfoParamVO.setOpenId(sinaUserInfoVO.getUid())
                        .setUnionId(sinaUserInfoVO.getUid())
                        .setNickName(sinaUserInfoVO.getScreen_name())
                        .setHeadImgUrl(sinaUserInfoVO.getAvatar_large());
                sendThirdLoginRequest();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the sign-in service chosen by the latest social type; nothing is
        // forwarded before any social sign-in has started.
        if (!checkObject(mCThirdUserInfoParamVO)) {
            if (mCThirdUserInfoParamVO.getSocialType() == 2) {
                QqManage.getInstance(mContext).onActivityResultData(requestCode, resultCode, data);
            } else if (mCThirdUserInfoParamVO.getSocialType() == 3) {
                SinaManage.getInstance(mContext).authorizeCallBack(this, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void setZhuGePoint(int whereFrom) {
        // whereFrom 1 records the login page; 2 records a submit with mPhone, which is only filled
        // after saveUserInfoData.
        if (whereFrom == 1) {
            ZhugePointManage.getInstance(mContext).point_login();
        } else if (whereFrom == 2) {
            ZhugePointManage.getInstance(mContext).point_login_submit(mPhone);
        }
    }


    /**
     * 设置别名
     */
    private void setJpushAlias() {
        JpushManage.getInstance(mContext).setAlias(mPhone);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_OK);
    }

    /**
     * On consent, ticking the box also sets isConfirm through its listener. The action then
     * restarts: 1, 2 and 3 are the social sign-ins, and any other value, such as 0, retries
     * sendLoginRequest. An error is swallowed and no action runs.
     */
    private void showProtocolDialog(int whereFrom) {
        ClauseLoginDialog.show(getSupportFragmentManager())
                .doOnSuccess(integer -> {
                    mCbConfirm.setChecked(true);
                    if (whereFrom == 1) {
                        handlerWeChatLogin();
                    } else if (whereFrom == 2) {
                        handlerQqLogin();
                    } else if (whereFrom == 3) {
                        handlerSinaLogin();
                    } else {
                        sendLoginRequest();
                    }
                })
                .doOnError(e -> {
                })
                .subscribe();
    }

    private void openThirdRegisterLoginActivity() {}

}
