/*
 * Drives app start-up: it fetches a service notice, asks for privacy consent, starts third-party
 * SDKs, may show a launch ad, then opens the guide or main screen. onCreate fires two requests,
 * the notice and a stored crash report, and onResponse/onError route each reply by request code.
 * The notice reply leads to showConfirm, then jumpApp, which checks a per-day show counter in a
 * Paper book and either requests ads or calls openActivity. An ad plays as an HLS video via
 * loadVideo or as an image, and a CountDownTimer, the skip button, the 5-second video fallback or
 * the ad button ends the screen. The player and timer fields are shared across these callbacks and
 * released in onDestroy.
 */
package com.example.appshell.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.example.appshell.R;
import com.example.appshell.base.callback.ProductDataManage;
import com.example.appshell.common.ActivityManager;
import com.example.appshell.common.SPManage;
import com.example.appshell.dialog.ClauseRefusedDialog;
import com.example.appshell.dialog.ClauseConfirmDialog;
import com.example.appshell.dialog.ServiceBulletinsDialog;
import com.example.appshell.entity.DowntimeVO;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListener;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tutu.TuHostActivity;
import com.example.appshell.ttpapi.analysis.BaiduMobManage;
import com.example.appshell.ttpapi.analysis.UMManage;
import com.example.appshell.ttpapi.analysis.ZhugeManage;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.ttpapi.share.SinaManage;
import com.example.appshell.utils.ExoPlayerUtils;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.push.EMPushHelper;
import com.pacoworks.rxpaper2.RxPaperBook;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.lasque.tusdk.core.TuSdk;
import org.lasque.tusdk.core.activity.ActivityObserver;
import org.lasque.tusdk.core.seles.tusdk.FilterManager;

/**
 * 功能描述: 应用程序启动类：显示一个首次进入的logo画面，再判断是否需要显示向导
 */
public class SplashActivity extends AppCompatActivity implements IResultCallbackListener {
    /**
     * Request codes that tie each network reply to its handler in onResponse and onError: 1 is the
     * ad list, 2 the stored exception upload and 3 the service notice.
     */
    private static final int requestCode1 = 1;
    private static final int requestCode2 = 2;
    private static final int requestCode3 = 3;
    //是否打开过应用
    private static boolean launched = false;
    /**
     * Paper book whose keys are yyyy-MM-dd strings and whose values are how many times the launch
     * ad was shown on that day; showLauncher writes it and jumpApp reads and prunes it.
     */
    private static final String PAPER_BOOK_LAUNCHER = "paper_book_launcher";
    // 应用启动多少天之内显示引导页
    private static final int days = 1 * 24 * 3600 * 1000;
    // 应用每天打开超过两次就不显示引导页
    private static final int maxCount = 2;
    @BindView(R.id.iv_splash)
    ImageView mIvSplash;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    @BindView(R.id.view_state)
    View mViewState;
    @BindView(R.id.player_view)
    PlayerView playerView;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @BindView(R.id.ll_details_btn)
    LinearLayout llDetailsBtn;
    @BindView(R.id.iv_bottom_logo)
    ImageView ivBottomLogo;

    /**
     * Set once, on the first STATE_READY; it keeps later READY events from starting more
     * countdowns and stops the 5-second fallback in loadVideo from leaving the screen.
     */
    private boolean videoReadied = false;

