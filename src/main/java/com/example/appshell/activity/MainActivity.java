/*
 * Hosts the app's main screen: a bottom bar that swaps five tab fragments inside one container, a
 * left drawer with the user's profile, cart indicator and shortcuts, and the startup network calls
 * that feed them. onCreate binds views, restores or creates the home fragment, wires the bar and
 * drawer, then fires the area, cart-count and channel requests. Every request passes a numeric
 * flag that comes back as requestFlag in onResponse, onSuccess or onError, which branch on it. The
 * area request's success records the server time and only then sends the advertisement request,
 * whose response uses that time to show an ad dialog at most once per calendar day.
 */
package com.example.appshell.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.example.appshell.R;
import com.example.appshell.activity.mine.MyOrderActivity;
import com.example.appshell.activity.mine.PersonalInfoActivity;
import com.example.appshell.activity.mine.SettingActivity;
import com.example.appshell.activity.product.ProductsActivity;
import com.example.appshell.activity.product.ShoppingCartActivity;
import com.example.appshell.base.callback.ProductDataManage;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.common.UpdateDelegate;
import com.example.appshell.entity.CShopCartNumberListVO;
import com.example.appshell.entity.CShopCartNumberVO;
import com.example.appshell.entity.CacheProductListVO;
import com.example.appshell.entity.ChannelVo;
import com.example.appshell.entity.CountryListVO;
import com.example.appshell.entity.CountryVO;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.HClassifyVO;
import com.example.appshell.entity.ProvinceVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.eventbusentity.ShopCartNumberEB;
import com.example.appshell.eventbusentity.SwitchPointsEvent;
import com.example.appshell.eventbusentity.UserInfoEB;
import com.example.appshell.eventbusentity.VersionUpdateEB;
import com.example.appshell.fragment.MineFragment;
import com.example.appshell.fragment.ProductsFragment;
import com.example.appshell.fragment.ShoppingCartFragment;
import com.example.appshell.module.newhome.FastScrollListener;
import com.example.appshell.module.newhome.FastScroller;
import com.example.appshell.module.newhome.NewHomeFragment;
import com.example.appshell.module.point.PointsStoreFragment;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.fragment.MyDynamicsStoreFragment;
import com.example.appshell.storerelated.fragment.ProductsAdFragment;
import com.example.appshell.topics.TopicActivity;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.AppUtils;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.reflect.TypeToken;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hilt entry point whose base is BaseActivity, as named in the annotation; the FastScrollListener
 * callbacks swap the home item's label and icon between the normal and back-to-top forms.
 */
@AndroidEntryPoint(com.example.appshell.base.activity.BaseActivity.class)
public class MainActivity extends Hilt_MainActivity implements FastScrollListener {

    /**
     * Boolean extra, default false; when true in the launch intent or a later new intent,
     * TopicActivity is started for a result.
     */
    public static final String KEY_OPEN_TOPIC = "key_open_topic";
    /**
     * Int extra read only in onNewIntent, where -1 or a missing value leaves the tab unchanged;
     * the first launch uses an extra keyed by getClassName() instead, see handlerRouteParams.
     */
    public static final String KEY_SELECT_TAB = "key_select_tab";

    @BindView(R.id.main_drawerLayout)
    DrawerLayout mMainDrawerLayout;
    @BindView(R.id.main_bnve)
    BottomNavigationViewEx mainBnve;
    @BindView(R.id.view_slideShopCart)
    View mViewSlideShopCart;
    @BindView(R.id.ll_slideVip)
    LinearLayout mLlSlideVip;
    @BindView(R.id.iv_slideAvatar)
    ImageView mIvSlideAvatar;
    @BindView(R.id.tv_slideName)
    TextView mTvSlideName;
    @BindView(R.id.iv_slideVipType)
    ImageView mIvSlideVipType;
    @BindView(R.id.tv_slideVipType)
    TextView mTvSlideVipType;
    @BindView(R.id.tv_slideVipNumber)
    TextView mTvSlideVipNumber;
    @BindView(R.id.tv_slideVersion)
    TextView mTvSlideVersion;
    @BindView(R.id.home_tab_fab)
    FloatingActionButton homeTabFab;
    /**
     * Time of the back press that showed the exit toast; starting at 0 makes the first press
     * always exceed the 2000 ms window.
     */
    private long exitTime = 0;
    /**
     * Server time in ms from the area response; it is set in onSuccess before the ad request is
     * sent, so the ad response always compares against it.
     */
    private long mServerTime;

