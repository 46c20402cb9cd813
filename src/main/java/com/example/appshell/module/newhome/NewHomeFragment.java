/*
 * Runs the home screen: a collapsing app bar with a city button, a row of ad tabs, two
 * auto-turning banners, a four-column menu grid and a pager of topic lists. onViewCreated binds
 * the views, wires the listeners and starts the network loads. Each ad request carries a call type
 * that comes back to onResponse or onError, which fills the matching view. Location is requested
 * in startLocation and handed to NewHomeFragmentExt, while checkCity compares a location with the
 * stored city and may show a city-switch tip. Tab, banner and menu clicks send analytics and then
 * route through ProductDataManage; tab and banner clicks pass through an 800 ms throttle first.
 */
package com.example.appshell.module.newhome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.ToxicBakery.viewpager.transforms.ZoomOutTranformer;
import com.aliyun.video.common.utils.PermissionUtils;
import com.baidu.location.BDLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.activity.TakeAPhotoHomeActivity;
import com.example.appshell.activity.camerax.QuickBoxViewModel;
import com.example.appshell.activity.camerax.QuickNavigationPopup;
import com.example.appshell.activity.home.HSearchActivity;
import com.example.appshell.activity.sancode.ScanCodeActivity;
import com.example.appshell.adapter.home.BannerCircularBeadViewHolder;
import com.example.appshell.base.callback.ProductDataManage;
import com.example.appshell.base.fragment.BaseFragment;
import com.example.appshell.common.SPManage;
import com.example.appshell.data.prefs.LatLon;
import com.example.appshell.data.prefs.PreferenceStorage;
import com.example.appshell.databinding.FragmentNewHomeBinding;
import com.example.appshell.dialog.PermissionsApplyDialog;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.NewCity;
import com.example.appshell.entity.SelectedHomeEvent;
import com.example.appshell.module.searchstore.CitySelectorActivity;
import com.example.appshell.module.searchstore.StoreListViewModel;
import com.example.appshell.module.searchstore.item.City;
import com.example.appshell.module.searchstore.item.CityExtKt;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.event.HomeFragmentEvent;
import com.example.appshell.storerelated.interfaces.OnStoreItemSelectedListener;
import com.example.appshell.storerelated.viewbinder.HomeSortViewBinder;
import com.example.appshell.topics.FlexibleTextSizeSlidingTabLayout;
import com.example.appshell.topics.TopicActivity;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.TopicLabelVo;
import com.example.appshell.topics.data.param.GetTopicTagParam;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.CheckLoginUtils;
import com.example.appshell.topics.tool.LocationDataSource;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.ttpapi.analysis.ZhugeManage;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.CommonTextUtil;
import com.example.appshell.utils.CustomerServiceDelegate;
import com.example.appshell.utils.CustomerServiceUtils;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions.Permission;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import okhttp3.Request;

import rx.functions.Action1;

/**
 * 首页
 */
@AndroidEntryPoint(BaseFragment.class)
public class NewHomeFragment extends Hilt_NewHomeFragment implements FastScroller {

    /**
     * Request code passed to startActivityForResult when the city selector is opened from the
     * address button.
     */
    private static final int REQUEST_SELECT_CITY = 1;

    public static NewHomeFragment newInstance() {
        return new NewHomeFragment();
    }

    /**
     * Auto-turn period in milliseconds for both banners. Turning starts in onResume and stops in
     * onPause, so banners only move while the fragment is resumed.
     */
    private static final int BANNER_INTERVAL = 5000;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    @BindView(R.id.rv_ad_tab)
    RecyclerView rvAdTab;

