/*
 * Records each uncaught exception as one text entry in SPManage (app version, device model and SDK
 * level, then the stack trace) and passes the exception on to the handler installed before. init
 * must run once, early, so that the previous default handler is captured before this one replaces
 * it.
 */
package com.example.appshell.base.exception;

import android.content.Context;
import android.os.Build;

import com.example.appshell.BuildConfig;
import com.example.appshell.common.SPManage;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常：保存异常信息，下次启动时由启动页上传，再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        // Only one entry is kept, so a second crash before the next upload overwrites the first.
        SPManage.getInstance(mContext).setExceptionMessage("versionName:" + BuildConfig.VERSION_NAME
                + " model:" + Build.MODEL + " sdk:" + Build.VERSION.SDK_INT + "\n" + writer);
        if (null != mDefaultHandler)
            mDefaultHandler.uncaughtException(thread, ex);
    }
}
