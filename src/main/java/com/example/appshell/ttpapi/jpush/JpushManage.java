/*
 * Stores and clears the push alias through SPManage preferences. The single instance keeps only
 * the application context, so the activity passed in first is not retained.
 */
package com.example.appshell.ttpapi.jpush;

import android.content.Context;

import com.example.appshell.common.SPManage;

/**
 * 极光推送别名：登录后以手机号为别名，退出时删除
 */
public class JpushManage {
    private static JpushManage instance;
    private final Context mContext;

    private JpushManage(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; contexts passed to later calls are ignored.
     */
    public static synchronized JpushManage getInstance(Context context) {
        if (null == instance)
            instance = new JpushManage(context);
        return instance;
    }

    public void setAlias(String alias) {
        SPManage.getInstance(mContext).setAliasValue(alias);
    }

    /**
     * Reaches SPManage through the context passed here, not the stored one.
     */
    public void deleteMessageAlias(Context context) {
        SPManage.getInstance(context).clearAliasValue();
    }
}
