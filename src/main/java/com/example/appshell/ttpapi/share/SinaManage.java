/*
 * Gates Weibo sharing and login on one check: whether the Weibo package is installed and initSina
 * has run with an activity. When the check fails, each share overload reports failure through its
 * own listener type, and login dismisses the progress dialog. When the check passes, share and
 * login return without calling any listener.
 */
package com.example.appshell.ttpapi.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.appshell.base.api.IDialog;
import com.example.appshell.entity.SinaUserInfoVO;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * 微博分享与登录：本机没有微博客户端时分享与授权都以失败结束
 */
public class SinaManage {
    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";

    public interface SinaUserInfoResultListener {
        void onSuccess(SinaUserInfoVO sinaUserInfoVO);
    }

    public interface onSinaResultListener {
        void onSuccess();

        void onCancel();

        void onError(UiError uiError);
    }

    private static SinaManage instance;
    private final Context mContext;
    /**
     * False until initSina gets a non-null activity; while false, clientInstalled is false even
     * when the package exists.
     */
    private boolean initialized;

    private SinaManage(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized SinaManage getInstance(Context context) {
        if (null == instance)
            instance = new SinaManage(context);
        return instance;
    }

    public void initSina(Activity activity) {
        initialized = null != activity;
    }

    private boolean clientInstalled() {
        try {
            // Throws NameNotFoundException when the package is absent, which the catch turns into
            // false.
            mContext.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return initialized;
        } catch (Exception e) {
            return false;
        }
    }

    public void share(Activity activity, TextObject text, ImageObject image, WeiboAuthListener listener) {
        // No callback at all when the listener is null or the check passes.
        if (null != listener && !clientInstalled())
            listener.onWeiboException(new WeiboException("weibo client is not installed"));
    }

    public void share(Activity activity, TextObject text, ImageObject image, WbCommonListener listener) {
        if (null != listener && !clientInstalled())
            listener.onFailure("weibo client is not installed");
    }

    /**
     * The same check, reported as a UiError with code -1.
     */
    public void share(Activity activity, TextObject text, ImageObject image, onSinaResultListener listener) {
        if (null != listener && !clientInstalled())
            listener.onError(new UiError(-1, "weibo client is not installed", null));
    }

    public void login(Activity activity, SinaUserInfoResultListener listener) {
        // With no client, only an IDialog activity's progress dialog is dismissed; the listener is
        // never called.
        if (!clientInstalled() && activity instanceof IDialog)
            ((IDialog) activity).dismissProgressDialog();
    }

    public void authorizeCallBack(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void logout() {
    }

    public void onDestroy() {
    }
}
