/*
 * Answers an Alipay payment locally: pay goes through the activity's UI thread and calls onSuccess
 * or onFailure according to the static flag that setPayResult sets.
 */
package com.example.appshell.ttpapi.pay.alipay;

import android.app.Activity;
import android.content.Context;

/**
 * 支付宝支付：这里没有支付宝客户端，支付以未支付结束，测试可用 setPayResult 设定结果
 */
public class AlipayManage {
    public interface AlipayResultListener {
        void onSuccess();

        void onFailure(String fail);
    }

    private static AlipayManage instance;
    /**
     * Static, so every caller shares it, and it stays set until setPayResult changes it.
     */
    private static boolean sPaid;

    public static synchronized AlipayManage getInstance(Context context) {
        if (null == instance)
            instance = new AlipayManage();
        return instance;
    }

    public static void setPayResult(boolean paid) {
        sPaid = paid;
    }

    public void pay(final Activity activity, String orderInfo, final AlipayResultListener listener) {
        // runOnUiThread runs at once on the UI thread and posts otherwise; failure always carries
        // the fixed code 6001.
        activity.runOnUiThread(() -> {
            if (sPaid)
                listener.onSuccess();
            else
                listener.onFailure("6001");
        });
    }
}
