/*
 * Shows and changes which WeChat, QQ and Sina accounts and which mobile number are linked to the
 * signed-in member. On create it fetches the link status as request 1, caches the returned
 * CSocialAccountVO and fills the four status rows from it. Tapping a provider row does one of two
 * things. If that provider already has an id on record, it sends a bind request with action 0
 * using that id. If not, it runs the provider's SDK login and sends action 1 with the ids it
 * returns; both are request 2. mType, mOpenId and mUnionId are set by the latest tap and read
 * later by onResponse and onActivityResult, and every bind response is followed by a fresh status
 * fetch.
 */
package com.example.appshell.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.CSocialAccountInfoVO;
import com.example.appshell.entity.CSocialAccountVO;
import com.example.appshell.entity.QqUserInfoVO;
import com.example.appshell.entity.SinaUserInfoVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.WeChatUserInfoVo;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.ttpapi.share.QqManage;
import com.example.appshell.ttpapi.share.SinaManage;
import com.example.appshell.ttpapi.share.WeChatManage;
import com.example.appshell.utils.gson.JsonUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import rx.functions.Action1;

public class AccountAssociatedActivity extends BaseTbActivity {

    @BindView(R.id.rl_WeChat)
    RelativeLayout mRlWeChat;
    @BindView(R.id.rl_Qq)
    RelativeLayout mRlQq;
    @BindView(R.id.rl_Sina)
    RelativeLayout mRlSina;
    @BindView(R.id.rl_Mobile)
    RelativeLayout mRlMobile;
    @BindView(R.id.tv_WeChatStatus)
    TextView mTvWeChatStatus;
    @BindView(R.id.tv_QqStatus)
    TextView mTvQqStatus;
    @BindView(R.id.tv_SinaStatus)
    TextView mTvSinaStatus;
    @BindView(R.id.tv_MobileStatus)
    TextView mTvMobileStatus;