    private int[] imgSelectedResource = null;
    private int[] imgUnSelectedResource = null;
    private String[] strResource = null;
    private NewHomeFragment newHomeFragment;
    ProductsFragment mProductsFragment = null;
    private PointsStoreFragment mPointMallFragment = null;
    private ShoppingCartFragment mShoppingCartFragment = null;
    private MyDynamicsStoreFragment mMyDynamicsStoreFragment = null;
    private MineFragment mMineFragment = null;
    public AlertView mAlertView = null;

    /**
     * Counts drawer slide callbacks since the last open or close; setStatusBar(float) acts only on
     * the first two.
     */
    private int statusEnable;
    /**
     * Offset seen on the first slide callback after a reset, compared with the second to tell
     * opening from closing.
     */
    private float preSlideOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initButterKnife, because the bindings look up the inflated
        // views; init then uses the bound version text.
        setContentView(R.layout.base_main_layout);
        initButterKnife();
        initEventBus();
        init();
        // initTabLayout runs before handlerRouteParams, so selectTab reaches a bar whose selection
        // listener is already set.
        initTabLayout();
        initDrawerLayout();
        initSlide();
        handlerRouteParams();
        setStatusBar();
        initRxPermission();
        initZhuGe();
        // These three requests use flags 3, 4 and 7; the ad request (flag 5) is sent only after
        // flag 3 succeeds.
        sendGetProviceCityDistrictRequest();
        sendGetCartNumberRequest();
        sendChannelRequest();

        Intent intent = getIntent();
        boolean openTopicView = intent.getBooleanExtra(KEY_OPEN_TOPIC, false);
        if (openTopicView) {
            TopicActivity.startForResult(this);
        }

