/*
 * Base class for activities. onCreate records the activity in ActivityManager and sets up
 * ImmersionBar, and onDestroy tears down everything that was set up: dialogs, pending handler
 * messages, view bindings, EventBus registration, the pending request and the ActivityManager
 * entry. In between, it implements the shared interfaces by passing the work to app utilities:
 * navigation with extras keyed by the target's simple class name, permission requests through
 * RxPermissions, two progress HUDs that share a 20-second auto-dismiss through the Handler,
 * toasts, images, logs and login checks. Subclasses call the init methods they need, for example
 * initRxPermission before requestPermission.
 */
package com.example.appshell.base.activity;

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
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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
import com.example.appshell.common.ActivityManager;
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
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public abstract class BaseActivity extends AppCompatActivity implements IFrame, IRoute, ILog, IToast, IUtil, IDialog, IImage, IView, ILoading, IPermission, IResultCallbackListener, ILocationServiceListener, IZhuGe, IRequest, IUser, Handler.Callback {

    protected Activity mActivity = null;
    protected ActivityManager activityManager = null;
    protected Context mContext = null;
    protected Unbinder unbinder;
    protected KProgressHUD mHUD = null;
    protected KProgressHUD mHUDStyle = null;
    /**
     * Set by the first auto() call, so AutoUtils scaling runs only once while the flag stays true.
     */
    protected boolean isAuto;
    /**
     * cancelRequest and onDestroy cancel it only when it is non-null.
     */
    protected OkHttpRequest mOkHttpRequest = null;
    protected RxPermissions mRxPermissions = null;
    /**
     * Created on the first showPermissionDialog call; while it is set, later calls show nothing
     * new.
     */
    protected PermissionDialog mPermissionDialog = null;
    protected LocationServiceDialog mLocationServiceDialog = null;
    protected ImmersionBar mImmersionBar = null;
    /**
     * Uses this activity as its callback, so its messages arrive in handleMessage.
     */
    protected Handler mHandler = new Handler(this);
    protected View mNoMoreDataView;
    /**
     * Controls whether checkLocationService may open the location service dialog. It is cleared
     * when the user fails to turn the service on and set again on success.
     */
    private boolean isShowDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        activityManager = ActivityManager.getActivityManager(this);
        activityManager.addActivity(this);
        mImmersionBar = ImmersionBar.with(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A what of 1 arrives 20 seconds after a HUD is shown (see sendMessageByHandler) and
        // closes it; a what of 2 shows the default HUD. Returning false leaves the message to the
        // Handler's own handling as well.
        if (msg.what == 1) {
            dismissProgressDialog();
        } else if (msg.what == 2) {
            showProgressDialog(null);
        }
        return false;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initButterKnife() {
        // Binds views annotated on this activity, so it must run after the content view is set;
        // the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initEventBus() {
        // The check guards against registering twice, since EventBus throws when the same
        // subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public String getClassName() {
        return getClass().getSimpleName();
    }

    /** 浅色状态栏：深色文字 */
    public void setLightModeEnable(boolean enable) {
        if (null == mImmersionBar)
            mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(android.R.color.white).statusBarDarkFont(enable, 0.2f).fitsSystemWindows(true).init();
    }

    public void initStatusBar(int colorRes, boolean darkFont) {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(colorRes).statusBarDarkFont(darkFont, 0.2f).fitsSystemWindows(true).keyboardEnable(true).init();
    }

    @Override
    public void setStatusBar() {
        initStatusBar(android.R.color.white, true);
    }

    @Override
    public void auto(View... views) {
        // Only the first call scales its views; later calls, even with different views, are
        // ignored while isAuto stays true.
        if (!isAuto) {
            for (View v : views)
                AutoUtils.auto(v);
            isAuto = true;
        }
    }

    @Override
    public void setEmojiInputFilter(EditText... ets) {
        // setFilters replaces any filters the field already had, including a maxLength set in XML.
        for (EditText et : ets)
            et.setFilters(new InputFilter[]{new EmojiInputFilter(mContext)});
    }

    @Override
    public void setEmojiInputFilter(int[] maxLength, EditText... ets) {
        // Each EditText pairs with the max length at the same index, for example {20, 11} limits
        // the first field to 20 characters and the second to 11; a count mismatch throws.
        if (maxLength.length != ets.length)
            throw new IllegalArgumentException("The number of EditText length arrays that need to be set is inconsistent");
        for (int i = 0; i < ets.length; i++)
            ets[i].setFilters(new InputFilter[]{new EmojiInputFilter(mContext), new InputFilter.LengthFilter(maxLength[i])});
    }

    @Override
    public void initRxPermission() {
        mRxPermissions = new RxPermissions(this);
    }

    /**
     * Maps type to a set of permissions: 1 camera; 2 storage; 3 phone call and phone state; 4
     * location; 5 camera and storage; 6 all of these; 7 phone state; 8 location and phone state.
     * Any other type returns without a callback, as does a call made before initRxPermission.
     */
    @Override
    public void requestPermission(int type, final Action1<Permission> callback) {
        if (null == mRxPermissions)
            return;
        String[] permissions;
        final String permissionName;
        switch (type) {
            case 1:
                permissions = new String[]{Manifest.permission.CAMERA};
                permissionName = getString(R.string.permission_camera);
                break;
            case 2:
                permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                permissionName = getString(R.string.permission_storage);
                break;
            case 3:
                permissions = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
                permissionName = getString(R.string.permission_phone);
                break;
            case 4:
                permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                permissionName = getString(R.string.permission_location);
                break;
            case 5:
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                permissionName = getString(R.string.permission_camera_storage);
                break;
            case 6:
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                // The group request never shows the settings dialog, so it needs no name.
                permissionName = "";
                break;
            case 7:
                permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
                permissionName = getString(R.string.permission_state_phone);
                break;
            case 8:
                permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE};
                permissionName = getString(R.string.permission_location_phone);
                break;
            default:
                return;
        }
        // Location types need the system location service turned on as well as the permission. The
        // group type only reports the combined result.
        final boolean location = type == 4 || type == 8;
        final boolean group = type == 6;
        // requestEach emits one result per permission and all() folds them into one granted flag.
        // For ordinary types, a denial with no further rationale shown opens the permission dialog
        // at once; location denials wait for the combined result below.
        mRxPermissions.requestEach(permissions).all(permission -> {
            if (!group && !location && !permission.granted && !permission.shouldShowRequestPermissionRationale)
                showPermissionDialog(permissionName);
            return permission.granted;
        }).subscribe(granted -> {
            if (group) {
                if (null != callback)
                    callback.call(new Permission("", granted));
            } else if (granted) {
                if (!location || checkLocationService()) {
                    if (null != callback)
                        callback.call(new Permission("", true));
                } else if (!isShowLocationServiceDialog()) {
                    onPermissionOrLocationServiceFailed();
                }
            } else {
                if (location)
                    showPermissionDialog(permissionName);
                onPermissionOrLocationServiceFailed();
            }
        });
    }

    @Override
    public void showPermissionDialog(String permissionName) {
        try {
            // Only the first call creates and shows the dialog; later calls, even with another
            // permission name, do nothing while the field is set.
            if (null == mPermissionDialog) {
                mPermissionDialog = PermissionDialog.newInstance(PermissionDialog.class, permissionName);
                mPermissionDialog.show(getSupportFragmentManager(), "");
            }
        } catch (Exception e) {
            // Showing a dialog fragment can throw, for example after the activity has saved its
            // state; the error is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkLocationService() {
        // Below Android 6.0 the service counts as on. When it is off, the dialog opens only if it
        // is allowed and not created yet, but false is returned either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !IntentUtils.checkLocationServiceOPen(mContext)) {
            if (isShowLocationServiceDialog() && null == mLocationServiceDialog) {
                mLocationServiceDialog = LocationServiceDialog.newInstance(LocationServiceDialog.class);
                // The activity passes itself as the listener, so the dialog's outcome reaches
                // onLocationServiceOpenSuccess or onLocationServiceOpenFailure.
                mLocationServiceDialog.show(getSupportFragmentManager(), "", this);
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean isShowLocationServiceDialog() {
        return isShowDialog;
    }

    @Override
    public void onLocationServiceOpenSuccess() {
        // Allows the dialog again and calls startLocation, which subclasses override; the
        // requestPermission callback is not called on this path.
        isShowDialog = true;
        startLocation();
    }

    @Override
    public void onLocationServiceOpenFailure() {
        // Blocks further location service dialogs until a later success sets the flag again.
        isShowDialog = false;
        onPermissionOrLocationServiceFailed();
    }

    @Override
    public void startLocation() {
    }

    @Override
    public void onPermissionOrLocationServiceFailed() {
    }

    @Override
    public void showProgressDialog(String msg) {
        try {
            // The HUD is built once and reused. Its label changes only when msg is non-empty, so a
            // label from an earlier call stays when the next call passes null.
            if (null == mHUD) {
                mHUD = KProgressHUD.create(this)
                        .setCustomView(new SpinBlackView(mContext))
                        .setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_transparent_40))
                        .setCancellable(false);
            }
            if (!checkObject(msg))
                mHUD.setLabel(msg);
            // Skipped when the HUD is already showing or the activity is finishing; each real show
            // restarts the 20-second timeout.
            if (!mHUD.isShowing() && !isFinishing()) {
                mHUD.show();
                sendMessageByHandler();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog(String msg, KProgressHUD.Style mStyle) {
        try {
            if (null == mHUDStyle) {
                // The style is fixed by the first call, with null meaning SPIN_INDETERMINATE; a
                // different style passed later is ignored because the HUD is reused.
                mHUDStyle = KProgressHUD.create(this)
                        .setStyle(null == mStyle ? KProgressHUD.Style.SPIN_INDETERMINATE : mStyle)
                        .setDimAmount(0.5f);
            }
            if (!checkObject(msg))
                mHUDStyle.setLabel(msg);
            if (!mHUDStyle.isShowing() && !isFinishing()) {
                mHUDStyle.show();
                sendMessageByHandler();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initPicStatusBar(View topView, boolean isImageBar) {
        initPicStatusBar(topView, isImageBar, true);
    }

    /** 沉浸式图片状态栏：topView 占住状态栏高度 */
    protected void initPicStatusBar(View topView, boolean isImageBar, boolean keyboardEnable) {
        mImmersionBar = ImmersionBar.with(this);
        // reset clears earlier ImmersionBar settings, such as the white bar from setStatusBar,
        // before the image bar is applied.
        mImmersionBar.reset();
        if (isImageBar)
            mImmersionBar.statusBarView(topView).statusBarDarkFont(true, 0.2f).keyboardEnable(keyboardEnable).init();
        else
            mImmersionBar.statusBarView(topView).keyboardEnable(keyboardEnable).init();
    }

    public void showLoading() {
        showProgressDialog(null);
    }

    public void showLoading(String msg) {
        showProgressDialog(msg);
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    /** 没有正在显示的加载框时才执行 action(避免重复请求) */
    protected void maybeShowLoading(Runnable action, String msg) {
        // Returns without running action while either HUD is showing, so taps made during loading
        // are dropped. Otherwise msg, when non-null, is shown as a toast before action runs.
        if ((null != mHUD && mHUD.isShowing()) || (null != mHUDStyle && mHUDStyle.isShowing()))
            return;
        if (null != msg)
            showToast(msg);
        action.run();
    }

    @Override
    public void dismissProgressDialog() {
        try {
            // Both HUDs are checked independently, and they share one pending timeout message,
            // which is removed after each dismiss.
            if (null != mHUD && mHUD.isShowing()) {
                mHUD.dismiss();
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
        // Clearing first keeps a single pending timeout. For example, if the default HUD shows at
        // 0 s and the styled one at 5 s, the countdown restarts and both close together at 25 s.
        removeMessageByHandler();
        mHandler.sendEmptyMessageDelayed(1, 20000);
    }

    @Override
    public void removeMessageByHandler() {
        if (mHandler.hasMessages(1))
            mHandler.removeMessages(1);
    }

    @Override
    public void openActivity(Class<?> mClass) {
        startActivity(new Intent(this, mClass));
    }

    @Override
    public void openActivity(Class<?> mClass, int value) {
        Intent intent = new Intent(this, mClass);
        // value replaces the intent's flags, for example a clear-top flag; it is not an extra.
        intent.setFlags(value);
        startActivity(intent);
    }

    @Override
    public void openActivity(Class<?> mClass, long value) {
        Intent intent = new Intent(this, mClass);
        // The extra is keyed by the target's simple class name, which the target reads back
        // through getClassName in getLong or getString.
        intent.putExtra(mClass.getSimpleName(), value);
        startActivity(intent);
    }

    @Override
    public void openActivity(Class<?> mClass, String value) {
        Intent intent = new Intent(this, mClass);
        intent.putExtra(mClass.getSimpleName(), value);
        startActivity(intent);
    }

    @Override
    public void openActivity(Class<?> mClass, Bundle bundle) {
        Intent intent = new Intent(this, mClass);
        if (null != bundle)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void openActivity(Class<?> mClass, String value, Bundle bundle) {
        Intent intent = new Intent(this, mClass);
        intent.putExtra(mClass.getSimpleName(), value);
        if (null != bundle)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void openActivity(Class<?> mClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, mClass);
        if (null != bundle)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void openTargetActivity(Bundle bundle, String targetClassName) {
        try {
            // targetClassName must be a fully qualified class name; an unknown name is only
            // printed and nothing opens.
            Intent intent = new Intent(this, Class.forName(targetClassName));
            if (null != bundle)
                intent.putExtras(bundle);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getInt() {
        // Reads back a value that openActivity stored under this class's simple name; it gives 0
        // when the value is absent, and getString gives null.
        return getIntent().getIntExtra(getClassName(), 0);
    }

    @Override
    public String getString() {
        return getIntent().getStringExtra(getClassName());
    }

    @Override
    public long getLong() {
        return getIntent().getLongExtra(getClassName(), 0);
    }

    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the two-argument onActivityResult; cancelled results and
        // any other codes stop here.
        if (resultCode == Activity.RESULT_OK)
            onActivityResult(requestCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
    }

    @Override
    public void onBefore(int id, Request request) {
    }

    @Override
    public void onAfter(int id) {
        // Every request that ends closes whichever HUD is showing, whether it succeeded or failed.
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
    public void onSuccess(int id, String json, XaResult<String> result) {
    }

    @Override
    public void logD(String msg) {
        // Each log line starts with the simple class name, which shows the page that wrote it.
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
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showToast(String msg, int duration) {
        ToastUtil.showToast(mContext, msg, duration);
    }

    @Override
    public void displayImage(String url, ImageView mImageView) {
        GlideManage.displayImage(this, url, mImageView);
    }

    @Override
    public void displayAvater(String url, ImageView mImageView) {
        GlideManage.displayAvater(this, url, mImageView);
    }

    @Override
    public void displayImageWithRound(String url, ImageView mImageView) {
        GlideManage.displayImageWithRound(this, url, mImageView);
    }

    @Override
    public void displayAvaterWithRound(String url, ImageView mImageView) {
        GlideManage.displayAvaterWithRound(this, url, mImageView);
    }

    @Override
    public boolean checkObject(Object o) {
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
        // Only the four boxed number types convert; anything else, including null or a String,
        // becomes an empty string.
        if (val instanceof Integer || val instanceof Long || val instanceof Float || val instanceof Double)
            return String.valueOf(val);
        return "";
    }

    @Override
    public String formatPrice(String str) {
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
        // Returns false after a toast when offline, so callers can return early on a false result.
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
        // Not logged in: opens QuickLoginActivity with targetClassName stored under that class's
        // simple name, plus the bundle, and returns false. Logged in: opens the target directly
        // when a name is given, and returns true either way.
        if (checkObject(getUserInfo())) {
            openActivity(QuickLoginActivity.class, targetClassName, bundle);
            return false;
        }
        if (!checkObject(targetClassName))
            openTargetActivity(bundle, targetClassName);
        return true;
    }

    @Override
    public View getNoMoreDataView() {
        return mNoMoreDataView;
    }

    @Override
    public void createNoMoreDataView() {
        // Inflated with no parent, so the root layout params from the XML are not applied until
        // the view is added somewhere.
        mNoMoreDataView = LayoutInflater.from(mContext).inflate(R.layout.common_nomoredata, null, false);
    }

    @Override
    public void resetNoMoreDataView() {
        mNoMoreDataView = null;
    }

    protected void updateViewState(int state) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // UMManage gets a resume call here and a matching pause call in onPause for every
        // activity.
        UMManage.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMManage.getInstance().onPause(this);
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
        ZhugeManage.getInstance().flush(mContext);
    }

    /** 退出应用：关闭所有页面 */
    public void exit() {
        // Passes the call to ActivityManager, which holds every activity added in onCreate.
        activityManager.exit();
    }

    @Override
    public void cancelRequest() {
        if (null != mOkHttpRequest)
            mOkHttpRequest.cancel();
    }

    @Override
    protected void onDestroy() {
        // The HUD is dismissed first so that its window does not outlive the activity.
        // removeCallbacksAndMessages(null) then drops the pending timeout and any what-2 message.
        dismissProgressDialog();
        mHandler.removeCallbacksAndMessages(null);
        if (null != unbinder) {
            // unbind throws IllegalStateException when the bindings are already cleared; it is
            // ignored so that the rest of the teardown still runs.
            try {
                unbinder.unbind();
            } catch (IllegalStateException ignored) {
            }
            unbinder = null;
        }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        cancelRequest();
        // Matches the addActivity call in onCreate, so ActivityManager no longer holds this
        // activity.
        activityManager.removeActivity(this);
        super.onDestroy();
    }
}
