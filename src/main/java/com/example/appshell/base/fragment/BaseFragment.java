/*
 * Base fragment that inflates a subclass layout and offers shared helpers for permissions, loading
 * dialogs, navigation, argument passing, logging, images, parsing, login checks and analytics. The
 * view, host activity and application context are captured in onCreateView and cleared in
 * onDestroyView, so helpers that use them only work between those two callbacks. Permission
 * requests run through RxPermissions, which initRxPermission must create first; results reach the
 * caller's Action1 or the onPermissionOrLocationServiceFailed hook. The loading HUDs and mHandler
 * form a loop: each show schedules a what 1 message that dismisses the HUD after a timeout, and
 * each dismiss removes that pending message.
 */
package com.example.appshell.base.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.appshell.R;
import com.example.appshell.activity.login.QuickLoginActivity;
import com.example.appshell.base.api.IDialog;
import com.example.appshell.base.api.IFrame;
import com.example.appshell.base.api.IImage;
import com.example.appshell.base.api.ILoading;
import com.example.appshell.base.api.ILog;
import com.example.appshell.base.api.IPermission;
import com.example.appshell.base.api.IRequest;
import com.example.appshell.base.api.IRoute;
import com.example.appshell.base.api.IToast;
import com.example.appshell.base.api.IUser;
import com.example.appshell.base.api.IUtil;
import com.example.appshell.base.api.IView;
import com.example.appshell.base.api.IZhuGe;
import com.example.appshell.base.callback.ILocationServiceListener;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.dialog.LocationServiceDialog;
import com.example.appshell.dialog.PermissionDialog;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallbackListener;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.ttpapi.analysis.UMManage;
import com.example.appshell.ttpapi.analysis.ZhugeManage;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.NetUtils;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.widget.edittext.EmojiInputFilter;
import com.example.appshell.widget.progress.SpinBlackView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;
import rx.functions.Func1;

public abstract class BaseFragment extends Fragment implements IFrame, IRoute, ILog, IToast, IUtil, IDialog, IImage, IView, ILoading, IPermission, IResultCallbackListener, ILocationServiceListener, IZhuGe, IRequest, IUser, Handler.Callback {

    /**
     * Set in onCreateView and nulled in onDestroyView; navigation, RxPermissions and the HUD
     * builders use it, so they fail outside that window.
     */
    protected Activity mActivity = null;
    /**
     * Holds the application context rather than the activity, so toasts, network checks,
     * preferences and inflation here are not tied to the activity theme or lifetime.
     */
    protected Context mContext = null;
    /**
     * Same object as this; used as the Glide lifecycle owner for image loads and cleared with the
     * other references.
     */
    protected Fragment mFragment = null;
    protected View mView;

    protected Unbinder unbinder;

    protected KProgressHUD mHUD = null;
    protected KProgressHUD mHUDStyle = null;

    /**
     * One-shot guard for auto(): once set, later calls do nothing, even when passed different
     * views.
     */
    protected boolean isAuto;

    protected OkHttpRequest mOkHttpRequest = null;

    protected RxPermissions mRxPermissions = null;

    protected PermissionDialog mPermissionDialog = null;

    protected LocationServiceDialog mLocationServiceDialog = null;

    /**
     * Whether checkLocationService may show the location service dialog; the dialog's failure
     * callback clears it and its success callback sets it again.
     */
    private boolean isShowDialog = true;

    /**
     * Created with this as its Callback on the thread that builds the fragment, so delayed HUD
     * messages are handled in handleMessage on that thread.
     */
    protected Handler mHandler = new Handler(this);

    protected View mNoMoreDataView;

    protected abstract int getLayoutResourceId();