    /**
     * Ids sent with the next bind request, filled either from the cached account record or from an
     * SDK login result.
     */
    private String mOpenId = "";
    private String mUnionId = "";
    /**
     * Provider of the latest tap: 1 = QQ, 2 = WeChat, 3 = Sina; it stays 0 until a provider row is
     * tapped.
     */
    private int mType;
    /**
     * Last account record from the status response; null when the response or its SOCIAL_ACCOUNT
     * part is absent, and every click handler tests it before reading ids.
     */
    private CSocialAccountVO mCSocialAccountVO = null;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_accountassociated;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName(getResources().getString(R.string.account_associatedTitle));
        setDividerVisibility(0);
        initView();
        initData();
        handlerClick();
        // Click handlers are wired before the status fetch, so a tap that comes before the first
        // response sees a null record and starts an SDK login.
        sendGetBindStatusRequest();
    }

    @Override
    public void initView() {

    }

    /**
     * Posts the member token to the status API; the response comes back to onResponse with what ==
     * 1.
     */
    private void sendGetBindStatusRequest() {
        UserInfoVO user = SPManage.getInstance(mContext).getUserInfo();
        // When checkObject flags the stored user, nothing is sent and the rows keep their layout
        // defaults.
        if (checkObject(user)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        Map<String, Object> tokens = new HashMap<>();
        tokens.put("TOKEN", user.getToken());
        params.put("url", "Member/GetSocialAccounts");
        params.put("param", JsonUtils.toJson(tokens));
        mOkHttpRequest = new OkHttpRequest.Builder().params(params).url("https://app.mall.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND)
                        .setResultCallbackListener(1, this));
    }

    /**
     * action is 0 when ids come from the cached record and 1 after an SDK login; mOpenId, mUnionId
     * and mType must already be set for the tapped provider.
     */
    private void sendBindThirdAccountRequest(int action) {
        UserInfoVO user = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(user)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        Map<String, Object> tokens = new HashMap<>();
        tokens.put("TOKEN", user.getToken());
        tokens.put("OPEN_ID", mOpenId);
        tokens.put("UNION_ID", mUnionId);
        // If mType is not 1, 2 or 3, no TYPE key is put into the payload.
        tokens.put("ACTION", action);
        // The server's TYPE codes differ from mType: 1 = WeChat, 2 = QQ, 3 = Weibo
        if (mType == 2) {
            tokens.put("TYPE", 1);
        } else if (mType == 1) {
            tokens.put("TYPE", 2);
        } else if (mType == 3) {
            tokens.put("TYPE", 3);
        }
        params.put("url", "Member/BindSocialAccount");
        params.put("param", JsonUtils.toJson(tokens));
        // The number 2 passed here comes back as what in onResponse, which tells the bind reply
        // apart from the status reply.
        mOkHttpRequest = new OkHttpRequest.Builder().params(params).url("https://app.mall.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND)
                        .setResultCallbackListener(2, this));
    }

    @Override
    public void onResponse(int what, String object) {
        super.onResponse(what, object);
        // Request 1 is the status fetch: a missing body or a missing SOCIAL_ACCOUNT both reset
        // every row to its not-linked state.
        if (what == 1) {
            CSocialAccountInfoVO cSocialAccountInfoVO = JsonUtils.toObject(object, CSocialAccountInfoVO.class);
            if (checkObject(cSocialAccountInfoVO)) {
                updateStatusViewState(null);
                return;
            }
            mCSocialAccountVO = cSocialAccountInfoVO.getSOCIAL_ACCOUNT();
            if (checkObject(mCSocialAccountVO)) {
                updateStatusViewState(null);
            } else {
                updateStatusViewState(mCSocialAccountVO);
            }
        } else if (what == 2) {
            // The toast is chosen from the record cached before this bind. For example, with mType
            // 2 and a WeChat union id already on record, the first message is shown; with no
            // record, the second.
            boolean noAccount = checkObject(mCSocialAccountVO);
            if (mType == 2) {
                if (!noAccount && !checkObject(mCSocialAccountVO.getWECHAT_UNIONID())) {
                    showToast("\u53d6\u6d88\u5173\u8054\u6210\u529f");
                } else {
                    showToast("\u5173\u8054\u6210\u529f");
                }
            } else if (mType == 1) {
                if (!noAccount && !checkObject(mCSocialAccountVO.getQQ_UNIONID())) {
                    showToast("\u53d6\u6d88\u5173\u8054\u6210\u529f");
                } else {
                    showToast("\u5173\u8054\u6210\u529f");
                }
            } else if (mType == 3) {
                if (!noAccount && !checkObject(mCSocialAccountVO.getWEIBO_OPENID())) {
                    showToast("\u53d6\u6d88\u5173\u8054\u6210\u529f");
                } else {
                    showToast("\u5173\u8054\u6210\u529f");
                }
            }
            // Refreshing only after the toast keeps the old record available for that choice, then
            // replaces it with the server's new state.
            sendGetBindStatusRequest();
        }
    }

    /**
     * Errors are passed to the base class only; no row or cached state changes.
     */
    @Override
    public void onError(int what, XaResult<String> xaResult, Request request, Exception e) {
        super.onError(what, xaResult, request, e);
    }

    /**
     * throttleFirst(800 ms) accepts the first tap and ignores further taps on the same row for the
     * next 800 ms.
     */
    private void handlerClick() {
        RxView.clicks(mRlMobile).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putParcelable(CSocialAccountVO.class.getSimpleName(), mCSocialAccountVO);
                // Request code 1 makes the onActivityResult(int, Intent) override refresh the
                // status when the mobile screen returns.
                openActivity(BindMobileActivity.class, bundle, 1);
            }
        });
        RxView.clicks(mRlWeChat).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handlerWeChatBindOrUnBind();
            }
        });
        RxView.clicks(mRlQq).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handlerQqBindOrUnBind();
            }
        });
        RxView.clicks(mRlSina).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handlerSinaBindOrUnBind();
            }
        });
    }

    /**
     * QQ counts as linked when its union id is present. A present union id with a null open id is
     * sent as the open id after checkStr.
     */
    private void handlerQqBindOrUnBind() {
        mType = 1;
        if (checkObject(mCSocialAccountVO)) {
            handlerQqLogin();
        } else {
            if (checkObject(mCSocialAccountVO.getQQ_UNIONID())) {
                handlerQqLogin();
            } else {
                mOpenId = checkStr(mCSocialAccountVO.getQQ_OPENID());
                mUnionId = mCSocialAccountVO.getQQ_UNIONID();
                sendBindThirdAccountRequest(0);
            }
        }
    }

    private void handlerWeChatBindOrUnBind() {
        mType = 2;
        if (checkObject(mCSocialAccountVO)) {
            handlerWeChatLogin();
        } else {
            if (checkObject(mCSocialAccountVO.getWECHAT_UNIONID())) {
                handlerWeChatLogin();
            } else {
                mOpenId = checkStr(mCSocialAccountVO.getWECHAT_OPENID());
                mUnionId = mCSocialAccountVO.getWECHAT_UNIONID();
                sendBindThirdAccountRequest(0);
            }
        }
    }

    /**
     * Sina is keyed on the Weibo open id instead of a union id, which matches how
     * updateStatusViewState decides the Sina row.
     */
    private void handlerSinaBindOrUnBind() {
        mType = 3;
        if (checkObject(mCSocialAccountVO)) {
            handlerSinaLogin();
        } else {
            if (checkObject(mCSocialAccountVO.getWEIBO_OPENID())) {
                handlerSinaLogin();
            } else {
                mOpenId = mCSocialAccountVO.getWEIBO_OPENID();
                // Cleared so a union id left over from an earlier QQ or WeChat tap is not sent
                // with the Sina bind.
                mUnionId = "";
                sendBindThirdAccountRequest(0);
            }
        }
    }

    /**
     * The progress dialog is shown before the SDK login; only success is handled in this listener,
     * and it sends the bind with action 1.
     */
    private void handlerQqLogin() {
        showProgressDialog(null, null);
        QqManage.getInstance(mContext).login(mActivity, new QqManage.QqUserInfoResultListener() {
            @Override
            public void onSuccess(QqUserInfoVO userInfoVO) {
                logD(JsonUtils.toJson(userInfoVO));
                mOpenId = userInfoVO.getOpenid();
                mUnionId = userInfoVO.getUnionid();
                sendBindThirdAccountRequest(1);
            }
        });
    }

    private void handlerWeChatLogin() {
        showProgressDialog(null, null);
        WeChatManage.getInstance(mContext).login(new WeChatManage.WeChatTokenResultListener() {
            @Override
            public void onSuccess(WeChatUserInfoVo weChatUserInfoVo) {
                mOpenId = weChatUserInfoVo.getOpenid();
                mUnionId = weChatUserInfoVo.getUnionid();
                sendBindThirdAccountRequest(1);
            }

            @Override
            public void onFailure() {
                // A failed WeChat login is passed to the base class handler as message 1; no bind
                // request is sent.
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    private void handlerSinaLogin() {
        showProgressDialog(null, null);
        SinaManage.getInstance(mContext).login(mActivity, new SinaManage.SinaUserInfoResultListener() {

            @Override
            public void onSuccess(SinaUserInfoVO sinaUserInfoVO) {
                // Sina supplies a single uid, so it fills both ids.
                mOpenId = sinaUserInfoVO.getUid();
                mUnionId = sinaUserInfoVO.getUid();
                sendBindThirdAccountRequest(1);
            }
        });
    }

    /**
     * Passing null marks every row as not linked. Otherwise each row is decided on its own: a
     * record with a WeChat union id but no QQ union id shows WeChat as linked and selected and QQ
     * as not linked.
     */
    private void updateStatusViewState(CSocialAccountVO cSocialAccountVO) {
        if (!checkObject(cSocialAccountVO)) {
            if (checkObject(cSocialAccountVO.getWECHAT_UNIONID())) {
                mTvWeChatStatus.setText(getResources().getString(R.string.accountAssociated_no));
                mTvWeChatStatus.setSelected(false);
            } else {
                mTvWeChatStatus.setText(getResources().getString(R.string.accountAssociated_yes));
                mTvWeChatStatus.setSelected(true);
            }

            if (checkObject(cSocialAccountVO.getQQ_UNIONID())) {
                mTvQqStatus.setText(getResources().getString(R.string.accountAssociated_no));
                mTvQqStatus.setSelected(false);
            } else {
                mTvQqStatus.setText(getResources().getString(R.string.accountAssociated_yes));
                mTvQqStatus.setSelected(true);
            }

            if (checkObject(cSocialAccountVO.getWEIBO_OPENID())) {
                mTvSinaStatus.setText(getResources().getString(R.string.accountAssociated_no));
                mTvSinaStatus.setSelected(false);
            } else {
                mTvSinaStatus.setText(getResources().getString(R.string.accountAssociated_yes));
                mTvSinaStatus.setSelected(true);
            }

            // The mobile row shows the phone number itself when one is present, not a linked
            // label.
            if (checkObject(cSocialAccountVO.getPHONE())) {
                mTvMobileStatus.setText(getResources().getString(R.string.accountAssociated_mobile_no));
                mTvMobileStatus.setSelected(false);
            } else {
                mTvMobileStatus.setText(checkStr(cSocialAccountVO.getPHONE()));
                mTvMobileStatus.setSelected(true);
            }
        } else {
            mTvWeChatStatus.setText(getResources().getString(R.string.accountAssociated_no));
            mTvWeChatStatus.setSelected(false);

            mTvQqStatus.setText(getResources().getString(R.string.accountAssociated_no));
            mTvQqStatus.setSelected(false);

            mTvSinaStatus.setText(getResources().getString(R.string.accountAssociated_no));
            mTvSinaStatus.setSelected(false);

            mTvMobileStatus.setText(getResources().getString(R.string.accountAssociated_mobile_no));
            mTvMobileStatus.setSelected(false);
        }
    }

    /**
     * The system activity result is sent to the QQ or Sina SDK chosen by mType; WeChat results are
     * not routed here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mType == 1) {
            QqManage.getInstance(mContext).onActivityResultData(requestCode, resultCode, data);
        } else if (mType == 3) {
            SinaManage.getInstance(mContext).authorizeCallBack(this, requestCode, resultCode, data);
        }
    }

    /**
     * This two-argument callback comes from the base class; request code 1 is the mobile binding
     * screen opened from handlerClick.
     */
    @Override
    public void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        if (requestCode == 1) {
            sendGetBindStatusRequest();
        }
    }
}
