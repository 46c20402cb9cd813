/*
 * Shows one store activity's detail page. It reads the activity id, the entry mode and an optional
 * store code from the intent, then fetches the detail record. setDetailData then builds, in a
 * fixed order, the stacked image banner in a pull-down second floor, the title tabs, the
 * introduction, the store and address card, the recommended products and the bottom action button.
 * storeActivityVo, set by setDetailData, is the state that the banner, tabs, store card, sign-up
 * and share methods read, so those methods expect the detail response to have arrived. Sign-up,
 * cancel, delete and forward records are posted as forms to one gateway URL, each carrying a
 * service path and a JSON parameter. RxBus events drive delete, edit and store-chosen sign-up, and
 * a Timer advances the banner every three seconds while it is shown.
 */
package com.example.appshell.storerelated.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.activity.login.QuickLoginActivity;
import com.example.appshell.activity.mine.PersonalInfoActivity;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.activity.product.ScanBigImageActivity;
import com.example.appshell.activity.repair.StoreDetailActivity;
import com.example.appshell.adapter.storerelated.StoreActivityDetailsStoreAdapter;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.ViewUtils;
import com.example.appshell.data.prefs.LatLon;
import com.example.appshell.data.prefs.PreferenceStorage;
import com.example.appshell.databinding.ActivityNewStoreActivityDetailBinding;
import com.example.appshell.dialog.DetailShareDialog;
import com.example.appshell.entity.CacheProductRecommendListVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.entity.SimpleResultVo;
import com.example.appshell.entity.SimpleVo;
import com.example.appshell.entity.StoreActivityJoinStateVo;
import com.example.appshell.entity.TabEntity;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.eventbusentity.ExoEB;
import com.example.appshell.eventbusentity.SimpleCodeEB;
import com.example.appshell.eventbusentity.StoreActivityEB;
import com.example.appshell.module.searchstore.item.CityExtKt;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.ActiveStoreVo;
import com.example.appshell.storerelated.data.GetStoreActivityDetailsParam;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.storerelated.data.ImgTextVo;
import com.example.appshell.storerelated.data.StoreActivityDetailsVo;
import com.example.appshell.storerelated.data.StoreActivityListVo;
import com.example.appshell.storerelated.event.SignUpToStoreEvent;
import com.example.appshell.storerelated.interfaces.OnItemClickListener;
import com.example.appshell.storerelated.viewbinder.StackViewBinder;
import com.example.appshell.storerelated.viewbinder.StoreActivityGoodsAdapter;
import com.example.appshell.storerelated.viewbinder.StoreActivityImgTextAdapter;
import com.example.appshell.storerelated.widget.OnRecyclerItemClickListener;
import com.example.appshell.storerelated.widget.StackLayoutManager;
import com.example.appshell.storerelated.widget.StoreActivityAlign;
import com.example.appshell.storerelated.widget.StoreActivityConfig;
import com.example.appshell.storerelated.widget.StoreActivityDetailEditDialog;
import com.example.appshell.storerelated.widget.StoreActivityJoinListDialog;
import com.example.appshell.topics.data.HouseKeeper;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.param.KeeperParam;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.event.PopCloseEvent;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.topics.tool.WithLoadingTransformer;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.ttpapi.share.WeChatManage;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.MapUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.WebViewUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.recyclerview.layoutmanager.NoGridLayoutManager;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.kongzue.dialog.v3.BottomMenu;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.header.listener.OnTwoLevelListener;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 门店管理 活动详情
 */
@dagger.hilt.android.AndroidEntryPoint(BaseActivity.class)
public class StoreActivityDetailsActivity extends Hilt_StoreActivityDetailsActivity {
    /**
     * Intent extra keys read back in initView. The channel value becomes mPage, which picks share
     * mode (1) or edit mode, and a missing banner flag defaults to true.
     */
    public static final String KEY_PK_ID = "key_pk_id";
    public static final String KEY_CHANNEL_ID = "key_channel_id";
    public static final String KEY_STORE_CODE = "key_store_code";
    public static final String KEY_IS_OPEN_BANNER = "key_is_open_banner";
    /**
     * Created in initCardBanner. Its horizontal scrolling is switched off when the banner has
     * fewer than two images.
     */
    private StackLayoutManager stackLayoutManager;
    ActivityNewStoreActivityDetailBinding binding;
    /**
     * Activity record taken from the detail response. It stays null until setDetailData runs,
     * which is why showShareDialog and showCallPhoneDialog check it before use.
     */
    StoreActivityListVo storeActivityVo;
    StoreActivityDetailsStoreAdapter storeAdapter;
    /**
     * Sign-up status loaded by checkRegistrationStatus. It stays null for a signed-out user, so
     * the store-chosen event (code 111) does nothing until the status has loaded.
     */
    StoreActivityJoinStateVo.RESULTBean joinStateVo;
    private DetailShareDialog mShareDialog = null;
    private int mPkId;//活动id
    private int mPage;//页面跳转来源
    /**
     * Filled by initStoreAndAddress and passed to whichever map app the user picks in toMap.
     */
    private String searchAddress;//搜索地址(城市+区域+地址)

    private String storeCode;//门店编码
    private String mActivityJoinStoreName;//本次活动指定参加的门店名称
    /**
     * When present, it replaces storeCode as the store passed to the sign-up page.
     * requestJoinActivity sends it only when the page itself has no storeCode.
     */
    private String activityJoinStoreCode;//本次活动指定参加的门店Code
    /**
     * Prefix of the activity's store list shown so far. loadStore appends at most five entries per
     * call, in server order.
     */
    private ArrayList<ActiveStoreVo> loadedStoreList = new ArrayList<>();
    /**
     * Tabs of the floating title bar, rebuilt by initTitleData. The Ext helpers receive this same
     * list whenever a tab is tapped or the content scrolls.
     */
    private ArrayList<CustomTabEntity> mTitleTabEntities = new ArrayList<>();
    /**
     * 是否需要隐藏门店和推荐商品标签
     * 当只显示详情信息 不显示门店和推荐商品信息的时候
     * 需要顶部悬浮的titleBar不显示tab标签
     */
    private boolean isJudgeShowTab = false;
    /**
     * Gateway endpoint for the form posts in this class. Each request names the backend service in
     * the "url" field and sends its arguments as JSON in "param".
     */
    private static final String TOKEN_CPU_SERVER = "https://app.retail.example/shop/api/callApi/sendPostV3";
    private CompositeDisposable mCDisposable = new CompositeDisposable();
    /**
     * Created empty in initView and handed to the Ext helpers that show the tip popups. The
     * second-floor listeners fade and hide them together with the other overlay controls, so they
     * must exist before the banner is built.
     */
    private TextView popView;
    private TextView sharePopView;
    private StoreActivityGoodsAdapter mRecommendAdapter;
    /**
     * Drives banner auto-scroll. getTiming replaces it, while drags, long presses, leaving the
     * second floor, returning results and onDestroy cancel it.
     */
    private Timer timer;
    private boolean isAutoBanner = false;
    private boolean isOpenBanner = true;
    /**
     * Up to five banner images in reverse server order. Its size is the indicator's cell count and
     * the modulus used to map the focused card back to an image.
     */
    private List<ImageListVo> bannerImageList = new ArrayList<>();

    /**
     * Injected by Hilt. getDetails reads the last saved location from it.
     */
    @Inject
    public PreferenceStorage storage;//存储信息

    static {
        // These are static fields of ClassicsHeader, so the assignment changes the pulling and
        // secondary texts for every ClassicsHeader that reads them after this class loads, not
        // only for this page.
        ClassicsHeader.REFRESH_HEADER_PULLING = "返回上级页";
        ClassicsHeader.REFRESH_HEADER_SECONDARY = "返回上级页";
    }