    @BindView(R.id.btn_address)
    TextView btnAddress;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.stl_topics)
    FlexibleTextSizeSlidingTabLayout stlTopics;
    @BindView(R.id.pager_view)
    ViewPager topicsPager;
    @BindView(R.id.change_city_tip)
    ConstraintLayout changeCityTip;
    @BindView(R.id.tv_change_text)
    TextView tvChangeText;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_tip_text)
    TextView tvTipText;
    //顶部广告版位
    @BindView(R.id.homes_banner)
    ConvenientBanner homesBanner;
    //顶部商家广告版位
    @BindView(R.id.cb_home_shop)
    ConvenientBanner cbHomeShop;
    /**
     * Injected preference storage; checkCity writes the latest coordinates here, but only when the
     * location type is one of the accepted status codes.
     */
    @Inject
    public PreferenceStorage mStorage;
    /**
     * Time of the last ad click that was actually routed. handlerAdvertisementRoute uses it to
     * drop clicks that come less than 800 ms later.
     */
    private long lastAdRouteTime;

    /**
     * Theme wrapper that carries the badge style; the badge is created from this context so it
     * takes its attributes from the applied style.
     */
    public Context themeWrapper;
    public BadgeDrawable badgeDrawable;

    /**
     * Fetched through the activity's ViewModelProvider, so the instance is scoped to the host
     * activity and shared with its other fragments rather than owned by this one.
     */
    public QuickBoxViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), getDefaultViewModelProviderFactory())
                .get(QuickBoxViewModel.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_new_home;
    }

    /**
     * View binding set in onViewCreated and cleared in onDestroyView, so the destroyed view
     * hierarchy is not kept alive while the fragment instance lives on.
     */
    private FragmentNewHomeBinding binding = null;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewHomeBinding.bind(view);
        View view1 = requireView().findViewById(R.id.btn_customer_cart);
        //设置主题风格
        themeWrapper = new ContextThemeWrapper(requireContext(), R.style.Theme_MaterialComponents_Bridge);
        // Passing true forces the badge style's attributes to override any same-named ones in the
        // base theme before the badge is created.
        themeWrapper.getTheme().applyStyle(R.style.AppTheme_BadgeTheme, true);
        badgeDrawable = BadgeDrawable.create(themeWrapper);
        // The badge is attached in a pre-draw callback, which runs once just before the next draw;
        // by then the anchor has been laid out and has real bounds for the badge to be placed
        // against.
        ViewKt.doOnPreDraw(view1, anchorView -> {
            BadgeUtils.attachBadgeDrawable(badgeDrawable,anchorView);
            return Unit.INSTANCE;
        });
        View view2 = requireView().findViewById(R.id.btn_take_a_picture);

        NewHomeFragmentExt.INSTANCE.complete();
        NewHomeFragmentExt.INSTANCE.subscribe(this);
        NewHomeFragmentExt.INSTANCE.openGuideDialog(this);
        NewHomeFragmentExt.INSTANCE.fetchHotKeywords(this);
        requireView().findViewById(R.id.search_bar).setOnClickListener(v -> {
            this.openActivity(HSearchActivity.class);
            ZhugePointManage.getInstance(this.mActivity).onClickSearchInHome(this.mActivity);
        });
        view2.setOnClickListener(v -> TakeAPhotoHomeActivity.Companion.start(requireActivity()));


        //绑定ButterKnife
        initButterKnife();
        initRxPermission();
        ZhugeManage.getInstance().identify(getContext());

        // Every field used from here on is a @BindView field, so this setup depends on
        // initButterKnife having run above; touching these views any earlier would hit null
        // fields.
        stlTopics.setSelectedTextsize(DensityUtils.sp2px(requireContext(), 17f));
        stlTopics.setTabPadding(8f);
        stlTopics.setIndicatorHeight(3f);
        stlTopics.setTextsize(16f);
        stlTopics.setTextSelectColor(getResources().getColor(R.color.c_050505));
        stlTopics.setPadding(DensityUtils.dp2px(mContext, 4), 0, 0, 0);
        // The offset is 0 when fully expanded and minus the total scroll range when fully
        // collapsed.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (appBarLayout == null) return;
            // Fraction collapsed. For example, an offset of -300 with a total scroll range of 300
            // gives 1.0 (fully collapsed), and -150 gives 0.5.
            float alpha = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
            if (alpha == 1.0f) {
                // The flag makes show and hide fire once per crossing instead of on every offset
                // callback. The host activity must implement FastScrollListener or the cast throws
                // ClassCastException.
                if (!isShowFastScroll) {
                    FastScrollListener fastScroll = (FastScrollListener) requireActivity();
                    fastScroll.showFastScroll(NewHomeFragment.this);
                    isShowFastScroll = true;
                }
            } else if (isShowFastScroll) {
                FastScrollListener fastScroll = (FastScrollListener) requireActivity();
                fastScroll.hideFastScroll();
                isShowFastScroll = false;
            }
        });

        rvAdTab.setHasFixedSize(true);
        rvAdTab.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        adTabAdapter = new AdTabAdapter(this);
        // Local tab that always sits at index 0; setHomeTabs puts it back first each time it
        // rebuilds the list.
        recommendTab = new HAdvertisementVO();
        recommendTab.setTitle("精选");
        adTabAdapter.add(recommendTab);
        adTabAdapter.setOnItemClickListener((holder, position, data) -> {
            // Index 0 is the local recommend tab, which has no route, so only server tabs at index
            // 1 or above are routed and reported.
            if (position > 0) {
                handlerAdvertisementRoute(data);
                ZhugePointManage.getInstance(requireContext()).clickHomeTab(data.getTitle());
            }
        });
        rvAdTab.setAdapter(adTabAdapter);

        // Pauses the zoom effect while the user drags. On touch-down any pending restore timer is
        // cancelled and the plain transformer is used. On touch-up a 4-second timer, disposed at
        // ON_DESTROY, puts the zoom-out transformer back.
        homesBanner.getViewPager().setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (bannerDisposable != null) {
                        bannerDisposable.dispose();
                    }
                    homesBanner.setPageTransformer(new DefaultTransformer());
                    break;
                case MotionEvent.ACTION_UP:
                    bannerDisposable = Completable.timer(4, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                            .subscribe(()
                                    -> homesBanner.setPageTransformer(new ZoomOutTranformer()));
                    break;
            }
            // Returning false leaves the event unconsumed, so the ViewPager still receives it and
            // swipes as usual.
            return false;
        });
        // With this behavior only the page on screen is moved to the resumed state; the other
        // pages stay at most started.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Index 1 is the "最新" label that loadTopicTabs inserts, so it gets the newest-list
                // fragment. Every other index, including the "发现" label at 0, gets a list built
                // from that label's title.
                if (position == 1) {
                    return NewestHomeTopicListFragment.newInstance();
                } else {
                    return HomeTopicListFragment.newInstance(
                            brands.get(position).getTITLE());
                }
            }

            @Override
            public int getCount() {
                // The page count follows brands, which starts empty, so the pager has no pages
                // until loadTopicTabs replaces the list and notifies the adapter.
                return brands.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return brands.get(position).getTITLE();
            }
        };
        topicsPager.setAdapter(pagerAdapter);
        stlTopics.setViewPager(topicsPager);

        // Customer-service delegate attached to the root view; hideBigTurntable hides it and drops
        // the reference.
        mCustomerServiceDelegate = CustomerServiceDelegate.attach(((ViewGroup) view), this);

        RxBus.flowable(SelectedHomeEvent.class)
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(this::onSelectedHomeEvent);
        ZhugePointManage.getInstance(mContext).point_home_init(requireContext());
        // Location starts here only when both coarse and fine location permissions are already
        // granted; nothing on this path asks for them.
        if (PermissionUtils.checkPermissionsGroup(getContext(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
            startLocation();
        }
        // Each load fires its own request, and the responses reach onResponse in whatever order
        // they finish, told apart by call type.
        loadHomeTabs();
        loadBanners();
        loadMenus();
        loadShopBanners();
        // Shows the stored city at once with "市" removed; checkCity may change the button text
        // later once a location arrives.
        City selectedCity = SPManage.getInstance(mActivity).getSelectedCity();
        if (selectedCity != null) {
            if (selectedCity.name != null) {
                btnAddress.setText(selectedCity.name.replace("市", ""));
            }
        }

        // When a city event arrives with a name, the button shows it. If that name matches the
        // last located city, the switch tip is hidden because the choice now agrees with the
        // location.
        RxBus.flowable(HomeFragmentEvent.class).as(AutoDisposableUtils.bindLifecycle(this,Lifecycle.Event.ON_DESTROY)).subscribe(event -> {
            if (event.city.name!=null)
            {
                if(event.city.name.replace("市", "").equals(cityName))
                {
                    changeCityTip.setVisibility(View.GONE);
                }

                btnAddress.setText(event.city.name.replace("市", ""));
            }
        });

        // Runs last, after ButterKnife has bound homesMenu, and creates the adapter that the
        // call-type-9 response fills.
        showHomeMenu();
    }

    private void showHomeMenu() {

       homeMenuAdapter = new MultiTypeAdapter();
       // Four columns in a vertical grid; each HAdvertisementVO item is drawn by
       // HomeSortViewBinder.
       GridLayoutManager gridLayoutManager =  new GridLayoutManager(mFragment.getContext(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        homesMenu.setLayoutManager(gridLayoutManager);
        homeMenuAdapter.register(HAdvertisementVO.class, new HomeSortViewBinder(new OnStoreItemSelectedListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes homeMenuList, which the call-type-9 response sets. The map
                // keys "0", "1" and "2" hold the source tag "2", the item id and the title, which
                // setZhuGePoint reads for position 1. Routing goes straight to ProductDataManage,
                // without the 800 ms throttle.
                if (mFragment instanceof BaseFragment) {
                    BaseFragment me = (BaseFragment) mFragment;
                    HashMap<String, String> zhuGeMap = new HashMap<>();
                    zhuGeMap.put("0", "2");
                    zhuGeMap.put("1", "" + homeMenuList.get(position).getId());
                    zhuGeMap.put("2", "" + homeMenuList.get(position).getTitle());
                    me.setZhuGePoint(1, zhuGeMap);
                    ProductDataManage.handlerAdvertisementRoute(me, homeMenuList.get(position));
                }
            }
        }));
        homesMenu.setAdapter(homeMenuAdapter);

    }

    private void setMenuData(List<List<HAdvertisementVO>> Lists) {

    }

    /**
     * 申请权限
     */
    private void showPermission() {
        // Shows the explanation dialog first. The first-permissions flag is cleared whether the
        // dialog succeeds or errors, but only success goes on to the system request in
        // getPermission.
        PermissionsApplyDialog.show(this.getChildFragmentManager())
                .doOnSuccess(s ->
                {
                    SPManage.getInstance(mContext).setFirstPermissions(false);
                    getPermission();
                })
                .doOnError(Throwable -> SPManage.getInstance(mContext).setFirstPermissions(false)).subscribe();
    }

    /**
     * 申请权限
     */
    public void getPermission() {
        // Request code 4 is the same code used by the address button. The callback starts location
        // once a permission result is delivered.
        requestPermission(4, new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                startLocation();
            }
        });

    }

    @Override
    public void startLocation() {
        super.startLocation();
        // firstOrError takes only the first location emitted and then ends, so each call leads to
        // a single city lookup. The subscription is dropped at ON_DESTROY.
        LocationDataSource.getInstance().dataObservable()
                .firstOrError()
                .as(AutoDisposableUtils.bindLifecycle(this,Lifecycle.Event.ON_DESTROY))
                .subscribe((location)
                        -> NewHomeFragmentExt.INSTANCE.fetchCities(this,location));

    }

    /**
     * Last located city with "市" removed. It is set only when the switch tip is shown, and is read
     * by the tip's switch button and by the city-event handler.
     */
    private String cityName; //最新定位城市名
    /**
     * 定位后确认当前城市
     */
    public void checkCity(final BDLocation location, NewCity result) {
        SPManage man = SPManage.getInstance(mActivity);
        City selectedCity = man.getSelectedCity();
        // Arrays.binarySearch needs the status array sorted in ascending order. A non-negative
        // result means the location type is one of the accepted codes, and only then are the
        // coordinates saved.
        if (Arrays.binarySearch(StoreListViewModel.Companion.getMAP_STATUS_OK(), location.getLocType()) >= 0) {
            mStorage.setLatlon(new LatLon(location.getLatitude(), location.getLongitude()));
        }
        // With a stored city, its name stays on the button. The tip is offered only when four
        // things hold: the user has not fixed the choice, the location type is accepted, the names
        // differ after null is mapped to empty and "市" is stripped, and result is non-null.
        if (selectedCity != null && selectedCity.name != null) {
            btnAddress.setText(selectedCity.name.replace("市", ""));
            if (!man.isSelectedCityDonotChange()
                    && Arrays.binarySearch(StoreListViewModel.Companion.getMAP_STATUS_OK(), location.getLocType()) >= 0
                    && !CommonTextUtil.INSTANCE.avoidNullString(selectedCity.name).replace("市", "").equals(CommonTextUtil.INSTANCE.avoidNullString(location.getCity()).replace("市", ""))) {
                if (result!=null) {
                    changeCityTip.setVisibility(View.VISIBLE);
                    cityName = location.getCity().replace("市", "");
                    // The fixed prefix is six characters plus an opening quote, then the city and
                    // a closing quote. White covers indexes 0 to 5 (end exclusive), and gold runs
                    // from 6 to length + 8. For example, a two-character city gives a 10-character
                    // string, and gold spans 6 to 10, covering both quotes and the name.
                    SpannableString spannableString = new SpannableString("定位显示你在\"" + cityName + "\"");
                    ForegroundColorSpan whiteSpan = new ForegroundColorSpan(getResources().getColor(android.R.color.white));
                    ForegroundColorSpan goldSpan = new ForegroundColorSpan(getResources().getColor(R.color.c_c0986b));
                    spannableString.setSpan(whiteSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(goldSpan, 6, cityName.length() + 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvTipText.setText(spannableString);
                    tvChangeText.setText(String.format("切换到%s", cityName));
                    ivClose.setOnClickListener((view) -> {
                        changeCityTip.setVisibility(View.GONE);
                    });
                    tvChangeText.setOnClickListener((view) -> {
                        // Switching replaces the stored city with the located one: it clears the
                        // selection, then saves it by name through CityExtKt.
                        btnAddress.setText(cityName.replace("市", ""));
                        NewHomeFragment.this.changeCityTip.setVisibility(View.GONE);
                        man.clearSelectedCity();
                        CityExtKt.saveByName(man,cityName);
                    });
                }
            }
        } else {
            // With no stored city, the result from the lookup becomes the stored city (a null
            // parent id becomes 0), and the button shows the located city name.
            if (result != null) {
                man.setSelectedCity(new City(result.getAREA_NAME(), result.getFATHER_ID()==null?0:result.getFATHER_ID(), result.getAREA_ID()));
            }
            btnAddress.setText(checkStr(location.getCity()).replace("市", ""));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing do not recreate the fragment, so the home-init analytics call is sent
        // again each time it becomes visible.
        if (!hidden) {
            ZhugePointManage.getInstance(mContext).point_home_init(requireContext());
        }
    }

    public void hideBigTurntable() {
        // The reference is nulled after hiding, so later calls do nothing.
        if (mCustomerServiceDelegate != null) {
            mCustomerServiceDelegate.hide();
            mCustomerServiceDelegate = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        homesBanner.startTurning(BANNER_INTERVAL);
        cbHomeShop.startTurning(BANNER_INTERVAL);
        // NewHomeFragmentExt.fetch runs on every resume, not only on first creation.
        NewHomeFragmentExt.INSTANCE.fetch(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        homesBanner.stopTurning();
        cbHomeShop.stopTurning();
    }

    private Object permission;

    @OnClick(R.id.btn_topics)
    public void onBtnTopicsClicked() {
        TopicActivity.startForResult(requireActivity());
    }

    private void loadTopicTabs() {
        // Asks for the recommended topic labels, maps the response and handles it on the main
        // thread; the subscription is disposed at ON_DESTROY.
        ApiProvider.getTopicApi().getTopicLabelbyIsrecommend(RequestParam.build(new GetTopicTagParam(1)))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(response -> {
                    // The server list replaces brands, then two local labels go in front: "发现" at
                    // 0 and "最新" at 1, so server labels start at index 2. Both the pager adapter
                    // and the tab strip must be told to rebuild.
                    brands = response.getLABEL();
                    TopicLabelVo recommend = new TopicLabelVo();
                    recommend.setTITLE("发现");
                    TopicLabelVo newest = new TopicLabelVo();
                    newest.setTITLE("最新");
                    brands.add(0, recommend);
                    brands.add(1, newest);
                    pagerAdapter.notifyDataSetChanged();
                    stlTopics.notifyDataSetChanged();
                });
    }


    /**
     * Labels behind the topic pager, shared by getItem, getCount and getPageTitle.
     */
    private List<TopicLabelVo> brands = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private CustomerServiceDelegate mCustomerServiceDelegate;

    // 首页Tab
    private AdTabAdapter adTabAdapter;
    /**
     * Pending 4-second timer that restores the zoom-out transformer after a banner touch; the next
     * touch-down disposes it.
     */
    private Disposable bannerDisposable;
    /**
     * True while the fast-scroll control is shown, which is after the app bar has fully collapsed.
     */
    private boolean isShowFastScroll;

    /**
     * @param position
     * @param type     首页调用多个的列表
     */
    private void sendAdvertisementAndActivityRequest(int position, int type) {
        // Every ad request asks for page 0 with up to 100 items, client 3 and an empty type; only
        // the position differs. The type argument is the call type that comes back to onResponse
        // and onError. For example, loadBanners passes 159 and 1, so its result lands in case 1.
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("nextPage", "0");
        params.put("pageSize", "100");
        params.put("theClient", "3");
        params.put("type", "");
        params.put("position", object2Str(position));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.retail.example/news/Api/Advertisement/findAdvertisementList")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(type, this));
    }

    public void loadHomeTabs() {
        // Ad tabs use call type 3, which onError can fill from the cached list; the topic labels
        // load through a separate request.
        sendAdvertisementAndActivityRequest(112, 3);
        loadTopicTabs();
    }

    /**
     * Set by the call-type-9 response and indexed by menu clicks.
     */
    private List<HAdvertisementVO> homeMenuList;
    private MultiTypeAdapter homeMenuAdapter;
    /**
     * 加载顶部Banner
     */
    private void loadBanners() {
        sendAdvertisementAndActivityRequest(159, 1);
    }

    /**
     * 加载商家Banner
     */
    private void loadShopBanners() {
        sendAdvertisementAndActivityRequest(164, 16);
    }

    private void loadMenus() {
        // Unlike the flat ad requests, this request nests the position inside a JSON string under
        // searchParam, giving {"position":161}. Its result arrives as call type 9.
        final HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, Object> searchParam = new HashMap<>();
        params.put("theClient", "3");
        searchParam.put("position", 161);
        params.put("searchParam", JsonUtils.toJson(searchParam));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.retail.example/news/Api/Advertisement/getIndexMenu")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(9, this));
    }

    @Override
    public void onResponse(int callType, String responsePath) {
        super.onResponse(callType, responsePath);
        switch (callType) {
            case 1:
                List<HAdvertisementVO> banners = JsonUtils.toObject(responsePath, new TypeToken<List<HAdvertisementVO>>() {
                }.getType());
                // When checkObject returns true, the top banner is hidden and its setup is
                // skipped.
                if (checkObject(banners)) {
                    homesBanner.setVisibility(View.GONE);
                    return;
                }
                setBannerData(banners);
                break;
            case 3:

                List<HAdvertisementVO> tabs = JsonUtils.toObject(responsePath, new TypeToken<List<HAdvertisementVO>>() {
                }.getType());
                // Only a non-empty list replaces the tabs and is cached for onError. An empty or
                // unparsable response leaves the current tabs in place.
                if (tabs != null && !tabs.isEmpty()) {
                    setHomeTabs(tabs);
                    SPManage.getInstance(getContext()).setHomeAdvType(tabs);
                }

                break;

            case 9:

                homeMenuList = JsonUtils.toList(responsePath, HAdvertisementVO.class);


                // The grid is shown only for a non-empty list; otherwise its visibility is left as
                // it was.
                if(homeMenuList!=null&&!homeMenuList.isEmpty())
                {
                    homesMenu.setVisibility(View.VISIBLE);
                    homeMenuAdapter.setItems(homeMenuList);
                    homeMenuAdapter.notifyDataSetChanged();
                }
                break;
            case 16:
                List<HAdvertisementVO> shopBanners = JsonUtils.toObject(responsePath, new TypeToken<List<HAdvertisementVO>>() {
                }.getType());
                if (checkObject(shopBanners)) {
                    cbHomeShop.setVisibility(View.GONE);
                } else {
                    cbHomeShop.setVisibility(View.VISIBLE);
                    // Height is 25/86 of the screen width, in integer math. For example, a 1080 px
                    // wide screen gives 27000 / 86 = 313 px.
                    int screenWidth = ScreenUtils.getScreenWidth(mContext);
                    ViewGroup.LayoutParams margin = cbHomeShop.getLayoutParams();
                    margin.height = screenWidth * 25 / 86;
                    cbHomeShop.setLayoutParams(margin);
                    setShopBannerData(shopBanners);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void setZhuGePoint(int postion, final HashMap<String, String> zhuGeMap) {
        // Only position 1 is reported. A null or empty map sends empty strings for all three
        // attributes.
        switch (postion) {
            case 1:
                String attr1 = "";
                String attr2 = "";
                String attr3 = "";
                if (zhuGeMap != null && zhuGeMap.size() > 0) {
                    attr1 = zhuGeMap.get("0");
                    attr2 = zhuGeMap.get("1");
                    attr3 = zhuGeMap.get("2");
                }
                ZhugePointManage.getInstance(mContext).point_home_banner(attr1, attr2, attr3);
                break;
        }
    }

    @Override
    public void onError(int callType, XaResult<String> errorResult, Request request, Exception e) {
        super.onError(callType, errorResult, request, e);
        // When the tab request fails, the list cached by the last successful call-type-3 response
        // is shown instead, if there is one.
        if (callType == 3) {
            List<HAdvertisementVO> tabs = JsonUtils.toObject(SPManage.getInstance(getContext()).getHomeAdvType(), new TypeToken<List<HAdvertisementVO>>() {
            }.getType());
            if (tabs != null && !tabs.isEmpty()) {
                setHomeTabs(tabs);
            }
        }
    }


    private HAdvertisementVO recommendTab;

    private void setHomeTabs(List<HAdvertisementVO> tabs) {
        // Rebuilds the list with the recommend tab first and the server tabs after it, so index 0
        // stays the local tab that clicks ignore.
        adTabAdapter.clear();
        adTabAdapter.add(recommendTab);
        adTabAdapter.addAll(tabs);
        adTabAdapter.notifyDataSetChanged();
    }

    private void setBannerData(final List<HAdvertisementVO> list) {
        homesBanner.setVisibility(View.VISIBLE);
        // The current page is read before setPages and restored afterwards, so a reload does not
        // jump back to the first page.
        int currentitem = homesBanner.getCurrentItem();
        homesBanner.setPages(new BannerCircularBeadViewHolder(), list)
                .setPageIndicator(new int[]{R.drawable.ic_point_unselected, R.drawable.ic_point_selected})
                .setPageTransformer(new ZoomOutTranformer())
                .setOnItemClickListener(position -> {
                    HashMap<String, String> zhuGeMap = new HashMap<>();
                    zhuGeMap.put("0", "1");
                    zhuGeMap.put("1", "" + list.get(position).getId());
                    zhuGeMap.put("2", "" + list.get(position).getTitle());

                    // Reports the click with banner position 159, then routes through the
                    // throttle.
                    ZhugePointManage.getInstance(mContext).adCheck("首页", "顶部Banner", String.valueOf(159), list.get(position).getId());
                    handlerAdvertisementRoute(list.get(position));
                }).setcurrentitem(currentitem);
    }

    private void setShopBannerData(final List<HAdvertisementVO> list) {
        int currentitem = cbHomeShop.getCurrentItem();
        cbHomeShop.setPages(new BannerCircularBeadViewHolder(), list)
                .setPageTransformer(new DefaultTransformer())
                .setOnItemClickListener(position -> {
                    HashMap<String, String> zhuGeMap = new HashMap<>();
                    zhuGeMap.put("0", "1");
                    zhuGeMap.put("1", "" + list.get(position).getId());
                    zhuGeMap.put("2", "" + list.get(position).getTitle());

                    // Same flow as the top banner, reported with position 164.
                    ZhugePointManage.getInstance(mContext).adCheck("首页", "种草顶部Banner", String.valueOf(164), list.get(position).getId());
                    handlerAdvertisementRoute(list.get(position));
                }).setcurrentitem(currentitem);
    }

    private void handlerAdvertisementRoute(HAdvertisementVO data) {
        // 限制Banner点击过快导致页面堆栈的问题;
        if (System.currentTimeMillis() - lastAdRouteTime < 800) {
            return;
        }
        lastAdRouteTime = System.currentTimeMillis();
        ProductDataManage.handlerAdvertisementRoute(this, data);
    }

    //顶部地址点击事件
    @OnClick(R.id.btn_address)
    public void onBtnHomeLocation() {
        requestPermission(4, new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                // The city selector opens only when location permission is granted, and its result
                // comes back under REQUEST_SELECT_CITY; a denial only shows a toast.
                if (permission.granted) {
                    Intent intent = new Intent(requireActivity(), CitySelectorActivity.class);
                    startActivityForResult(intent, REQUEST_SELECT_CITY);

                } else {
                    ToastUtil.showMessage(getActivity(), "城市选择页面需要位置权限");
                }
            }
        });

    }

    @OnClick(R.id.search_bar)
    public void onBtnSearchClicked() {
        this.openActivity(HSearchActivity.class);
        ZhugePointManage.getInstance(this.mActivity).onClickSearchInHome(this.mActivity);
    }

    @OnClick(R.id.btn_customer_service)
    public void onBtnCustomerServiceClicked() {
        // Customer service opens only for a logged-in user; otherwise the method returns here.
        if (CheckLoginUtils.notLogin(requireContext())) {
            return;
        }
        CustomerServiceUtils.open(requireActivity());
    }
    @BindView(R.id.homes_menu)
    RecyclerView homesMenu;
    @OnClick(R.id.btn_customer_cart)
    public void onBtnCustomerCart() {

        // The popup's listener asks for permission code 1, and the callback opens the scanner
        // titled "扫一扫".
        QuickNavigationPopup quickNavigationPopup = QuickNavigationPopup.Companion.newInstance();
        quickNavigationPopup.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission(1, new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        startActivity(ScanCodeActivity.Companion.newIntent(mActivity, "扫一扫"));
                    }
                });
            }
        });

        quickNavigationPopup.show(getChildFragmentManager(), null);

    }

    private void onSelectedHomeEvent(SelectedHomeEvent mHomeEvent) throws Exception {
    }

    @Override
    public void scrollTop() {
        // Expands the app bar with animation, then forwards to every child fragment that
        // implements FastScroller, so the topic lists scroll back too.
        appBar.setExpanded(true, true);
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof FastScroller) {
                ((FastScroller) fragment).scrollTop();
            }
        }
    }
}
