/*
 * Shows one store's detail page. It reads the store passed in the launch bundle and, if needed,
 * gets a location fix first. It then posts four requests (detail, collection status, liked stores,
 * first comment page), and their replies come back through onResponse keyed by request code. The
 * detail reply fills the header, the media banner (optional video first, then photos), features,
 * activity carousel and counts, and is kept as the object that clicks, sharing and tracking depend
 * on. Housekeepers, the like toggle and the two tab fragments use separate reactive calls or
 * fragments keyed by the store code.
 */
package com.example.appshell.activity.repair;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.aliyun.common.utils.DensityUtil;
import com.baidu.location.BDLocation;
import com.baidu.mobstat.StatService;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.activity.RelationStoreActivity;
import com.example.appshell.activity.RelationStoreInformation;
import com.example.appshell.activity.StoreSelectorHelper;
import com.example.appshell.activity.home.VideoExoPlayerActivity;
import com.example.appshell.activity.product.ScanBigImageActivity;
import com.example.appshell.adapter.products.PDImgPagerAdapter;
import com.example.appshell.adapter.repair.StoreCommentAdapter;
import com.example.appshell.base.adapter.BasePagerAdapter;
import com.example.appshell.common.SPManage;
import com.example.appshell.common.ViewUtils;
import com.example.appshell.data.prefs.PreferenceStorage;
import com.example.appshell.databinding.ActivityStoredetailBinding;
import com.example.appshell.dialog.DetailShareDialog;
import com.example.appshell.entity.CCollectionStatusVO;
import com.example.appshell.entity.CacheProductImageTypeVO;
import com.example.appshell.entity.CacheProductImageVO;
import com.example.appshell.entity.DoCollectionResultVo;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.StoreActivityVo;
import com.example.appshell.entity.StoreFeatureVo;
import com.example.appshell.entity.StoreImgsVo;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.WRetailStoreDetailVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.eventbusentity.ExoEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.activity.StoreActivityActivity;
import com.example.appshell.storerelated.activity.StoreEvaluationActivity;
import com.example.appshell.storerelated.data.CustomerTopic;
import com.example.appshell.storerelated.data.GetCustomerPraiseorfavoriStoreVo;
import com.example.appshell.storerelated.data.GetStoreOrStaffThumbBusinessParam;
import com.example.appshell.storerelated.data.GetWatchHousekeeperParam;
import com.example.appshell.storerelated.data.MessageDtoVo;
import com.example.appshell.storerelated.data.StoreCommentVo;
import com.example.appshell.storerelated.data.StoreDetailsStewardVo;
import com.example.appshell.storerelated.data.StoreListVo;
import com.example.appshell.storerelated.data.WatchHousekeeperListVo;
import com.example.appshell.storerelated.fragment.StoreDetailFragment;
import com.example.appshell.storerelated.fragment.StorePlantGrassFragment;
import com.example.appshell.storerelated.interfaces.OnStoreItemSelectedListener;
import com.example.appshell.storerelated.viewbinder.StoreBannerActivityViewHolder;
import com.example.appshell.storerelated.viewbinder.StoreStewardViewBinder;
import com.example.appshell.storerelated.widget.EvaluationUtils;
import com.example.appshell.storerelated.widget.StoreFeatureDialog;
import com.example.appshell.topics.HouseKeeperDialogFragment;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.CheckLoginUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.ttpapi.map.BaiduMapManage;
import com.example.appshell.ttpapi.map.callback.LoctionResultListener;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.MapUtils;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.StringFormatUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.recyclerview.decoration.DivItemDecoration;
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.tbruyelle.rxpermissions.Permission;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@dagger.hilt.android.AndroidEntryPoint(com.example.appshell.topics.base.ToolbarActivity.class)
public class StoreDetailActivity extends Hilt_StoreDetailActivity {
    /**
     * Tab titles in page order; the pager's count is this array's length, index 0 is built as
     * StoreDetailFragment and any other index as StorePlantGrassFragment in inPager.
     */
    private final static String[] TABS = {"门店商品", "门店种草"};
    @BindView(R.id.cbanner_activity)
    ConvenientBanner cBannerActivity;
    /**
     * Collection toggle: its checked state picks ACTION and the request code in
     * sendDoCollectRequest, and the collection-status reply (code 2) sets it.
     */
    @BindView(R.id.star_check)
    AppCompatCheckBox starCheck;
    /**
     * Like toggle, set from the liked-stores reply (code 7) and from isLikes in showFavorite; its
     * count label is tvFavoriteNum.
     */
    @BindView(R.id.favorite_check)
    AppCompatCheckBox favoriteCheck;
    @BindView(R.id.tv_sdTime)
    TextView mTvSdTime;
    @BindView(R.id.tv_sdPhone)
    TextView mTvSdPhone;
    @BindView(R.id.ll_sdTime)
    LinearLayout mLlSdTime;
    @BindView(R.id.tv_sdAddress)
    TextView mTvSdAddress;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_sdAll)
    LinearLayout llSdAll;
    @BindView(R.id.tv_sdName)
    TextView mTvSdName;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.star_rating_bar)
    RatingBar ratingBar;
    /**
     * Empty-state block for comments, shown by updateViewState(2) and hidden by
     * updateViewState(1).
     */
    @BindView(R.id.ll_sdComment)
    LinearLayout mLlSdComment;
    @BindView(R.id.ll_sdCommentContent)
    LinearLayout mLlSdCommentContent;
    @BindView(R.id.ll_brand_management)
    LinearLayout llBrandManagement;
    @BindView(R.id.tv_brand_management)
    TextView tvBrandManagement;
    @BindView(R.id.tv_store_number)
    TextView tvStoreNumber;
    @BindView(R.id.tv_store_reviews)
    TextView tvStoreReviews;
    @BindView(R.id.tv_topic_comment_num_bottom)
    TextView tvTopicCommentNumBottom;
    @BindView(R.id.tv_comment_star)
    TextView tvStar;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.tv_favorite_num)
    TextView tvFavoriteNum;
    @BindView(R.id.ll_store_detail_housekeeper)
    LinearLayout llStoreDetailHousekeeper;
    @BindView(R.id.tv_housekeeper_number)
    TextView tvHousekeeperNumber;
    @BindView(R.id.rv_store_butler_list)
    RecyclerView rvStoreButlerList;
    /**
     * Adapter for the horizontal housekeeper list; initHousekeeper creates it before sending the
     * list request, so it exists when getStoreDetailsSteward fills it.
     */
    private MultiTypeAdapter mHousekeeperAdapter;
    @BindView(R.id.view_store_butler_list)
    View viewStoreButlerList;
    @BindView(R.id.ll_store_detail_feature)
    LinearLayout llStoreDetailFeature;
    @BindView(R.id.tv_store_features)
    TextView tvStoreFeatures;
    @BindView(R.id.ll_store_activity)
    LinearLayout llStoreActivity;
    @BindView(R.id.view_cbanner_activity_bottom)
    View viewCbannerActivityBottom;
    @BindView(R.id.ll_store_star)
    LinearLayout llSotreStar;
    @BindView(R.id.tab_stored_bar)
    TabLayout mTabBar;
    @BindView(R.id.vp_store_detail)
    ViewPager vpStoreDetail;

    /**
     * Injected during super.onCreate, so it is ready when onCreate reads the first-open flag.
     */
    @Inject
    PreferenceStorage storage;

    private StoreCommentAdapter mAdapter = null;
    /**
     * mWRetailStoreVO is the store from the launch bundle and supplies the store code for every
     * request; mWRetailStoreDetailVO is the STORE_INFO object from the code-1 reply, and most
     * click handlers and sharing wait until it is set.
     */
    private WRetailStoreVO mWRetailStoreVO = null, mWRetailStoreDetailVO = null;
    private AlertView mAlertView = null;
    private DetailShareDialog mShareDialog = null;

    private ActivityStoredetailBinding binding;
    private PDImgPagerAdapter pdImgPagerAdapter;
    private static final int mAutoTurnTime = 5000;
    /**
     * Collection state last reported by the code-2 reply; showCollection writes it back into
     * starCheck when the detail reply arrives.
     */
    private boolean isCollection;
    /**
     * Whether this store's code appeared in the user's liked-stores list from the code-7 reply: an
     * empty or missing list sets it false, a match sets it true, and no match leaves it as it was.
     */
    private boolean isLikes;
    private BaiduMapManage mBaiduMapManage = null;
    /**
     * First location fix, if any; its latitude and longitude go into the detail request and into
     * the related-store screen's arguments.
     */
    private BDLocation mBDLocation = null;
    private Handler mHandlerCollection = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view-binding root becomes the content view, and ButterKnife then binds the @BindView
        // fields against that same hierarchy, so the bind call has to come after setContentView.
        binding = ActivityStoredetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setLightModeEnable(true);
        ButterKnife.bind(this);
        setTitle("门店详情");
        // Order matters here: initView reads the store from the launch bundle, and initData,
        // initHousekeeper and inPager all use mWRetailStoreVO's store code afterwards.
        initRxPermission();
        handlerClick();
        initView();
        initData();
        initEventBus();
        initHousekeeper();
        inPager();

        // A nullable Boolean; the coupon branch below treats null the same as false and shows the
        // mask dialog.
        Boolean isFirstTime = storage.isFirstTimeOpenStoreDetail();

        // Tracking records arrival from the store selector only when the selector has a current
        // store and a store came in the launch bundle.
        boolean hasStore = StoreSelectorHelper.INSTANCE.getCurrent() != null;
        if (hasStore && mWRetailStoreVO != null) {
            ZhugePointManage.getInstance(this).onNavigatedAtStoreDetailFromStoreSelector(
                    this, mWRetailStoreVO.getStoreCode());
        }

        // 门店选择器有当前门店且mWRetailStoreVO已初始化时才显示优惠券领取弹层
        if (StoreSelectorHelper.INSTANCE.getCurrent() != null && mWRetailStoreVO != null) {
            // On first open the float-box fragment is placed into fragment_container; otherwise
            // the mask fragment is shown as a dialog. The flag is only read here.
            if (isFirstTime != null && isFirstTime) {

                StoreCouponFloatBoxFragment fragment =
                        StoreCouponFloatBoxFragment.Companion.newInstance(mWRetailStoreVO.getStoreCode());
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .commit();
            } else {
                StoreCouponMaskFragment.Companion.newInstance(mWRetailStoreVO.getStoreCode())
                        .show(getSupportFragmentManager(), null);
            }
        }
    }

    /**
     * Photo URLs in banner order, rebuilt on every initBanner call; openBigImageActivity hands the
     * whole list to the big-image viewer.
     */
    private List<String> bannerImage;

    /**
     * Rebuilds the media pager from the store: an optional video page first, using its cover image
     * at every size, then one page per store photo. A store with a video and 3 photos gets 4 pages
     * and a counter starting at 1/4. With no video and no photos the pager is hidden and an error
     * image shows with 1/1.
     */
    private void initBanner(WRetailStoreVO storeVo) {
        // The video/photo switch is shown only when a video exists, because its two labels jump to
        // page 0 and page 1, which hold the video and the first photo only in that layout.
        if (!storeVo.haveVideo()) {
            binding.llBannerIndicator.setVisibility(View.GONE);
        } else {
            binding.llBannerIndicator.setVisibility(View.VISIBLE);
        }
        // Releases through the previous adapter, if one exists, before a new adapter replaces it.
        if (pdImgPagerAdapter != null) pdImgPagerAdapter.tryReleasePlayer();
        List<CacheProductImageVO> list = new ArrayList<>();

        // add video item
        if (storeVo.haveVideo()) {
            CacheProductImageTypeVO videoUrl = new CacheProductImageTypeVO();
            videoUrl.setBase(storeVo.getVIDEOCOVER());
            videoUrl.setBig(storeVo.getVIDEOCOVER());
            videoUrl.setMiddle(storeVo.getVIDEOCOVER());
            videoUrl.setSmall(storeVo.getVIDEOCOVER());
            list.add(new CacheProductImageVO().setVideoUrl(storeVo.getOUTSIDEVIDEO()).setImg_src(videoUrl));
        }

        // STOREIMGLIST is iterated without a null check, so this method expects the reply to carry
        // a list, empty when the store has no photos.
        List<StoreImgsVo> storeimglist = storeVo.getSTOREIMGLIST();
        bannerImage = new ArrayList<>();
        for (StoreImgsVo image :
                storeimglist) {
            CacheProductImageVO imgVO = new CacheProductImageVO();
            imgVO.setBase(image.getSOURCE_URL());
            imgVO.setBig(image.getSOURCE_URL());
            list.add(imgVO);
            bannerImage.add(image.getSOURCE_URL());
        }

        if (list.size() == 0) {
            binding.vpPdImg.setVisibility(View.GONE);
            binding.ivBannerErr.setVisibility(View.VISIBLE);
            binding.tvBannerIndicator.setText("1/1");
        } else {
            binding.vpPdImg.setVisibility(View.VISIBLE);
            binding.ivBannerErr.setVisibility(View.GONE);
            binding.tvBannerIndicatorVideo.setSelected(true);
            binding.tvBannerIndicatorImage.setSelected(false);
            // The counter total includes the video page: 3 photos plus a video gives 1/4.
            int imgCount = storeimglist.size();
            binding.tvBannerIndicator.setText(
                    storeVo.haveVideo() ? String.format("1/%d", imgCount + 1) : String.format("1/%d", imgCount));
            // isShowing is true only while ctlProduct's scroll is less than the pager height and
            // the video page (item 0) is current; a 600 px pager scrolled 200 px on item 0 reports
            // showing.
            pdImgPagerAdapter = new PDImgPagerAdapter(this) {
                @Override
                public boolean isShowing() {
                    return (binding.ctlProduct.getScrollY() - binding.vpPdImg.getHeight()) < 0 && binding.vpPdImg.getCurrentItem() == 0;
                }
            }.setViewPager(binding.vpPdImg, new PDImgPagerAdapter.OnItemClickListener() {
                // A tap on the video page opens the full-screen player with the store name, video,
                // cover and the banner's current playback position in ms as current_time.
                @Override
                public void onClick(long ms) {
                    HAdvertisementVO advertisementVO = new HAdvertisementVO();
                    advertisementVO.setTitle(storeVo.getStoreName());
                    advertisementVO.setVideo_url(storeVo.getOUTSIDEVIDEO());
                    advertisementVO.setImgPath(storeVo.getVIDEOCOVER());
                    advertisementVO.setCurrent_time(ms);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(HAdvertisementVO.class.getSimpleName(), advertisementVO);
                    openActivity(VideoExoPlayerActivity.class, bundle);
                }
            });
            binding.vpPdImg.setAdapter(pdImgPagerAdapter);
            // Items are added after setAdapter, and notifyDataSetChanged makes the pager pick them
            // up.
            pdImgPagerAdapter.addAll(list);
            pdImgPagerAdapter.notifyDataSetChanged();
            binding.vpPdImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    List<CacheProductImageVO> data = pdImgPagerAdapter.getData();
                    // The counter uses the adapter's size, which includes the video page:
                    // selecting position 2 of 4 pages shows 3/4.
                    binding.tvBannerIndicator.setText(String.format("%d/%d", position + 1, data.size()));

                    CacheProductImageVO b = data.get(position);
                    TextView selectedView, unSelectedView;
                    // Entering the video page resumes playback, any photo page pauses it, and the
                    // switch labels follow the current page.
                    if (b.isVideo()) {
                        pdImgPagerAdapter.tryPlay();
                        binding.tvBannerIndicatorVideo.setSelected(true);
                        binding.tvBannerIndicatorImage.setSelected(false);
                        selectedView = binding.tvBannerIndicatorVideo;
                        unSelectedView = binding.tvBannerIndicatorImage;
                    } else {
                        binding.tvBannerIndicatorImage.setSelected(true);
                        binding.tvBannerIndicatorVideo.setSelected(false);
                        pdImgPagerAdapter.tryPause();
                        selectedView = binding.tvBannerIndicatorImage;
                        unSelectedView = binding.tvBannerIndicatorVideo;
                    }
                    // The selected label gets 8 dp left padding and the play-arrow icon, and the
                    // other loses both; each keeps 4 dp top and bottom padding, so both labels
                    // keep their height as the icon moves.
                    int tp = DensityUtil.dip2px(StoreDetailActivity.this, 4.0F);
                    selectedView.setPadding(DensityUtil.dip2px(StoreDetailActivity.this, 8.0F), tp, 0, tp);
                    Drawable drawableLeft = ContextCompat.getDrawable(StoreDetailActivity.this, R.drawable.ic_play_arrow_white_14dp);
                    drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                    selectedView.setCompoundDrawables(drawableLeft, null, null, null);
                    unSelectedView.setPadding(0, tp, 0, tp);
                    unSelectedView.setCompoundDrawables(null, null, null, null);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Item 1 is the first photo and item 0 the video; these labels are visible only when a
            // video exists, which is exactly when that holds.
            binding.tvBannerIndicatorImage.setOnClickListener(v -> binding.vpPdImg.setCurrentItem(1));
            binding.tvBannerIndicatorVideo.setOnClickListener(v -> binding.vpPdImg.setCurrentItem(0));

            // The app bar reports offsets from zero down to negative values, so the absolute value
            // is the collapsed distance that decides whether the video plays.
            binding.ablProduct.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    int scrollY = Math.abs(verticalOffset);
                    handlePlayerStatusByScrollY(scrollY);
                }
            });

            // Taps on photo pages open the big-image viewer; taps on the video page are handled by
            // the listener passed to setViewPager.
            pdImgPagerAdapter.setOnItemClickListener(new BasePagerAdapter.onItemClickListener<CacheProductImageVO>() {

                @Override
                public void onItemCLick(int position, CacheProductImageVO item) {
                    boolean isVideo = item.isVideo();
                    // Shifts the position so that the value passed is the photo's 1-based place in
                    // bannerImage in both layouts: with a video, adapter position 1 is photo 1;
                    // without one, position 0 becomes 1.
                    if (!storeVo.haveVideo()) position += 1;
                    Log.e("tag", "位数:" + position);
                    if (!isVideo) {
                        openBigImageActivity(position);
                    }
                }
            });
        }
    }

    /**
     * Passes all banner photo URLs plus the start position to ScanBigImageActivity; the list goes
     * in as Serializable, which holds because initBanner always creates it as an ArrayList.
     */
    private void openBigImageActivity(int pos) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ScanBigImageActivity.class.getSimpleName(), (Serializable) bannerImage);
        bundle.putInt("position", pos);
        openActivity(ScanBigImageActivity.class, bundle);
    }

    private void initBannerTouchListener() {
    }

    /**
     * Pauses once the app bar has collapsed by at least the pager height, for example a 650 px
     * collapse against a 600 px pager. Below that, playback resumes only when the video page (item
     * 0) is current, so photo pages stay paused.
     */
    private void handlePlayerStatusByScrollY(int scrollY) {
        if ((scrollY - binding.vpPdImg.getHeight()) >= 0) {
            pdImgPagerAdapter.tryPause();
            return;
        }
        if (binding.vpPdImg.getCurrentItem() == 0) pdImgPagerAdapter.tryPlay();
    }

    /**
     * Links the tab bar to a two-page pager of fragments built for the store code taken from the
     * launch bundle.
     */
    private void inPager() {
        mTabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //界面标签选择事件
                TextView textView = new TextView(mActivity);
                // The selected tab gets a fresh 18 sp, fake-bold, bottom-aligned label as its
                // custom view; onTabUnselected clears it, so the tab goes back to the TabLayout's
                // own text.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                textView.setTextColor(getResources().getColor(R.color.app_theme_primary_text_color));
                textView.setText(tab.getText());
                TextPaint textPaint = textView.getPaint();
                textPaint.setFakeBoldText(true);
                textView.setGravity(Gravity.BOTTOM);
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //界面标签未选择事件
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //界面标签重新选择事件
            }
        });

        // A limit of 2 covers both pages, so switching tabs keeps each fragment's view alive
        // instead of recreating it.
        vpStoreDetail.setOffscreenPageLimit(2);
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position, which is when the store code is read.
        vpStoreDetail.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    // Position 0 is the store-products fragment, created with the literal "1" and
                    // the store code; every other position gets the plant-grass fragment.
                    return StoreDetailFragment.newInstance("1", mWRetailStoreVO.getStoreCode());
                }
                return StorePlantGrassFragment.newInstance(mWRetailStoreVO.getStoreCode());
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        mTabBar.setupWithViewPager(vpStoreDetail);
    }

    /**
     * Last housekeeper list received; the item-click handler uses the adapter position to look up
     * the tapped entry's mobile number here.
     */
    private List<WatchHousekeeperListVo> mHousekeeperList;

    /**
     * Sets up the horizontal housekeeper list and requests it for the store code. The reply is
     * observed on the main thread, disposed with the activity lifecycle, and passed to
     * getStoreDetailsSteward.
     */
    private void initHousekeeper() {
        mHousekeeperAdapter = new MultiTypeAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStoreButlerList.setLayoutManager(manager);
        //绑定布局
        mHousekeeperAdapter.register(WatchHousekeeperListVo.class,
                new StoreStewardViewBinder(new OnStoreItemSelectedListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // A tap needs a logged-in user: when CheckLoginUtils.notLogin returns true
                        // the click ends, otherwise a dialog opens for that housekeeper's mobile
                        // number.
                        if (CheckLoginUtils.notLogin(StoreDetailActivity.this)) {
                            return;
                        }
                        HouseKeeperDialogFragment.Companion.newInstance(mHousekeeperList.get(position).getMOBILE()).show(getSupportFragmentManager(), null);
                    }
                }));
        rvStoreButlerList.setAdapter(mHousekeeperAdapter);

        GetWatchHousekeeperParam param = new GetWatchHousekeeperParam();
        param.setSTORE_CODE(mWRetailStoreVO.getStoreCode());

        ApiProvider.getTopicApi()
                .getWatchHousekeeperList(RequestParam.build(param))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this))
                .subscribe(storeDetailsStewardVo -> getStoreDetailsSteward(storeDetailsStewardVo));
    }

    /**
     * 管家列表取值
     *
     * @param storeDetailsStewardVo StoreDetailsStewardVo
     */
    private void getStoreDetailsSteward(StoreDetailsStewardVo storeDetailsStewardVo) {
        mHousekeeperList = storeDetailsStewardVo.getWATCHHOUSEKEEPERLIST();

        mHousekeeperAdapter.setItems(mHousekeeperList);
        mHousekeeperAdapter.notifyDataSetChanged();

        // The count label comes from the reply's COUNT, not from the list size, wrapped in
        // full-width brackets: COUNT 3 gives （3位）.
        tvHousekeeperNumber.setText(String.format("（%s位）", String.valueOf(storeDetailsStewardVo.getCOUNT())));
        // With a null or empty list the header, the divider and the list are hidden together, and
        // any non-empty list shows all three.
        if (storeDetailsStewardVo.getWATCHHOUSEKEEPERLIST() == null || storeDetailsStewardVo.getWATCHHOUSEKEEPERLIST().size() == 0) {
            llStoreDetailHousekeeper.setVisibility(View.GONE);
            viewStoreButlerList.setVisibility(View.GONE);
            rvStoreButlerList.setVisibility(View.GONE);
        } else {
            llStoreDetailHousekeeper.setVisibility(View.VISIBLE);
            viewStoreButlerList.setVisibility(View.VISIBLE);
            rvStoreButlerList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the store passed under WRetailStoreVO's simple class name, shows the comment area only
     * when a store was given, and wires the comment preview list to its adapter.
     */
    @Override
    public void initView() {
        // The toolbar's image button is used for sharing in place of the action button;
        // handlerClick attaches its throttled click.
        actionButton.setVisibility(View.GONE);
        imageBtn.setVisibility(View.VISIBLE);
        Bundle bundle = getBundle();
        if (!checkObject(bundle)) {
            mWRetailStoreVO = bundle.getParcelable(WRetailStoreVO.class.getSimpleName());
            if (!checkObject(mWRetailStoreVO)) {
                mLlSdCommentContent.setVisibility(View.VISIBLE);
            }
        }
        mAdapter = new StoreCommentAdapter(mActivity);
        //RV创建列表布局
        mRecyclerView.setLayoutManager(new NoLinearLayoutManager(mContext));
        //RV分割线
        mRecyclerView.addItemDecoration(new DivItemDecoration());
        //列表适配器
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * With no store from the bundle nothing is requested. A positive distance in the passed store
     * sends the flow through permission and location first, so the detail request can carry
     * coordinates; otherwise the requests go out at once.
     */
    @Override
    public void initData() {

        if (!checkObject(mWRetailStoreVO)) {
            if (mWRetailStoreVO.getDistance() > 0) {
                requestLocationPermission();
            } else {
                sendRequest();
            }
        }
    }

    /**
     * After an accepted tap, further taps within 500 ms are dropped. Sharing waits until the
     * detail reply has set mWRetailStoreDetailVO, because the dialog shares that object.
     */
    private void handlerClick() {
        RxView.clicks(imageBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWRetailStoreDetailVO == null) {
                    return;
                }
                showShareDialog();
            }
        });
    }


    /**
     * Location starts only when the permission result arrives and the location-service check
     * passes; the failure path in onPermissionOrLocationServiceFailed still sends the requests,
     * with no coordinates.
     */
    @Override
    public void requestLocationPermission() {
        requestPermission(4, new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (checkLocationService()) {
                    startLocation();
                }
            }
        });
    }

    @Override
    public void startLocation() {
        mBaiduMapManage = BaiduMapManage.getInstance();
        mBaiduMapManage.startLoc(new LoctionResultListener() {
            @Override
            public void onSuccess(BDLocation bdLocation) {
                // Only the first successful fix is stored and triggers sendRequest, guarded by the
                // same checkObject test used throughout for a missing value, so later fixes leave
                // the stored one alone. A failed fix sends the requests without coordinates.
                if (checkObject(mBDLocation)) {
                    mBDLocation = bdLocation;
                    mHandler.sendEmptyMessage(2);
                    sendRequest();
                }
            }

            @Override
            public void onFailure(BDLocation bdLocation) {
                sendRequest();
            }
        });
    }

    @Override
    public void onPermissionOrLocationServiceFailed() {
        sendRequest();
    }

    /**
     * Fires the page requests one after another without waiting for replies. Each reply returns
     * through onResponse under its own code (1 detail, 2 collection status, 7 liked stores, 5
     * comments), so they can arrive in any order.
     */
    protected void sendRequest() {
        if (!checkObject(mWRetailStoreVO)) {
            maybeShowLoading(this::showLoading, null);
            //发送请求获取门店详情
            sendGetRetailStoreRequest();
            //发送检查是否收藏请求
            sendCheckCollectionRequest();
            //发送检查是否点赞请求
            sendCheckLikesRequest();
            //发送获取门店评论列表
            sendGetCommentRequest();
        }
    }

    /**
     * 请求门店详情接口
     * StoreType 门店类型, StoreId 门店ID, StoreCode 门店编号
     * LbsLat/LbsLng 定位成功时的纬度/经度
     */
    private void sendGetRetailStoreRequest() {
        // The gateway takes two form fields: url names the backend method and param carries the
        // JSON-encoded arguments, the same shape every request here uses. Store fields are added
        // only when a store exists, and coordinates only after a location fix.
        Map<String, String> params = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        if (!checkObject(mWRetailStoreVO)) {
            paramsMap.put("StoreType", mWRetailStoreVO.getStoreType());
            paramsMap.put("StoreId ", mWRetailStoreVO.getStoreId());
            paramsMap.put("StoreCode", mWRetailStoreVO.getStoreCode());
        }
        if (!checkObject(mBDLocation)) {
            paramsMap.put("LbsLat", mBDLocation.getLatitude());
            paramsMap.put("LbsLng", mBDLocation.getLongitude());
        }
        params.put("url", "Common/GetStoreDetail");
        params.put("param", JsonUtils.toJson(paramsMap));

        // Replies reach this activity's onResponse or onError with request code 1.
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        builder.params(params).url("https://api.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, StoreDetailActivity.this));
        hideLoading();
    }

    /**
     * 发送获取获取门店是否已经收藏请求
     * TYPE 2: 门店
     * CODE String 门店编号
     */
    private void sendCheckCollectionRequest() {
        // No stored user means not logged in, so no collection status is fetched and starCheck
        // keeps its current state.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (userInfoVO == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("Token", userInfoVO.getToken());
        if (!checkObject(mWRetailStoreVO)) {
            paramsMap.put("CODE", mWRetailStoreVO.getStoreCode());
        }
        paramsMap.put("TYPE", 2);
        // The reply arrives in onResponse as request code 2.
        params.put("url", "Member/CheckCollection");
        params.put("param", JsonUtils.toJson(paramsMap));
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        builder.params(params).url("https://api.shop.example/api/callApi/sendPostV3").postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(2, this));
    }

    /**
     * Asks for the user's whole list of liked stores (OPERATTYPE 1) rather than this store's own
     * status; onResponse code 7 then scans that list for this store's code.
     */
    private void sendCheckLikesRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        // Skips the request when no user is stored, which leaves isLikes at false.
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("TOKEN", userInfoVO.getToken());
        paramsMap.put("OPERATTYPE", 1);
        params.put("url", "Store/GetPariseStore");
        params.put("param", JsonUtils.toJson(paramsMap));
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();

        builder.params(params).url("https://api.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(7, this));
    }

    /**
     * A CompoundButton has already flipped its checked state before the click handler runs, so a
     * logged-out tap flips it back to undo the change. A logged-in tap posts a store-like toggle
     * (TYPE 1) and shows the returned praise count. The checkbox keeps the user's toggled state,
     * and a failed call changes nothing.
     */
    @OnClick(R.id.favorite_check)
    public void onClickFavorite() {

        if (CheckLoginUtils.notLogin(this)) {
            favoriteCheck.toggle();
            return;
        }
        GetStoreOrStaffThumbBusinessParam param = new GetStoreOrStaffThumbBusinessParam();
        param.setTYPE(1);
        param.setSTORE_CODE(mWRetailStoreVO.getStoreCode());

        ApiProvider.getTopicApi()
                .getStoreStaffThumb(RequestParam.build(param))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this))
                .subscribe(new SingleObserver<MessageDtoVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(MessageDtoVo messageDtoVo) {

                        int praiseCount = messageDtoVo.getSTORE_PRAISE_NUMBER();

                        tvFavoriteNum.setText(StringFormatUtils.kNum(praiseCount));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * ACTION 1收藏 2取消收藏
     * TYPE 2: 门店
     */
    private void sendDoCollectRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("TOKEN", userInfoVO.getToken());
        paramsMap.put("CODE", checkStr(mWRetailStoreVO.getStoreCode()));
        paramsMap.put("TYPE", 2);
        // ACTION follows the checkbox after the user's tap: checked means collect (1) and
        // unchecked means remove (2). The same check picks request code 8 or 32, which onResponse
        // uses to choose the success toast and onAfter uses to hide the loading opened in
        // onClickStar.
        paramsMap.put("ACTION", starCheck.isChecked() ? 1 : 2);
        params.put("url", "Member/DoCollection");
        params.put("param", JsonUtils.toJson(paramsMap));
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();

        builder.params(params).url("https://api.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND,
                        ResultCallback.ErrorType.NONE).setResultCallbackListener(
                        starCheck.isChecked() ? 8 : 32, this));
    }

    /**
     * As with the like toggle, a logged-out tap reverts the already-flipped checkbox. Otherwise a
     * runnable that shows loading and sends the collect request is passed to maybeShowLoading, and
     * onAfter hides the loading for codes 8 and 32.
     */
    @OnClick(R.id.star_check)
    public void onClickStar() {
        if (CheckLoginUtils.notLogin(this)) {
            starCheck.toggle();
            return;
        }
        maybeShowLoading(() -> {
            showLoading();
            sendDoCollectRequest();
        }, null);
    }

    /**
     * Copies the flag set by the earlier status reply into the toggle and writes the count from
     * the detail reply.
     */
    private void showFavorite(int count) {
        favoriteCheck.setChecked(isLikes);
        tvFavoriteNum.setText(StringFormatUtils.kNum(count));
    }

    /**
     * Collection counterpart of showFavorite, using isCollection and the favourite number.
     */
    private void showCollection(int count) {
        starCheck.setChecked(isCollection);
        tvStarNum.setText(StringFormatUtils.kNum(count));
    }

    /**
     * 获取门店评论列表第一页，每页5条
     * TYPE 1: 门店
     * STORE_CODE string 门店编号
     */
    private void sendGetCommentRequest() {
        Map<String, String> params = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        if (!checkObject(mWRetailStoreVO)) {
            paramsMap.put("TYPE", 1);
            paramsMap.put("STORE_CODE", mWRetailStoreVO.getStoreCode());
        }
        // Only the first five comments are fetched for the preview list; the reply arrives as
        // request code 5.
        paramsMap.put("PAGE_INDEX", 1);
        paramsMap.put("PAGE_SIZE", 5);
        params.put("url", "Store/GetStoreEvaluateList");
        params.put("param", JsonUtils.toJson(paramsMap));
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();

        builder.params(params).url("https://api.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(5, this));
    }


    /**
     * Single entry point for replies to the form-posted requests, dispatched on the request code
     * each send method registered.
     */
    @Override
    public void onResponse(int requestCode, String response) {
        if (requestCode == 1) {
            // Code 1: the store object sits under STORE_INFO. It becomes mWRetailStoreDetailVO,
            // which enables sharing, navigation, phone and comment clicks, and then fills the
            // page.
            WRetailStoreDetailVO retailStoreVo = JsonUtils.toObject(response, WRetailStoreDetailVO.class);
            if (checkObject(retailStoreVo)) {
                return;
            }
            mWRetailStoreDetailVO = retailStoreVo.getSTORE_INFO();
            if (checkObject(mWRetailStoreDetailVO)) {
                return;
            }
            setRetailStoreDetailData(mWRetailStoreDetailVO);
        } else if (requestCode == 2) {
            // Code 2: the reply's collection flag is stored for showCollection and applied to
            // starCheck straight away.
            CCollectionStatusVO cStatusVO = JsonUtils.toObject(response, CCollectionStatusVO.class);
            isCollection = cStatusVO.isCollection();
            if (isCollection) {
                starCheck.setChecked(true);
            } else {
                starCheck.setChecked(false);
            }
        } else if (requestCode == 7) {
            // Code 7 is applied only for store type 1, the retail case; for other types
            // favoriteCheck is not touched here. A missing or empty list sets isLikes false, a
            // code match sets it true, and no match keeps the earlier value.
            if (mWRetailStoreVO.getStoreType() == 1) {
                GetCustomerPraiseorfavoriStoreVo storeVo = JsonUtils.toObject(response, GetCustomerPraiseorfavoriStoreVo.class);
                List<StoreListVo> storeList = null;
                if (storeVo != null) {
                    storeList = storeVo.getSTORELIST();
                }
                if (storeList == null || storeList.size() == 0) {
                    isLikes = false;
                } else {
                    for (StoreListVo item :
                            storeList) {
                        String code = item.getSTORE_CODE();
                        if (mWRetailStoreVO.getStoreCode().equals(code)) {
                            isLikes = true;
                        }
                    }
                }
                favoriteCheck.setChecked(isLikes);
            }
        } else if (requestCode == 5) {
            // Code 5: a missing reply or missing list shows the empty-state block; otherwise the
            // adapter's contents are replaced, not appended, and the block is hidden.
            StoreCommentVo storeCommentVo = JsonUtils.toObject(response, StoreCommentVo.class);
            if (checkObject(storeCommentVo)) {
                updateViewState(2);
                return;
            }
            mStoreEvaluateList = storeCommentVo.getSTOREEVALUATELIST();
            if (checkObject(mStoreEvaluateList)) {
                updateViewState(2);
                return;
            }
            mAdapter.clear();
            mAdapter.addAll(mStoreEvaluateList);
            mAdapter.notifyDataSetChanged();
            updateViewState(1);
        } else if (requestCode == 6) {
            //添加转发记录
        }else if(requestCode==8){
            // Codes 8 and 32 both read the new total. COLLECTIONCOUNT is formatted with %.0f, so
            // 12.0 shows as 12. A parse failure is logged, and the toast still appears.
            try {
                DoCollectionResultVo doCollectionResultVo = JsonUtils.toObject(response, DoCollectionResultVo.class);
                tvStarNum.setText(String.format("%.0f",doCollectionResultVo.getCOLLECTIONCOUNT()));
            }catch (Exception e){
                e.printStackTrace();
            }
            Toast.makeText(StoreDetailActivity.this, "收藏门店成功", Toast.LENGTH_SHORT).show();
        }else if(requestCode==32){
            try {
                DoCollectionResultVo doCollectionResultVo = JsonUtils.toObject(response, DoCollectionResultVo.class);
                tvStarNum.setText(String.format("%.0f",doCollectionResultVo.getCOLLECTIONCOUNT()));
            }catch (Exception e){
                e.printStackTrace();
            }
            Toast.makeText(StoreDetailActivity.this, "取消收藏门店成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * activityList holds the carousel pages and size the total number of activities. The height is
     * set once, from the first item height the holder reports: more than two activities get two
     * rows plus 50 dp, exactly two get two rows plus 25 dp, and one gets one row plus a fifth of
     * 50 dp. At itemHeight 300 px and 50 dp = 150 px, that gives 750, 675 or 330 px.
     */
    private void setActivityData(List<List<StoreActivityVo>> activityList, int size) {
        StoreBannerActivityViewHolder viewHolder = new StoreBannerActivityViewHolder(itemHeight -> {
            if (!isSet) {
                isSet = true;
                int paddingDp = 50;
                int dens = (int) ViewUtils.INSTANCE.dpToPx(this, paddingDp);
                if (size > 1) {
                    if (size > 2) {
                        cBannerActivity.getLayoutParams().height = itemHeight * 2 + dens;
                    } else {
                        cBannerActivity.getLayoutParams().height = itemHeight * 2 + (dens / 2);
                    }
                } else {
                    cBannerActivity.getLayoutParams().height = itemHeight + (dens / 5);
                }
                cBannerActivity.requestLayout();
            }
        });
        //设置指示器为自定义的小点
        if (activityList.size() > 1) {
            // Dots and looping are set only when there is more than one page; a single page has
            // looping turned off.
            cBannerActivity.setPageIndicator(new int[]{R.drawable.ic_origin_gray, R.drawable.ic_origin_black});
            cBannerActivity.setCanLoop(true);
        } else {
            cBannerActivity.setCanLoop(false);
        }
        cBannerActivity.setPages(viewHolder, activityList).setPageTransformer(new DefaultTransformer());
    }

    /**
     * Comments from the last code-5 reply, as shown in the preview list.
     */
    private List<CustomerTopic> mStoreEvaluateList;
    /**
     * Set on the first reported item height and never reset, so the carousel height is computed
     * once per activity instance.
     */
    private boolean isSet = false;

    /**
     * After the base handling, a failed comment request (code 5) shows the empty-state block, but
     * only when the error carries a response.
     */
    @Override
    public void onError(int requestCode, XaResult<String> response, Request request, Exception e) {
        super.onError(requestCode, response, request, e);
        if (requestCode == 5) {
            if (checkObject(response)) {
                return;
            }
            updateViewState(2);
        }
    }

    /**
     * Only the collect and remove-collect calls close the loading here, matching the loading
     * opened in onClickStar.
     */
    @Override
    public void onAfter(int requestCode) {
        super.onAfter(requestCode);
        if(requestCode==8||requestCode==32){
            hideLoading();
        }
    }

    /**
     * Fills each header section from the detail reply and hides any section whose data is missing.
     * It then builds the media banner, sends the store-type tracking event, and writes the like,
     * collection and comment counts.
     */
    private void setRetailStoreDetailData(final WRetailStoreVO storeVo) {
        // IS_RELATED_STORE is unboxed here, so the reply must carry it. The hint depends on the
        // type: a retail store (type 1, as setZhuGePoint treats it) mentions an attached repair
        // station, and any other type mentions an attached retail store.
        binding.moreStoreContainer.setVisibility(storeVo.getIS_RELATED_STORE().booleanValue() ? View.VISIBLE : View.GONE);

        binding.moreStoreHintText.setText(storeVo.getStoreType() == 1
                ? "该店同时配备售后维修服务站"
                : "该店同时配备零售门店");

        binding.moreStoreContainer.setOnClickListener(view -> {
            // Coordinates are boxed and passed as null when there is no location fix.
            Double longitude = mBDLocation != null ? mBDLocation.getLongitude() : null;
            Double latitude = mBDLocation != null ? mBDLocation.getLatitude() : null;

            RelationStoreInformation storeInformation = new RelationStoreInformation(storeVo.getStoreCode(),
                    storeVo.getStoreType(), longitude, latitude);

            startActivity(RelationStoreActivity.Companion.newIntent(this, storeInformation));
        });

        mTvSdName.setText(checkStr(storeVo.getStoreName()));
        //显示营业时间
        if (checkObject(storeVo.getBusinessHour())) {
            mLlSdTime.setVisibility(View.GONE);
        } else {
            mLlSdTime.setVisibility(View.VISIBLE);
            mTvSdTime.setText(checkStr(storeVo.getBusinessHour()));
        }
        //显示联系电话
        mTvSdPhone.setText(checkStr(storeVo.getPhone()));

        mTvSdAddress.setText(checkStr(storeVo.getAddress()));
        // A positive distance appends a bracketed distance text from
        // NumberUtils.translateDistance; zero or negative adds nothing.
        if (storeVo.getDistance() > 0) {
            mTvSdAddress.append("（距离您" + NumberUtils.translateDistance(storeVo.getDistance()) + "）");
        }
        if (TextUtils.isEmpty(storeVo.getBrands())) {
            llBrandManagement.setVisibility(View.GONE);
        } else {
            try {
                llBrandManagement.setVisibility(View.VISIBLE);
                // Each run of ASCII commas, full-width commas and enumeration commas becomes one
                // space, so "A，B、、C" shows as "A B C". If this throws, the brand text is hidden
                // while its row stays visible.
                String brands = storeVo.getBrands().replaceAll("[,，、]+", " ");
                tvBrandManagement.setText(brands);
            } catch (Exception e) {
                e.printStackTrace();
                tvBrandManagement.setVisibility(View.GONE);
            }
        }

        List<StoreImgsVo> storeImgVL = storeVo.getSTOREIMGLIST();
        List<String> bannerPathvl = new ArrayList<>();
        for (StoreImgsVo image :
                storeImgVL) {
            bannerPathvl.add(image.getSOURCE_URL());
        }
        //处理banner
        initBanner(storeVo);
        //诸葛埋点
        if (storeVo.getStoreType() == 1) {
            setZhuGePoint(1);
        } else if (storeVo.getStoreType() == 2) {
            setZhuGePoint(2);
        }
        //门店评分
        if (!checkObject(storeVo.getSCORE())) {
            // With a score present, the rating bar shows the value EvaluationUtils derives from
            // it, and both review counters use EVALUATE_NUMBER: 12 gives 12条 and 共12条.
            llSotreStar.setVisibility(View.VISIBLE);
            float star = EvaluationUtils.evaluationNumber(storeVo.getSCORE());
            ratingBar.setRating(star);
            ratingBar.setVisibility(View.VISIBLE);
            tvStoreNumber.setVisibility(View.VISIBLE);
            tvStoreNumber.setText(String.format("%s条", String.valueOf(storeVo.getEVALUATE_NUMBER())));
            tvStoreReviews.setText(String.format("共%s条", String.valueOf(storeVo.getEVALUATE_NUMBER())));
            tvStar.setText(storeVo.getSCORE());
        } else {
            llSotreStar.setVisibility(View.GONE);
        }

        //门店特色
        if (storeVo.getSTOREFEATURELIST() == null || storeVo.getSTOREFEATURELIST().size() == 0) {
            llStoreDetailFeature.setVisibility(View.GONE);
        } else {
            llStoreDetailFeature.setVisibility(View.VISIBLE);
            // Only the first three feature names are shown, joined by two spaces. With five
            // features subList(0, 3) keeps the first three; with two, both are joined.
            List<String> store = new ArrayList<>();
            for (StoreFeatureVo vo :
                    storeVo.getSTOREFEATURELIST()) {
                store.add(vo.getOPTION_NAME());
            }
            String s = "";
            if (store.size() >= 3) {
                s = TextUtils.join("  ", store.subList(0, 3));
            } else {
                s = TextUtils.join("  ", store);
            }
            tvStoreFeatures.setText(String.format("特色：%s", s));
        }

        //优惠活动
        if (storeVo.getACTIVITYLIST() == null || storeVo.getACTIVITYLIST().size() == 0) {
            // With no activities only the carousel is hidden; viewCbannerActivityBottom and
            // llStoreActivity keep the visibility they already had.
            cBannerActivity.setVisibility(View.GONE);
        } else {
            viewCbannerActivityBottom.setVisibility(View.VISIBLE);
            cBannerActivity.setVisibility(View.VISIBLE);
            llStoreActivity.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) cBannerActivity.getLayoutParams()).height = DensityUtils.dp2px(this, 800);
            // A fixed 800 dp height is set before the pages are built, and setActivityData later
            // replaces it from the first reported item height. Each activity is tagged with the
            // store from the launch bundle; fromIterable, map and toList run synchronously, so
            // blockingGet returns at once on the main thread.
            List<StoreActivityVo> activityList =
                    Observable.fromIterable(storeVo.getACTIVITYLIST())
                            .map(activity -> {
                                activity.setExtra(mWRetailStoreVO);
                                return activity;
                            })
                            .toList()
                            .blockingGet();
            // StoreDetailActivityExt turns the tagged activities into a list of pages, and the
            // flat count drives the height rule.
            setActivityData(StoreDetailActivityExt.INSTANCE.toList(activityList), activityList.size());
        }
        // Counts come from the detail reply, while the toggle states come from the separate status
        // replies through isLikes and isCollection.
        showFavorite(storeVo.getPRAISE_NUMBER());
        showCollection(storeVo.getFAVORITE_NUMBER());
        tvCommentNum.setText(StringFormatUtils.kNum(storeVo.getEVALUATE_NUMBER()));
    }


    /**
     * Each branch acts only once the detail reply has set mWRetailStoreDetailVO; before that,
     * these taps do nothing.
     */
    @OnClick({R.id.ll_sdAddress, R.id.ll_sdPhone, R.id.tv_topic_comment_num_bottom, R.id.ll_store_activity, R.id.ll_store_detail_feature, R.id.tv_comment, R.id.tv_store_number, R.id.ll_sdAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sdAddress:
                Bundle b1 = new Bundle();
                if (!checkObject(mWRetailStoreDetailVO)) {
                    // The menu lists only the map apps found installed, checked by package name,
                    // and no menu appears when none is installed. The chosen app is checked again
                    // before launch, and navigation uses the detail reply's address text.
                    List<String> arrayList = new ArrayList<>();
                    if (MapUtils.checkMapAppsIsExist(mActivity, "com.baidu.BaiduMap")) {
                        arrayList.add("百度地图");
                    }
                    if (MapUtils.checkMapAppsIsExist(mActivity, "com.autonavi.minimap")) {
                        arrayList.add("高德地图");
                    }
                    if (MapUtils.checkMapAppsIsExist(mActivity, "com.tencent.map")) {
                        arrayList.add("腾讯地图");
                    }
                    String[] strings = new String[arrayList.size()];
                    if (arrayList.size() > 0) {
                        BottomMenu.build(mActivity)
                                .setCustomDialogStyleId(R.style.BaseDialog)
                                .setMenuTextList(arrayList.toArray(strings))
                                .setOnMenuItemClickListener(new OnMenuItemClickListener() {
                                    @Override
                                    public void onClick(String text, int index) {
                                        switch (text) {
                                            case "百度地图":
                                                if (MapUtils.checkMapAppsIsExist(mActivity, "com.baidu.BaiduMap")) {
                                                    MapUtils.openBaiduMap2(mActivity, mWRetailStoreDetailVO.getAddress());
                                                } else {
                                                    ToastUtil.showMessage(mActivity, "您没有安装百度地图");
                                                }
                                                break;
                                            case "高德地图":
                                                if (MapUtils.checkMapAppsIsExist(mActivity, "com.autonavi.minimap")) {
                                                    MapUtils.openGaoDeMap2(mActivity, mWRetailStoreDetailVO.getAddress());
                                                } else {
                                                    ToastUtil.showMessage(mActivity, "您没有安装高德地图");
                                                }
                                                break;
                                            case "腾讯地图":
                                                if (MapUtils.checkMapAppsIsExist(mActivity, "com.tencent.map")) {
                                                    MapUtils.openTencentMap2(mActivity, mWRetailStoreDetailVO.getAddress());
                                                } else {
                                                    ToastUtil.showMessage(mActivity, "您没有安装腾讯地图");
                                                }
                                                break;
                                        }
                                    }
                                }).show();
                    }
                }
                break;

            case R.id.tv_topic_comment_num_bottom:
            case R.id.tv_store_number:
            case R.id.ll_sdAll: {

                // All three comment entries record a tracking click and then open
                // StoreCommentActivity with the detail object.
                Bundle b = new Bundle();
                if (!checkObject(mWRetailStoreDetailVO)) {
                    b.putParcelable(WRetailStoreVO.class.getSimpleName(), mWRetailStoreDetailVO);
                    // 加入埋点收集
                    ZhugePointManage.getInstance(this).clickStoreEvaluation(mWRetailStoreDetailVO.getStoreCode());
                    openActivity(StoreCommentActivity.class, b);
                }
                break;
            }
            case R.id.ll_sdPhone:
                if (!checkObject(mWRetailStoreDetailVO)) {
                    showCallPhoneDialog();
                }
                break;

            case R.id.ll_store_activity:
                if (!checkObject(mWRetailStoreDetailVO)) {
                    // StoreActivityActivity gets the store from the launch bundle, not the detail
                    // reply, although the tap still waits for the reply.
                    StoreActivityActivity.start(this, mWRetailStoreVO);
                }
                break;
            case R.id.ll_store_detail_feature:
                if (!checkObject(mWRetailStoreDetailVO)) {
                    ZhugePointManage.getInstance(this).clickStoreFeatures(mWRetailStoreDetailVO.getStoreCode());
                }
                // Tracking needs the detail object; the dialog also needs a non-null feature list,
                // and an empty list still opens it.
                if (mWRetailStoreDetailVO != null && mWRetailStoreDetailVO.getSTOREFEATURELIST() != null) {
                    StoreFeatureDialog.newInstance(mWRetailStoreDetailVO).show(getSupportFragmentManager(), StoreFeatureDialog.class.getCanonicalName());
                }

                break;
            case R.id.tv_comment:
                // Writing a review needs login; a logged-out tap returns after CheckLoginUtils has
                // handled it, without opening anything.
                if (CheckLoginUtils.notLogin(this)) {
                    return;
                }
                if (!checkObject(mWRetailStoreDetailVO)) {
                    StoreEvaluationActivity.start(this, mWRetailStoreVO.getStoreCode(), mWRetailStoreVO.getStoreName());
                }
                break;

        }
    }

    /**
     * 转发
     */
    private void showShareDialog() {
        // The dialog is created once with the detail object of that moment and reused on later
        // taps. Picking a platform sends tracking when a store code exists, records a forward for
        // the chosen type, and shows a progress dialog. A share failure posts message 1 to the
        // inherited handler.
        if (mShareDialog == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(WRetailStoreVO.class.getSimpleName(), mWRetailStoreDetailVO);
            mShareDialog = DetailShareDialog.newInstance(DetailShareDialog.class, bundle);
        }
        mShareDialog.show(getSupportFragmentManager(), "share", new DetailShareDialog.onItemClickListener() {
            @Override
            public void onItemClick(int type, String platform, String id) {
                if(!checkObject(mWRetailStoreDetailVO.getStoreCode()))
                {
                    ZhugePointManage.getInstance(StoreDetailActivity.this).storeShare(String.valueOf(mWRetailStoreDetailVO.getStoreCode()), platform, id);
                }

                addForwardRecord(type);
                showProgressDialog(null, null);
            }

        }, new DetailShareDialog.OnShareResultListener() {
            @Override
            public void onFailure() {
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 添加转发记录
     */
    private void addForwardRecord(int type) {
        Map<String, String> params = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("TYPE", 1);
        // Maps the dialog's share type to a platform id: 0 gives 4, 1 gives 1, 2 gives 2, and
        // anything else keeps 3. CUSTOMER_ID is added only for a logged-in user, and the reply
        // (code 6) gets no handling in onResponse.
        int platformId = 3;
        switch (type) {
            case 0:
                platformId = 4;
                break;
            case 1:
                platformId = 1;
                break;
            case 2:
                platformId = 2;
                break;
            default:
        }
        UserInfoVO userInfoVO = ReactiveUser.getUser();
        if (userInfoVO != null) {
            paramsMap.put("CUSTOMER_ID", String.valueOf(userInfoVO.getUserId()));
        }
        paramsMap.put("PLATFORM_ID", platformId);
        paramsMap.put("RELATION_ID", mWRetailStoreVO.getStoreCode());
        params.put("url", "Store/AddForwardRecord");
        params.put("param", JsonUtils.toJson(paramsMap));
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        builder.params(params).url("https://api.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(this, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(6, this));
    }


    /**
     * 拨打电话
     */
    private void showCallPhoneDialog() {
        // return if retail store is null
        WRetailStoreVO retailStore = mWRetailStoreDetailVO;
        if (retailStore == null) {
            return;
        }
        if (TextUtils.isEmpty(retailStore.getPhone())) {
            return;
        }
        // The phone field can hold several numbers separated by ASCII commas, so "a,b" gives two
        // rows. Choosing a row closes the dialog and hands that number to
        // IntentUtils.callPhoneDial.
        final String[] phones = retailStore.getPhone().split(",");
        try {
            ArrayAdapter<String> adapter = new ArrayAdapter<> (this, android.R.layout.simple_list_item_1);
            adapter.addAll(phones);
            new AlertDialog.Builder(this)
                    .setTitle("拨号")
                    .setAdapter(adapter, (dialog, index) -> {
                        dialog.dismiss();
                        IntentUtils.callPhoneDial(StoreDetailActivity.this, adapter.getItem(index));
                    })
                    .show();
        }catch (Exception e){

        }
    }


    /**
     * 1 hides the comment empty-state block and 2 shows it; other values leave it unchanged.
     */
    @Override
    protected void updateViewState(int type) {
        if (type == 1) {
            mLlSdComment.setVisibility(View.GONE);
        } else if (type == 2) {
            mLlSdComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 1 sends the retail-store detail event and type 2 the repair-store event, both with
     * name, address, phone and code from the detail reply; any other type sends nothing.
     */
    @Override
    public void setZhuGePoint(int type) {
        if (type == 1) {
            // return if retail store is null
            if (checkObject(mWRetailStoreDetailVO)) {
                return;
            }
            ZhugePointManage.getInstance(mContext).point_retailstore_detail(checkStr(mWRetailStoreDetailVO.getStoreName())
                    , checkStr(mWRetailStoreDetailVO.getAddress()), checkStr(mWRetailStoreDetailVO.getPhone())
                    , checkStr(mWRetailStoreDetailVO.getStoreCode()));
        } else if (type == 2) {
            // return if retail store is null
            if (checkObject(mWRetailStoreDetailVO)) {
                return;
            }
            ZhugePointManage.getInstance(mContext).point_repairstore_detail(checkStr(mWRetailStoreDetailVO.getStoreName())
                    , checkStr(mWRetailStoreDetailVO.getAddress()), checkStr(mWRetailStoreDetailVO.getPhone())
                    , checkStr(mWRetailStoreDetailVO.getStoreCode()));
        }
    }

    /**
     * Back first closes a showing alert view; only when none is showing does the activity handle
     * back normally.
     */
    @Override
    public void onBackPressed() {
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //百度统计分析代码
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //百度统计分析代码
        StatService.onPause(this);
    }

    /**
     * Releases the location manager if startLocation created one and drops pending what=2 messages
     * from mHandlerCollection before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (mBaiduMapManage != null) {
            mBaiduMapManage.onDestroy(null);
        }
        if (mHandlerCollection != null) {
            if (mHandlerCollection.hasMessages(2)) {
                mHandlerCollection.removeMessages(2);
            }
        }
        super.onDestroy();
    }

    /**
     * Receives an ExoEB on the main thread and seeks the banner player to its position in ms, the
     * same unit the banner passes as current_time when it opens the full-screen player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exo(ExoEB eb) {
        long ms = eb.getMs();
        LogUtils.e("tag", "获取到的时间：" + ms);
        pdImgPagerAdapter.seekTO(ms);
    }

}
