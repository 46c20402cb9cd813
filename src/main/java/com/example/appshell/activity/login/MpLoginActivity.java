/*
 * Runs a login screen that signs a member in with phone and password or through WeChat, QQ or
 * Sina, and each path is gated on the terms checkbox. Password login passes check() and
 * sendLoginRequest() as request type 1. Social login fills mCThirdUserInfoParamVO from the
 * platform callback and posts it through sendThirdLoginRequest() as request type 3. onResponse()
 * parses either reply into Auth and either hands off to LoginCertificationActivity or calls
 * loginSuccess(), which fetches and stores member info, opens any target screen named in the
 * launching intent, broadcasts refresh events and finishes. Clause titles and URLs start from
 * built-in defaults and loadPolicy() replaces them when the server answers.
 */
package com.example.appshell.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.activity.mine.MemberInfoActivity;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.dialog.ClauseLoginDialog;
import com.example.appshell.entity.Auth;
import com.example.appshell.entity.CVipPointVO;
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
import com.example.appshell.topics.event.TopicHomeChangeEvent;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.ttpapi.analysis.ZhugeManage;
import com.example.appshell.ttpapi.jpush.JpushManage;
import com.example.appshell.ttpapi.share.QqManage;
import com.example.appshell.ttpapi.share.SinaManage;
import com.example.appshell.ttpapi.share.WeChatManage;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.StatusBarUtils;
import com.example.appshell.utils.UserAuthUtils;
import com.example.appshell.utils.dialog.DialogFragmentUtils;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * The buttons start a login only when isConfirm is true or after the clause dialog reports
 * success. Network replies come back through the BaseActivity callbacks onResponse and onError,
 * keyed by the request type given to setResultCallbackListener.
 */
