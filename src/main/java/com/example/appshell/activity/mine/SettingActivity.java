/*
 * Drives the settings screen: onCreate shows the app version, sets whether the logout and
 * account-cancel entries are visible from the stored user info, and starts a policy-info fetch
 * whose non-empty titles and links replace the built-in privacy defaults. onClick dispatches each
 * bound view id to another screen, the app market, or a confirmation dialog. Confirming logout
 * runs logout(), which either routes to the login screen or posts a logout request carrying the
 * stored token. The reply for request code 1 clears local user, store, alias and third-party login
 * state, broadcasts change events, then opens the login screen. A UserInfoEB with requestCode1
 * re-runs initView so the visible entries follow login state.
 */
package com.example.appshell.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.example.appshell.R;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.activity.login.ModifyPassWordActivity;
import com.example.appshell.activity.login.QuickLoginActivity;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.CVipPointVO;
import com.example.appshell.entity.MemberPolicyInfo;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.eventbusentity.UserInfoEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.event.AttentionEvent;
import com.example.appshell.topics.event.TopicHomeChangeEvent;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.ttpapi.jpush.JpushManage;
import com.example.appshell.ttpapi.share.QqManage;
import com.example.appshell.ttpapi.share.SinaManage;
import com.example.appshell.utils.AppUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.UserAuthUtils;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.gson.JsonUtils;

import io.reactivex.Single;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:设置界面
 */
public class SettingActivity extends BaseTbActivity {

    @BindView(R.id.tv_versionName)
    TextView mTvVersionName;
    @BindView(R.id.tv_setting_logout)
    TextView mTvSettingLogout;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;//注销

    @BindView(R.id.tv_privacy_title)
    TextView mTvPrivacyTitle;//隐私和条款
    /**
     * Default title and link for the privacy entry; loadDataPrivacy overwrites each only with a
     * non-empty server value, and onClick passes whichever pair is current to
     * UrlConfigurationActivity.
     */
    private String mPrivacyTitle = "悦享会员隐私条款";
    private String mPrivacyUrl = "https://erpimg.vendor.example/GetlicenseVersion/PrivacyClause.html";


    @BindView(R.id.tv_privacy_protocol)
    TextView mTvPrivacyProtocol;//隐私和条款
    /**
     * Default title and link for the rules entry, replaced the same way as the privacy pair.
     */
    private String mPrivacyProtocolTitle = "悦享会员规则条款";
    private String mPrivacyProtocolUrl = "https://m.vendor.example/info/register_terms?app=1";

    private Single<MemberPolicyInfo> policyInfoSingle;

    /**
     * Logout confirmation dialog, kept so onBackPressed can dismiss it instead of leaving the
     * screen.
     */
    private AlertView mAlertView = null;
    /**
     * Last policy info delivered by loadDataPrivacy; it stays null until that request succeeds.
     */
    private MemberPolicyInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used only after super.onCreate, which must have set the layout and
        // bindings for the following lines to work.
        super.onCreate(savedInstanceState);

