/*
 * Sends share, login and mini-program requests to WeChat through one IWXAPI, registered with
 * APP_ID at construction. Every entry point first calls checkInstalled, which toasts on the main
 * thread when WeChat is missing. After that failure, share posts onFailure(null) and login calls
 * onFailure directly. The listeners passed here are called only on failure.
 */
package com.example.appshell.ttpapi.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.appshell.entity.WeChatUserInfoVo;
import com.example.appshell.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享、登录与跳转小程序
 */
public class WeChatManage {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public enum ShareType {
        WeiXinFriend, WeiXinCircle
    }

    public interface WeChatResultListener {
        void onSuccess(BaseResp baseResp);

        void onFailure(BaseResp baseResp);
    }

    public interface WeChatTokenResultListener {
        void onSuccess(WeChatUserInfoVo weChatUserInfoVo);

        void onFailure();
    }

    private static WeChatManage instance;
    private final Context mContext;
    private final IWXAPI mApi;

    private WeChatManage(Context context) {
        mContext = context.getApplicationContext();
        // Built on the application context; the true argument turns on the SDK's signature check.
        mApi = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
        mApi.registerApp(APP_ID);
    }

    public static synchronized WeChatManage getInstance(Context context) {
        if (null == instance)
            instance = new WeChatManage(context);
        return instance;
    }

    private boolean checkInstalled() {
        if (mApi.isWXAppInstalled())
            return true;
        // the share dialogs share from a background thread; the toast shows on the main one
        new Handler(Looper.getMainLooper()).post(() -> ToastUtil.showToast(mContext, "您还未安装微信客户端"));
        return false;
    }

    public void share(ShareType type, WXMediaMessage msg, WeChatResultListener listener) {
        if (!checkInstalled()) {
            // like WeChat's own answer, the failure comes on the main thread after the tap that shared
            if (null != listener)
                new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(null));
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Transaction tag made unique down to the millisecond.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // WeiXinCircle maps to scene 1; every other type, null included, maps to 0.
        req.scene = type == ShareType.WeiXinCircle ? 1 : 0;
        mApi.sendReq(req);
    }

    public void login(WeChatTokenResultListener listener) {
        // Short-circuits: without WeChat no auth request is sent. A sendReq that returns false
        // also counts as failure, answered synchronously.
        if (!checkInstalled() || !sendAuth()) {
            if (null != listener)
                listener.onFailure();
        }
    }

    private boolean sendAuth() {
        SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info scope, with a fixed state string that comes back with the
        // response.
        req.scope = "snsapi_userinfo";
        req.state = "appshell_login";
        return mApi.sendReq(req);
    }

    public void app2MiniProgram(Context context, String path, String userName) {
        // Returns silently after the toast; the context argument is not read.
        if (!checkInstalled())
            return;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        mApi.sendReq(req);
    }
}
