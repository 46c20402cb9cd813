/*
 * Answers a Ping++ payment locally. pay stores the listener and feeds onActivityResult a RESULT_OK
 * intent whose pay_result is success or fail according to sPaid, so the listener is answered
 * synchronously, inside pay.
 */
package com.example.appshell.ttpapi.pay.pingpp;

import android.app.Activity;
import android.content.Intent;

/**
 * Ping++ 支付(支付宝/微信/银联)：这里没有支付客户端，支付以未支付结束，测试可用 setPayResult 设定结果
 */
public class PingPpManage {
    public interface PingPpResultListener {
        void onSuccess();

        void onFailure();
    }

    private static PingPpManage instance;
    private static boolean sPaid;
    private boolean mDebug;
    private PingPpResultListener mListener;

    public static synchronized PingPpManage getInstance() {
        if (null == instance)
            instance = new PingPpManage();
        return instance;
    }

    public static void setPayResult(boolean paid) {
        sPaid = paid;
    }

    public void setDebugEnable(boolean debug) {
        mDebug = debug;
    }

    public void pay(Activity activity, String charge, PingPpResultListener listener) {
        mListener = listener;
        onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("pay_result", sPaid ? "success" : "fail"));
    }

    /**
     * Answers only when a listener is pending and data is non-null, and clears the listener first
     * so one pay gets at most one answer; requestCode is not read.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null == mListener || null == data)
            return;
        PingPpResultListener listener = mListener;
        mListener = null;
        // Success needs both RESULT_OK and a pay_result of success.
        if (resultCode == Activity.RESULT_OK && "success".equals(data.getStringExtra("pay_result")))
            listener.onSuccess();
        else
            listener.onFailure();
    }
}
