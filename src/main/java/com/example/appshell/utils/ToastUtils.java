/*
 * Shows a short toast through the application instance, so no context is needed.
 */
package com.example.appshell.utils;

import com.example.appshell.BaseApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        ToastUtil.showToast(BaseApplication.getInstance(), msg);
    }
}
