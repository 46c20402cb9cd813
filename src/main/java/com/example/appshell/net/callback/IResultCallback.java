/*
 * Adapts ResultCallback into untyped events for an IResultCallbackListener, tagging each event
 * with the int type given to setResultCallbackListener so that one listener can tell several
 * requests apart. Each hook runs the base behaviour first (HUD, error toasts) and then forwards to
 * the listener, turning typed payloads into JSON strings through JsonUtils. The listener is held
 * weakly and checked before every forward, so events are dropped once it has been collected.
 * Exceptions thrown while forwarding are printed and swallowed; onError instead falls back to the
 * base error handling.
 */
package com.example.appshell.net.callback;

import android.content.Context;

import com.example.appshell.net.OkHttpErrorHelper;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.utils.dialog.DialogFragmentUtils;
import com.example.appshell.utils.gson.JsonUtils;

import java.lang.ref.WeakReference;

import okhttp3.Request;

public class IResultCallback<T> extends ResultCallback<T> {
    /**
     * Stays null until setResultCallbackListener is called, and until then nothing is forwarded;
     * being weak, it does not keep the listener alive while a request is pending.
     */
    protected WeakReference<IResultCallbackListener> mTResultCallbackListener = null;

    /**
     * Echoed back as the first argument of every listener call; it is 0 if never set.
     */
    protected int type;

    public IResultCallback() {
        super();
    }

    public IResultCallback(Context context, APIType apiType) {
        super(context, apiType);
    }

    public IResultCallback(Context context, APIType apiType, ErrorType errorType) {
        super(context, apiType, errorType);
    }

    public IResultCallback(Context context, Object tag, APIType apiType) {
        super(context, tag, apiType);
    }

    public IResultCallback(Context context, boolean showHud, APIType apiType) {
        super(context, showHud, apiType);
    }

    public IResultCallback(Context context, boolean showHud, APIType apiType, Object tag) {
        super(context, showHud, apiType, tag);
    }

    public IResultCallback(Context context, boolean showHud, APIType apiType, ErrorType errorType) {
        super(context, showHud, apiType, errorType);
    }

    /**
     * Returns this so it can be chained onto the constructor where the request is sent; calling it
     * again replaces both the identifier and the listener.
     */
    public IResultCallback setResultCallbackListener(int type, IResultCallbackListener listener) {
        this.type = type;
        this.mTResultCallbackListener = new WeakReference<IResultCallbackListener>(listener);
        return this;
    }

    @Override
    public void onResponse(T response) {
        try {
            if (null != mTResultCallbackListener && null != mTResultCallbackListener.get()) {
                // The base method is not called; the typed response is serialized so that the
                // listener always receives a String, whatever T is.
                mTResultCallbackListener.get().onResponse(type, JsonUtils.toJson(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        try {
            if (null != mTResultCallbackListener && null != mTResultCallbackListener.get()) {
                mTResultCallbackListener.get().onBefore(type, request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAfter() {
        super.onAfter();
        try {
            if (null != mTResultCallbackListener && null != mTResultCallbackListener.get()) {
                mTResultCallbackListener.get().onAfter(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpDataTime(long time) {
        super.onUpDataTime(time);
        try {
            if (null != mTResultCallbackListener && null != mTResultCallbackListener.get()) {
                mTResultCallbackListener.get().onUpDataTime(type, time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void inProgress(float progress) {
        super.inProgress(progress);
        try {
            if (null != mTResultCallbackListener && null != mTResultCallbackListener.get()) {
                mTResultCallbackListener.get().inProgress(type, progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String toJson, XaResult<T> response) {
        super.onSuccess(toJson, response);
        try {
            if (null != mTResultCallbackListener && null != mTResultCallbackListener.get()) {
                // Code, message and server time are copied unchanged, but the typed data is
                // replaced by its JSON text, so a list becomes a JSON array string.
                XaResult<String> xaresult = new XaResult<String>();
                xaresult.setCode(response.getCode()).setMessage(response.getMessage())
                        .setServerTime(response.getServerTime()).setData(JsonUtils.toJson(response.getData()));
                mTResultCallbackListener.get().onSuccess(type, toJson, xaresult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(XaResult<T> result, Request request, Exception e) {
        try {
            // This check runs before the ErrorType branches and does not depend on them, so the
            // dialog appears even when toasts are suppressed.
            if (result != null && "100001".equals(result.getCode()) && null != getContext()) {
                //token失效
                DialogFragmentUtils.showTokenValidDialog(getContext());
            }
            //是否屏蔽吐司
            if (mErrorType == ErrorType.All) {
                super.onError(result, request, e);
            } else if (mErrorType == ErrorType.EXCEPTION && null != getContext()) {//屏蔽isok==false时吐司
                // Under EXCEPTION a toast appears only for a non-null result whose computed
                // message differs from the server's own message; a null result shows nothing.
                String message = OkHttpErrorHelper.getMessage(result, request, e, getContext());
                if (result != null && !message.equals(result.getMessage())) {
                    super.onError(result, request, e);
                }
            }
            //回调
            if (null != mTResultCallbackListener && null != mTResultCallbackListener.get()) {
                mTResultCallbackListener.get().onError(type, (XaResult) result, request, e);
            }
        } catch (Exception ee) {
            ee.printStackTrace();
            // If any step above throws, including the listener, the base handler still runs and
            // applies its own toast rules.
            super.onError(result, request, e);
        }
    }
}
