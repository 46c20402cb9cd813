package com.example.appshell.ttpapi.analysis;

import android.content.Context;

import com.example.appshell.utils.LogUtils;

/**
 * 友盟统计：记录页面进入与离开
 */
public class UMManage {
    private static final String TAG = "UMeng";
    private static UMManage instance;
    private boolean mEnabled;
    private boolean mDebug;

    public static synchronized UMManage getInstance() {
        if (null == instance)
            instance = new UMManage();
        return instance;
    }

    public void preInit(Context context) {
        mEnabled = false;
    }

    public void init(Context context, boolean debug) {
        mEnabled = true;
        mDebug = debug;
    }

    private void log(String msg) {
        if (mEnabled && mDebug)
            LogUtils.d(TAG, msg);
    }

    public void onResume(Context context) {
        log("onResume " + context.getClass().getSimpleName());
    }

    public void onPause(Context context) {
        log("onPause " + context.getClass().getSimpleName());
    }

    public void onResumeFragment(String page) {
        log("onPageStart " + page);
    }

    public void onPauseFragment(String page) {
        log("onPageEnd " + page);
    }
}
