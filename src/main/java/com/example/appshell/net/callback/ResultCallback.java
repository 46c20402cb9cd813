/*
 * Base class for network request callbacks. It holds a weak Context, an optional request tag, the
 * API type, an error-toast policy and an optional progress HUD, and it resolves the response type
 * T from the subclass's generic superclass. Constructors chain so that each one adds one setting
 * to the one below it. onBefore shows the HUD and onAfter dismisses it; onError builds a message
 * through OkHttpErrorHelper and shows it as a toast unless the ErrorType, the toast flag or an
 * empty message suppresses it. Subclasses only have to implement onResponse.
 */
package com.example.appshell.net.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.example.appshell.net.OkHttpErrorHelper;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.utils.ToastUtil;
import com.google.gson.internal.$Gson$Types;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

/**
 * 网络请求回调抽象类
 */
public abstract class ResultCallback<T> {

    /**
     * A callback that ignores every outcome. Because it is an anonymous subclass of
     * ResultCallback<String>, its mType resolves to String.
     */
    public static final ResultCallback<String> DEFAULT_RESULT_CALLBACK = new ResultCallback<String>() {
        @Override
        public void onError(XaResult<String> result, Request request, Exception e) {

        }

        @Override
        public void onResponse(String response) {

        }
    };
    public enum APIType {
        CENTER_BACKGROUND,//后台
        WEBSITE,
        APP,//外网地址
        CSMS,
        CMS,//cms
        THIRDLOGIN,
        CACHE
    }

    /**
     * Null when the no-arg constructor is used, and getContext then returns null. Being weak, it
     * does not keep a finished Activity alive while a request is in flight.
     */
    protected WeakReference<Context> mContext;

    /**
     * 用户标识区分请求
     */
    protected Object tag;

    /**
     * 请求的api类型
     */
    protected APIType mAPIType = null;
    protected ErrorType mErrorType = ErrorType.All;
    protected KProgressHUD hud = null;
    private boolean mToastDisable = false;

    public boolean ismToastDisable() {
        return mToastDisable;
    }

    /**
     * 获取请求结果类型
     */
    public Type getType() {
        return mType;
    }

    /**
     * 获取请求标识
     * @return
     */
    public Object getTag() {
        return tag;
    }

    /**
     * 获取请求的api类型
     * @return
     */
    public APIType getAPIType() {
        return mAPIType;
    }


    /**
     * 请求结果类型
     */
    protected Type mType = getSuperclassTypeParameter();

    public enum ErrorType {
        NONE,//屏蔽所有错误
        EXCEPTION,//屏蔽isOk==false时的错误
        All//显示所有错误
    }

    /**
     * Needs a HUD, meaning the callback was built with isHud true and an Activity context, and it
     * must be called before onAfter clears the HUD; otherwise hud is null here.
     */
    public void setHudLabel(String string) {
        hud.setLabel(string);
    }

    public ResultCallback() {
    }

    public ResultCallback(Context context, APIType apiType) {
        this();
        this.mContext = new WeakReference<>(context);
        this.mAPIType = apiType;
    }

    public ResultCallback(Context context, boolean isHud, APIType apiType) {
        this(context, apiType);
        // Only Activity contexts get a HUD; with any other context onBefore shows nothing.
        if (isHud && context != null && context instanceof Activity) {
            hud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f);
        }
    }


    public ResultCallback(Context context, boolean isHud, APIType apiType, Object tag) {
        this(context, isHud, apiType);
        this.tag = tag;
    }


    public ResultCallback(Context context, boolean isHud, APIType apiType, ErrorType errorType) {
        this(context, isHud, apiType);
        mErrorType = errorType;
    }

    public ResultCallback(Context context, Object tag, APIType apiType) {
        this(context, apiType);
        this.tag = tag;
    }

    public ResultCallback(Context context, APIType apiType, ErrorType errorType) {
        this(context, apiType);
        mErrorType = errorType;
    }

    /**
     * 请求响应前回调(UI Thread)
     *
     * @param request
     */
    public void onBefore(Request request) {
        if (null != hud && !hud.isShowing()) {
            hud.show();
        }
    }

    /**
     * 请求响应后回调(UI Thread)
     */
    public void onAfter() {
        if (hud != null) {
            hud.dismiss();
        }
        // Clearing the reference means the HUD is shown at most once per callback instance, so
        // reusing the callback for a second request shows no HUD.
        hud = null;
    }

    /**
     * 请求成功回调(UI Thread)
     *
     * @param response
     */
    public abstract void onResponse(T response);

    public void onSuccess(String toJson, XaResult<T> response) {}

    /**
     * 请求失败回调(UI Thread)
     *
     * @param request
     * @param e       异常
     */
    public void onError(XaResult<T> result, Request request, Exception e) {

        // Failures while looking up the message or showing the toast are printed and swallowed, so
        // onError never throws to its caller.
        try {
            Context context = getContext();
            if (context != null) {
                String message = OkHttpErrorHelper.getMessage(result, request, e, context.getApplicationContext());
                // Empty messages, ErrorType NONE and callbacks with toasts disabled produce no toast.
                // The application context is used so the toast can outlive the screen.
                boolean suppressed = mErrorType == ErrorType.NONE;
                if (!TextUtils.isEmpty(message) && !mToastDisable && !suppressed) {
                    ToastUtil.showToast(context.getApplicationContext(), message);
                }
            }

        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 请求上传进度回调(UI Thread)
     *
     * @param total
     */
    public void onUpDataTime(long total) {}

    public void inProgress(float progress) {}

    /**
     * 获取回调类型
     * 一个类似{@code Token<List<XaResult<T>>> }
     * typeToken.getType() 获取到的是 {@code List<XaResult<T>>}
     *
     * @return {@link Type}
     */
    protected Type getSuperclassTypeParameter() {
        // Takes the first type argument of the direct generic superclass; for example, a class
        // extending ResultCallback<List<User>> yields List<User>. A class extending raw
        // ResultCallback yields a plain Class and is rejected.
        Type genType = getClass().getGenericSuperclass();
        if (genType instanceof Class){
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType pType = (ParameterizedType) genType;
        Type[] argTypes = pType.getActualTypeArguments();
        return $Gson$Types.canonicalize(argTypes[0]);
    }

    public Context getContext() {
        if (mContext != null && mContext.get() != null) {
            return mContext.get();
        }
        return null;
    }

    public void setToastDisable(boolean mToastDisable) {
        this.mToastDisable = mToastDisable;
    }
}
