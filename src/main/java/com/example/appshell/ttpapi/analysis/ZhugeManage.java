package com.example.appshell.ttpapi.analysis;

import android.content.Context;

import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 诸葛统计：事件先放入队列，flush 时上报(这里写入日志)
 */
public class ZhugeManage {
    private static final String TAG = "Zhuge";
    private static ZhugeManage instance;
    private final List<String> mEvents = new ArrayList<>();
    private String mUploadURL;
    private String mIdentity;
    private boolean mInitialized;

    public static synchronized ZhugeManage getInstance() {
        if (null == instance)
            instance = new ZhugeManage();
        return instance;
    }

    public void setUploadURL(String url) {
        mUploadURL = url;
    }

    public void initWithParam(Context context) {
        mInitialized = true;
    }

    /** 登录后用会员信息标识用户 */
    public void identify(Context context) {
        UserInfoVO userInfo = SPManage.getInstance(context).getUserInfo();
        mIdentity = null == userInfo ? null : userInfo.getPhone();
    }

    public synchronized void track(Context context, String event, Map<String, ?> properties) {
        mEvents.add(event + (null == properties ? "" : new HashMap<>(properties).toString()));
    }

    public synchronized void flush(Context context) {
        if (!mInitialized || mEvents.isEmpty())
            return;
        for (String event : mEvents)
            LogUtils.d(TAG, mUploadURL + " " + mIdentity + " " + event);
        mEvents.clear();
    }
}