        // Each SwitchPointsEvent moves the bar to item 1; the subscription is tied to ON_DESTROY
        // through AutoDisposableUtils.
        RxBus.flowable(SwitchPointsEvent.class)
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(aBoolean -> {
                    mainBnve.setCurrentItem(1);
                    if (mProductsFragment != null) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 50);
                    }
                });
        initVersionUpdate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ReactiveUser.getUser();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void sendChannelRequest() {
        // Same request shape as the others: "url" holds the backend method path, "param" holds the
        // JSON body, and the pair is posted as a form. Flag 7 routes the response to the branch
        // that caches the channel via SPManage.
        HashMap<String, String> params = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("APP_ID", "1");
        params.put("url", "Channel/GetChannelByAppId");
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.mall.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND,
                        ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(7, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with request code 101 and a "selectTab" extra other than -1; for
        // example, selectTab 4 selects the mine item.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                if (data != null) {
                    int selectTabIndex = data.getIntExtra("selectTab", -1);
                    if (selectTabIndex != -1) {
                        selectTab(selectTabIndex);
                    }
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 is the absent sentinel, so a missing extra leaves the current tab alone; the topic
        // check below runs independently.
        int mSelectedTabIndex = intent.getIntExtra(KEY_SELECT_TAB, -1);
        if (mSelectedTabIndex != -1) {
            selectTab(mSelectedTabIndex);
        }
        boolean openTopicView = intent.getBooleanExtra(KEY_OPEN_TOPIC, false);
        if (openTopicView) {
            TopicActivity.startForResult(this);
        }
    }

    private void init() {
        notificationChannel();
        // setDefaultFragment runs changeFragment(0), so newHomeFragment is non-null before any
        // other tab is shown. The later cases rely on this for their analytics calls.
        setDefaultFragment();
        mTvSlideVersion.setText("v" + AppUtils.getVersionName(mContext));
    }

    /**
     * 初始化底部导航条
     */
    private void initTabLayout() {
        // Shifting and animation are turned off so every item keeps its label and width; labels
        // use text size 10.
        mainBnve.enableItemShiftingMode(false);
        mainBnve.enableShiftingMode(false);
        mainBnve.enableAnimation(false); //去掉滑动效果
        mainBnve.setTextSize(10);

        mainBnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Maps menu items to changeFragment indexes: home 0, shop 1, attention 3, mine 4.
                // Every branch but mine restores the default status bar. Mine applies a
                // transparent status bar with light text.
                switch (menuItem.getItemId()) {
                    case R.id.i_home:
                        changeFragment(0);
                        setStatusBar();
                        // Runs after switching to home, so re-tapping home while its label reads
                        // the back-to-top text scrolls the feed up.
                        scrollTopIfNeed();
                        break;
                    case R.id.i_shop:
                        changeFragment(1);
                        setStatusBar();
                        break;
                    case R.id.iv_attention:
                        changeFragment(3);
                        setStatusBar();
                        break;
                    case R.id.i_mine:
                        changeFragment(4);
                        mImmersionBar
                                .fitsSystemWindows(false)
                                .keyboardEnable(false)
                                .statusBarDarkFont(false) // 通过该属性来设置状态栏字体的颜色,状态栏文字颜色是否为深色
                                .transparentStatusBar().init();
                        break;
                }
                // Returning true lets the bar mark the tapped item as selected.
                return true;
            }
        });

        // The FAB passes index 0, which only logs when the home fragment exists.
        homeTabFab.setOnClickListener(v -> {
            selectTabAtHomeInHomeFragment(0);
        });
    }

    /**
     * 初始化侧滑抽屉
     */
    private void initDrawerLayout() {
        // The left drawer starts locked closed, so it can't be swiped open; only openDrawer opens
        // it.
        mMainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        mMainDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                setStatusBar(slideOffset);

                // Child 0 of the DrawerLayout is the main content, which is scaled and shifted as
                // the drawer slides.
                View content = mMainDrawerLayout.getChildAt(0);
                // Worked numbers for slideOffset 0.5: scale 0.5, rightScale 0.9, leftAlpha 0.8,
                // content shifted by half the drawer width. Fully open gives rightScale 0.8, alpha
                // 1.0 and a shift of the full drawer width.
                float scale = 1 - slideOffset;
                float rightScale = 0.8f + scale * 0.2f;
                float leftAlpha = 0.6f + 0.4f * (1 - scale);

                drawerView.setAlpha(leftAlpha);
                content.setTranslationX(drawerView.getMeasuredWidth() * (1 - scale));
                // Pivot at the left edge and vertical middle, so the content shrinks toward its
                // left-centre while sliding right.
                content.setPivotX(0);
                content.setPivotY(content.getMeasuredHeight() / 2);
                content.invalidate();
                content.setScaleX(rightScale);
                content.setScaleY(rightScale);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Unlocked while open so the user can swipe it shut; resetting the counter makes
                // the next slide sequence start fresh.
                mMainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                resetStatusEnable();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Relocks after closing, with no gravity given, so it applies to every edge.
                // setStatusBar then restores the default bar that the slide may have changed.
                mMainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                resetStatusEnable();
                setStatusBar();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

        });
    }


    /**
     * 侧滑项初始化
     */
    private void initSlide() {
        // With no cached user, the drawer shows the default avatar and login tip and hides the VIP
        // row. Otherwise it requests fresh info, and flag 1 in onResponse fills these views.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            mIvSlideAvatar.setImageResource(R.drawable.ic_default_avater);
            mTvSlideName.setText(getResources().getString(R.string.loginTips));
            mLlSlideVip.setVisibility(View.INVISIBLE);
        } else {
            sendGetInfoRequest();
        }
    }

    /**
     * 初始化路由参数
     */
    private void handlerRouteParams() {
        Intent intent = getIntent();
        if (intent != null) {
            // Keyed by getClassName() with default 0. Since 0 is ignored, the home tab needs no
            // extra and only non-zero indexes are routed.
            int tabTag = intent.getIntExtra(getClassName(), 0);
            if (tabTag != 0) selectTab(tabTag);
        }
    }

    /**
     * 请求获取用户信息
     */
    private void sendGetInfoRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        // Returns without a request when no user is cached, because the call needs the stored
        // token.
        if (checkObject(userInfoVO)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("TOKEN", userInfoVO.getToken());
        params.put("url", "Member/GetMebInfo");
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.mall.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND,
                        ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(1, this));
    }

    /**
     * 检测版本更新
     */
    private void initVersionUpdate() {
        UpdateDelegate.detectionUpdate(this);
    }

    /**
     * 请求获取省市县
     */
    private void sendGetProviceCityDistrictRequest() {
        HashMap<String, String> params = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        // Flag 3; unlike the other requests, no ErrorType is passed here.
        param.put("AREA_ID", "-1");

        params.put("url", "Common/GetArea");
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.mall.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND)
                        .setResultCallbackListener(3, this));
    }

    /**
     * 请求获取购物车数量
     */
    private void sendGetCartNumberRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        // Sent only for a cached user, with CART_TYPE 0 and flag 4. When logged out nothing is
        // sent, so the cart indicator keeps its current visibility.
        if (!checkObject(userInfoVO)) {
            HashMap<String, String> params = new HashMap<>();
            Map<String, Object> param = new HashMap<>();
            param.put("TOKEN", userInfoVO.getToken());
            param.put("CART_TYPE", 0);

            params.put("url", "Member/GetCartCount");
            params.put("param", JsonUtils.toJson(param));
            new OkHttpRequest.Builder()
                    .params(params)
                    .url("https://app.mall.example/api/callApi/sendPostV3")
                    .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND,
                            ResultCallback.ErrorType.NONE)
                            .setResultCallbackListener(4,
                                    this));
        }
    }

    /**
     * 获取广告集合
     */
    private void sendGetAdvertisementAndActivityRequest() {
        HashMap<String, String> params = new HashMap<>();
        // Requests the first page of up to 100 items with flag 5; it is called only from onSuccess
        // for flag 3, after mServerTime is set.
        params.put("nextPage", "0");
        params.put("pageSize", "100");
        params.put("theClient", "3");
        params.put("type", "");
        params.put("position", object2Str(87));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.mall.example/news/Api/Advertisement/findAdvertisementList")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.APP,
                        ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(5, this));
    }

    @Override
    public void onResponse(int requestFlag, String result) {
        // Flag 1: the user info response is saved with the cached token, then drives the avatar,
        // name and VIP views.
        if (requestFlag == 1) {
            // 获取个人信息
            UserInfoVO userInfoVO = JsonUtils.toObject(result, UserInfoVO.class);
            if (checkObject(userInfoVO)) return;
            saveUserData(userInfoVO);
            // The avatar is loaded without cache so a changed picture shows at once.
            GlideManage.displayImageWithRoundNoCache(mActivity, checkStr(userInfoVO.getHead()), mIvSlideAvatar);
            // Name fallback order is nickname, then name, then phone.
            if (!checkObject(userInfoVO.getNickname())) {
                mTvSlideName.setText(checkStr(userInfoVO.getNickname()));
            } else if (!checkObject(userInfoVO.getName())) {
                mTvSlideName.setText(checkStr(userInfoVO.getName()));
            } else {
                mTvSlideName.setText(checkStr(userInfoVO.getPhone()));
            }
            mLlSlideVip.setVisibility(View.VISIBLE);
            mTvSlideVipType.setVisibility(View.VISIBLE);
            mTvSlideVipType.setText(checkStr(userInfoVO.getMemberLevelText()));
            // When the member number is absent the number view keeps whatever text it had.
            if (!checkObject(userInfoVO.getMemberNo())) {
                mTvSlideVipNumber.setText(getResources().getString(R.string.vipNo) + checkStr(userInfoVO.getMemberNo()));
            }
        } else if (requestFlag == 3) {
            // 获取省市县数据
            CountryListVO countryListVO = JsonUtils.toObject(result, CountryListVO.class);
            if (checkObject(countryListVO)) return;
            // Provinces come from the first country entry's children; nothing is cached when
            // either list is empty.
            List<CountryVO> countryList = countryListVO.getAREAS();
            if (!checkObject(countryList)) {
                List<ProvinceVO> proviceList = countryList.get(0).getCHILDREN();
                if (!checkObject(proviceList)) {
                    SPManage.getInstance(mContext).setProvinces(proviceList);
                }
            }
        } else if (requestFlag == 4) {
            // Flag 4: a missing response or empty cart list hides the indicator.
            CShopCartNumberListVO cShopCartNumberListVO = JsonUtils.toObject(result,
                    CShopCartNumberListVO.class);
            if (checkObject(cShopCartNumberListVO)) {
                // 隐藏
                updateViewState(2);
                return;
            }
            List<CShopCartNumberVO> cart_list = cShopCartNumberListVO.getCART_LIST();
            if (checkObject(cart_list)) {
                // 隐藏
                updateViewState(2);
                return;
            }
            // 累加计算购物车
            int accountNumber = 0;
            // Item counts are summed; for example, counts 2, 0 and 3 give 5 and show the
            // indicator, while all zeros hide it.
            for (CShopCartNumberVO cShopCartNumberVO : cart_list) {
                accountNumber += cShopCartNumberVO.getNUMBER();
            }
            if (accountNumber == 0) {
                // 隐藏
                updateViewState(2);
            } else {
                // 显示
                updateViewState(1);
            }
        } else if (requestFlag == 5) {
            // Flag 5: the stored last-show time and mServerTime decide whether the ad dialog
            // appears. Each showing stores mServerTime as the new last-show time.
            long lastShowTime = SPManage.getInstance(mContext).getCustomerServiceDialogShowTime();
            List<HAdvertisementVO> hAdvertisementList = JsonUtils.toObject(result,
                    new TypeToken<List<HAdvertisementVO>>() {
                    }.getType());
            if (checkObject(hAdvertisementList)) return;
            // 0 means the dialog has never been shown, so it shows at once.
            if (lastShowTime == 0) {
                //从未弹出过
                MainActivityExt.INSTANCE.awaitShowAds(this, hAdvertisementList);

                SPManage.getInstance(mContext).setCustomerServiceDialogShowTime(mServerTime);
            } else {
                //弹出过。校验距离上次展示是否超过24小时。
                if (mServerTime - lastShowTime < 24 * 60 * 60 * 1000) {
                    //24小时内，跨日后才再展示
                    Calendar serverCalendar = Calendar.getInstance();
                    Calendar lastCalendar = Calendar.getInstance();
                    serverCalendar.setTimeInMillis(mServerTime);
                    lastCalendar.setTimeInMillis(lastShowTime);
                    int todayD = serverCalendar.get(Calendar.DAY_OF_MONTH);
                    int showD = lastCalendar.get(Calendar.DAY_OF_MONTH);
                    // Within 24 hours it shows only if the server's day of month is greater than
                    // the last one. For example, last shown at 22:00 on the 5th and now 08:00 on
                    // the 6th gives 10 hours and 6 - 5 = 1, so it shows. A second check the same
                    // day gives 0 and skips.
                    if (todayD - showD > 0) {
                        //今天展示一次
                        MainActivityExt.INSTANCE.awaitShowAds(this, hAdvertisementList);
                        SPManage.getInstance(mContext).setCustomerServiceDialogShowTime(mServerTime);
                    }
                } else {
                    //超过24小时，再次显示
                    MainActivityExt.INSTANCE.awaitShowAds(this, hAdvertisementList);

                    // 24 hours or more since the last showing, so it shows again regardless of
                    // day.
                    SPManage.getInstance(mContext).setCustomerServiceDialogShowTime(mServerTime);
                }
            }
        } else if (requestFlag == 6) {
            CacheProductListVO resultEntity = JsonUtils.toObject(result, CacheProductListVO.class);
            LogUtils.e(resultEntity.getProduct_list().getProduct_type().toString());
        } else if (requestFlag == 7) {
            // Flag 7: the parsed channel is stored through SPManage.
            ChannelVo channelVo = JsonUtils.toObject(result, ChannelVo.class);
            SPManage.getInstance(mContext).setChannelName(channelVo);
        }
    }

    @Override
    public void onSuccess(int requestFlag, String result, XaResult<String> callback) {
        // The base handling runs first. For flag 3 only, the envelope's server time is stored
        // before the dependent ad request goes out.
        super.onSuccess(requestFlag, result, callback);
        if (requestFlag == 3) {
            mServerTime = DateUtils.convert2long(callback.getServerTime(), null);
            sendGetAdvertisementAndActivityRequest();
        }
    }

    @Override
    public void onError(int requestFlag, XaResult<String> callback, Request request, Exception e) {
        super.onError(requestFlag, callback, request, e);
        // A failed cart-count request hides the indicator. For flag 2 the server's message is
        // shown as a toast.
        if (requestFlag == 4) {
            // 隐藏
            updateViewState(2);
        } else if (requestFlag == 2) {
            //修改个人信息
            ToastUtil.showToast(this, checkStr(callback.getMessage()));
        }
    }

    /**
     * 保存用户信息到本地缓存
     *
     * @param userInfoVO
     */
    private void saveUserData(UserInfoVO userInfoVO) {
        // The fetched record is saved with the cached token copied onto it. If nothing is cached,
        // nothing is saved.
        UserInfoVO _userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (!checkObject(_userInfoVO)) {
            userInfoVO.setToken(_userInfoVO.getToken());
            SPManage.getInstance(mContext).setUserInfo(userInfoVO);
        }
    }

    /**
     * Only the first ad in the list is shown. A tap routes through ProductDataManage and then
     * dismisses with state loss allowed, so a tap after state saving doesn't throw.
     */
    void showCustomerServiceDialog(List<HAdvertisementVO> hAdvertisementList) {
        HAdvertisementVO hAdvertisementVO = hAdvertisementList.get(0);
        if(checkObject(hAdvertisementVO))return;
        Bundle bundle = new Bundle();
        bundle.putParcelable(HAdvertisementVO.class.getSimpleName(), hAdvertisementVO);
        ImageAdvertisementDialogFragment sharedImage= ImageAdvertisementDialogFragment.Companion.create(hAdvertisementVO.getImgPath());
        sharedImage.show(getSupportFragmentManager(),null, () -> {
            ProductDataManage.handlerAdvertisementRoute(this, hAdvertisementVO);
            sharedImage.dismissAllowingStateLoss();
        });
    }

    /**
     * EventBus delivers these on the main thread and matches by parameter type, so the two
     * updateUserInfo overloads receive different events. A UserInfoEB with requestCode1 rebuilds
     * the drawer's profile through initSlide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UserInfoEB userInfoEB) {
        if (userInfoEB.getStatus() == UserInfoEB.requestCode1) {
            // 刷新个人信息
            initSlide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVersion(VersionUpdateEB versionUpdateEB) {
        // Only requestCode1 acts: the progress dialog is dismissed, the event's message toasted,
        // then showVersionUpdateDialog is called.
        if (versionUpdateEB.getStatus() == VersionUpdateEB.requestCode1) {
            // 刷新版本状态
            dismissProgressDialog();
            showToast(versionUpdateEB.getMessage());
            showVersionUpdateDialog();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(ShopCartNumberEB shopCartNumberEB) {
        // A ShopCartNumberEB with requestCode1 refetches the cart count, which re-evaluates the
        // indicator.
        if (shopCartNumberEB.getStatus() == ShopCartNumberEB.requestCode1) {
            // 刷新购物车状态
            sendGetCartNumberRequest();
        }
    }

    /**
     * 展开侧滑项
     */
    public void openDrawer() {
        // This is the only way the drawer opens, since swiping is locked while it is closed.
        mMainDrawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * 尝试首页内容是否需要滚动到顶部
     */
    private void scrollTopIfNeed() {
        // The label check must match the exact text set by showFastScroll; the scroll runs only
        // when home is current and that text is shown.
        if (mainBnve.getCurrentItem() == 0 &&
                "返回顶部".equals(mainBnve.getLargeLabelAt(0).getText().toString())) {
            if (newHomeFragment != null)
                newHomeFragment.scrollTop();
        }
    }


    private void setStatusBar(float slideOffset) {
        // First callback after a reset records the offset. The second compares: a larger offset
        // means opening, so a transparent bar with light text is applied. For example, 0.02 then
        // 0.05 applies it, while 0.9 then 0.8 does not; later callbacks do nothing until the next
        // reset.
        if (0 == statusEnable) {
            preSlideOffset = slideOffset;
        } else if (1 == statusEnable) {
            if (preSlideOffset < slideOffset) {
                mImmersionBar
                        .fitsSystemWindows(false)
                        .statusBarDarkFont(false) // 通过该属性来设置状态栏字体的颜色,状态栏文字颜色是否为深色
                        .transparentStatusBar().init();
            }
        }
        statusEnable++;
    }

    private void resetStatusEnable() {
        statusEnable = 0;
    }

    /**
     * 找回已存在的Fragment并默认选择首页
     */
    private void setDefaultFragment() {
        // After recreation the FragmentManager still holds the old tab fragments. Picking them
        // back into the fields lets hideAllFragment hide them and keeps changeFragment from adding
        // duplicates.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!checkObject(fragments)) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof NewHomeFragment) {
                    newHomeFragment = (NewHomeFragment) fragments.get(i);
                } else if (fragments.get(i) instanceof ProductsAdFragment) {
                    mProductsFragment = (ProductsFragment) fragments.get(i);
                } else if (fragments.get(i) instanceof PointsStoreFragment) {
                    mPointMallFragment = (PointsStoreFragment) fragments.get(i);
                } else if (fragments.get(i) instanceof MyDynamicsStoreFragment) {
                    mMyDynamicsStoreFragment = (MyDynamicsStoreFragment) fragments.get(i);
                } else if (fragments.get(i) instanceof MineFragment) {
                    mMineFragment = (MineFragment) fragments.get(i);
                }
            }
        }
        // 默认选择首页
        changeFragment(0);
    }

    /**
     * 切换Fragment
     */
    private void changeFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every known tab is hidden first, then one is found or created and shown, all in one
        // transaction committed at the end.
        hideAllFragment(transaction);
        switch (index) {
            case 0:
                // True only when a fresh home fragment is added; a reused one gets loadHomeTabs
                // each time it is shown.
                boolean isNeedLoadData = false;
                if (newHomeFragment == null) {
                    List<Fragment> fragments = fragmentManager.getFragments();
                    boolean hasFlag = false;
                    for (int i = 0; i < fragments.size(); i++) {
                        if (fragments.get(i) instanceof NewHomeFragment) {
                            newHomeFragment = (NewHomeFragment) fragments.get(i);
                            hasFlag = true;
                        }
                    }
                    // 所有Fragment都没有被创建
                    if (!hasFlag) {
                        newHomeFragment = NewHomeFragment.newInstance();
                        transaction.add(R.id.base_mainContent, newHomeFragment);
                        isNeedLoadData = true;
                    }
                }
                if (!isNeedLoadData) {
                    newHomeFragment.loadHomeTabs();
                }
                ZhugePointManage.getInstance(mActivity).universalPoint(newHomeFragment.getClassName(),
                        "首页");
                transaction.show(newHomeFragment);
                break;
            case 1:
                ZhugePointManage.getInstance(mActivity).onClickProductInHome(mActivity);
                // Reuses an instance already held by the FragmentManager before creating a new
                // one, and records the shop-click analytics event each time.
                if (null == mProductsFragment) {
                    List<Fragment> fragments = fragmentManager.getFragments();
                    boolean hasFlag = false;
                    for (int i = 0; i < fragments.size(); i++) {
                        if (fragments.get(i) instanceof ProductsAdFragment) {
                            mProductsFragment = (ProductsFragment) fragments.get(i);
                            hasFlag = true;
                        }
                    }
                    if (!hasFlag) {
                        mProductsFragment = ProductsFragment.newInstance(ProductsFragment.class);
                        transaction.add(R.id.base_mainContent, mProductsFragment);
                    }
                }
                ZhugePointManage.getInstance(mActivity).universalPoint(newHomeFragment.getClassName(),
                        "商城");
                transaction.show(mProductsFragment);
                break;
            case 2:
                // Unlike the other cases, this one checks for null after the search instead of a
                // found flag; the effect is the same.
                if (null == mPointMallFragment) {
                    List<Fragment> fragments = fragmentManager.getFragments();
                    for (int i = 0; i < fragments.size(); i++) {
                        if (fragments.get(i) instanceof PointsStoreFragment) {
                            mPointMallFragment = (PointsStoreFragment)
                                    fragments.get(i);
                        }
                    }
                    if (mPointMallFragment == null) {
                        mPointMallFragment = new PointsStoreFragment();
                        transaction.add(R.id.base_mainContent, mPointMallFragment);
                    }
                }
                transaction.show(mPointMallFragment);
                break;
            case 3:
                ZhugePointManage.getInstance(mActivity).onBottomNavigationClickSubscribe();
                if (null == mMyDynamicsStoreFragment) {
                    List<Fragment> fragments = fragmentManager.getFragments();
                    boolean hasFlag = false;
                    for (int i = 0; i < fragments.size(); i++) {
                        if (fragments.get(i) instanceof MyDynamicsStoreFragment) {
                            mMyDynamicsStoreFragment = (MyDynamicsStoreFragment) fragments.get(i);
                            hasFlag = true;
                        }
                    }
                    if (!hasFlag) {
                        // A new instance gets an empty list and 100.
                        mMyDynamicsStoreFragment = MyDynamicsStoreFragment
                                .newInstance(
                                        new ArrayList<>(),
                                        Long.valueOf(100));
                        transaction.add(R.id.base_mainContent, mMyDynamicsStoreFragment);
                    }
                }
                ZhugePointManage.getInstance(mActivity).universalPoint(newHomeFragment.getClassName(),
                        "关注");
                transaction.show(mMyDynamicsStoreFragment);
                break;
            case 4:
                if (null == mMineFragment) {
                    List<Fragment> fragments = fragmentManager.getFragments();
                    boolean hasFlag = false;
                    for (int i = 0; i < fragments.size(); i++) {
                        if (fragments.get(i) instanceof MineFragment) {
                            mMineFragment = (MineFragment) fragments.get(i);
                            hasFlag = true;
                        }
                    }
                    if (!hasFlag) {
                        mMineFragment = MineFragment.newInstance(MineFragment.class);
                        transaction.add(R.id.base_mainContent, mMineFragment);
                    }
                }
                ZhugePointManage.getInstance(mActivity).universalPoint(newHomeFragment.getClassName(),
                        "我的");
                transaction.show(mMineFragment);
                break;
        }

        // The home icon is set by hand because showFastScroll and hideFastScroll also change it;
        // leaving home shows the unselected drawable.
        if (0 != index) {
            mainBnve.getIconAt(0).setImageResource(R.drawable.ic_home_unselected);
        } else {
            mainBnve.getIconAt(0).setImageResource(R.drawable.ic_home_selected);
        }
        // Allowing state loss lets a switch triggered after state saving proceed without throwing,
        // though it may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有Fragment
     *
     * @param transaction
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        // Only fragments already created or recovered are hidden; null ones were never added.
        if (newHomeFragment != null) transaction.hide(newHomeFragment);
        if (mProductsFragment != null) transaction.hide(mProductsFragment);
        if (mPointMallFragment != null) transaction.hide(mPointMallFragment);
        if (mMyDynamicsStoreFragment != null) transaction.hide(mMyDynamicsStoreFragment);
        if (null != mMineFragment) transaction.hide(mMineFragment);
    }

    public void selectTabAtHome() {
        selectTab(0);
    }

    public void selectTab(int index) {
        // Only sets the bar's current item; the fragment switch is left to the bar's selection
        // handling.
        mainBnve.setCurrentItem(index);
    }

    public void selectTabAtHomeInHomeFragment(int index) {
        // Only logs, and only for index 0 when the home fragment exists.
        if (0 == index && newHomeFragment != null) {
            Log.w(MainActivity.class.getSimpleName(), "selectTabAtHomeInHomeFragment() called with: " + "position = [" + index + "]");
        }
    }

    @Override
    public void setZhuGePoint(int type) {
        // Only type 1 records the watch event.
        if (1 == type) {
            ZhugePointManage.getInstance(mContext).point_watch();
        }
    }

    @OnClick({R.id.ll_slide, R.id.rl_slideShopCart, R.id.tv_slideMyOrder, R.id.tv_slideMenAndWomenTable, R.id.tv_LoverTable, R.id.tv_slideMyMessage, R.id.tv_slideSetting})
    public void onClick(View view) {
        // The drawer is closed first for every handled click, before navigating.
        mMainDrawerLayout.closeDrawer(Gravity.LEFT);
        switch (view.getId()) {
            // Profile, order and cart go through checkUserLogin with the target class name;
            // settings opens directly.
            case R.id.ll_slide:
                // 跳转个人信息界面
                checkUserLogin(PersonalInfoActivity.class.getName(), null);
                break;
            case R.id.tv_slideSetting:
                // 跳转设置界面
                openActivity(SettingActivity.class);
                break;
            case R.id.tv_slideMyOrder:
                // 跳转订单界面
                checkUserLogin(MyOrderActivity.class.getName(), null);
                break;
            case R.id.rl_slideShopCart:
                // 跳转购物车界面
                checkUserLogin(ShoppingCartActivity.class.getName(), null);
                break;
            case R.id.tv_LoverTable: {
                // Both table shortcuts open ProductsActivity with a style filter parcelled under
                // HClassifyVO's simple name; they differ only in the value.
                HClassifyVO hClassifyVO = new HClassifyVO().setAttr_key("style").setAttr_value("女款");
                Bundle bundle = new Bundle();
                bundle.putParcelable(HClassifyVO.class.getSimpleName(), hClassifyVO);
                openActivity(ProductsActivity.class, bundle);
            }
            break;
            case R.id.tv_slideMenAndWomenTable: {
                HClassifyVO hClassifyVO = new HClassifyVO().setAttr_key("style").setAttr_value("男款");
                Bundle bundle = new Bundle();
                bundle.putParcelable(HClassifyVO.class.getSimpleName(), hClassifyVO);
                openActivity(ProductsActivity.class, bundle);
            }
            break;
        }
    }

    @Override
    protected void updateViewState(int flag) {
        super.updateViewState(flag);
        // Flag 1 shows the drawer's cart indicator and 2 hides it; other values reach only the
        // base class.
        if (1 == flag) {
            // 显示
            mViewSlideShopCart.setVisibility(View.VISIBLE);
        } else if (2 == flag) {
            // 隐藏
            mViewSlideShopCart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // An open AlertView takes the back press first.
        if (null != mAlertView && mAlertView.isShowing()) {
            mAlertView.dismiss();
        } else {
            // A press more than 2000 ms after exitTime shows the toast on home, or switches to
            // home on other tabs without arming the timer. For example, a toast at t=10000 and a
            // press at t=11500 (1500 ms) exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                if (0 == mainBnve.getCurrentItem()) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    mainBnve.setCurrentItem(0);
                }
            } else {
                super.onBackPressed();
                exit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The analytics teardown runs before the base onDestroy.
        destroyZhuGe();
        super.onDestroy();
    }

    @Override
    public void showFastScroll(FastScroller fastScroller) {
        // The home item becomes a back-to-top button; scrollTopIfNeed relies on this exact label.
        mainBnve.getLargeLabelAt(0).setText("返回顶部");
        mainBnve.getIconAt(0).setImageResource(R.drawable.ic_home_top);
    }

    @Override
    public void hideFastScroll() {
        // Restores the normal home label with the selected icon.
        mainBnve.getLargeLabelAt(0).setText("首页");
        mainBnve.getIconAt(0).setImageResource(R.drawable.ic_home_selected);
    }

    /**
     * 推送通道标识
     */
    public void notificationChannel() {
        // Channels exist only on API 26 and up, so older versions skip this. Two channels are
        // registered: "message" with high importance and "updateApk" with default importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            createNotificationChannel("message", "订阅消息",
                    NotificationManager.IMPORTANCE_HIGH);
            createNotificationChannel("updateApk", "应用更新",
                    NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    private void createNotificationChannel(String channelId, String channelName, int importance) {
        // The channel ID is what notifications must reference; the name is shown in system
        // settings.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    private void showVersionUpdateDialog() {
    }
}
