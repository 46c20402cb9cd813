package com.example.appshell.utils;

import android.app.Activity;
import android.content.Intent;

import com.example.appshell.activity.login.QuickLoginActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.CacheProductDetailVO;

/**
 * 在线客服(环信)：未登录先去登录
 */
public class CustomerServiceUtils {

    public static void open(Activity activity) {
        if (null == SPManage.getInstance(activity).getUserInfo()) {
            activity.startActivity(new Intent(activity, QuickLoginActivity.class));
            return;
        }
        ToastUtil.showToast(activity, "客服连接失败，请稍后再试");
    }

    public static void openWitProduct(Activity activity, CacheProductDetailVO product) {
        open(activity);
    }
}
