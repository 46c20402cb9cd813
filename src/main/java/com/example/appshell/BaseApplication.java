/*
 * Sets up the app process: onCreate starts shared singletons, analytics, payment, image, storage,
 * refresh and push libraries in a fixed order, and publishes the Application object through a
 * static accessor. Hilt fills the injected location field during super.onCreate(), and that field
 * is handed to LocationDataSource later in the same pass. A lifecycle callback forwards each
 * non-splash activity start to BaseApplicationExt. Memory callbacks clear or trim Glide caches
 * through GlideManage, and getAllActivities reads the platform's own activity table by reflection.
 */
package com.example.appshell;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.example.appshell.activity.SplashActivity;
import com.example.appshell.base.exception.CrashHandler;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.module.service.Preferences;
import com.example.appshell.topics.CenshRefreshFooter;
import com.example.appshell.topics.CenshRefreshHeader;
import com.example.appshell.topics.net.ErrorConsumer;
import com.example.appshell.topics.tool.LocationDataSource;
import com.example.appshell.ttpapi.analysis.BaiduMobManage;
import com.example.appshell.ttpapi.analysis.UMManage;
import com.example.appshell.ttpapi.analysis.ZhugeManage;
import com.example.appshell.ttpapi.pay.pingpp.PingPpManage;
import com.example.appshell.ttpapi.share.WeChatManage;
import com.example.appshell.utils.ActivityStack;
import com.github.promeg.pinyinhelper.Pinyin;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.push.EMPushHelper;
import com.kongzue.dialog.util.DialogSettings;
import com.pacoworks.rxpaper2.RxPaperBook;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.config.AutoLayoutConifg;

import dagger.Lazy;
import dagger.hilt.android.HiltAndroidApp;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@HiltAndroidApp(android.app.Application.class)
public class BaseApplication extends Hilt_BaseApplication {
    /**
     * Both values come from BuildConfig; in this build LOG_DEBUG is false, so the PingPp and
     * BaiduMob debug switches set below are off.
     */
    public static final String LOG_TAG = BuildConfig.LOG_TAG;
    public static final boolean LOG_DEBUG = BuildConfig.LOG_DEBUG;
    public static final boolean ENABLE_TOPIC = true;
    public static final boolean ENABLE_INVENTORY_INQUIRY = false;