    /**
     * Starts the page without the banner flag, so initView falls back to true and the second floor
     * opens at once. FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, which
     * Android requires for starting an activity from such a context.
     */
    public static void start(Context context, int pkId, int channelId, String storeCode) {
        Intent intent = new Intent(context, StoreActivityDetailsActivity.class);
        intent.putExtra(KEY_PK_ID, pkId);
        intent.putExtra(KEY_CHANNEL_ID, channelId);
        intent.putExtra(KEY_STORE_CODE, storeCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * Same as the other start but passes isOpenBanner. With false, the page stays on the details
     * and initCardBanner shows the action bar instead of opening the banner.
     */
    public static void start(Context context, int pkId, int channelId, String storeCode, boolean isOpenBanner) {
        Intent intent = new Intent(context, StoreActivityDetailsActivity.class);
        intent.putExtra(KEY_PK_ID, pkId);
        intent.putExtra(KEY_CHANNEL_ID, channelId);
        intent.putExtra(KEY_STORE_CODE, storeCode);
        intent.putExtra(KEY_IS_OPEN_BANNER, isOpenBanner);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The binding must exist before initView and initData, which both touch its views. initData
     * starts the detail request that fills the rest of the page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewStoreActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initPicStatusBar(binding.viewState, true, true);
        setTitle("活动详情");
        initEventBus();
        initView();
        initData();
    }


    /**
     * Reapplies the status and navigation bar styling. It is called again with isImg true when the
     * second floor opens and with false when it closes, and the reset first drops whatever the
     * previous call set. Below API 21 nothing is applied.
     */
    @Override
    protected void initPicStatusBar(View viewState, boolean isImg, boolean hasNavi) {
        mImmersionBar = ImmersionBar.with(this);
        //重置，所有效果全部还原
        mImmersionBar.reset();

        if (Build.VERSION.SDK_INT >= 21) {//5.0以上
            if (ImmersionBar.isSupportNavigationIconDark()) {
                mImmersionBar.navigationBarDarkIcon(true).navigationBarColor(android.R.color.white);
            }
            //图片背景时状态栏字体为深色
            if (isImg) {
                mImmersionBar.statusBarView(viewState).statusBarDarkFont(true, 0.2f).keyboardEnable(hasNavi).init();
            } else {
                mImmersionBar.statusBarView(viewState).keyboardEnable(hasNavi).init();
            }
        }
    }

    /**
     * Builds the second-floor banner from storeActivityVo and wires the pull-down header that
     * reveals it. It dereferences storeActivityVo and its image list directly, so it may run only
     * after the detail response. It also fills bannerImageList, which initTitleData reads next.
     */
    private void initCardBanner() {
        ClassicsHeader classicsHeader = (ClassicsHeader) binding.classics.setEnableLastTime(false)
                .setTextSizeTitle(13).setDrawableMarginRight(5).setDrawableArrowSize(11);
        classicsHeader.setArrowResource(R.drawable.ic_stack_up);

        // Whenever the state moves away from TwoLevel, the overlay controls hidden by onTwoLevel
        // come back, the status bar returns to the non-image style and the auto-scroll timer
        // stops.
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                if (oldState == RefreshState.TwoLevel) {
                    //离开二楼时恢复页面控件
                    binding.secondFloorContent.animate().alpha(0).setDuration(1000);//second_floor_content 隐藏
                    // The action bar returns only when checkObject does not flag the record and
                    // ACTION_TYPE is not 0, the same test used for its alpha while the header
                    // moves.
                    if (!checkObject(storeActivityVo) && storeActivityVo.getACTION_TYPE() != 0) {
                        binding.llBtnAction.setVisibility(View.VISIBLE);//VISIBLE = 0
                    }
                    sharePopView.setVisibility(View.VISIBLE);
                    popView.setVisibility(View.VISIBLE);
                    binding.rlPdTitleBac.setVisibility(View.VISIBLE);
                    initPicStatusBar(binding.viewState, false, true);
                    if (timer != null)
                        timer.cancel();
                }
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                //列表向上拉动透明度
                binding.rlPdTitleBac.setAlpha(1 - Math.min(percent, 1));
                if (!checkObject(storeActivityVo) && storeActivityVo.getACTION_TYPE() != 0) {
                    binding.llBtnAction.setAlpha(1 - Math.min(percent, 1));
                }
                // The same fade applies to the title bar, the action bar and both popups. A pull
                // percent of 0.4 gives alpha 0.6, and any pull at or beyond the full header height
                // gives 0.
                popView.setAlpha(1 - Math.min(percent, 1));
                sharePopView.setAlpha(1 - Math.min(percent, 1));

                // Moves the second floor down with the header offset, starting one title-bar
                // height below its hidden position, and clamps it so its bottom never passes the
                // layout bottom. Example: floor 2000, title 150, layout 2200 and offset 1000 give
                // min(-850, 200) = -850.
                binding.secondFloor.setTranslationY(Math.min(offset - binding.secondFloor.getHeight() + binding.rlPdTitleBac.getHeight(),
                        binding.refreshLayout.getLayout().getHeight() - binding.secondFloor.getHeight()));
            }
        });
        // Called when the pull passes the second-floor threshold, and returning true lets the
        // header open it. Overlay controls are hidden and the image-style status bar is applied.
        // Auto-scroll starts only with two or more images.
        binding.header.setOnTwoLevelListener(new OnTwoLevelListener() {
            @Override
            public boolean onTwoLevel(RefreshLayout refreshLayout) {
                binding.secondFloorContent.animate().alpha(1).setDuration(1000);//second_floor_content 显示
                binding.llBtnAction.setVisibility(View.GONE);//VISIBLE = 0  GONE=8
                popView.setVisibility(View.GONE);
                sharePopView.setVisibility(View.GONE);
                binding.rlPdTitleBac.setVisibility(View.GONE);
                initPicStatusBar(binding.viewState, true, true);
                if (bannerImageList.size() > 1)
                    getTiming();
                return true;//true 展开二楼 false 没有二楼
            }
        });
        // Both the bouncing hint and the stack button close the second floor by hand. That leaves
        // the TwoLevel state, so onStateChanged above restores the page.
        binding.tvStackDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.header.finishTwoLevel();//手动关闭二楼
            }
        });

        binding.btnStack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.header.finishTwoLevel();
            }
        });

        // Ordinary refresh is switched off on this header so the pull serves only the second
        // floor. Load-more is switched off on the layout further down.
        binding.header.setEnableRefresh(false);

        // Only the first five images are used in the banner. They are copied into a new list, so
        // the server list keeps its order when the banner list is reversed below.
        List<ImageListVo> imglist = storeActivityVo.getIMGLIST();
        if (imglist.size() > 5) {
            bannerImageList = new ArrayList<>(imglist.subList(0, 5));
        } else {
            bannerImageList = new ArrayList<>(imglist);
        }

        // After the reverse, index i holds server image size - 1 - i. This is why onFocusChanged
        // converts with size - 1 - index and initTitleData takes the last entry.
        Collections.reverse(bannerImageList);

        // With two or more images the card list repeats them 180 times; example: 3 images give 540
        // cards. With one image, or none, two grey colour cards are placed in front of whatever
        // images exist, giving three cards or two.
        List<ImageListVo> list = new ArrayList<>();
        if (bannerImageList.size() > 1) {
            for (int i = 0; i < 180; i++) {
                list.addAll(bannerImageList);
            }
        } else {
            ImageListVo imageVo = new ImageListVo();
            imageVo.setBackgroundColor(R.color.c_E0E0E0);
            list.add(imageVo);

            ImageListVo imageVo1 = new ImageListVo();
            imageVo1.setBackgroundColor(R.color.c_CECECE);
            list.add(imageVo1);
            list.addAll(bannerImageList);
        }

        StoreActivityConfig config = new StoreActivityConfig();
        config.secondaryScale = 0.95f;
        config.scaleRatio = 0.18f;
        config.maxStackCount = 3;

        // initialStackCount is half the repeated list minus one, for example 540 / 2 - 1 = 269.
        // For the single-image list of three cards it is 2, the index of the image card itself.
        if (bannerImageList.size() > 1) {
            config.initialStackCount = (list.size() / 2) - 1;
        } else {
            config.initialStackCount = list.size() - 1;
        }

        config.space = DensityUtils.dp2px(this, 12);
        config.parallex = 2.0f;
        config.align = StoreActivityAlign.RIGHT;
        // Maps the focused card to an indicator cell. The position modulo the image count gives
        // the index in the reversed list, and size - 1 - index turns it back into server order.
        // Example with 3 images: position 271 gives 271 % 3 = 1 and cell 1, and position 272 gives
        // 2 and cell 0.
        stackLayoutManager = new StackLayoutManager(new StackLayoutManager.OnChangeListener() {
            @Override
            public void onFocusChanged(int newPosition) {
                int i1 = newPosition % bannerImageList.size();
                binding.bivIndicator.setCurrentPosition(bannerImageList.size() - 1 - i1);
            }
        }, config) {
            // Horizontal swiping is allowed only with two or more images. The single-image list,
            // with its colour cards, stays where initialStackCount puts it.
            @Override
            public boolean canScrollHorizontally() {
                if (bannerImageList.size() > 1) {
                    return super.canScrollHorizontally();
                } else {
                    return false;
                }
            }
        };

        binding.rvBanner.setLayoutManager(stackLayoutManager);
        MultiTypeAdapter myCardAdapter = new MultiTypeAdapter();
        myCardAdapter.register(ImageListVo.class, new StackViewBinder(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
            }
        }));
        binding.rvBanner.setAdapter(myCardAdapter);
        myCardAdapter.setItems(list);
        myCardAdapter.notifyDataSetChanged();

        // INVISIBLE rather than GONE keeps the indicator's space in the layout when there is only
        // one image or none.
        if (bannerImageList.size() <= 1) {
            binding.bivIndicator.setVisibility(View.INVISIBLE);
        } else {
            binding.bivIndicator.setVisibility(View.VISIBLE);
        }

        binding.bivIndicator.setCellCount(bannerImageList.size());

        // Endless bounce of the pull-down hint: 0 to 20 px down and back, every 1.2 s, restarting
        // from the top each cycle.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.tvStackDown, "translationY", 0, 20, 0);
        animator.setRepeatCount(ValueAnimator.INFINITE);//动画无限循环
        animator.setRepeatMode(ValueAnimator.RESTART); //循环模式
        animator.setDuration(1200);
        animator.start();

        binding.refreshLayout.setEnableLoadMore(false);
        binding.tvBannerName.setText(checkStr(storeActivityVo.getTITLE()));

        // With isOpenBanner the page opens straight into the second floor, animated. Otherwise the
        // details stay in front and the action bar is shown here under the same ACTION_TYPE test
        // as the listeners.
        if (isOpenBanner) {
            binding.header.openTwoLevel(true);
        } else {
            if (!checkObject(storeActivityVo) && storeActivityVo.getACTION_TYPE() != 0) {
                binding.llBtnAction.setVisibility(View.VISIBLE);//VISIBLE = 0
            }
        }
        // Fades the loading cover out over 800 ms, starting half a second after the banner has
        // been set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.viewLoading.animate().alpha(0).setDuration(800);
            }
        }, 500);

        // RecyclerView scroll state 0 is SCROLL_STATE_IDLE and 1 is SCROLL_STATE_DRAGGING. A
        // finger drag stops auto-scroll, and each return to idle starts a fresh timer.
        binding.rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    // getTiming cancels any timer already running before starting a new one, so
                    // only one timer drives the banner.
                    getTiming();
                } else if (newState == 1) {
                    if (timer != null)
                        timer.cancel();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // A long press on a card pauses auto-scroll, and a fling restarts it when there are two or
        // more images. Plain clicks do nothing here.
        binding.rvBanner.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.rvBanner) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (timer != null)
                    timer.cancel();
            }

            @Override
            public void onItemFling() {
                if (bannerImageList.size() > 1)
                    getTiming();
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * 定时器
     */
    private void getTiming() {
        // Cancelling first leaves a single timer alive. The Timer thread fires after 3 s and then
        // every 3 s. runOnUiThread moves the scroll onto the main thread, because views may only
        // be touched there. Each tick asks the RecyclerView to smooth-scroll to adapter position 1
        // and leaves the stepping to StackLayoutManager.
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.rvBanner.smoothScrollToPosition(1);
                    }
                });
            }
        }, 3000, 3000);
    }

    /**
     * Reads the intent extras and wires the controls that do not need the detail record. mPage
     * defaults to 1, the activity id to -1 and the banner flag to true. The top-right button
     * either posts PopCloseEvent and shares (mPage 1) or opens the edit dialog for
     * storeActivityVo, which is still null until the detail arrives.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        mPage = intent.getIntExtra(KEY_CHANNEL_ID, 1);
        mPkId = intent.getIntExtra(KEY_PK_ID, -1);
        storeCode = intent.getStringExtra(KEY_STORE_CODE);
        isOpenBanner = intent.getBooleanExtra(KEY_IS_OPEN_BANNER, true);
        if (mPage == 1) {
            binding.ivPdShare.setImageResource(R.drawable.ic_store_share_white2);
        } else {
            binding.ivPdShare.setImageResource(R.drawable.ic_store_dot_white2);
        }

        binding.ivPdBack.setOnClickListener(v -> finish());
        binding.ivPdShare.setOnClickListener(v -> {
            if (mPage == 1) {
                RxBus.post(new PopCloseEvent());
                showShareDialog();
            } else {
                StoreActivityDetailEditDialog.newInstance(storeActivityVo)
                        .show(getSupportFragmentManager(), StoreActivityDetailEditDialog.class.getCanonicalName());
            }
        });
        // The popups are created here but only shown later by the Ext helpers called from
        // checkJoinButton and checkJoinActivityState.
        popView = new TextView(this);
        sharePopView = new TextView(this);

        //StoreActivityEB
        RxBus.flowable(StoreActivityEB.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(eb -> {

                    // Events arrive on the main thread, and the subscription ends at ON_DESTROY.
                    // Code 101 deletes the activity, 102 opens the edit page with the current
                    // record and storeCode, and 111 carries a chosen store code and name into the
                    // sign-up flow.
                    int active = eb.getActive();

                    if (active == 101) {
                        deleteItem();//删除活动
                    } else if (active == 102) {
                        //跳转到编辑界面
                        AddBackstageActivityActivity.start(StoreActivityDetailsActivity.this, storeActivityVo, "活动编辑", storeCode, false);
                    } else if (active == 111) {

                        // Only acts once joinStateVo has loaded. Status 0 goes to the sign-up page
                        // with the chosen store. Any other status reaches doJoinActivity with
                        // false, because the comparison inside that branch cannot be true there,
                        // so the user is asked to confirm cancelling.
                        activityJoinStoreCode = eb.getExtra();
                        mActivityJoinStoreName = eb.getExtraName();
                        //                    joinStateVo.getCUSTOMER_SIGNUP_STATUS() == 0 未报名   其他 已报名
                        if (joinStateVo != null) {
                            if (joinStateVo.getCUSTOMER_SIGNUP_STATUS() == 0) {
                                jumpToSignUp();
                            } else {
                                doJoinActivity(joinStateVo.getCUSTOMER_SIGNUP_STATUS() == 0);
                            }
                        }
                    }

                });

        binding.fabStoreActivityToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.nsvStore.scrollTo(0, 0);
            }
        });
        // Re-runs the button setup after a SignUpToStoreEvent so the button reflects the new
        // sign-up status.
        RxBus.flowable(SignUpToStoreEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(signUpToStoreEvent -> {
                    checkJoinButton();
                });
        binding.ivBlackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Screens wider than 380 dp get a 24 dp right margin on the banner. Example: 1080 px at
        // density 2.75 is about 393 dp, so the margin applies, while a 360 dp screen gets none.
        float px2dp = DensityUtils.px2dp(this, ScreenUtils.getScreenWidth(this));
        Log.e("tag", "长度:" + px2dp);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (px2dp > 380) {
            layoutParams.setMargins(0, 0, (int) ViewUtils.INSTANCE.dpToPx(this, 24), 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        binding.rvBanner.setLayoutParams(layoutParams);
    }

    /**
     * Logs the page view with the store code and activity id, then requests the detail unless
     * checkObject flags mPkId.
     */
    @Override
    public void initData() {

        ZhugePointManage.getInstance(this).clickStoreActivity(storeCode, mPkId + "");

        if (!checkObject(mPkId)) {
            getDetails();
        }
    }

    /**
     * Builds the detail request. Longitude goes in localX and latitude in localY when a saved
     * location exists. Without a storeCode the current city id is sent, and with one the store
     * code is sent. The mapped result reaches setDetailData on the main thread, and the
     * subscription is dropped with the lifecycle.
     */
    private void getDetails() {
        GetStoreActivityDetailsParam param = new GetStoreActivityDetailsParam();
        param.setACTIVITY_ID(mPkId);
        LatLon latlon = storage.getLatlon();
        if (latlon != null) {
            param.setLocalX(String.valueOf(latlon.getLon()));
            param.setLocalY(String.valueOf(latlon.getLat()));
        }
        if (TextUtils.isEmpty(storeCode)) {
            if (!TextUtils.isEmpty(CityExtKt.getCurrentCityId())) {
                param.setCITY_ID(CityExtKt.getCurrentCityId());
            }
            param.setCITY_ID(CityExtKt.getCurrentCityId());
            if (!TextUtils.isEmpty(storeCode)) {
                param.setSTORE_CODE(storeCode);
            }
        } else {
            param.setSTORE_CODE(storeCode);
        }

        ApiProvider.getTopicApi().getStoreActivitDetail(RequestParam.build(param))
                .map(new ResponseDataMapper<StoreActivityDetailsVo>())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this))
                .subscribe(vo -> setDetailData(vo));
    }

    private void setDetailData(StoreActivityDetailsVo vo) {
        storeActivityVo = vo.getSTOREACTIVITYINFO();
        // Writes this page's storeCode onto the record, so the edit, share and sign-up pages that
        // receive storeActivityVo carry the same store.
        storeActivityVo.setSTORE_CODE(storeCode);

        // In edit mode, a TYPE 2 activity whose ACTION_TYPE is 0 hides the top-right button,
        // leaving nothing to edit from here.
        if (mPage != 1) {
            if (storeActivityVo.getTYPE() == 2) {
                if (storeActivityVo.getACTION_TYPE() == 0) {
                    binding.ivPdShare.setVisibility(View.INVISIBLE);
                }
            }
        }

        // The order matters: initCardBanner fills bannerImageList before initTitleData reads it
        // for the activity image, and checkJoinButton runs last over the fully built page.
        initCardBanner();//初始化活动内容
        initTitleData();
        initIntroduce();//活动介绍
        initStoreAndAddress();//门店和地址
        initRecommended();//推荐商品
        checkJoinButton();//检测报名按钮状态
    }

    /**
     * 初始化标题栏
     */
    private void initTitleData() {
        // The details tab is always present. The goods tab appears only when the activity lists
        // recommended products, and the stores tab appears when checkObject flags storeCode.
        mTitleTabEntities.clear();
        mTitleTabEntities.add(new TabEntity("详情", R.mipmap.ic_launcher, R.mipmap.ic_launcher));

        if (storeActivityVo.getACTIVITYRECOMMENDPRODUCTLIST().size() > 0) {
            mTitleTabEntities.add(new TabEntity("商品", R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }

        if (checkObject(storeCode)) {
            mTitleTabEntities.add(new TabEntity("门店", R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        binding.ctlPdToolbar.setTabData(mTitleTabEntities);

        // Any tab selection is handed to the Ext helper together with the tab list. The selected
        // position itself is not passed on.
        binding.ctlPdToolbar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                StoreActivityDetailsActivityExt.INSTANCE.onClickTab(StoreActivityDetailsActivity.this, mTitleTabEntities);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The scroll-linked title bar is wired only on API 23 and later; on older devices the bar
        // keeps its layout state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.nsvStore.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Alpha is scrollY divided by 64 dp, clamped to 0..1. Example at density 3: 64
                    // dp is 192 px, so scrollY 96 gives 0.5 and a half-faded bar. Scroll 0 hides
                    // the bar and the to-top button, and 192 px or more shows both. While
                    // isJudgeShowTab is true, the alpha is left unchanged but visibility still
                    // switches.
                    float minHeight = DensityUtils.dp2px(StoreActivityDetailsActivity.this, 64);
                    float scrollyFloat = scrollY * 1.0f / minHeight;
                    float fullColorY = Math.max(0f, scrollyFloat);
                    float alpha = Math.min(1.0f, fullColorY);

                    if (!isJudgeShowTab) {
                        binding.ctlPdToolbar.setAlpha(alpha);
                    }
                    if (alpha == 0) {
                        binding.ctlPdToolbar.setVisibility(View.GONE);
                        binding.fabStoreActivityToTop.hide();
                    } else if (alpha == 1.0f) {
                        binding.ctlPdToolbar.setVisibility(View.VISIBLE);
                        binding.fabStoreActivityToTop.show();
                    } else {
                        binding.ctlPdToolbar.setVisibility(View.VISIBLE);
                    }
                    StoreActivityDetailsActivityExt.INSTANCE.handleScrollContent(StoreActivityDetailsActivity.this, v, binding, mTitleTabEntities);
                }
            });
        }

        // The last entry of the reversed banner list is the first server image, so the header
        // shows the same picture the server lists first.
        if (!bannerImageList.isEmpty()) {
            GlideManage.displayImage(this,
                    checkStr(bannerImageList.get(bannerImageList.size() - 1).getLIST_IMG_URL())//获取了第一条数据
                    , binding.ivActivityImage);//活动图片
        }
        binding.tvActivityName.setText(storeActivityVo.getTITLE());

        // Each date is reformatted with DateUtils.DATE_FORMAT, every dash becomes a dot, and the
        // two are joined with an em dash.
        String startDate = DateUtils.formatDateString2String(storeActivityVo.getBDATE(), DateUtils.DATE_FORMAT);
        startDate = startDate.replace("-", ".");
        String endDate = DateUtils.formatDateString2String(storeActivityVo.getEDATE(), DateUtils.DATE_FORMAT);
        endDate = endDate.replace("-", ".");
        binding.tvActivityTime.setVisibility(View.VISIBLE);
        binding.tvActivityTime.setText(String.format("%s—%s", startDate, endDate));

        // IS_DEFAULTTURNTABLE equal to 1 wins over IS_NOTDEFAULTTURNTABLE. When neither is 1, the
        // third icon is used.
        int is_DEFAULTTURNTABLE = storeActivityVo.getIS_DEFAULTTURNTABLE();
        int is_NOTDEFAULTTURNTABLE = storeActivityVo.getIS_NOTDEFAULTTURNTABLE();
        binding.ivActivityLuckyDrawState.setVisibility(View.VISIBLE);
        if (is_DEFAULTTURNTABLE == 1) {
            binding.ivActivityLuckyDrawState.setImageResource(R.drawable.ic_store_activity_sign);
        } else if (is_NOTDEFAULTTURNTABLE == 1) {
            binding.ivActivityLuckyDrawState.setImageResource(R.drawable.ic_store_activity_store);
        } else {
            binding.ivActivityLuckyDrawState.setImageResource(R.drawable.ic_store_activity_limit);
        }
    }

    private void initStoreAndAddress() {
        // searchAddress starts as the bare address. If checkObject flags neither part and the
        // address does not contain the city name, the province, city, district and address are
        // joined with no separators. Example: city X and address "Main Rd 5" give P + X + D +
        // "Main Rd 5".
        searchAddress = checkStr(storeActivityVo.getADDRESS());
        String city = checkStr(storeActivityVo.getCITY());
        if (!checkObject(searchAddress) && !checkObject(city)) {
            if (!searchAddress.contains(city)) {
                searchAddress = checkStr(storeActivityVo.getPROVINCE()) + city + checkStr(storeActivityVo.getDISTRICT()) + checkStr(storeActivityVo.getADDRESS());
            }
        }

        // What the card shows depends on whether the activity has its own address and on how many
        // stores join. With no address it shows a store count and a link to the store section.
        // With an address and zero stores the address is the title. With one store its name sits
        // over the address, and with several the count sits over the address.
        List<ActiveStoreVo> activeStoreArray = storeActivityVo.getACTIVE_STORE();

        String currentAddress = storeActivityVo.getADDRESS();
        binding.includeStoreAddress.getRoot().setVisibility(View.VISIBLE);

        if (checkObject(currentAddress)) {
            //没有活动地址，直接显示有几家门店参与

            binding.includeStoreAddress.tvActivityStoreName.setText(String.format("共有%d家门店参与此活动", activeStoreArray.size()));
            binding.includeStoreAddress.tvActivityStoreAddress.setText("查看详情");
            binding.includeStoreAddress.ibActivityStorePhone.setVisibility(View.GONE);

            binding.includeStoreAddress.tvActivityStoreAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreActivityDetailsActivityExt.INSTANCE.onClickStore(StoreActivityDetailsActivity.this, mTitleTabEntities);
                }
            });
        } else {
            //如果门店参与为空
            if (activeStoreArray.size() == 0) {
                binding.includeStoreAddress.tvActivityStoreName.setText(currentAddress);
                binding.includeStoreAddress.ibActivityStorePhone.setVisibility(View.VISIBLE);
                binding.includeStoreAddress.tvActivityStoreAddress.setVisibility(View.GONE);
            } else if (activeStoreArray.size() == 1) {
                binding.includeStoreAddress.tvActivityStoreName.setText(activeStoreArray.get(0).getSTORE_NAME());
                binding.includeStoreAddress.tvActivityStoreAddress.setText(currentAddress);
                binding.includeStoreAddress.ibActivityStorePhone.setVisibility(View.VISIBLE);
            } else {
                binding.includeStoreAddress.tvActivityStoreName.setText(String.format("共有%d家门店参与此活动", activeStoreArray.size()));
                binding.includeStoreAddress.tvActivityStoreAddress.setText(currentAddress);
                binding.includeStoreAddress.ibActivityStorePhone.setVisibility(View.GONE);
            }
        }

        // The icon beside the card opens the map chooser for searchAddress.
        binding.includeStoreAddress.ibActivityStorePhone.setOnClickListener(v -> {
            toMap();
        });


        // The store list shows only when the page has no storeCode. The first loadStore call fills
        // up to five stores before the size check. An empty list hides the section and sets
        // isJudgeShowTab, so the scroll listener stops changing the title bar's alpha.
        if (TextUtils.isEmpty(storeCode)) {
            loadStore();
            if (loadedStoreList.size() == 0) {
                binding.includeActivityStore.getRoot().setVisibility(View.GONE);
                isJudgeShowTab = true;
            } else {
                isJudgeShowTab = false;
                binding.includeActivityStore.getRoot().setVisibility(View.VISIBLE);
                if (loadedStoreList.size() < 1) {
                    binding.includeActivityStore.tvMore.setVisibility(View.GONE);
                } else {
                    storeAdapter = new StoreActivityDetailsStoreAdapter(mActivity, loadedStoreList);
                    // Tapping a store copies its code, id, name, address, type, distance and
                    // coordinates into a WRetailStoreVO. StoreDetailActivity then opens with it as
                    // a Parcelable keyed by the class's simple name.
                    storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ActiveStoreVo activeStoreVo = loadedStoreList.get(position);
                            WRetailStoreVO entity = new WRetailStoreVO();
                            entity.setStoreCode(activeStoreVo.getSTORE_CODE());
                            entity.setStoreId(activeStoreVo.getSTORE_ID());
                            entity.setStoreName(activeStoreVo.getSTORE_NAME());
                            entity.setAddress(activeStoreVo.getADDRESS());
                            entity.setStoreType(activeStoreVo.getSTORE_TYPE());
                            entity.setDistance(activeStoreVo.getDistance());
                            entity.setLbsLng(activeStoreVo.getLOCAL_X());
                            entity.setLbsLat(activeStoreVo.getLOCAL_Y());

                            // 跳转
                            Bundle bundle = new Bundle();
                            bundle.putParcelable(WRetailStoreVO.class.getSimpleName(), entity);
                            Intent intent = new Intent(mActivity, StoreDetailActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    binding.includeActivityStore.rvJoinedStore.setAdapter(storeAdapter);
                    // The more link takes at most one tap per 3 s. Each tap appends the next batch
                    // through loadStore and then asks the adapter to redraw.
                    RxView.clicks(binding.includeActivityStore.tvMore)
                            .throttleFirst(3000, TimeUnit.MILLISECONDS)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    loadStore();
                                    storeAdapter.notifyDataSetChanged();
                                }
                            });
                }
            }
        } else {
            binding.includeActivityStore.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 打开地图
     */
    private void toMap() {
        // Offers only the map apps found installed, checked by package name, in a bottom menu.
        // With none installed, no menu is shown at all.
        List<String> list = new ArrayList<>();
        if (MapUtils.checkMapAppsIsExist(mActivity, "com.baidu.BaiduMap")) {
            list.add("百度地图");
        }
        if (MapUtils.checkMapAppsIsExist(mActivity, "com.autonavi.minimap")) {
            list.add("高德地图");
        }
        if (MapUtils.checkMapAppsIsExist(mActivity, "com.tencent.map")) {
            list.add("腾讯地图");
        }
        String[] ss = new String[list.size()];
        if (list.size() > 0) {
            BottomMenu.build(mActivity)
                    .setCustomDialogStyleId(R.style.BaseDialog)
                    .setMenuTextList(list.toArray(ss))
                    .setOnMenuItemClickListener((text, index) -> {
                        // The handler switches on the menu label, so these cases must match the
                        // labels added above exactly. Each case checks the install again before
                        // opening searchAddress and shows a toast if the app is gone.
                        switch (text) {
                            case "百度地图":
                                if (MapUtils.checkMapAppsIsExist(mActivity, "com.baidu.BaiduMap")) {
                                    MapUtils.openBaiduMap2(mActivity, searchAddress);
                                } else {
                                    ToastUtil.showMessage(mActivity, "您没有安装百度地图");
                                }
                                break;
                            case "高德地图":
                                if (MapUtils.checkMapAppsIsExist(mActivity, "com.autonavi.minimap")) {
                                    MapUtils.openGaoDeMap2(mActivity, searchAddress);
                                } else {
                                    ToastUtil.showMessage(mActivity, "您没有安装高德地图");
                                }
                                break;
                            case "腾讯地图":
                                if (MapUtils.checkMapAppsIsExist(mActivity, "com.tencent.map")) {
                                    MapUtils.openTencentMap2(mActivity, searchAddress);
                                } else {
                                    ToastUtil.showMessage(mActivity, "您没有安装腾讯地图");
                                }
                                break;
                            default:
                                break;
                        }
                    })
                    .show();
        }
    }

    //推荐商品
    private void initRecommended() {
        // Runs only when the recommended code list is not empty. It sends the codes to the product
        // service, sets a two-column grid adapter and shows the section, which onResponse hides
        // again if no products come back. Tapping a product logs its code and opens
        // ProductsDetailActivity with the product's own code and channel.
        if (storeActivityVo.getACTIVITYRECOMMENDPRODUCTLIST().size() > 0) {
            List<String> recommendList = storeActivityVo.getACTIVITYRECOMMENDPRODUCTLIST();
            if (!checkObject(recommendList)) {
                requestData(recommendList);
                mRecommendAdapter = new StoreActivityGoodsAdapter(mActivity);
                binding.includeActivityRecommend.rvRecommendedStore.setLayoutManager(new NoGridLayoutManager(mContext, 2));
                binding.includeActivityRecommend.rvRecommendedStore.setAdapter(mRecommendAdapter);
                binding.includeActivityRecommend.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.includeActivityRecommend.getRoot().setVisibility(View.GONE);
            }
            mRecommendAdapter.setOnItemClickListener((holder, position, item) -> {
                ZhugePointManage.getInstance(StoreActivityDetailsActivity.this).activityWatchList(checkStr(item.getCode()));
                Bundle bundle = new Bundle();
                ProductDetailRouteVO pdRoute = new ProductDetailRouteVO()
                        .setCode(item.getCode())
                        .setChannelId(item.getChannel_id());
                bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(), pdRoute);
                openActivity(ProductsDetailActivity.class, bundle);
            });
        }
    }

    /**
     * Posts the codes as a JSON list with channel_id fixed to "1". The reply comes back to this
     * activity's onResponse or onError under request id 1, with the callback in CACHE mode.
     */
    private void requestData(List<String> list) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel_id", "1");
        map.put("code", list);
        new OkHttpRequest.Builder().params2(map)
                .url("https://www.retail.example/api/product/getListByProductCode")
                .postJson(new IResultCallback<String>(mActivity,
                        ResultCallback.APIType.CACHE
                        , ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }


    /**
     * Shared listener for this activity's requests. Id 1 carries the recommended product list, and
     * id 6 from addForwardRecord is not handled here. Products are appended to the adapter, so a
     * second reply adds to the first instead of replacing it.
     */
    @Override
    public void onResponse(int requestId, String result) {
        if (requestId == 1) {
            CacheProductRecommendListVO responseVO = JsonUtils.toObject(result, CacheProductRecommendListVO.class);
            List<CacheProductVO> cacheProductVOS = responseVO.getProduct_list();
            if (cacheProductVOS.size() > 0) {
                binding.includeActivityRecommend.getRoot().setVisibility(View.VISIBLE);
                mRecommendAdapter.addAll(cacheProductVOS);
                mRecommendAdapter.notifyDataSetChanged();
            } else {
                binding.includeActivityRecommend.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * The base handler runs first for every id. A failed product request then hides the whole
     * recommend section.
     */
    @Override
    public void onError(int requestId, XaResult<String> objectXaResult, Request request, Exception e) {
        super.onError(requestId, objectXaResult, request, e);
        if (requestId == 1) {
            binding.includeActivityRecommend.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 活动介绍
     */
    private void initIntroduce() {
        // DESC_SHOW_TYPE 1 shows image-text floors and 0 shows plain text; other values leave both
        // parts as laid out. Tapping a floor whose BIND_DATA_TYPE is 1 logs it and opens the
        // product whose code is its BIND_DATA_CONTENT, always in channel "1".
        binding.includeActivityIntroduce.getRoot().setVisibility(View.VISIBLE);
        if (storeActivityVo.getDESC_SHOW_TYPE() == 1) {//专题信息
            MultiTypeAdapter typeAdapter = new MultiTypeAdapter();
            StoreActivityImgTextAdapter binder = new StoreActivityImgTextAdapter((view, position) -> {
                if (!checkObject(storeActivityVo.getACTIVITYFLOORLIST().get(position))) {
                    ImgTextVo imgTextVo = storeActivityVo.getACTIVITYFLOORLIST().get(position);
                    if (imgTextVo.getBIND_DATA_TYPE() == 1) {//跳转SKU
                        if (!checkObject(imgTextVo.getBIND_DATA_CONTENT())) {
                            ZhugePointManage.getInstance(StoreActivityDetailsActivity.this).activityImgText(String.valueOf(imgTextVo.getACTIVITY_FLOOR_ID()), imgTextVo.getBIND_DATA_CONTENT());
                            //进入商品详情
                            Bundle bundle = new Bundle();
                            ProductDetailRouteVO pdRoute = new ProductDetailRouteVO()
                                    .setCode(imgTextVo.getBIND_DATA_CONTENT())
                                    .setChannelId("1");
                            bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(), pdRoute);
                            openActivity(ProductsDetailActivity.class, bundle);
                        }
                    }
                }
            });
            typeAdapter.register(ImgTextVo.class, binder);
            binding.includeActivityIntroduce.rvStoreActivityIntroduce.setAdapter(typeAdapter);
            List<ImgTextVo> activityfloorlist = storeActivityVo.getACTIVITYFLOORLIST();
            if (!checkObject(activityfloorlist)) {
                binding.includeActivityIntroduce.rvStoreActivityIntroduce.setVisibility(View.VISIBLE);
                typeAdapter.setItems(activityfloorlist);
                typeAdapter.notifyDataSetChanged();
            } else {
                binding.includeActivityIntroduce.rvStoreActivityIntroduce.setVisibility(View.GONE);
            }
        } else if (storeActivityVo.getDESC_SHOW_TYPE() == 0) {
            //文本信息
            if (!checkObject(storeActivityVo.getDESC())) {
                binding.includeActivityIntroduce.tvStoreText.setVisibility(View.VISIBLE);
                binding.includeActivityIntroduce.tvStoreText.setText(checkStr(storeActivityVo.getDESC()));
            } else {
                binding.includeActivityIntroduce.tvStoreText.setVisibility(View.GONE);
            }
        }

        //HAS_ADDITIONAL_URL 是否显示W网页端【H5】底部附加url
        if (storeActivityVo.getHAS_ADDITIONAL_URL() == 1) {
            // When HAS_ADDITIONAL_URL is 1, an extra web page loads under the introduction.
            // shouldOverrideUrlLoading returns true after handing each link to
            // WebViewUtils.loadUrl, so every navigation goes through that helper instead of the
            // WebView's own loading.
            WebViewUtils.init(binding.includeActivityIntroduce.wvStore);
            binding.includeActivityIntroduce.wvStore.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    WebViewUtils.loadUrl(mActivity, view, url);
                    return true;
                }
            });
            binding.includeActivityIntroduce.wvStore.setWebChromeClient(new WebChromeClient());
            WebViewUtils.loadUrl(mActivity, binding.includeActivityIntroduce.wvStore, storeActivityVo.getADDITIONAL_APP_URL());
            binding.includeActivityIntroduce.wvStore.setVisibility(View.VISIBLE);
        } else {
            binding.includeActivityIntroduce.wvStore.setVisibility(View.GONE);
        }
    }

    /**
     * 查看大图
     */
    private void openBigImageActivity(int current) {
        //跳转查看大图页
        Bundle bundle = new Bundle();
        // Passes the reversed banner list, so current must be an index in that reversed order, not
        // in server order.
        bundle.putSerializable(ScanBigImageActivity.class.getSimpleName(), (Serializable) bannerImageList);
        bundle.putInt("position", current);
        openActivity(ScanBigImageActivity.class, bundle);
    }

    /**
     * Sets up the bottom button. Sign-up activities (ACTION_TYPE 1) opened in share mode (mPage 1)
     * check the user's status, and housekeepers also get the share tip popup. In mode 0 the button
     * becomes a forward-to-friends button that opens the share dialog, at most once per 1.2 s.
     */
    private void checkJoinButton() {
        if (storeActivityVo.getACTION_TYPE() == 1) {
            if (mPage == 1) {
                checkJoinActivityState();

                UserInfoVO user = ReactiveUser.getUser();
                if (user != null && user.isHousekeeper()) {
                    StoreActivityDetailsActivityExt.INSTANCE.showShareButtonDialog(this, binding, sharePopView);
                }
            }
        }
        if (mPage == 0) {
            binding.btnAction.setText("转发好友");
            binding.btnAction.setTextColor(getResources().getColor(android.R.color.white));
            binding.btnAction.setBackgroundResource(R.drawable.bg_stack_btn);

            RxView.clicks(binding.btnAction)
                    .throttleFirst(1200, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            showShareDialog();
                        }
                    });

        }
    }

    /**
     * 检测本次活动对应用户的报名状态
     */
    private void checkJoinActivityState() {
        // A signed-out user sees the member-benefit tip when its copywriting exists, plus a
        // sign-up button that opens login with request code 2. onActivityResult reloads the detail
        // for that code whatever the result. A signed-in user has the status fetched from the
        // server instead.
        if (QMUtil.isEmpty(getUserInfo())) {//没登录
            //登录共享权益
            if (!checkObject(storeActivityVo.getCRM_USER_LEVEL_COPYWRITING())) {
                StoreActivityDetailsActivityExt.INSTANCE.showButtonDialog(this, binding, checkStr(storeActivityVo.getCRM_USER_LEVEL_COPYWRITING()), popView);
            }
            binding.btnAction.setText("报名参加");
            binding.btnAction.setTextColor(getResources().getColor(android.R.color.white));
            binding.btnAction.setBackgroundResource(R.drawable.bg_stack_btn);
            RxView.clicks(binding.btnAction)
                    .throttleFirst(800, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            startActivityForResult(new Intent(mActivity, QuickLoginActivity.class), 2);
                        }
                    });

        } else {
            checkRegistrationStatus();
        }
    }

    /**
     * 请求接口，获取本次活动对应用户是否报名参加
     */
    private void checkRegistrationStatus() {
        // Asks the gateway service Store/GetCustomerActivitySignUpStatus for this user's status.
        // MESSAGE_CODE "1" means success, and any other code shows the server's text as a toast.
        showLoading();
        HashMap<String, String> paramsMap = new HashMap<>();
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("ACTIVITY_ID", storeActivityVo.getPKID());
        infoMap.put("TOKEN", getUserInfo().getToken());
        paramsMap.put("url", "Store/GetCustomerActivitySignUpStatus");
        paramsMap.put("param", JsonUtils.toJson(infoMap));

        new OkHttpRequest.Builder()
                .params(paramsMap)
                .url(TOKEN_CPU_SERVER)
                .tag(TOKEN_CPU_SERVER)
                .postValiForm(new ResultCallback<StoreActivityJoinStateVo>(mContext, ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(@NonNull StoreActivityJoinStateVo result) {
                        hideLoading();
                        if (result.getMESSAGE().getMESSAGE_CODE().equals("1")) {
                            StoreActivityJoinStateVo.RESULTBean joinState = result.getRESULT();
                            // Kept for the store-chosen event and for the click handler below,
                            // which reads it at tap time, not when the handler is set.
                            joinStateVo = joinState;
                            if (joinState.getCUSTOMER_SIGNUP_STATUS() == 0) {
                                // Not signed up: ISSIGNUP true offers sign-up; otherwise
                                // SIGNUPSTATUS 1 to 6 picks a closed-state label, and any other
                                // value shows the error label. Signed up: the button offers to
                                // view the user's own sign-up.
                                if (storeActivityVo.isISSIGNUP()) {
                                    if (!checkObject(storeActivityVo.getCRM_USER_LEVEL_COPYWRITING())) {
                                        StoreActivityDetailsActivityExt.INSTANCE.showButtonDialog(StoreActivityDetailsActivity.this, binding, storeActivityVo.getCRM_USER_LEVEL_COPYWRITING(), popView);
                                    }
                                    binding.btnAction.setText("报名参加");
                                    binding.btnAction.setTextColor(getResources().getColor(android.R.color.white));
                                    binding.btnAction.setBackgroundResource(R.drawable.bg_stack_btn);
                                } else {
                                    switch (storeActivityVo.getSIGNUPSTATUS()) {
                                        case 1:
                                            binding.btnAction.setText("未开始报名");
                                            break;
                                        case 2:
                                            binding.btnAction.setText("停止报名");
                                            break;
                                        case 3:
                                            binding.btnAction.setText("报名人数已满");
                                            break;
                                        case 4:
                                            binding.btnAction.setText("活动未开始");
                                            break;
                                        case 5:
                                            binding.btnAction.setText("活动已结束");
                                            break;
                                        case 6:
                                            binding.btnAction.setText("活动已禁用");
                                            break;
                                        default:
                                            binding.btnAction.setText("活动异常");
                                            break;
                                    }
                                    binding.btnAction.setTextColor(getResources().getColor(android.R.color.white));
                                    binding.btnAction.setBackgroundResource(R.drawable.bg_stack_btn);
                                }

                            } else {
                                binding.btnAction.setText("查看我的报名信息");
                                binding.btnAction.setTextColor(getResources().getColor(android.R.color.white));
                                binding.btnAction.setBackgroundResource(R.drawable.bg_stack_btn);
                            }

                            // The click handler branches on the label text, so the strings set
                            // above are the state, and renaming one without the other changes what
                            // a tap does. Closed-state labels match neither branch, so those taps
                            // do nothing.
                            RxView.clicks(binding.btnAction)
                                    .subscribe(new Action1<Void>() {
                                        @Override
                                        public void call(Void aVoid) {
                                            // flag is true when the user has not signed up yet,
                                            // and it decides later whether checkActivity signs up
                                            // or cancels.
                                            boolean flag = joinStateVo.getCUSTOMER_SIGNUP_STATUS() == 0;
                                            String text = binding.btnAction.getText().toString();
                                            if (text.equals("报名参加")) {
                                                if (!checkObject(mPkId)) {
                                                    ZhugePointManage.getInstance(StoreActivityDetailsActivity.this).activityNotSignUp(String.valueOf(mPkId));
                                                }

                                                // With the level limit on (1), a user whose member
                                                // level checkObject flags is offered the upgrade
                                                // page instead of signing up.
                                                if (storeActivityVo.getIS_OPEN_SIGN_LEVEL_LIMIT() == 1) {
                                                    String memberLevel = getUserInfo().getMemberLevel();
                                                    if (checkObject(memberLevel)) {
                                                        new AlertDialog.Builder(StoreActivityDetailsActivity.this, R.style.Theme_Dialog_BuyJiFen)
                                                                .setTitle("提示")
                                                                .setMessage("该活动设置了CRM会员等级限制，您还不是CRM会员。")
                                                                .setCancelable(true)
                                                                .setPositiveButton("去升级CRM会员", (dialog1, which) -> {
                                                                    dialog1.dismiss();
                                                                    openActivity(PersonalInfoActivity.class);
                                                                })
                                                                .setNegativeButton("取消", (dialog12, which) -> {
                                                                    dialog12.dismiss();
                                                                })
                                                                .show();
                                                    } else {
                                                        checkActivity(flag);
                                                    }
                                                } else {
                                                    checkActivity(flag);
                                                }

                                            } else if (text.equals("查看我的报名信息")) {
                                                if (!checkObject(mPkId)) {
                                                    ZhugePointManage.getInstance(StoreActivityDetailsActivity.this).activityHaveToSignUp(String.valueOf(mPkId));
                                                    StoreSignUpStatusActivity.Companion.actionStart(StoreActivityDetailsActivity.this, mPkId, "");
                                                }
                                            }
                                        }
                                    });

                        } else {
                            ToastUtil.showMessage(mActivity, result.getMESSAGE().getMESSAGE_TEXT());
                        }
                    }
                });

    }

    /**
     * Chooses how a sign-up or cancel proceeds. Without a page store, online activities (ONLINE 1)
     * go straight to the request, and others open the store picker for this activity. With a
     * store, sign-up opens the sign-up page and cancel opens the confirmation.
     */
    private void checkActivity(boolean flag) {
        if (TextUtils.isEmpty(storeCode)) {//没有门店
            if (storeActivityVo.getONLINE() == 1) {//线上活动直接报名或取消报名
                doJoinActivity(flag);
            } else {
                //弹框选择门店
                StoreActivityJoinListDialog dialog = StoreActivityJoinListDialog.newInstance(mPkId);
                dialog.show(getSupportFragmentManager(), StoreActivityJoinListDialog.class.getCanonicalName());
            }
        } else {
            if (flag) {
                jumpToSignUp();
            } else {
                doJoinActivity(false);
            }
        }
    }

    /**
     * Shows the first joining store on the card and opens StoreSignUpActivity with the record. It
     * passes the chosen store code, or the page's storeCode when checkObject flags the chosen one,
     * and the chosen store name or else the first store's name. It reads index 0 of ACTIVE_STORE,
     * so it expects at least one joining store.
     */
    private void jumpToSignUp() {
        if (storeActivityVo != null) {
            if (QMUtil.isNotEmpty(storeActivityVo.getACTIVE_STORE().get(0))) {
                binding.includeStoreAddress.tvActivityStoreName.setText(checkStr(storeActivityVo.getACTIVE_STORE().get(0).getSTORE_NAME()));
                binding.includeStoreAddress.tvActivityStoreAddress.setText(checkStr(storeActivityVo.getACTIVE_STORE().get(0).getADDRESS()));
            }
        }
        String storeName;
        if (checkObject(mActivityJoinStoreName)) {
            //未指定报名门店时取第一家参与门店的名称
            storeName = QMUtil.isNotEmpty(storeActivityVo.getACTIVE_STORE().get(0)) ? storeActivityVo.getACTIVE_STORE().get(0).getSTORE_NAME() : "";
        } else {
            storeName = mActivityJoinStoreName;
        }

        StoreSignUpActivity.Companion.actionStart(StoreActivityDetailsActivity.this,
                storeActivityVo,
                checkObject(activityJoinStoreCode) ? storeCode : activityJoinStoreCode,
                storeName
        );
    }

    /**
     * true signs up at once. false asks first, and only the positive button sends the cancel.
     */
    private void doJoinActivity(boolean flag) {
        if (flag) {
            requestJoinActivity(true);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(StoreActivityDetailsActivity.this)
                    .setTitle("提示")
                    .setMessage("您确定要取消报名活动吗？\n机会难得哦~")
                    .setPositiveButton("残忍拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestJoinActivity(false);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
            // Button colours are set in the show listener because AlertDialog.getButton only
            // returns the buttons once the dialog has been shown.
            dialog.setOnShowListener(dialogInterface -> {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(ContextCompat.getColor(StoreActivityDetailsActivity.this, android.R.color.secondary_text_light));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(0xffe92d41);
            });
            dialog.show();
        }
    }

    /**
     * 报名或取消报名
     */
    private void requestJoinActivity(boolean flag) {
        // ACTION is "0" for sign-up and "1" for cancel. Sign-up also sends the device's local time
        // as SIGNUP_TIME. STORE_CODE is the page's storeCode, otherwise the chosen store,
        // otherwise it is left out.
        HashMap<String, String> paramsMap = new HashMap<>();
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("ACTIVITY_ID", storeActivityVo.getPKID());
        infoMap.put("TOKEN", getUserInfo().getToken());
        infoMap.put("ACTION", flag ? "0" : "1");

        if (flag) {//报名
            infoMap.put("TOKEN", getUserInfo().getToken());
            // SimpleDateFormat here uses the default locale and time zone, giving yyyy-MM-dd
            // HH:mm:ss.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            infoMap.put("SIGNUP_TIME", time);

        }
        if (TextUtils.isEmpty(storeCode)) {//未指定门店时使用本次选择的报名门店
            if (!TextUtils.isEmpty(activityJoinStoreCode)) {
                infoMap.put("STORE_CODE", activityJoinStoreCode);
            }

        } else {
            infoMap.put("STORE_CODE", storeCode);
        }

        paramsMap.put("url", "Store/ActivitySignUp");
        paramsMap.put("param", JsonUtils.toJson(infoMap));

        new OkHttpRequest.Builder()
                .params(paramsMap)
                .url(TOKEN_CPU_SERVER)
                .tag(TOKEN_CPU_SERVER)
                .postValiForm(new ResultCallback<SimpleResultVo>(mContext, ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(@NonNull SimpleResultVo result) {
                        // Success needs both MESSAGE_CODE "1" and STATUS 1. A sign-up then shows a
                        // centred long toast and, when the server returns a page path, hands it to
                        // WeChatManage.app2MiniProgram. Sign-up and cancel both rerun
                        // checkJoinButton to refresh the button.
                        if (result.getMESSAGE().getMESSAGE_CODE().equals("1") && result.getRESULT().getSTATUS() == 1) {
                            if (flag) {
                                Toast toast = Toast.makeText(mActivity,
                                        "我们的管家会联系您\n但您的隐私我们会为您保密",
                                        Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                                //本次回复ok，需要跳转小程序
                                if (!checkObject(result.getRESULT().getMINI_PAGEPATH())) {
                                    WeChatManage.getInstance(StoreActivityDetailsActivity.this)
                                            .app2MiniProgram(StoreActivityDetailsActivity.this,
                                                    QMUtil.checkStr(result.getRESULT().getMINI_PAGEPATH()),
                                                    "YOUR_MINI_PROGRAM_ID");
                                }
                            }
                            checkJoinButton();
                        } else {
                            ToastUtil.showMessage(mActivity, result.getMESSAGE().getMESSAGE_TEXT());
                        }
                    }
                });

    }

    /**
     * 分页加载门店
     */
    private void loadStore() {
        // loadSize is the number of stores not yet shown, and one call adds min(loadSize, 5). The
        // more link hides when this batch reaches the end. Example with 12 stores: 5 (12 left), 5
        // (7 left), then 2 with the link hidden. With 6 stores: 5, then 1 with the link hidden.
        int loadSize = storeActivityVo.getACTIVE_STORE().size() - loadedStoreList.size();
        if (loadSize > 0) {
            if (loadSize < 5) {
                loadedStoreList.addAll(storeActivityVo.getACTIVE_STORE().subList(loadedStoreList.size(),
                        loadedStoreList.size() + loadSize));
            } else {
                loadedStoreList.addAll(storeActivityVo.getACTIVE_STORE().subList(loadedStoreList.size(), loadedStoreList.size() + 5));
            }

            if (loadSize < 6) {
                binding.includeActivityStore.tvMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 删除活动
     */
    private void deleteItem() {
        // Sends Store/DeleteStoreActivity with the activity id and the user's token under a
        // blocking progress dialog.
        showProgressDialog("加载中...");
        HashMap<String, String> paramsMap = new HashMap<>();
        Map<String, Object> infoMap = new HashMap<>();

        infoMap.put("ACTIVITYID", storeActivityVo.getPKID());
        infoMap.put("TOKEN", getUserInfo().getToken());

        paramsMap.put("url", "Store/DeleteStoreActivity");
        paramsMap.put("param", JsonUtils.toJson(infoMap));

        new OkHttpRequest.Builder().params(paramsMap)
                .url(TOKEN_CPU_SERVER)
                .tag(TOKEN_CPU_SERVER)
                .postValiForm(new ResultCallback<SimpleVo>(mContext, ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(@NonNull SimpleVo result) {
                        // The progress dialog is dismissed on success and on error. On success the
                        // page posts SimpleCodeEB(10877) and closes. A null result leaves the page
                        // open with no message.
                        dismissProgressDialog();
                        if (result != null) {
                            if (result.getMESSAGE().getMESSAGE_CODE().equals("1")) {
                                ToastUtil.showToast(mActivity, "删除成功");
                                EventBus.getDefault().post(new SimpleCodeEB(10877));//通知我的发布界面刷新
                                finish();
                            } else {
                                ToastUtil.showToast(mActivity, "错误: " + result.getMESSAGE().getMESSAGE_TEXT());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull XaResult<SimpleVo> result, @NonNull Request request, @NonNull Exception e) {
                        super.onError(result, request, e);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Opens the share dialog with the record as a Parcelable. For a housekeeper the staff details
     * are fetched first, with a loading view, so the shared record carries the housekeeper's name.
     */
    private void showShareDialog() {
        if (storeActivityVo == null) {
            Toast.makeText(this, "请稍等", Toast.LENGTH_SHORT).show();
            return;
        }
        UserInfoVO user = ReactiveUser.getUser();
        if (user != null && user.isHousekeeper()) {
            KeeperParam param = new KeeperParam();
            param.setSTAFF_ID(user.getStaffId());
            ApiProvider.getTopicApi().getWatchHousekeeperDetail(RequestParam.build(param))
                    .map(new ResponseDataMapper<HouseKeeper>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(new WithLoadingTransformer<>((BaseActivity) mActivity))
                    .as(AutoDisposableUtils.bindLifecycle(this))
                    .subscribe(keeper -> {
                if (!checkObject(keeper.getNAME())) {
                    // The name, or the mobile number when checkObject flags the name, is written
                    // into the record before it is parcelled, so the share dialog receives it.
                    storeActivityVo.setStoreHousekeeperName(keeper.getNAME());
                } else {
                    storeActivityVo.setStoreHousekeeperName(keeper.getMOBILE());
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable(StoreActivityListVo.class.getSimpleName(), storeActivityVo);
                mShareDialog = DetailShareDialog.newInstance(DetailShareDialog.class, bundle);
                // The first callback runs for each share: it records the forward, logs the share
                // when checkObject does not flag the id, and shows a progress dialog. The second
                // callback sends message 1 to mHandler.
                mShareDialog.show(getSupportFragmentManager(), "share", (platformType, eventName, pendingId) -> {
                    addForwardRecord(platformType);//转发记录
                    if (!checkObject(storeActivityVo.getPKID())) {
                        ZhugePointManage.getInstance(StoreActivityDetailsActivity.this).activityShare(String.valueOf(storeActivityVo.getPKID()), eventName, pendingId);
                    }
                    showProgressDialog(null, null);
                }, () -> mHandler.sendEmptyMessage(1));

            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable(StoreActivityListVo.class.getSimpleName(), storeActivityVo);
            mShareDialog = DetailShareDialog.newInstance(DetailShareDialog.class, bundle);
            mShareDialog.show(getSupportFragmentManager(), "share", (platformType, eventName, pendingId) -> {
                addForwardRecord(platformType); //转发记录
                if (!checkObject(storeActivityVo.getPKID())) {
                    ZhugePointManage.getInstance(StoreActivityDetailsActivity.this).activityShare(String.valueOf(storeActivityVo.getPKID()), eventName, pendingId);
                }
                showProgressDialog(null, null);
            }, () -> mHandler.sendEmptyMessage(1));
        }
    }

    /**
     * 添加转发记录
     */
    private void addForwardRecord(int platformType) {
        // Records a forward with TYPE 5. Share platform 0 maps to 1, 1 to 4, 2 to 2, and any other
        // value keeps 3; example: platformType 1 is sent as PLATFORM_ID 4. The reply goes to
        // onResponse under id 6 in background mode.
        HashMap<String, String> paramsMap = new HashMap<>();
        Map<String, Object> infoMap = new HashMap<>();
        int type = 5;
        int platform = 3;

        if (platformType == 0) {
            platform = 1;
        } else if (platformType == 1) {
            platform = 4;
        } else if (platformType == 2) {
            platform = 2;
        }

        UserInfoVO user = ReactiveUser.getUser();
        // CUSTOMER_ID is added only for a signed-in user. Otherwise the record carries just the
        // type, platform and activity id.
        if (user != null) {
            infoMap.put("CUSTOMER_ID", String.valueOf(user.getUserId()));
        }
        infoMap.put("TYPE", type);
        infoMap.put("PLATFORM_ID", platform);
        infoMap.put("RELATION_ID", storeActivityVo.getPKID());
        paramsMap.put("url", "Store/AddForwardRecord");
        paramsMap.put("param", JsonUtils.toJson(infoMap));

        new OkHttpRequest.Builder().params(paramsMap)
                .url(TOKEN_CPU_SERVER)
                .postValiForm(new IResultCallback<String>(StoreActivityDetailsActivity.this, ResultCallback.APIType.CENTER_BACKGROUND)
                        .setResultCallbackListener(6, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The timer stops whenever a launched page returns. A reload rebuilds the banner, and the
        // second-floor callbacks start it again.
        if (timer != null)
            timer.cancel();
        // Request code 1 reloads only on RESULT_OK, while code 2 (login) reloads whatever the
        // result, so the button reflects the new login state.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            getDetails();
        } else if (requestCode == 2) {//检测登录后状态
            getDetails();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // StatService needs matching onResume and onPause calls to measure time spent on the page.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy. The timer is cancelled afterwards, so
        // no further ticks are scheduled once the page is gone.
        binding.includeActivityIntroduce.wvStore.destroy();
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }

    /**
     * 显示拨号dialog
     */
    private void showCallPhoneDialog() {
        // Returns quietly when there is no record or no joining store. Otherwise it lists every
        // phone number of every joining store and dials the tapped one.
        if (storeActivityVo == null) {
            return;
        }

        if (storeActivityVo.getACTIVE_STORE() == null) {
            return;
        }

        if (storeActivityVo.getACTIVE_STORE().size() <= 0) {
            return;
        }

        final List<String> phones = new ArrayList<>();

        // Numbers joined by commas are split into separate rows; example: "123,456" gives two
        // rows.
        for (ActiveStoreVo s : storeActivityVo.getACTIVE_STORE()) {
            if (s.getTEL().contains(",")) {
                List<String> list = Arrays.asList(s.getTEL().split(","));
                phones.addAll(list);
            } else {
                phones.add(s.getTEL());
            }
        }

        // Any exception while building or showing the dialog is swallowed, and then no dialog
        // appears.
        try {
            final ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1);
            adapter.addAll(phones);
            new AlertDialog.Builder(this)
                    .setTitle("拨号")
                    .setAdapter(adapter, (dialog, which) -> {
                        dialog.dismiss();
                        IntentUtils.callPhoneDial(this, adapter.getItem(which));
                    })
                    .show();

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Receives ExoEB on the main thread and takes no action on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exo(ExoEB exo) {
    }
}
