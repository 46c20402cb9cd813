package com.example.appshell.ttpapi.analysis;

import android.content.Context;

import com.baidu.mobstat.StatService;

/**
 * 百度移动统计
 */
public class BaiduMobManage {
    private static BaiduMobManage instance;

    public static synchronized BaiduMobManage getInstance() {
        if (null == instance)
            instance = new BaiduMobManage();
        return instance;
    }

    public void setDebugOn(boolean debugOn) {
        StatService.setDebugOn(debugOn);
    }

    /** 用户是否已同意隐私政策 */
    public void privacyStart(Context context, boolean authorized) {
        StatService.setAuthorizedState(context, authorized);
    }

    public void start(Context context) {
        StatService.start(context);
    }
}
