/*
 * Wraps one Tencent instance for QQ sharing and login. shareWithQQ and login hand the SDK an
 * IUiListener. SimpleListener dismisses the starting activity's progress dialog on error or cancel
 * when that activity is an IDialog. login keeps its listener in mLoginListener so that
 * onActivityResultData, called with the activity's result, can route the SDK's answer back. That
 * listener parses a JSON response into QqUserInfoVO.
 */
package com.example.appshell.ttpapi.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.appshell.base.api.IDialog;
import com.example.appshell.entity.QqUserInfoVO;
import com.example.appshell.utils.gson.JsonUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 分享与登录
 */
public class QqManage {
    public static final String APP_ID = "YOUR_QQ_APP_ID";

    public interface QqUserInfoResultListener {
        void onSuccess(QqUserInfoVO userInfoVO);
    }

    public static class QqNotifyResponseInfo {
        private final boolean success;

        QqNotifyResponseInfo(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    private static QqManage instance;
    private final Tencent mTencent;
    private IUiListener mLoginListener;

    private QqManage(Context context) {
        // Created once, on the application context, so the singleton holds no activity.
        mTencent = Tencent.createInstance(APP_ID, context.getApplicationContext());
    }

    public static synchronized QqManage getInstance(Context context) {
        if (null == instance)
            instance = new QqManage(context);
        return instance;
    }

    /** 分享结果：ret 为 0 表示成功 */
    public static QqNotifyResponseInfo getNotifyResponseInfo(Bundle bundle) {
        // A null bundle or a missing ret counts as failure, because the default is -1.
        return new QqNotifyResponseInfo(null != bundle && bundle.getInt("ret", -1) == 0);
    }

    public void shareWithQQ(Activity activity, Bundle params, IUiListener listener) {
        // With no listener given, a SimpleListener is used so errors still close the dialog.
        mTencent.shareToQQ(activity, params, null == listener ? new SimpleListener(activity) : listener);
    }

    public void login(Activity activity, final QqUserInfoResultListener listener) {
        mLoginListener = new SimpleListener(activity) {
            @Override
            public void onComplete(Object response) {
                // Non-JSON responses and a null listener are dropped without a callback.
                if (!(response instanceof JSONObject) || null == listener)
                    return;
                listener.onSuccess(JsonUtils.toObject(response.toString(), QqUserInfoVO.class));
            }
        };
        mTencent.login(activity, "all", mLoginListener);
    }

    public void onActivityResultData(int requestCode, int resultCode, Intent data) {
        // Passes the stored login listener, which is null after logout.
        Tencent.onActivityResultData(requestCode, resultCode, data, mLoginListener);
    }

    public void logout() {
        mLoginListener = null;
    }

    /** 出错或取消时关掉发起页面的加载框 */
    private static class SimpleListener implements IUiListener {
        private final Activity mActivity;

        SimpleListener(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError error) {
            onCancel();
        }

        @Override
        public void onCancel() {
            // Only activities implementing IDialog are touched.
            if (mActivity instanceof IDialog)
                ((IDialog) mActivity).dismissProgressDialog();
        }
    }
}
