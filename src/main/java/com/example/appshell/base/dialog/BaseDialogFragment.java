/*
 * Base dialog fragment whose subclasses provide a layout and may override initView and initData.
 * onCreateView runs these after removing the title bar, inflating the layout and binding views
 * with ButterKnife. Once the activity exists, setWindowProperty makes the window transparent and
 * full width and applies an optional animation. Arguments are stored under the concrete class's
 * simple name: newInstance writes them, and getInt and getString read them back.
 * IResultCallbackListener is implemented with empty methods, so a subclass overrides only the
 * callbacks it needs; onDestroyView dismisses the HUD, unbinds views and unregisters from
 * EventBus.
 */
package com.example.appshell.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.appshell.net.callback.IResultCallbackListener;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * DialogFragment 基类：布局由 getLayoutResourceId 提供，参数以类名为 key 存取
 */
public abstract class BaseDialogFragment extends DialogFragment implements IResultCallbackListener {

    protected Activity mActivity;
    protected Context mContext;
    protected Fragment mFragment;
    protected View mView;
    protected Unbinder unbinder;
    /**
     * Created on the first showProgressDialog call and reused afterwards, so its style is fixed by
     * that first call.
     */
    protected KProgressHUD mHUD;

    protected abstract int getLayoutResourceId();

    public static <T extends BaseDialogFragment> T newInstance(Class<T> tClass) {
        // An empty Bundle is passed, so arguments are never null on this path.
        return newInstance(tClass, new Bundle());
    }

    public static <T extends BaseDialogFragment> T newInstance(Class<T> tClass, int value) {
        Bundle bundle = new Bundle();
        // The key is the subclass's simple name, which getInt reads back; e.g.
        // newInstance(FooDialog.class, 3) and then getInt() inside FooDialog gives 3.
        bundle.putInt(tClass.getSimpleName(), value);
        return newInstance(tClass, bundle);
    }

    public static <T extends BaseDialogFragment> T newInstance(Class<T> tClass, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(tClass.getSimpleName(), value);
        return newInstance(tClass, bundle);
    }

    public static <T extends BaseDialogFragment> T newInstance(Class<T> tClass, Bundle bundle) {
        try {
            // Class.newInstance needs an accessible no-argument constructor; any failure is
            // rethrown as IllegalArgumentException.
            T t = tClass.newInstance();
            t.setArguments(bundle);
            return t;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // These fields are set on attach, so they are null before then, and helpers that use them
        // must run afterwards.
        mActivity = getActivity();
        mContext = context;
        mFragment = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This runs before inflation because requestWindowFeature has to come before the dialog's
        // content is set.
        setDialog();
        mView = inflater.inflate(getLayoutResourceId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, mView);
        // initView and initData run with views bound but before the window is styled in
        // onActivityCreated.
        initView();
        initData();
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window styling waits until this point, when the dialog and its window exist; a fragment
        // shown without a dialog skips it.
        if (null != getDialog() && null != getDialog().getWindow())
            setWindowProperty();
    }

    protected void setDialog() {
        if (null != getDialog())
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected int getAnimationStyle() {
        // Zero means no custom window animation; subclasses return a style resource to enable one.
        return 0;
    }

    protected void setWindowProperty() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the width is forced to match the parent; the height keeps the window default.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        if (getAnimationStyle() != 0)
            window.setWindowAnimations(getAnimationStyle());
    }

    public void initView() {
    }

    /** 屏蔽返回键，只能通过对话框内的按钮关闭 */
    protected void initBackPress() {
        // setCancelable(false) stops outside touches and the default cancel, and the key listener
        // consumes Back by returning true for it; called before the dialog exists, only
        // setCancelable takes effect.
        setCancelable(false);
        if (null != getDialog())
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    public void initData() {
    }

    public void initEventBus() {
        // The guard stops a repeat call from registering twice; subclasses call this themselves,
        // and onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Showing is skipped when the fragment is already added, so it is never added twice, or
        // after the manager has saved state, where a commit would throw IllegalStateException.
        if (isAdded() || manager.isStateSaved())
            return;
        super.show(manager, tag);
    }

    public void showProgressDialog(String msg, KProgressHUD.Style style) {
        if (null == mHUD)
            mHUD = KProgressHUD.create(mActivity).setStyle(null == style ? KProgressHUD.Style.SPIN_INDETERMINATE : style).setDimAmount(0.5f);
        // An empty msg leaves the previous label in place.
        if (!checkObject(msg))
            mHUD.setLabel(msg);
        // Repeated calls only update the label and never show a second HUD.
        if (!mHUD.isShowing())
            mHUD.show();
    }

    public void dismissProgressDialog() {
        if (null != mHUD && mHUD.isShowing())
            mHUD.dismiss();
    }

    public Bundle getBundle() {
        return getArguments();
    }

    public int getInt() {
        // Missing arguments give 0, and a missing key also gives Bundle's default of 0.
        return null == getArguments() ? 0 : getArguments().getInt(getClass().getSimpleName());
    }

    public String getString() {
        // Missing arguments or a missing key give null.
        return null == getArguments() ? null : getArguments().getString(getClass().getSimpleName());
    }

    public void openActivity(Class<?> cls) {
        // Relies on mActivity, so it only works after attach.
        startActivity(new Intent(mActivity, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (null != bundle)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    public boolean checkObject(Object o) {
        return QMUtil.isEmpty(o);
    }

    public String checkStr(String str) {
        return QMUtil.checkStr(str);
    }

    public String object2Str(Object val) {
        // Only boxed numbers are converted, and anything else, null and strings included, becomes
        // empty; e.g. 3.5f gives "3.5" while "7" gives "".
        if (val instanceof Integer || val instanceof Long || val instanceof Float || val instanceof Double)
            return String.valueOf(val);
        return "";
    }

    public void logI(String msg) {
        // The message is prefixed with the concrete class name.
        LogUtils.i(String.format("%s---》%s", getClass().getSimpleName(), msg));
    }

    @Override
    public void onBefore(int id, Request request) {
    }

    @Override
    public void onAfter(int id) {
    }

    @Override
    public void inProgress(int id, float progress) {
    }

    @Override
    public void onUpDataTime(int id, long time) {
    }

    @Override
    public void onError(int id, XaResult<String> result, Request request, Exception e) {
    }

    @Override
    public void onResponse(int id, String response) {
    }

    @Override
    public void onSuccess(int id, String json, XaResult<String> result) {
    }

    @Override
    public void onDestroyView() {
        // The HUD is dismissed before the view is torn down, so it does not outlive the fragment's
        // view.
        dismissProgressDialog();
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
            // Nulling the field keeps a later onDestroyView from unbinding a second time.
            unbinder = null;
        }
        // This is the counterpart of initEventBus; the guard covers subclasses that never
        // registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