    /**
     * Stays null until onCreate assigns it, so code that runs earlier, such as attachBaseContext,
     * must not call getInstance().
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Filled during super.onCreate(); Lazy defers building the LocationDataSource until the first
     * get() call.
     */
    @Inject
    public Lazy<LocationDataSource> locationDataSource;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls because initJpush reads the static instance rather than
        // this.
        BaseApplication.instance = this;
        WeChatManage.getInstance(this);
        // Creating SPManage here ensures it exists before initJpush reads the privacy flag from
        // it.
        SPManage.getInstance(this);
        ActivityStack.install(this);
        Preferences.init(this);
        initAutoLayout();
        initZhuGeIo();
        initPingPp();
        initBaiduMob();
        preInitUM();
        initPinyin();
        initRefresh();
        initRxJava();
        initGlide();
        initPaper();
        initPageBuriedPoint();
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
        // Passes the Lazy holder itself, so the location source is still created on first use, not
        // at startup.
        LocationDataSource.setInstance(locationDataSource);
        initPermissionMonitor();
        initJpush();
    }

    private void initPermissionMonitor() {
    }

    private void initJpush() {
        // When getFirstPrivacy() is true, collection auth is switched off before
        // JPushInterface.init; otherwise init runs with the SDK's default auth.
        if (SPManage.getInstance(instance).getFirstPrivacy()) {
            JCollectionAuth.setAuth(instance, false);
        }
        JPushInterface.init(instance);
    }


    private void initHuanxinIM() {
        try {
            // 1.初始化sdk
            hookEMPushHelper();
            // The push helper is wrapped first, so later handler messages run inside the logging
            // wrapper.
            ChatClient.getInstance().init(this, new ChatClient.Options()
                    .setAppkey("YOUR_APP_KEY")
                    .setTenantId("YOUR_TENANT_ID")
                    .setConsoleLog(false));
            // 2.初始化ui
            UIProvider.getInstance().init(this);
            // Called per message: agent info decides the avatar and nickname; the default drawable
            // is the error fallback and is also used when there is no agent.
            UIProvider.getInstance().setUserProfileProvider((userId, message, avatarView, nickView) -> {
                AgentInfo agent = MessageHelper.getAgentInfo(message);
                // Boxed as Integer so Glide's resource-id overload of load() is chosen.
                Integer defI = R.drawable.ic_default_avater;
                if (agent != null) {
                    if (avatarView != null) {
                        Glide.with(avatarView).load(agent.getAvatar()).error(Glide.with(avatarView).load(defI)).into(avatarView);
                    }
                    if (nickView != null) {
                        nickView.setText(agent.getNickname());
                    }
                } else {
                    Glide.with(avatarView).load(defI).into(avatarView);
                }
            });
        } catch (Exception e) {
        }
    }

    private void initPageBuriedPoint() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Splash starts are skipped; every other start, including returning from the
                // background, is forwarded.
                if (!(activity instanceof SplashActivity)) {
                    BaseApplicationExt.INSTANCE.onActivityStart(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    // Wraps the push helper's internal handler so exceptions in its message handling are only logged
    private void hookEMPushHelper() {
        EMPushHelper emPushHelper = EMPushHelper.getInstance();
        try {
            // The field is looked up on the runtime class; if it is absent, the exception is
            // caught and the helper keeps its original handler.
            Field handlerField = emPushHelper.getClass().getDeclaredField("h");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(emPushHelper);
            // The wrapper uses the original Looper so messages still run on the same thread;
            // messages queued before the swap keep their old target.
            handlerField.set(emPushHelper, new Handler(handler.getLooper()) {
                @Override
                public void handleMessage(android.os.Message msg) {
                    try {
                        handler.handleMessage(msg);
                    } catch (Exception e) {
                        Log.w("hookEMPushHelper", e);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void initPaper() {
        RxPaperBook.init(this);
    }

    private void initGlide() {
        // Memory cache is 200 × 1024 × 1024 = 209,715,200 bytes; the disk cache is 512 MiB in the
        // app's internal cache directory.
        Glide.init(this, new GlideBuilder()
                .setMemoryCache(new LruResourceCache(200 * 1024 * 1024))
                .setDiskCache(new InternalCacheDiskCacheFactory(this, 512 * 1024 * 1024))
                .setLogLevel(Log.ERROR));
    }

    private void initRxJava() {
        // Without a handler, RxJava 2 sends undeliverable errors to the thread's
        // uncaught-exception handler, which can end the process.
        RxJavaPlugins.setErrorHandler(new ErrorConsumer());
    }

    private void initRefresh() {
        // Used by every SmartRefreshLayout that does not set its own header or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new CenshRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new CenshRefreshFooter(context));
    }

    private void initPinyin() {
        Pinyin.init(Pinyin.newConfig());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes in secondary dex files can load once onCreate starts.
        MultiDex.install(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        GlideManage.clearMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden the memory cache is fully cleared, and trimMemory is still called
        // afterwards with the same level for every level.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            GlideManage.clearMemory(this);
        }
        GlideManage.trimMemory(this, level);
    }

    private void initCrashHandler() {
        CrashHandler.getInstance().init(this);
    }

    private void initAutoLayout() {
        AutoLayoutConifg.getInstance()
                .useDeviceSize()
                .init(this);
    }

    private void initAliCloud() {
    }

    private void initBugtags() {
    }

    private void initBaiduMap() {
        SDKInitializer.initialize(this);
    }

    private void initZhuGeIo() {
        ZhugeManage.getInstance().setUploadURL("https://analytics.example/APIPOOL/");
    }

    private void initPingPp() {
        PingPpManage.getInstance().setDebugEnable(LOG_DEBUG);
    }

    private void initBaiduMob() {
        BaiduMobManage.getInstance().setDebugOn(LOG_DEBUG);
    }

    private void initUM() {
        UMManage.getInstance().init(this, LOG_DEBUG);
    }

    private void preInitUM() {
        UMManage.getInstance().preInit(this);
    }

    /**
     * Walks the platform's mActivities map and collects each record's activity field; order
     * follows the map's iteration order. Any reflection failure stops the loop and returns what
     * was gathered so far, possibly an empty list, never null.
     */
    public List<Activity> getAllActivities() {
        List<Activity> activityList = new ArrayList<>();
        try {
            Class<?> forName = Class.forName("android.app.ActivityThread");
            Method m = forName.getDeclaredMethod("currentActivityThread");
            m.setAccessible(true);
            // currentActivityThread is static, so invoke takes a null receiver.
            Object activityThread = m.invoke(null);// 获取当前的ActivityThread
            // 获取mActivities，用来管理Activity
            Field f = forName.getDeclaredField("mActivities");
            f.setAccessible(true);
            Map<?, ?> activities = (Map<?, ?>) f.get(activityThread);
            for (Object record : activities.entrySet()) {
                Object value = ((Map.Entry<?, ?>) record).getValue();
                // 获取ActivityRecord其中的属性activity
                Field activityField = value.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(value);
                activityList.add(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return activityList;
    }
}