    /**
     * The only timer reference; startCountDown replaces it without cancelling the old one, and
     * onPlayerError uses a null check to avoid starting a second countdown.
     */
    private CountDownTimer countDownTimer;
    private SimpleExoPlayer exoPlayer;
    /**
     * Stays null until the ad list reply picks an entry, so a tap on the details button before
     * that is ignored.
     */
    private HAdvertisementVO mHAdvertisementVO = null;
    //不同图片的宽高比值
    public final static float[] IMAGE_ASPECT_RATIO = {0.46551725f, 0.5625f, 0.5625f, 0.39583334f, 246 / 533f};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initPicStatusBar, because mViewState is only assigned
        // by the binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initPicStatusBar(mViewState, true, true);
        initView();
        //发送异常上传
        sendUploadExceptionMessage();
    }

    /**
     * Applies ImmersionBar only on API 21 and above, with topView as the status-bar placeholder;
     * isImageBar adds dark status-bar text for light images, and dark navigation icons on a white
     * bar are set only where the device supports them.
     */
    protected void initPicStatusBar(View topView, boolean isImageBar, boolean keyboardEnable) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.reset();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ImmersionBar.isSupportNavigationIconDark()) {
                mImmersionBar.navigationBarDarkIcon(true).navigationBarColor(android.R.color.white);
            }
            if (isImageBar) {
                mImmersionBar.statusBarView(topView).statusBarDarkFont(true, 0.2f).keyboardEnable(keyboardEnable).init();
            } else {
                mImmersionBar.statusBarView(topView).keyboardEnable(keyboardEnable).init();
            }
        }
    }

    /**
     * The whole start flow begins from the notice request; everything else follows from its reply
     * in onResponse or onError.
     */
    public void initView() {
        initAnnouncement();
    }

    /**
     * When consent is still pending, Baidu analytics is started in non-consented mode before the
     * dialog; otherwise the flow goes straight to jumpApp, which also starts the SDKs.
     */
    private void showConfirm() {
        //是否是第一次进入app，显示隐私政策
        if (SPManage.getInstance(this).getFirstPrivacy()) {
            //在用户没有同意隐私协议的时候获取设备信息时候需要这样设置一下
            BaiduMobManage.getInstance().privacyStart(this, false);
            showConfirmDialog();
        } else {
            jumpApp();
        }
    }

    /**
     * Agreeing clears the first-privacy flag so later launches skip this dialog; refusing opens
     * the exit dialog, which can reopen this one, so the two can alternate until the user agrees
     * or leaves.
     */
    private void showConfirmDialog() {
        ClauseConfirmDialog.show(null, true, getSupportFragmentManager())
                .doOnSuccess(s -> {
                    SPManage.getInstance(this).setFirstPrivacy(false);
                    jumpApp();
                }).doOnError(e -> showExitDialog())
                .subscribe();
    }

    /**
     * Success here means the user chose to reconsider and reopens the consent dialog; an error
     * finishes the activity without starting any SDK.
     */
    private void showExitDialog() {
        ClauseRefusedDialog.show(getSupportFragmentManager())
                .doOnSuccess(s -> showConfirmDialog())
                .doOnError(e -> finish())
                .subscribe();
    }

    /**
     * Runs only after consent, so initSDK is called here rather than in onCreate.
     */
    private void jumpApp() {
        // 初始化SDK
        initSDK();

        // With the first-guide flag still set, no ad is shown and openActivity sends the user to
        // GuideActivity.
        if (SPManage.getInstance(this).getFirstGuide()) {
            //进入首页
            openActivity();
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date date = new Date();
            final String today = simpleDateFormat.format(date);
            // Keys are kept only if their date is less than a day before now, and their counts
            // only if they are at least maxCount, so isEmpty is true when no recent day reached
            // the limit. Example: key for today holding 2 passes both filters, the stream is not
            // empty, isShow is false and the main screen opens. doOnSuccess then deletes every key
            // except today's, and the result is delayed 500 ms on the first call in this process
            // and 2000 ms on later ones.
            RxPaperBook.with(PAPER_BOOK_LAUNCHER).keys()
                    .flatMapPublisher(Flowable::fromIterable)
                    .filter(s -> (date.getTime() - simpleDateFormat.parse(s).getTime()) < days)
                    .flatMapMaybe(s -> RxPaperBook.with(PAPER_BOOK_LAUNCHER)
                            .read(s)
                            .filter(item -> item >= maxCount)
                    )
                    .isEmpty()
                    .doOnSuccess(aBoolean -> RxPaperBook.with(PAPER_BOOK_LAUNCHER)
                            .keys()
                            .flatMapPublisher(Flowable::fromIterable)
                            .filter(s -> !s.equals(today))
                            .flatMapCompletable(s -> RxPaperBook.with(PAPER_BOOK_LAUNCHER).delete(s))
                            .subscribe()
                    )
                    .delay(launched ? 2000 : 500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                    .subscribe(isShow -> {
                        // On true the ad list is requested and the ad decides when to leave; a
                        // failure anywhere in the counting chain also falls through to requesting
                        // ads.
                        if (isShow) {
                            // 显示引导页
                            sendAdvertisementAndActivityRequest();
                        } else {
                            // 进入首页
                            openActivity();
                        }
                    }, err -> sendAdvertisementAndActivityRequest());
            // Static, so it survives this activity and makes later splash screens in the same
            // process wait the longer delay.
            launched = true;
        }
    }

    /**
     * A non-empty video URL selects the video path and the image fields are ignored; otherwise the
     * image is shown for a fixed 3-second countdown.
     */
    private void showLauncher(HAdvertisementVO data) {
        if (!TextUtils.isEmpty(data.getVideo_url())) {
            if (!TextUtils.isEmpty(data.getVideo_img())) {
                Glide.with(SplashActivity.this)
                        .load(data.getVideo_img())
                        .into(ivVideoCover);
                ivVideoCover.animate()
                        .alpha(1.f)
                        .setDuration(800)
                        .start();
                ivVideoCover.setVisibility(View.VISIBLE);
            }
            String url = data.getVideo_url();
            // -1 marks a missing or non-numeric video_time, which makes loadVideo take the length
            // from the player instead.
            int duration = -1;
            try {
                duration = Integer.parseInt(data.getVideo_time());
            } catch (NumberFormatException err) {
            }
            llDetailsBtn.animate()
                    .alpha(1.f)
                    .setDuration(800)
                    .start();
            loadVideo(url, duration);
        } else {
            // The skip button is shown at once here because no video readiness needs to be waited
            // for.
            mTvSkip.setVisibility(View.VISIBLE);
            Glide.with(SplashActivity.this)
                    .load(data.getImgPath())
                    .into(mIvSplash);
            mIvSplash.animate()
                    .alpha(1.f)
                    .setDuration(800)
                    .start();
            llDetailsBtn.animate()
                    .alpha(1.f)
                    .setDuration(800)
                    .start();
            ivBottomLogo.animate()
                    .alpha(1.f)
                    .setDuration(800)
                    .start();
            //设置固定3000ms等待图片展示完
            startCountDown(3);
        }
        // Counts this showing against today's key; a failed read is treated as 0, so the first ad
        // of a day writes 1 and the second writes 2, which reaches maxCount for the next jumpApp
        // check.
        final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        RxPaperBook.with(PAPER_BOOK_LAUNCHER)
                .read(today)
                .onErrorReturnItem(0)
                .flatMapCompletable(item -> RxPaperBook.with(PAPER_BOOK_LAUNCHER).write(today, item + 1))
                .subscribe();
    }

    /**
     * Builds an HLS source over a data source factory whose user agent carries the app name,
     * starts playback at once and shows the skip button before the video is ready.
     */
    private void loadVideo(String url, final int duration) {
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this);
        DefaultDataSourceFactory dataSourceFactory = ExoPlayerUtils.createDataSourceFactory(
                this,
                Util.getUserAgent(this, getString(R.string.app_name))
        );
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(
                new DefaultHlsDataSourceFactory(dataSourceFactory)
        ).createMediaSource(Uri.parse(url));
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
        mTvSkip.setVisibility(View.VISIBLE);
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only the first READY event counts; a later rebuffer that returns to READY does
                // not restart the countdown.
                if (playbackState == Player.STATE_READY
                        && !videoReadied) {
                    videoReadied = true;
                    playerView.setVisibility(View.VISIBLE);
                    playerView.animate()
                            .alpha(1.f)
                            .setDuration(800)
                            .start();
                    // Example: video_time "15" gives startCountDown(16); with -1 and a player
                    // duration of 14500 ms, 14500 / 1000 is 14, so the countdown is 15 seconds.
                    if (duration == -1) {
                        startCountDown(1 + exoPlayer.getDuration() / 1000);
                    } else {
                        startCountDown(1 + duration);
                    }
                }
            }

            // If a countdown is already running the error is ignored and that countdown still ends
            // the screen.
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // 播放错误不显示，倒计时结束后进入别的页面
                if (countDownTimer == null) {
                    startCountDown(3);
                }
            }
        });
        // After the view is attached, a 5-second timer opens the next screen unless the video
        // became ready or the user tapped the ad, in which case goAd has already handed off to the
        // ad route.
        playerView.setPlayer(exoPlayer);
        // 视频5秒内未就绪则直接进入下一页面
        Maybe.timer(5, TimeUnit.SECONDS)
                .filter(result -> !videoReadied && !goAd)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(result -> openActivity());

    }

    /**
     * Total time is time seconds with a tick each second, and onFinish always calls openActivity;
     * for example startCountDown(3) runs 3000 ms.
     */
    private void startCountDown(long time) {
        countDownTimer = new CountDownTimer(
                time * 1000, 1000
        ) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left through the splash_skip format string, so 2999 ms
                // remaining displays as 2.
                mTvSkip.setText(
                        String.format(getResources().getString(R.string.splash_skip), millisUntilFinished / 1000)
                );
            }

            @Override
            public void onFinish() {
                openActivity();
            }
        }.start();
    }

    /**
     * Cancelling the timer keeps onFinish from opening another screen after this one is gone, and
     * releasing the player frees the video decoder.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        //强制执行
        ZhugeManage.getInstance().flush(this);
    }

    /**
     * Set when the ad is opened so the video fallback timer does not also open the main or guide
     * screen.
     */
    private boolean goAd = false;

    @OnClick({R.id.ll_details_btn, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_details_btn:
                if (mHAdvertisementVO == null) {
                    return;
                }
                // The timer is cancelled and playback paused before routing so neither can call
                // openActivity or keep playing behind the ad target.
                goAd = true;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(false);
                }
                ProductDataManage.handlerSplashAdvertisementRoute(this, mHAdvertisementVO);
                ZhugePointManage.getInstance(SplashActivity.this).clickLauncherAd(mHAdvertisementVO.getTitle());
                finish();
                break;
            // Skip ends the countdown early; any running timer is cancelled later in onDestroy
            // once finish takes effect.
            case R.id.tv_skip:
                openActivity();
                break;
        }
    }

    /**
     * Called from several places: the countdown, skip, the video fallback, an empty or failed ad
     * reply, and jumpApp; it pauses the video and finishes this activity in each case.
     */
    private void openActivity() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        Intent intent;
        // The guide is opened without a transition, while the main screen fades in through
        // ActivityOptions.
        if (SPManage.getInstance(this).getFirstGuide()) {
            //如果是第一次启动，则先进入功能介绍页面
            intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
        } else {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(SplashActivity.this, R.anim.fade_in, R.anim.fade_out);
            Bundle bundle = options.toBundle();
            intent = new Intent(this, MainActivity.class);
            startActivity(intent, bundle);
        }
        finish();
    }

    //用户同意隐私政策后初始化各SDK
    private void initSDK() {
        //初始化百度移动应用分析SDK
        BaiduMobManage.getInstance().privacyStart(this, true);
        // privacyStart(true) must come before start, so that Baidu analytics runs in consented
        // mode.
        BaiduMobManage.getInstance().start(this);
        //初始化百度地图
        initBaiduMap();
        //友盟初始化
        UMManage.getInstance().init(this, false);
        //极光推送配置
        initJpush();
        //初始化环信IM即时通讯
        initHuanxinIM();
        //初始化腾讯X5浏览器内核
        initTencentWebView();
        //初始化新浪分享SDK
        initSina();
        //初始化涂图SDK
        initTutu();

        // Checks the TuSdk filter manager; mFilterManagerDelegate is a field set at construction,
        // so it is available by the time this runs.
        TuSdk.checkFilterManager(mFilterManagerDelegate);
        //诸葛初始化
        ZhugeManage.getInstance().initWithParam(this);
    }

    //极光推送配置
    private void initJpush() {
        // 在用户没有同意隐私协议的时候获取设备信息时候需要这样设置一下
        JCollectionAuth.setAuth(this, true);
    }

    //百度地图初始化
    private void initBaiduMap() {
        SDKInitializer.initialize(getApplicationContext());
    }

    //友盟预初始化
    private void preInitUM() {
        UMManage.getInstance().preInit(this);
    }

    //初始化涂图SDK
    private void initTutu() {
        TuSdk.enableDebugLog(false);

        // TuSdk is initialised with its app key, then TuHostActivity is registered as the activity
        // the SDK treats as its main one.
        TuSdk.init(this, "YOUR_TUSDK_APP_KEY");
        ActivityObserver.ins.setMainActivityClazz(TuHostActivity.class);
    }

    //新浪分享 SDK 初始化
    private void initSina() {
        SinaManage.getInstance(this).initSina(this);
    }

    //初始化腾讯x5浏览器
    private void initTencentWebView() {
        // x5内核初始化设置
        HashMap<String, Object> map = new HashMap<>();
        // Class loader and dex loader options are set before initX5Environment, as the settings
        // call comes first here.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // Both callbacks only log or do nothing; the start-up flow never waits on the web view
        // core being ready.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                //x5內核初始化完成的回调
                LogUtils.i("TencentWebView: onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Download and install events for the web view core are logged only.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                LogUtils.i("TencentWebView: onDownloadFinish");
            }

            @Override
            public void onInstallFinish(int i) {
                LogUtils.i("TencentWebView: onInstallFinish");
            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtils.i("TencentWebView: onDownloadProgress:" + i);
            }
        });
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }


    //环信IM即时通讯初始化
    private void initHuanxinIM() {
        // The push handler is wrapped before the chat client starts, and any exception during chat
        // setup is swallowed so start-up carries on without it.
        try {
            hookEMPushHelper();
            // SDK初始化
            ChatClient.getInstance().init(this
                    , new ChatClient.Options().setAppkey("YOUR_EASEMOB_APP_KEY")
                            .setTenantId("YOUR_TENANT_ID")
                            .setConsoleLog(false));
            UIProvider.getInstance().init(this);
            //需要设置UserProfileProvider
            UIProvider.getInstance().setUserProfileProvider((context, message, avatarView, nicknameView) -> {
                //头像和昵称由app提供
                AgentInfo info = MessageHelper.getAgentInfo(message);
                // Default avatar, used both when the message has no agent info and as Glide's
                // error image when the agent avatar fails to load.
                Integer avatar = R.drawable.ic_default_avater;
                if (info != null) {
                    if (avatarView != null) {
                        Glide.with(avatarView)
                                .load(info.getAvatar())
                                .error(Glide.with(avatarView).load(avatar))
                                .into(avatarView);
                    }
                    if (nicknameView != null) {
                        nicknameView.setText(info.getNickname());
                    }
                } else if (avatarView != null) {
                    //用户没有座席信息时，使用默认头像
                    Glide.with(avatarView).load(avatar).into(avatarView);

                }
            });
        } catch (Exception exception) {
        }
    }

    /**
     * Swaps the push helper's private field h for a Handler on the same Looper that forwards each
     * message to the original and logs any exception it throws; if reflection fails, the original
     * handler stays in place.
     */
    private void hookEMPushHelper() {
        // 替换环信推送内部的handler,捕获处理消息时抛出的异常
        EMPushHelper emPushHelper = EMPushHelper.getInstance();
        try {
            Field fieldH = emPushHelper.getClass().getDeclaredField("h");
            fieldH.setAccessible(true);
            Handler handlerH = (Handler) fieldH.get(emPushHelper);
            fieldH.set(emPushHelper, new Handler(handlerH.getLooper()) {
                @Override
                public void handleMessage(android.os.Message msg) {
                    try {
                        handlerH.handleMessage(msg);
                    } catch (Exception e) {
                        Log.w("hookEMPushHelper", e);
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }


    // 获取系统公告
    private void initAnnouncement() {
        // Sends an empty form; the reply under requestCode3 decides between the service bulletin
        // and the consent flow.
        HashMap<String, String> params = new HashMap<>();
        IResultCallback<String> mCallback = new IResultCallback<>(
                this, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE
        );
        mCallback.setResultCallbackListener(requestCode3, this);
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/shop/api/maintainMsg/findMaintainMsg")
                .postValiForm(mCallback);
    }

    //获取开屏页面广告数据
    private void sendAdvertisementAndActivityRequest() {
        // Asks for up to 100 entries of the launch-ad slot in one page; onResponse treats entry 0
        // as the source of video fields and later entries as size-specific images.
        HashMap<String, String> params = new HashMap<>();
        params.put("nextPage", "0");
        params.put("pageSize", "100");
        params.put("theClient", "3");
        params.put("type", "");
        params.put("position", object2Str(67));//广告位 67：启动页广告

        IResultCallback<String> mCallback = new IResultCallback<>(
                this, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE
        );
        mCallback.setResultCallbackListener(requestCode1, this);
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/news/Api/Advertisement/findAdvertisementList")
                .postValiForm(mCallback);
    }

    //错误信息上传
    private void sendUploadExceptionMessage() {
        // Uploads only when a stored message exists; it is cleared only on a successful reply, so
        // a failed upload is tried again on the next launch.
        String exceptionMessage = SPManage.getInstance(this).getExceptionMessage();
        if (QMUtil.isEmpty(exceptionMessage)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("exceptionDescription", exceptionMessage);
        params.put("type", "1");
        IResultCallback<String> mCallback = new IResultCallback<>(
                this, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE
        );
        mCallback.setResultCallbackListener(requestCode2, this);
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/shop/api/exceptionInformation/saveExceptionInformation")
                .postValiForm(mCallback);
    }

    /**
     * Called once the TuSdk filter manager has been checked; it only logs.
     */
    private FilterManager.FilterManagerDelegate mFilterManagerDelegate = filterManager -> {
        LogUtils.e("TUSDK", "初始化完成");
    };

    /**
     * The progress and timing callbacks of IResultCallbackListener are not needed here and are
     * left empty.
     */
    @Override
    public void inProgress(int requestCode, float progress) {

    }

    @Override
    public void onBefore(int requestCode, Request request) {

    }

    @Override
    public void onAfter(int requestCode) {

    }

    @Override
    public void onUpDataTime(int requestCode, long upDateTime) {

    }

    /**
     * Dispatches by request code; replies for any other code are ignored.
     */
    @Override
    public void onResponse(int responseCode, String response) {
        if (responseCode == requestCode1) {
            Type type = new TypeToken<List<HAdvertisementVO>>() {
            }.getType();
            List<HAdvertisementVO> list = JsonUtils.toObject(response, type);
            if (QMUtil.isEmpty(list)) {
                openActivity();
            } else {
                View view = findViewById(R.id.splash_content_view);
                // Width over height of the content view; for example 1080x1920 gives 0.5625.
                float ratio = view.getWidth() * 1.0f / view.getHeight();
                // 选出与当前屏幕宽高比最接近的图片
                int index = 0;
                // 127 is only a starting bound that the first difference replaces. The loop keeps
                // the first index with the smallest difference because the comparison is strict,
                // so with 0.5625, index 1 wins over the equal index 2.
                float minVal = 127;
                for (int i = 0; i < IMAGE_ASPECT_RATIO.length; ++i) {
                    float val = Math.abs(ratio - IMAGE_ASPECT_RATIO[i]);
                    if (val < minVal) {
                        index = i;
                        minVal = val;
                    }
                }
                // Image ad i sits at list position i + 1 and borrows the video fields of entry 0.
                // Example: index 1 with 3 entries uses entry 2; with only 2 entries, 2 > 2 fails
                // and entry 0 is used as it stands.
                if (list.size() > index + 1) {
                    mHAdvertisementVO = list.get(index + 1);
                    HAdvertisementVO videoAd = list.get(0);
                    mHAdvertisementVO.setVideo_url(videoAd.getVideo_url());
                    mHAdvertisementVO.setVideo_img(videoAd.getVideo_img());
                    mHAdvertisementVO.setVideo_time(videoAd.getVideo_time());
                } else
                    mHAdvertisementVO = list.get(0);
                showLauncher(mHAdvertisementVO);
            }
        } else if (responseCode == requestCode2) {
            // A reply means the server took the report, so the stored message is dropped.
            SPManage.getInstance(this).clearExceptionMessage();
        } else if (responseCode == requestCode3) {
            DowntimeVO downtimeVO = JsonUtils.toObject(response, DowntimeVO.class);
            if (QMUtil.isNotEmpty(downtimeVO)) {
                // Status 1 shows the service bulletin; when it errors, every tracked activity is
                // closed and the app exits, and consent is never asked. Any other status, or an
                // empty reply, goes on to showConfirm.
                if (downtimeVO.getStatus() == 1) {
                    ServiceBulletinsDialog.show(getSupportFragmentManager())
                            .doOnError(err -> {
                                ActivityManager.getActivityManager(SplashActivity.this).exit();
                                finish();
                            }).subscribe();
                } else {
                    showConfirm();
                }
            } else {
                showConfirm();
            }
        }
    }

    /**
     * Only boxed Integer, Long, Float and Double are converted with String.valueOf; any other
     * value, null included, gives an empty string.
     */
    public String object2Str(Object obj) {
        if (obj instanceof Integer || obj instanceof Long || obj instanceof Float || obj instanceof Double) {
            return String.valueOf(obj);
        }
        return "";
    }

    @Override
    public void onSuccess(int responseCode, String response, XaResult<String> xaResult) {

    }

    /**
     * A failed ad request goes straight to the next screen and a failed notice request still
     * reaches consent; a failed exception upload is left alone, so the message stays stored.
     */
    @Override
    public void onError(int responseCode, XaResult<String> xaResult, Request request, Exception e) {
        if (responseCode == requestCode1) {
            openActivity();
        } else if (responseCode == requestCode3) {
            showConfirm();
        }
    }
}