public class MpLoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.cb_confirm)
    CheckBox mCbConfirm;
    @BindView(R.id.iv_weChat)
    ImageView mIvWeChat;
    @BindView(R.id.iv_qq)
    ImageView mIvQq;
    @BindView(R.id.iv_sina)
    ImageView mIvSina;
    @BindView(R.id.iv_phone_cancel)
    ImageView mIvPhoneCancel;
    @BindView(R.id.tv_rNoticeTitle)
    TextView mTvRNoticeTitle;
    @BindView(R.id.tv_rNotice)
    TextView mTvRNotice;
    @BindView(R.id.tv_rNoticeTitle2)
    TextView mTvRNoticeTitle2;

    @BindView(R.id.ll_loginRoot)
    LinearLayout mLlLoginRoot;

    /**
     * Mirrors the checked state of mCbConfirm through the listener set in initView; the login
     * button and the three social buttons read it before starting a login.
     */
    private boolean isConfirm = false;
    /**
     * Used as the push alias in setJpushAlias, so it has to hold the stored member's phone by the
     * time handlerAfterLogin runs.
     */
    private String mPhone = "";
    /**
     * Holds the member info last saved by saveUserInfoData.
     */
    private UserInfoVO mUserInfoVO = null;
    private MemberPolicyInfo memberPolicyInfo;
    private UrlSetting urlSetting;

    /**
     * Replaced with a new object, carrying its social type, at the start of each social login and
     * filled in by the SDK callback. sendThirdLoginRequest, onActivityResult and the
     * request-type-3 branch of onResponse all read it.
     */
    private CThirdUserInfoParamVO mCThirdUserInfoParamVO = null;

    /**
     * These four clause defaults stay in use when loadPolicy never answers or returns empty
     * fields.
     */
    private String mPrivacyProtocolTitle = "注册条款";
    private String mPrivacyProtocolUrl = "https://m.shop.example/info/register_terms?app=1";
    private String mPrivacyTitle = "示例会员隐私条款";

    private String mPrivacyUrl = "https://img.shop.example/GetlicenseVersion/PrivacyClause.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mplogin);
        // Views must be bound before the calls below, because setStatusBar, initView and
        // handlerClick all use bound fields.
        initButterKnife();
        setStatusBar();
        initView();
        handlerClick();
        autoFill();
        // Starts last, so a late policy reply only changes titles on views that are already set
        // up.
        loadPolicy();

    }

    private void loadPolicy(){
         // Runs the policy lookup on the io scheduler, delivers it on the main thread and disposes
         // at ON_DESTROY, so the callback cannot touch views after the screen is destroyed.
         UserAuthUtils.getMemberPolicyInfo(this,0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY)).subscribe(new Consumer<MemberPolicyInfo>() {
              @Override
              public void accept(MemberPolicyInfo memberPolicyInfo1) throws Exception {
                  memberPolicyInfo=memberPolicyInfo1;

                  // Each of the four values keeps its current text when the server field is empty.
                  // For example, an empty PRIVACY_URL leaves mPrivacyUrl at its default while a
                  // non-empty PRIVACY_TITLE replaces mPrivacyTitle.
                  mPrivacyTitle = QMUtil.isEmpty(memberPolicyInfo.getPRIVACY().getPRIVACY_TITLE())?mPrivacyTitle:memberPolicyInfo.getPRIVACY().getPRIVACY_TITLE();
                  mPrivacyUrl = QMUtil.isEmpty(memberPolicyInfo.getPRIVACY().getPRIVACY_URL())?mPrivacyUrl:memberPolicyInfo.getPRIVACY().getPRIVACY_URL();
                  mPrivacyProtocolTitle = QMUtil.isEmpty(memberPolicyInfo.getRULE().getRULE_TITLE())?mPrivacyProtocolTitle:memberPolicyInfo.getRULE().getRULE_TITLE();
                  mPrivacyProtocolUrl = QMUtil.isEmpty(memberPolicyInfo.getRULE().getRULE_URL())?mPrivacyProtocolUrl:memberPolicyInfo.getRULE().getRULE_URL();


                  // Only the titles go to views here; onClick reads the URLs when a title is
                  // tapped, so it always opens the latest pair.
                  mTvRNoticeTitle.setText(mPrivacyProtocolTitle);
                  mTvRNoticeTitle2.setText(mPrivacyTitle);
              }
          });



    }
    private void showProtocolDialog(int type) {

        // When the user agrees, the box is checked, which also sets isConfirm through the initView
        // listener, and then the login that was blocked runs.
        ClauseLoginDialog.show(getSupportFragmentManager())
                .doOnSuccess(result -> {
                    // 用户开启隐私保护授权弹窗点击赞同选项时，设置CheckBox为选中状态
                    mCbConfirm.setChecked(true);
                    // Type 1 is WeChat, 2 is QQ and 3 is Sina; every other value, including the 0
                    // sent by sendLoginRequest, retries password login.
                    if (type == 1) {
                        handlerWeChatLogin();
                    } else if (type == 2) {
                        handlerQqLogin();
                    } else if (type == 3) {
                        handlerSinaLogin();
                    } else {
                        sendLoginRequest();
                    }
                })
                .doOnError(e -> {
                }).subscribe();
    }

    /**
     * Asks the system autofill service to fill both fields on API levels above 26; any exception
     * thrown here is ignored, so autofill is best effort.
     */
    private void autoFill() {
        try {
            if (Build.VERSION.SDK_INT > 26) {
                AutofillManager afm = MpLoginActivity.this.getSystemService(AutofillManager.class);
                if (afm != null) {
                    if (Build.VERSION.SDK_INT > 27) {
                        afm.requestAutofill(mEtPhone);
                        afm.requestAutofill(mEtPassword);
                    } else {
                        afm.requestAutofill(mEtPhone);
                        afm.requestAutofill(mEtPassword);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setStatusBar() {
        // Makes the status bar translucent over the root layout and sets the navigation bar to
        // black.
        StatusBarUtils.setTranslucentForImageView(mActivity, mLlLoginRoot);
        ImmersionBar.with(mActivity).navigationBarColor(android.R.color.black).init();
    }

    @Override
    public void initView() {
        // The only writer of isConfirm, so unchecking the box blocks the next login again.
        mCbConfirm.setOnCheckedChangeListener((buttonView, isChecked) -> isConfirm = isChecked);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the phone field has text. Clearing it through
                // iv_phone_cancel sets empty text, which hides the icon again through this
                // watcher.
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

    /**
     * Validates the form, then either posts the password login or, when the terms are not
     * accepted, opens the clause dialog with type 0, which calls back into this method on
     * agreement.
     */
    private void sendLoginRequest() {
        // check() returns true when validation fails, so true here aborts.
        if (check()) {
            return;
        }
        if (isConfirm) {
            // mPhone is set again from the member info once any login succeeds; setJpushAlias uses
            // it as the push alias.
            mPhone = mEtPhone.getText().toString().trim();
            HashMap<String, String> map = new HashMap<String, String>();
            Map<String, String> paramMaps = new HashMap<>();
            // CHANNEL and SUBCHANNEL carry the same fixed values as in sendThirdLoginRequest.
            paramMaps.put("CHANNEL", "14");
            paramMaps.put("SUBCHANNEL", "示例应用程序");
            paramMaps.put("MOBILE", mEtPhone.getText().toString().trim());
            paramMaps.put("PASSWORD", mEtPassword.getText().toString().trim());
            // The gateway takes a form of two fields: the API path under "url" and the
            // JSON-encoded parameters under "param".
            map.put("url", "Member/Login");
            map.put("param", JsonUtils.toJson(paramMaps));
            OkHttpRequest.Builder builder = new OkHttpRequest.Builder().params(map);
            // Request type 1 routes the reply to the password branch of onResponse and the first
            // message rule in onError.
            builder.url("https://app.shop.example/shop/api/callApi/sendPostV3").postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1, this));
        } else {
            showProtocolDialog(0);
        }
    }

    /**
     * Sends the social identity gathered by one of the handler*Login methods. It does nothing when
     * no social login has started.
     */
    private void sendThirdLoginRequest() {
        if (checkObject(mCThirdUserInfoParamVO)) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        LoginCertificationParam paramUser = new LoginCertificationParam();
        paramUser.setCHANNEL("14");
        paramUser.setSUBCHANNEL("示例应用程序");
        if (!checkObject(mCThirdUserInfoParamVO)) {
            paramUser.setOPENID(mCThirdUserInfoParamVO.getOpenId());
            paramUser.setUNIONID(mCThirdUserInfoParamVO.getUnionId());
            // Nickname and avatar are set only when present, so an absent value stays unset
            // instead of being sent as null.
            if (!checkObject(mCThirdUserInfoParamVO.getNickName())) {
                paramUser.setNICKNAME(mCThirdUserInfoParamVO.getNickName());
            }
            if (!checkObject(mCThirdUserInfoParamVO.getHeadImgUrl())) {
                paramUser.setUSERIMAGE(mCThirdUserInfoParamVO.getHeadImgUrl());
            }
            // The social type goes out as a string: "1" for WeChat, "2" for QQ, "3" for Sina, as
            // set by the handlers.
            paramUser.setSOCIAL_TYPE(String.valueOf(mCThirdUserInfoParamVO.getSocialType()));
        }
        map.put("url", "Member/SocialLogin");
        map.put("param", JsonUtils.toJsonDisableHtml(paramUser));
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder().params(map);
        // Request type 3 selects the social branch of onResponse; the EXCEPTION error type is
        // passed only for this request.
        builder.url("https://app.shop.example/shop/api/callApi/sendPostV3").postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION).setResultCallbackListener(3, this));
    }

    @Override
    public void onResponse(int requestType, String response) {
        // For example, a type-1 reply with IS_CENSH_USER true and IS_NEED_MOBILE_VERIFY false
        // signs in with TOKEN at once. If IS_NEED_COMPLETEINFORMATION is also true,
        // MemberInfoActivity opens on top as well.
        if (requestType == 1) {
            if (checkObject(response)) {
                return;
            }
            Auth mAuth = JsonUtils.toObject(response, Auth.class);
            if (mAuth == null) {
                return;
            }
            // Unknown users and users who need mobile verification both go to
            // LoginCertificationActivity with the typed phone, and no token is used.
            if (mAuth.isIS_CENSH_USER()) {
                if (mAuth.isIS_NEED_MOBILE_VERIFY()) {
                    LoginCertificationActivity.start(this, mEtPhone.getText().toString().trim(), null);
                } else {
                    loginSuccess(mAuth.getTOKEN());
                    if (mAuth.isIS_NEED_COMPLETEINFORMATION()) {
                        // Started right after loginSuccess, whose member-info fetch is
                        // asynchronous, so this screen finishes later in handlerAfterLogin.
                        MemberInfoActivity.start(this, true);
                    }
                }
            } else {
                LoginCertificationActivity.start(this, mEtPhone.getText().toString().trim(), null);
            }
        } else if (requestType == 3) {
            if (checkObject(response)) {
                return;
            }
            // Same decision as the password branch, but the certification screen also gets
            // mCThirdUserInfoParamVO, where the password path passes null.
            Auth mAuth = JsonUtils.toObject(response, Auth.class);
            if (mAuth == null) {
                return;
            }
            if (mAuth.isIS_CENSH_USER()) {
                if (mAuth.isIS_NEED_MOBILE_VERIFY()) {
                    // On this path the phone field may be empty, because social login never reads
                    // it.
                    LoginCertificationActivity.start(this, mEtPhone.getText().toString().trim(), mCThirdUserInfoParamVO);
                } else {
                    loginSuccess(mAuth.getTOKEN());
                    if (mAuth.isIS_NEED_COMPLETEINFORMATION()) {
                        MemberInfoActivity.start(this, true);
                    }
                }
            } else {
                LoginCertificationActivity.start(this, mEtPhone.getText().toString().trim(), mCThirdUserInfoParamVO);
            }
        }
    }

    /**
     * Shows the success toast, then fetches the member record for the token; everything after
     * login waits for that fetch to finish.
     */
    private void loginSuccess(String token) {
        showToast("登录成功");
        //更新用户信息
        UserAuthUtils.getMebInfo(MpLoginActivity.this, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY)).subscribe(userInfoVO -> {
            // The token goes onto the fetched record before it is saved, so the stored user info
            // carries it.
            userInfoVO.setToken(token);
            saveUserInfoData(userInfoVO);
        });
    }

    @Override
    public void onError(int requestType, XaResult<String> error, Request request, Exception e) {
        // The base handling runs first; this override only chooses the toast text.
        super.onError(requestType, error, request, e);
        if (requestType == 1) {
            // Password login falls back to a fixed retry message when no error body arrived; other
            // requests pass the message through checkStr.
            showToast(error != null ? error.getMessage() : "登录失败，请重试");
        } else {
            showToast(checkStr(error != null ? error.getMessage() : null));
        }
    }

    @Deprecated
    private void showThirdLoginFailureDialog() {
        DialogFragmentUtils.showThirdLoginFailureDialog(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfoData(UserInfoVO vo) {
        // A null record stops the flow here, so nothing is stored, no events are posted and the
        // screen stays open.
        if (!checkObject(vo)) {
            mUserInfoVO = vo;
            // Replaces the typed phone with the stored member's phone before setJpushAlias reads
            // it.
            mPhone = vo.getPhone();
            SPManage.getInstance(mContext).setUserInfo(mUserInfoVO);
            handlerMobileLogin();
        }
    }

    private void handlerMobileLogin() {
        Intent intent = getIntent();
        if (!checkObject(intent)) {
            // The launching intent can name a screen to open after login under the key returned by
            // getClassName(); all of its extras are forwarded to that screen.
            String className = intent.getStringExtra(getClassName());
            if (!checkObject(className)) {
                openTargetActivity(intent.getExtras(), className);
            }
        }
        // Runs whether or not a target screen was opened.
        handlerAfterLogin();
    }

    private void handlerAfterLogin() {
        // Must run after saveUserInfoData, which sets mPhone, the alias used here.
        setJpushAlias();
        // These events tell other screens to refresh user info, order counts, cart count, VIP
        // points and followed items, and to close the quick-login dialog.
        EventBus.getDefault().post(new UserInfoEB(UserInfoEB.requestCode1));
        EventBus.getDefault().post(new OrderCountEB(OrderCountEB.requestCode1));
        EventBus.getDefault().post(new ShopCartNumberEB(ShopCartNumberEB.requestCode1));
        EventBus.getDefault().post(new UserVipPointInfoEB(UserVipPointInfoEB.requestCode1));
        EventBus.getDefault().post(new CVipPointVO());
        EventBus.getDefault().post(new AttentionEvent());
        EventBus.getDefault().post(new QuickDialogCancelEB(BaseEB.requestCode1));
        // Closes the other login screens so that back navigation does not return to a login page.
        activityManager.finishActivity(LoginActivity.class, QuickLoginActivity.class);
        //登录成功，上报统计用户身份
        ZhugeManage.getInstance().identify(this);
        RxBus.post(new TopicHomeChangeEvent());
        finish();
    }

    /**
     * Returns true on the first failed rule: first both fields must be filled, then the phone must
     * match the pattern below.
     */
    private boolean check() {
        if (FormUtils.validate(mContext, new String[]{"手机号", "密码"}, new EditText[]{mEtPhone, mEtPassword})) {
            return true;
        }
        // The pattern takes an optional "+digits" prefix, then 1, a digit from 1 to 9 and nine
        // more digits. For example, "13812345678" passes and "12345" fails.
        if (FormUtils.validate(mContext, new String[]{"(\\+\\d+)?1[123456789]\\d{9}$"}, new String[]{"手机号"}, mEtPhone)) {
            return true;
        }
        return false;
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    @OnClick({R.id.iv_phone_cancel, R.id.et_forgetPassword, R.id.tv_rNoticeTitle, R.id.tv_rNoticeTitle2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone_cancel:
                mEtPhone.setText("");
                break;
            case R.id.et_forgetPassword:
                // Opens the password-reset flow with request code 2.
                openActivity(ForgetPassWordStep1Activity.class, null, 2);
                break;
            case R.id.tv_rNoticeTitle:
                // Each title opens its current URL, which is either the default or the value
                // loadPolicy received.
                UrlConfigurationActivity.startByUrl(this, mPrivacyProtocolTitle, mPrivacyProtocolUrl);
                break;
            case R.id.tv_rNoticeTitle2:
                UrlConfigurationActivity.startByUrl(this, mPrivacyTitle, mPrivacyUrl);
                break;
        }
    }

    private void handlerClick() {
        // throttleFirst drops taps within 2000 ms of an accepted one, so a double tap sends a
        // single request.
        RxView.clicks(mTvLogin).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendLoginRequest();
            }
        });
        RxView.clicks(mIvWeChat).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Without consent the clause dialog opens with the matching type, and agreeing
                // resumes this same login.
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
        // Sina taps are throttled over 3000 ms, longer than the other buttons.
        RxView.clicks(mIvSina).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isConfirm) {
                    handlerSinaLogin();
                } else {
                    showProtocolDialog(3);
                }
            }
        });
        // A tap on the empty background hides the soft keyboard.
        mLlLoginRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeSoftKeybord(MpLoginActivity.this);
            }
        });
    }

    private void handlerQqLogin() {
        // Social type 2 must be set before the QQ login starts, because onActivityResult uses it
        // to forward the SDK result to QqManage.
        mCThirdUserInfoParamVO = new CThirdUserInfoParamVO().setSocialType(2);
        showProgressDialog(null, null);
        QqManage.getInstance(mContext).login(mActivity, new QqManage.QqUserInfoResultListener() {
            @Override
            public void onSuccess(QqUserInfoVO mUserInfoVO) {
                logD(JsonUtils.toJson(mUserInfoVO));
                // The QQ profile gives openid, unionid, nickname and figureurl_qq_2, which is used
                // as the avatar.
                mCThirdUserInfoParamVO.setOpenId(mUserInfoVO.getOpenid()).setUnionId(mUserInfoVO.getUnionid()).setNickName(mUserInfoVO.getNickname()).setHeadImgUrl(mUserInfoVO.getFigureurl_qq_2());
                sendThirdLoginRequest();
            }
        });
    }

    private void handlerWeChatLogin() {
        // Social type 1 is WeChat; onActivityResult forwards nothing for this type.
        mCThirdUserInfoParamVO = new CThirdUserInfoParamVO().setSocialType(1);
        showProgressDialog(null, null);
        WeChatManage.getInstance(mContext).login(new WeChatManage.WeChatTokenResultListener() {
            @Override
            public void onSuccess(WeChatUserInfoVo wechatUserInfoVo) {
                mCThirdUserInfoParamVO.setOpenId(wechatUserInfoVo.getOpenid()).setUnionId(wechatUserInfoVo.getUnionid()).setNickName(wechatUserInfoVo.getNickname()).setHeadImgUrl(wechatUserInfoVo.getHeadimgurl());
                sendThirdLoginRequest();
            }

            @Override
            public void onFailure() {
                // On failure, message 1 goes to the base class handler.
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    private void handlerSinaLogin() {
        // Social type 3 routes activity results to SinaManage.authorizeCallBack.
        mCThirdUserInfoParamVO = new CThirdUserInfoParamVO().setSocialType(3);
        showProgressDialog(null, null);
        SinaManage.getInstance(mContext).login(mActivity, new SinaManage.SinaUserInfoResultListener() {
            @Override
            public void onSuccess(SinaUserInfoVO mUserInfoVO) {
                // Sina gives a single uid, which is sent as both OPENID and UNIONID.
                mCThirdUserInfoParamVO.setOpenId(mUserInfoVO.getUid()).setUnionId(mUserInfoVO.getUid()).setNickName(mUserInfoVO.getScreen_name()).setHeadImgUrl(mUserInfoVO.getAvatar_large());
                sendThirdLoginRequest();
            }
        });
    }

    @OnCheckedChanged(R.id.cb_confirm)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mEtPassword.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the most recent social login decides where the SDK result goes. With no social
        // attempt yet, or with WeChat, the result is not forwarded.
        if (!checkObject(mCThirdUserInfoParamVO) && mCThirdUserInfoParamVO.getSocialType() == 2) {
            QqManage.getInstance(mContext).onActivityResultData(requestCode, resultCode, data);
        } else if (!checkObject(mCThirdUserInfoParamVO) && mCThirdUserInfoParamVO.getSocialType() == 3) {
            SinaManage.getInstance(mContext).authorizeCallBack(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityResult(int resultCode, Intent target) {
        // Result codes 1 and 2 both clear the phone and password fields; any other code leaves
        // them as they are.
        if (resultCode == 1) {
            mEtPhone.setText("");
            mEtPassword.setText("");
        } else if (resultCode == 2) {
            mEtPhone.setText("");
            mEtPassword.setText("");
        }
    }

    /**
     * 设置别名
     */
    private void setJpushAlias() {
        // The alias is mPhone, the logged-in member's phone.
        JpushManage.getInstance(mContext).setAlias(mPhone);
    }

}
