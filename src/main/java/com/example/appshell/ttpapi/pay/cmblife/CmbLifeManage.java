/*
 * Runs a CmbLife payment as a round trip through an activity. pay stores the listener and starts
 * callbackActivity with a respCode extra chosen by sPaid. handleCallBack, given the intent that
 * activity receives, reads respCode and answers the stored listener once.
 */
package com.example.appshell.ttpapi.pay.cmblife;

import android.content.Context;
import android.content.Intent;

/**
 * 招行掌上生活支付：结果经 onNewIntent 回到发起页面(handleCallBack)；这里没有掌上生活客户端，
 * 支付以未支付结束，测试可用 setPayResult 设定结果
 */
public class CmbLifeManage {
    public interface CmbLifePayResultListener {
        void onSuccess();

        void onFailure();
    }

    private static CmbLifeManage instance;
    private static boolean sPaid;
    /**
     * Holds one pending listener; a second pay before the callback replaces the first, which then
     * gets no answer.
     */
    private CmbLifePayResultListener mListener;

    public static synchronized CmbLifeManage getInstance(Context context) {
        if (null == instance)
            instance = new CmbLifeManage();
        return instance;
    }

    public static void setPayResult(boolean paid) {
        sPaid = paid;
    }

    public void pay(Context context, String protocol, Class<?> callbackActivity, CmbLifePayResultListener listener) {
        mListener = listener;
        Intent intent = new Intent(context, callbackActivity);
        // SINGLE_TOP delivers to an instance already on top through onNewIntent, and NEW_TASK lets
        // a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("respCode", sPaid ? "1000" : "2000");
        context.startActivity(intent);
    }

    public void handleCallBack(Intent intent) {
        if (null == mListener || null == intent || !intent.hasExtra("respCode"))
            return;
        CmbLifePayResultListener listener = mListener;
        // Cleared before answering, so a repeated intent gets no second callback.
        mListener = null;
        // Only respCode 1000 counts as paid; 2000 or any other value goes to onFailure.
        if ("1000".equals(intent.getStringExtra("respCode")))
            listener.onSuccess();
        else
            listener.onFailure();
    }
}