        initEventBus();
        setTitleName("设置");
        mTvVersionName.setText("v" + AppUtils.getVersionName(mContext));
        initView();
        loadDataPrivacy();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // Read again from SPManage on every call, so calling initView after the login state
        // changes updates both entries.
        UserInfoVO userInfo = SPManage.getInstance(mContext).getUserInfo();
        // 当且仅当userInfo为空时,隐藏退出登录按钮
        mTvSettingLogout.setVisibility(checkObject(userInfo) ? View.GONE : View.VISIBLE);
        //注销
        mTvCancel.setVisibility(checkObject(userInfo) ? View.GONE : View.VISIBLE);


    }

    private void loadDataPrivacy() {
        policyInfoSingle = UserAuthUtils.getMemberPolicyInfo(this, 0);
        // bindLifecycle ties the subscription to this activity's ON_DESTROY event; on failure the
        // empty error consumer leaves the defaults and the shown titles unchanged.
        policyInfoSingle
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(info -> {
                            this.info = info;
                            // Each server value replaces the current one only when non-empty, so
                            // an empty title or link keeps the built-in default.
                            mPrivacyTitle = QMUtil.isEmpty(info.getPRIVACY().getPRIVACY_TITLE()) ? mPrivacyTitle : info.getPRIVACY().getPRIVACY_TITLE();
                            mPrivacyUrl = QMUtil.isEmpty(info.getPRIVACY().getPRIVACY_URL()) ? mPrivacyUrl : info.getPRIVACY().getPRIVACY_URL();
                            mPrivacyProtocolTitle = QMUtil.isEmpty(info.getRULE().getRULE_TITLE()) ? mPrivacyProtocolTitle : info.getRULE().getRULE_TITLE();
                            mPrivacyProtocolUrl = QMUtil.isEmpty(info.getRULE().getRULE_URL()) ? mPrivacyProtocolUrl : info.getRULE().getRULE_URL();
                            // Only the titles are shown here; the links are read later, when
                            // onClick handles a tap on either entry.
                            mTvPrivacyTitle.setText(mPrivacyTitle);
                            mTvPrivacyProtocol.setText(mPrivacyProtocolTitle);
                        }, e -> {
                        }
                );
    }

    private void sendLogoutRequest() {
        UserInfoVO userInfo = SPManage.getInstance(mContext).getUserInfo();

        // Without a stored user there is no token to send, so nothing is requested.
        if (checkObject(userInfo)) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();

        HashMap<String, String> param = new HashMap<>();
        param.put("TOKEN", userInfo.getToken());

        // The target API path and its JSON-encoded parameters, for example {"TOKEN": ...}, are
        // posted as two form fields, url and param, to one fixed endpoint.
        map.put("url", "Member/Logout");
        map.put("param", JsonUtils.toJson(param));

        // Listener code 1 routes the reply to onResponse or onError with requestCode 1; the
        // request is kept in mOkHttpRequest, which the base class declares.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.vendor.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        super.onResponse(requestCode, response);

        // Only request code 1, the logout call, is handled here, so local state is cleared only
        // after the server has answered.
        if (1 == requestCode) {
            SPManage.getInstance(mContext).clearUserInfo();
            SPManage.getInstance(mContext).setSelectStore("");
            ReactiveUser.clearTopicUserCache();
            showToast("退出成功");
            // The events are posted after the stored user is cleared, so subscribers that reload
            // user data, this activity's updateUserInfo among them, see the logged-out state.
            EventBus.getDefault().post(new UserInfoEB(UserInfoEB.requestCode1));
            EventBus.getDefault().post(new UserInfoEB(UserInfoEB.requestCode2));
            EventBus.getDefault().post(new CVipPointVO());
            EventBus.getDefault().post(new AttentionEvent());//我的关注
            RxBus.post(new TopicHomeChangeEvent());//动态
            QqManage.getInstance(mContext).logout();
            SinaManage.getInstance(mContext).logout();

            // The push alias is cleared locally and deleted through JpushManage before the login
            // screen opens.
            SPManage.getInstance(mContext).clearAliasValue();
            JpushManage.getInstance(mContext).deleteMessageAlias(mContext);
            openActivity(QuickLoginActivity.class);
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        super.onError(requestCode, result, request, e);
        // Shows the server's message, passed through checkStr, for any failed request.
        showToast(checkStr(result.getMessage()));
    }

    @OnClick({R.id.rl_version, R.id.tv_modifyPassword, R.id.tv_aboutUs,
            R.id.tv_pushSetting, R.id.tv_score, R.id.tv_setting_logout, R.id.tv_feedback,
            R.id.tv_cancel, R.id.tv_privacy_title, R.id.tv_privacy_protocol})
    public void onClick(View view) {
        // Read once per click; the password and cancel branches use it to send signed-out users to
        // QuickLoginActivity, passing ModifyPassWordActivity's class name as an extra argument.
        UserInfoVO userInfo = SPManage.getInstance(mContext).getUserInfo();
        switch (view.getId()) {
            case R.id.rl_version://检查更新
                openActivity(VersionUpdateActivity.class);
                break;
            case R.id.tv_score:
                // No market package is given, so the system chooses which market opens the page;
                // the boolean result is not used.
                toMarket(this, "com.example.appshell", null);
                break;
            case R.id.tv_modifyPassword://修改密码
                if (checkObject(userInfo)) {
                    openActivity(QuickLoginActivity.class,
                            ModifyPassWordActivity.class.getName(), null);
                } else
                    openActivity(ModifyPassWordActivity.class);
                break;
            case R.id.tv_pushSetting://推送设置
                openActivity(PushSettingActivity.class);
                break;
            case R.id.tv_feedback://意见反馈
                openActivity(FeedbackActivity.class);
                break;
            case R.id.tv_aboutUs://关于我们
                openActivity(UrlConfigurationActivity.class, 0);
                break;
            case R.id.tv_privacy_title://隐私和条款
                UrlConfigurationActivity.startByUrl(this, mPrivacyTitle, mPrivacyUrl);
                break;
            case R.id.tv_privacy_protocol://隐私和条款
                UrlConfigurationActivity.startByUrl(this, mPrivacyProtocolTitle, mPrivacyProtocolUrl);
                break;
            case R.id.tv_setting_logout:
                // Position 1 of the alert is taken as the confirm choice; any other position does
                // nothing here.
                mAlertView = DialogUtils.showAlertDialog(mActivity, "确认退出登录？", new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 1) {
                            logout();
                        }
                    }
                });
                break;
            case R.id.tv_cancel:
                // Signed-out users go to the login screen; signed-in users open
                // MemberEnrollmentActivity.
                if (checkObject(userInfo)) {
                    openActivity(QuickLoginActivity.class,
                            ModifyPassWordActivity.class.getName(), null);
                } else
                    MemberEnrollmentActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * 注销
     */
    private void showCancelDialog() {
        // Confirming dismisses this dialog, shows a loading indicator and, one second later, shows
        // the acknowledgement from showToastDialog; no request is sent along this path.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Dialog_BuyJiFen);
        builder.setTitle("注意")
                .setMessage("您正在进行账号注销操作，注销后用户数据将无法恢复，是否确认进行该操作申请！")
                .setCancelable(true)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    showLoading("提交中");
                    // A Handler built with no arguments posts to the looper of the thread running
                    // the click callback, so the second dialog is created on that thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showToastDialog();
                        }
                    }, 1000);

                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    final void showToastDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Dialog_BuyJiFen);
        builder.setTitle("提示")
                .setMessage("已收到您的账号注销申请，客服将在3-5个工作日致电您当前登录手机号，确认账号注销，感谢您的支持！")
                .setCancelable(true)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * AppMarket 应用平台 Return true if launch market success
     *
     * @param appPackageName 应用包名
     * @param marketPackage  应用市场包名
     */
    public static boolean toMarket(Context context, String appPackageName, String marketPackage) {
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets the activity be started from any Context, not only from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null marketPackage leaves the intent implicit, so any installed handler of market URIs
        // may open it.
        if (marketPackage != null) {
            intent.setPackage(marketPackage);
        }
        // startActivity throws ActivityNotFoundException when no app handles the URI; catching
        // Exception turns that case into a false result.
        try
        {
            context.startActivity(intent);
            return true;
        } catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    private void logout() {
        UserInfoVO userInfo = SPManage.getInstance(mContext).getUserInfo();
        // Signed-out users are sent to the login screen with an empty extra; otherwise the server
        // logout is sent, and local state is cleared only once onResponse runs.
        if (this.checkObject(userInfo)){
            this.openActivity(QuickLoginActivity.class, "", null);
        }else {
            this.sendLogoutRequest();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UserInfoEB eb) {
        // Only requestCode1 refreshes the entries; requestCode2, which onResponse also posts, is
        // ignored here.
        if (eb.getStatus() == UserInfoEB.requestCode1) {
            initView();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open logout dialog; a second press leaves the screen.
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