    @Override
    public boolean handleMessage(Message msg) {
        // what 1 is the delayed auto-dismiss sent by sendMessageByHandler; what 2 shows the plain
        // HUD with no label. Returning false lets the Handler's own handleMessage run too.
        if (msg.what == 1) {
            dismissProgressDialog();
        } else if (msg.what == 2) {
            showProgressDialog(null);
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching; the container only supplies layout params, and the fragment
        // manager attaches the view.
        mView = inflater.inflate(getLayoutResourceId(), container, false);
        mActivity = getActivity();
        // getActivity() must be non-null here, which holds while the fragment is attached during
        // view creation.
        mContext = getActivity().getApplicationContext();
        mFragment = this;
        return mView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initButterKnife() {
        // Needs mView, so it must be called after onCreateView has returned the inflated layout;
        // the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void initEventBus() {
        // Registration is undone in onDestroyView only if still registered, so calling this twice
        // throws from EventBus rather than double-registering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEmojiInputFilter(EditText... ets) {
        // setFilters replaces any filters the EditText already had, including a length limit set
        // in XML.
        for (EditText et : ets)
            et.setFilters(new InputFilter[]{new EmojiInputFilter(mContext)});
    }

    @Override
    public void setEmojiInputFilter(final int[] maxLength, EditText... ets) {
        // Arrays are paired by index, e.g. maxLength {11, 6} with two fields limits the first to
        // 11 and the second to 6 characters; any count mismatch throws before any field is
        // changed.
        if (maxLength.length != ets.length)
            throw new IllegalArgumentException("The number of EditText length arrays that need to be set is inconsistent");
        for (int i = 0; i < ets.length; i++) {
            ets[i].setFilters(new InputFilter[]{new EmojiInputFilter(mContext), new InputFilter.LengthFilter(maxLength[i])});
        }
    }

    @Override
    public void initRxPermission() {
        // Must run after onCreateView, since it binds to mActivity; requestPermission returns
        // silently while this field is still null.
        mRxPermissions = new RxPermissions(mActivity);
    }

    @Override
    public void requestPermission(int type, final Action1<Permission> callback) {
        if (null == mRxPermissions)
            return;
        // Each case fills exactly one of these arrays, and the array chosen decides which branch
        // below runs and how results are reported; the default case fills none and sets no name.
        String[] permission = null, permissions_camera = null, permissions_phone = null, permissions_location = null, permissions_group = null;
        final String permissionName;
        switch (type) {
            case 1://相机权限
                permission = new String[]{Manifest.permission.CAMERA};
                permissionName = getResources().getString(R.string.permission_camera);
                break;
            case 2://存储权限
                permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                permissionName = getResources().getString(R.string.permission_storage);
                break;
            case 3://电话权限
                permissions_phone = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
                permissionName = getResources().getString(R.string.permission_phone);
                break;
            case 4://位置权限
                permissions_location = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                permissionName = getResources().getString(R.string.permission_location);
                break;
            case 5://相机权限与存储权限
                permissions_camera = new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                permissionName = getResources().getString(R.string.permission_camera_storage);
                break;
            // The group request never consults permissionName and reports both outcomes to the
            // callback instead of showing dialogs or calling the failure hook.
            case 6://所有权限
                permissions_group = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                };
                permissionName = "";
                break;
            case 7://电话权限
                permission = new String[]{Manifest.permission.READ_PHONE_STATE};
                permissionName = getResources().getString(R.string.permission_state_phone);
                break;
            // READ_PHONE_STATE is put in the location array so that this case takes the location
            // branch, including its location service check.
            case 8://位置权限与电话权限
                permissions_location = new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE};
                permissionName = getResources().getString(R.string.permission_location_phone);
                break;
            default:
                permissionName = null;
                break;
        }
        // Single-array path used by cases 1, 2 and 7. requestEach emits one Permission per entry,
        // and the callback gets the real Permission object. Any denial calls the failure hook; a
        // denial without rationale, meaning the system will not ask again, also shows the
        // permission dialog.
        if (!checkObject(permission) && checkObject(permissions_location) && !checkObject(permissionName)) {
            mRxPermissions.requestEach(permission).subscribe(new Action1<Permission>() {
                @Override
                public void call(Permission permission) {
                    if (permission.granted) {
                        if (null != callback)
                            callback.call(permission);
                    } else {
                        if (permission.shouldShowRequestPermissionRationale) {
                            onPermissionOrLocationServiceFailed();
                        } else {
                            onPermissionOrLocationServiceFailed();
                            showPermissionDialog(permissionName);
                        }
                    }
                }
            });
        }
        // Phone path: all() folds the per-permission results into one Boolean that is true only if
        // every entry was granted. The Func1 also shows the dialog for each permanently denied
        // entry while folding. On success the callback receives a synthetic Permission marked
        // granted.
        if (!checkObject(permissions_phone) && !checkObject(permissionName)) {
            mRxPermissions.requestEach(permissions_phone).all(new Func1<Permission, Boolean>() {
                @Override
                public Boolean call(Permission permission) {
                    if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
                        showPermissionDialog(permissionName);
                    }
                    return permission.granted;
                }
            }).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        if (null != callback)
                            callback.call(new Permission("", true));
                    } else {
                        onPermissionOrLocationServiceFailed();
                    }
                }
            });
        }
        // Location path: when all are granted, the location service must also be on. If it is off
        // and the service dialog may be shown, the outcome is left to that dialog's callbacks;
        // otherwise the failure hook runs at once.
        if (!checkObject(permissions_location) && !checkObject(permissionName)) {
            mRxPermissions.requestEach(permissions_location).all(new Func1<Permission, Boolean>() {
                @Override
                public Boolean call(Permission permission) {
                    return permission.granted;
                }
            }).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        if (checkLocationService()) {
                            if (null != callback)
                                callback.call(new Permission("", true));
                        } else {
                            if (!isShowLocationServiceDialog())
                                onPermissionOrLocationServiceFailed();
                        }
                    } else {
                        // Unlike showPermissionDialog, this builds a new dialog on every location
                        // denial, so it is not limited by the mPermissionDialog field.
                        PermissionDialog.newInstance(PermissionDialog.class, permissionName).show(getChildFragmentManager(), "");
                        onPermissionOrLocationServiceFailed();
                    }
                }
            });
        }
        // Camera plus storage path for case 5; it folds and reports exactly like the phone path
        // above.
        if (!checkObject(permissions_camera) && !checkObject(permissionName)) {
            mRxPermissions.requestEach(permissions_camera).all(new Func1<Permission, Boolean>() {
                @Override
                public Boolean call(Permission permission) {
                    if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
                        showPermissionDialog(permissionName);
                    }
                    return permission.granted;
                }
            }).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        if (null != callback)
                            callback.call(new Permission("", true));
                    } else {
                        onPermissionOrLocationServiceFailed();
                    }
                }
            });
        }
        // Runs for case 6 only. The callback gets a synthetic Permission whose granted flag is
        // true only if all six permissions were granted.
        if (!checkObject(permissions_group))
            mRxPermissions.requestEach(permissions_group).all(new Func1<Permission, Boolean>() {
                @Override
                public Boolean call(Permission permission) {
                    return permission.granted;
                }
            }).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        if (null != callback)
                            callback.call(new Permission("", true));
                    } else {
                        if (null != callback)
                            callback.call(new Permission("", false));
                    }
                }
            });
    }

    @Override
    public void showPermissionDialog(String permissionName) {
        try {
            // The dialog is kept in the field and never cleared in this class, so only the first
            // call during the fragment's life shows anything; later names are ignored.
            if (null == mPermissionDialog) {
                mPermissionDialog = PermissionDialog.newInstance(PermissionDialog.class, permissionName);
                mPermissionDialog.show(getChildFragmentManager(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkLocationService() {
        // Below API 23 the service state is not checked and the method reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!IntentUtils.checkLocationServiceOPen(mContext)) {
                // Shows the service dialog at most once per fragment and registers this as its
                // listener; it returns false whether or not the dialog was shown.
                if (isShowLocationServiceDialog() && null == mLocationServiceDialog) {
                    mLocationServiceDialog = LocationServiceDialog.newInstance(LocationServiceDialog.class);
                    mLocationServiceDialog.show(getChildFragmentManager(), "", this);
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isShowLocationServiceDialog() {
        return isShowDialog;
    }

    @Override
    public void onLocationServiceOpenSuccess() {
        // Re-enables the service dialog for later checks before resuming location through the
        // startLocation hook.
        isShowDialog = true;
        startLocation();
    }

    @Override
    public void onLocationServiceOpenFailure() {
        // Suppresses the service dialog for later checks, so the next location request reports
        // failure directly.
        isShowDialog = false;
        onPermissionOrLocationServiceFailed();
    }

    /**
     * Hook for subclasses, called after the user turns the location service on from the dialog.
     */
    @Override
    public void startLocation() {
    }

    /**
     * Hook for subclasses, called on any denied permission or refused location service in the
     * paths above; it is not called for the group request.
     */
    @Override
    public void onPermissionOrLocationServiceFailed() {
    }

    @Override
    public void auto(View... mView) {
        if (!isAuto) {
            for (int i = 0; i < mView.length; i++) {
                // Scales each view once for the auto layout screen adaptation; scaling the same
                // view twice would compound the size.
                AutoUtils.auto(mView[i]);
            }
            isAuto = true;
        }
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void showProgressDialog(String msg) {
        try {
            // Built lazily once and reused, with a custom spinner, a translucent background and
            // back-button cancelling disabled.
            if (null == mHUD) {
                mHUD = KProgressHUD.create(mActivity)
                        .setCustomView(new SpinBlackView(mContext))
                        .setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_transparent_40))
                        .setCancellable(false);
            }
            // A blank message keeps whatever label the HUD already had, such as one from an
            // earlier call.
            if (!checkObject(msg))
                mHUD.setLabel(msg);
            if (null != mHUD && !mHUD.isShowing()) {
                mHUD.show();
                // Only a newly shown HUD schedules the timeout, so a second call while showing
                // does not extend it.
                sendMessageByHandler();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog(String msg, KProgressHUD.Style mStyle) {
        try {
            // The style and the 0.5 dim amount are fixed when this HUD is first built; a different
            // mStyle passed later is ignored.
            if (null == mHUDStyle) {
                mHUDStyle = KProgressHUD.create(mActivity)
                        .setStyle(null == mStyle ? KProgressHUD.Style.SPIN_INDETERMINATE : mStyle)
                        .setDimAmount(0.5f);
            }
            if (!checkObject(msg))
                mHUDStyle.setLabel(msg);
            if (null != mHUDStyle && !mHUDStyle.isShowing()) {
                mHUDStyle.show();
                sendMessageByHandler();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissProgressDialog() {
        try {
            if (null != mHUD && mHUD.isShowing()) {
                mHUD.dismiss();
                // Removing the pending auto-dismiss prevents a stale timeout from closing a HUD
                // shown again shortly afterwards.
                removeMessageByHandler();
            }
            if (null != mHUDStyle && mHUDStyle.isShowing()) {
                mHUDStyle.dismiss();
                removeMessageByHandler();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendMessageByHandler() {
        // Clearing first means at most one what 1 message is pending, and the timeout counts from
        // the latest show.
        removeMessageByHandler();
        // dismiss the loading dialog automatically after 20 seconds
        mHandler.sendEmptyMessageDelayed(1, 20000);
    }

    @Override
    public void removeMessageByHandler() {
        if (mHandler.hasMessages(1))
            mHandler.removeMessages(1);
    }

    @Override
    public String getClassName() {
        return getClass().getSimpleName();
    }

    public static <T extends Fragment> T newInstance(Class<T> tClass) {
        T t = null;
        try {
            // Reflection needs a public no-argument constructor; on failure the exception is
            // printed and this variant returns null.
            t = tClass.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T extends Fragment> T newInstance(Class<T> tClass, int value) {
        T t = null;
        try {
            t = tClass.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        // Stored under the class's simple name, which getInt reads back via getClassName. E.g.
        // newInstance(FooFragment.class, 5) stores FooFragment -> 5, and getInt() inside that
        // FooFragment returns 5. A subclass of tClass would look under its own name instead and
        // miss it.
        bundle.putInt(tClass.getSimpleName(), value);
        t.setArguments(bundle);
        return t;
    }

    public static <T extends Fragment> T newInstance(Class<T> tClass, long value) {
        T t = null;
        try {
            t = tClass.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putLong(tClass.getSimpleName(), value);
        t.setArguments(bundle);
        return t;
    }

    public static <T extends Fragment> T newInstance(Class<T> tClass, String value) {
        T t = null;
        try {
            t = tClass.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putString(tClass.getSimpleName(), value);
        t.setArguments(bundle);
        return t;
    }

    public static <T extends Fragment> T newInstance(Class<T> tClass, Bundle bundle) {
        T t = null;
        try {
            t = tClass.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The caller's Bundle is set as is, so only getBundle reads it; getInt, getString and
        // getLong expect the class-name key.
        t.setArguments(bundle);
        return t;
    }

    @Override
    public void openActivity(Class<?> mClass) {
        Intent intent = new Intent(mActivity, mClass);
        mActivity.startActivity(intent);
    }

    @Override
    public void openActivity(Class<?> mClass, int value) {
        Intent intent = new Intent(mActivity, mClass);
        // The int is applied as intent flags, not as an extra, unlike the long and String
        // overloads.
        intent.setFlags(value);
        mActivity.startActivity(intent);
    }

    @Override
    public void openActivity(Class<?> mClass, long value) {
        Intent intent = new Intent(mActivity, mClass);
        // The extra is keyed by the target class's simple name, following the same convention
        // newInstance uses for fragment arguments.
        intent.putExtra(mClass.getSimpleName(), value);
        mActivity.startActivity(intent);
    }

    @Override
    public void openActivity(Class<?> mClass, String value) {
        Intent intent = new Intent(mActivity, mClass);
        intent.putExtra(mClass.getSimpleName(), value);
        mActivity.startActivity(intent);
    }

    @Override
    public void openActivity(Class<?> mClass, Bundle bundle) {
        Intent intent = new Intent(mActivity, mClass);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @Override
    public void openActivity(Class<?> mClass, String value, Bundle bundle) {
        Intent intent = new Intent(mActivity, mClass);
        // Used by checkUserLogin to hand the login screen a target class name under the key of the
        // login activity's simple name, plus the caller's extras.
        intent.putExtra(mClass.getSimpleName(), value);
        if (null != bundle)
            intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @Override
    public void openTargetActivity(Bundle bundle, String targetClassName) {
        Intent intent = null;
        try {
            // targetClassName must be fully qualified, since Class.forName resolves it by its full
            // name.
            intent = new Intent(mActivity, Class.forName(targetClassName));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (null != bundle)
            intent.putExtras(bundle);
        // Started through the fragment rather than mActivity.
        startActivity(intent);
    }

    @Override
    public void openActivity(Class<?> mClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mActivity, mClass);
        if (null != bundle)
            intent.putExtras(bundle);
        // Started through the fragment so the result returns to this fragment's onActivityResult,
        // which filters it below.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public int getInt() {
        // getArguments() must be non-null here; these getters only match values stored by the
        // newInstance overloads for this exact class.
        return getArguments().getInt(getClassName());
    }

    @Override
    public String getString() {
        return getArguments().getString(getClassName());
    }

    @Override
    public long getLong() {
        return getArguments().getLong(getClassName());
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reaches the two-argument hook; cancelled or other results are dropped
        // here.
        if (resultCode == Activity.RESULT_OK) {
            onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
    }

    @Override
    public void onBefore(int id, Request request) {
    }

    @Override
    public void onAfter(int id) {
        // Every finished request closes any loading HUD, whichever request opened it.
        dismissProgressDialog();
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
    public void onSuccess(int id, String Json, XaResult<String> result) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling these means helpers using mActivity, mContext or mFragment must not run after
        // the view is destroyed, for example from late callbacks.
        if (null != mActivity)
            mActivity = null;
        if (null != mContext)
            mContext = null;
        if (null != mFragment)
            mFragment = null;
        if (null != unbinder)
            unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // A HUD still showing is dismissed before the reference is dropped.
        if (null != mHUD) {
            if (mHUD.isShowing())
                mHUD.dismiss();
            // mHUD is dropped after dismissing, so the next show rebuilds it against the new
            // activity; mHUDStyle below is dismissed but kept for reuse.
            mHUD = null;
        }
        if (null != mHUDStyle && mHUDStyle.isShowing())
            mHUDStyle.dismiss();
        if (null != mOkHttpRequest) {
            // Cancelling before dropping the reference stops in-flight callbacks from reaching a
            // fragment without a view.
            mOkHttpRequest.cancel();
            mOkHttpRequest = null;
        }
        // Removes every pending message, including the auto-dismiss timeout, so nothing fires
        // after the view is gone.
        if (null != mHandler)
            mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void logD(String msg) {
        // Each line is prefixed with the runtime class name, e.g. FooFragment---》loaded.
        LogUtils.d(String.format("%s---》%s", getClassName(), msg));
    }

    @Override
    public void logV(String msg) {
        LogUtils.v(String.format("%s---》%s", getClassName(), msg));
    }

    @Override
    public void logI(String msg) {
        LogUtils.i(String.format("%s---》%s", getClassName(), msg));
    }

    @Override
    public void logW(String msg) {
        LogUtils.w(String.format("%s---》%s", getClassName(), msg));
    }

    @Override
    public void logE(String msg) {
        LogUtils.e(String.format("%s---》%s", getClassName(), msg));
    }

    @Override
    public void showToast(String msg) {
        // Uses the application context, so it returns no toast-based result after onDestroyView
        // clears mContext.
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showToast(String msg, int duration) {
        ToastUtil.showToast(mContext, msg, duration);
    }

    @Override
    public void displayImage(String url, ImageView mImageView) {
        // Passing the fragment ties the Glide request to its lifecycle; mFragment is null after
        // onDestroyView.
        GlideManage.displayImage(mFragment, url, mImageView);
    }

    @Override
    public void displayAvater(String url, ImageView mImageView) {
        GlideManage.displayAvater(mFragment, url, mImageView);
    }

    @Override
    public void displayImageWithRound(String url, ImageView mImageView) {
        GlideManage.displayImageWithRound(mFragment, url, mImageView);
    }

    @Override
    public void displayAvaterWithRound(String url, ImageView mImageView) {
        GlideManage.displayAvaterWithRound(mFragment, url, mImageView);
    }

    @Override
    public boolean checkObject(Object o) {
        // Every emptiness test in this class goes through here, so its rules decide which
        // permission branch runs and whether labels are set.
        return QMUtil.isEmpty(o);
    }

    @Override
    public String checkStr(String str) {
        return QMUtil.checkStr(str);
    }

    @Override
    public int str2Int(String str) {
        return QMUtil.strToInt(str);
    }

    @Override
    public long str2Long(String str) {
        return QMUtil.strToLong(str);
    }

    @Override
    public float str2Float(String str) {
        return QMUtil.strToFloat(str);
    }

    @Override
    public double str2Double(String str) {
        return QMUtil.strToDouble(str);
    }

    @Override
    public String object2Str(Object val) {
        String str = "";
        // Only boxed Integer, Long, Float and Double are converted, e.g. 3L gives "3" and 2.5f
        // gives "2.5"; any other type or null keeps the initial blank value.
        if (val instanceof Integer || val instanceof Long || val instanceof Float || val instanceof Double)
            str = String.valueOf(val);
        return str;
    }

    @Override
    public String formatPrice(String str) {
        // Parses with str2Double first, so the result depends on how QMUtil.strToDouble handles
        // text it cannot parse.
        return NumberUtils.formatDouble2String(str2Double(str));
    }

    @Override
    public String formatTime(long time) {
        return DateUtils.formateDateLongToString(time);
    }

    @Override
    public boolean isNetConnected() {
        return NetUtils.isConnected(mContext);
    }

    @Override
    public boolean showNoNetMsg() {
        // Returns true when connected; when offline it shows the no internet toast and returns
        // false, so callers proceed only on true.
        if (!NetUtils.isConnected(mContext)) {
            showToast(getResources().getString(R.string.no_internet));
            return false;
        }
        return true;
    }

    @Override
    public UserInfoVO getUserInfo() {
        return SPManage.getInstance(mContext).getUserInfo();
    }

    @Override
    public boolean checkUserLogin(String targetClassName, Bundle bundle) {
        // With no stored user the login screen opens, carrying the target class name and bundle,
        // and false tells the caller to stop.
        if (checkObject(SPManage.getInstance(mContext).getUserInfo())) {
            openActivity(QuickLoginActivity.class, targetClassName, bundle);
            return false;
        } else {
            // A logged-in user is sent straight to the target when one is named; with no target it
            // only returns true.
            if (!checkObject(targetClassName))
                openTargetActivity(bundle, targetClassName);
        }
        return true;
    }

    public boolean checkUserLogin() {
        // Login check without a target; the login screen gets no information about where to go
        // next.
        if (checkObject(SPManage.getInstance(mContext).getUserInfo())) {
            openActivity(QuickLoginActivity.class);
            return false;
        }
        return true;
    }


    @Override
    public View getNoMoreDataView() {
        return mNoMoreDataView;
    }

    @Override
    public void createNoMoreDataView() {
        // Inflated with no parent, so the root's XML layout params are not applied until the view
        // is added to a list or container.
        mNoMoreDataView = LayoutInflater.from(mContext).inflate(R.layout.common_nomoredata, null, false);
    }

    @Override
    public void resetNoMoreDataView() {
        // Dropping the reference makes getNoMoreDataView return null until createNoMoreDataView
        // runs again.
        mNoMoreDataView = null;
    }

    protected void updateViewState(final int state) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics are keyed by the runtime class name, paired with the pause call below.
        UMManage.getInstance().onResumeFragment(getClassName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UMManage.getInstance().onPauseFragment(getClassName());
    }

    @Override
    public void initZhuGe() {
        ZhugeManage.getInstance().initWithParam(mContext);
    }

    @Override
    public void setZhuGePoint(int action) {
    }

    @Override
    public void setZhuGePoint(int action, HashMap<String, String> map) {
    }

    @Override
    public void destroyZhuGe() {
        // Flushes the analytics queue using the application context; call it before onDestroyView
        // clears mContext.
        ZhugeManage.getInstance().flush(mContext);
    }

    @Override
    public void cancelRequest() {
        // Cancels the current request but keeps the reference, unlike onDestroyView which also
        // drops it.
        if (null != mOkHttpRequest)
            mOkHttpRequest.cancel();
    }
}
