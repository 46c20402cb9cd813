/*
 * Turns a Throwable handed to this consumer into a message for the user. accept unwraps
 * OnErrorNotImplementedException to its cause, sends ApiException to onApiException and maps other
 * throwables to a message through OkHttpErrorHelper. Toasts are posted to the Android main thread,
 * so accept can be called from any thread.
 */
package com.example.appshell.topics.net;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.example.appshell.BaseApplication;
import com.example.appshell.R;
import com.example.appshell.net.OkHttpErrorHelper;
import com.example.appshell.utils.ActivityStack;
import com.example.appshell.utils.dialog.DialogFragmentUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;

/**
 * rxjava error consumer，全局错误拦截.
 */
public class ErrorConsumer implements Consumer<Throwable> {

    private static final String TAG = "ErrorConsumer";

    @Override
    public void accept(Throwable e) throws Exception {
        //错误类型的转换
        if (e instanceof OnErrorNotImplementedException)
            e = e.getCause();

        if (e instanceof ApiException) { //抛出的ApiException异常
            onApiException((ApiException) e);
        } else {
            String errorMsg = OkHttpErrorHelper.getMessage(null, null, e, BaseApplication.getInstance());
            // The generic error text is suppressed, so only more specific messages reach the user.
            if (!errorMsg.equals(BaseApplication.getInstance().getResources().getString(R.string.generic_error))) {
                showToast(errorMsg);
            }
        }
    }

    /**
     * ApiException异常的处理.
     *
     * @param apiException ApiException异常
     */
    protected void onApiException(ApiException apiException) {
        try {
            // Message code 100001 shows the token dialog, and only when the top activity is a
            // FragmentActivity; any other code toasts the server's MESSAGE_TEXT.
            if ("100001".equals(apiException.responseMessage.getMESSAGE_CODE())) {
                final Activity topActivity = ActivityStack.getTopActivity();
                if (topActivity != null && topActivity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) topActivity;

                    DialogFragmentUtils.showTokenValidDialog(BaseApplication.getInstance());
                }

            } else {
                OkHttpErrorHelper.getMessage(null, null, apiException, BaseApplication.getInstance());
                //显示处理
                showToast(apiException.responseMessage.getMESSAGE_TEXT());
            }
        } catch (Exception e) {
            // An exception while reading the response message or showing the dialog is printed and
            // otherwise dropped.
            e.printStackTrace();
        }
    }

    /**
     * 前台提示语显示
     *
     * @param msg 提示内容
     */
    private void showToast(String msg) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show());
    }
}
