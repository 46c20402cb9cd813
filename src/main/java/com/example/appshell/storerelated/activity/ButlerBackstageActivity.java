/*
 * Builds a staff back-office screen. onCreate binds the views and click handlers, then initData
 * reads the logged-in user and starts two independent requests: one for the staff member's profile
 * and score, and one for their statistics. When the profile marks the staff member as a manager, a
 * request for their store list follows. Selecting a store from that list (restored from the saved
 * choice or picked in StoreSwitchingActivity) sets mBottomStoreCode and fires the store-detail and
 * store-statistics requests. Because these fields are filled asynchronously and read by onClick,
 * most click branches check for missing data first, and onActivityResult re-runs only the request
 * whose data a child screen changed.
 */
package com.example.appshell.storerelated.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.aliyun.video.common.utils.DensityUtils;
import com.example.appshell.R;
import com.example.appshell.activity.BackstageStoreSignUserListActivity;
import com.example.appshell.activity.backstage.VirtualStoreManageActivity;
import com.example.appshell.activity.point.FeaturesShowActivity;
import com.example.appshell.activity.point.RecommendGoodActivity;
import com.example.appshell.activity.point.StoreGalleryActivity;
import com.example.appshell.activity.point.TopicRecommendWatchActivity;
import com.example.appshell.activity.sancode.ScanCodeActivity;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.databinding.ActivityButlerBackstageBinding;
import com.example.appshell.entity.StoreManagerDetailVo;
import com.example.appshell.entity.StoreManagerVo;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.StaffStatisticalVo;
import com.example.appshell.storerelated.data.StoreDetailVo;
import com.example.appshell.storerelated.widget.ButlerQRCodeDialog;
import com.example.appshell.topics.ProtocolDialog;
import com.example.appshell.topics.RecordRouter;
import com.example.appshell.topics.data.HouseKeeper;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.TopicUser;
import com.example.appshell.topics.data.param.KeeperParam;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.event.TopicUserChangeEvent;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.profile.ProfileActivity;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.CheckLoginUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.topics.tool.WithLoadingTransformer;
import com.example.appshell.utils.StatusBarUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.tbruyelle.rxpermissions.Permission;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import rx.functions.Action1;

/**
 * A single onClick dispatches every tile, QR code and button registered in initViews, and it
 * switches on the view id.
 */
public class ButlerBackstageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key under which start puts its long argument.
     */
    public static final String KEY_BUTLER_BACKSTAGE_ID = "key_butler_backstage_id";
    /**
     * start launches this screen for a result under this code, so the caller receives the
     * selectTab result that the bottom navigation sets.
     */
    public static final int REQUEST_CODE = 101;
    /**
     * Request code for the gallery and topic-recommend screens. On RESULT_OK, onActivityResult
     * reloads both the store detail and the store statistics.
     */
    public static final int REFRESH_STORE = 10085;//用于刷新门店信息页面

    private ConstraintLayout mCcCenterLeft;
    private ConstraintLayout mCcCenterCenter;
    private ConstraintLayout mCcCenterRight;
    private TextView mTvBbTopScore;
    private TextView mTvBbTopEvaluation;
    private TextView mTvBbTopPendingReply;
    private TextView mTvBbTopPrr;
    private TextView mTvBbCenterAddress2;
    private ImageView mIvBbCenterQrCode2;
    private TextView mTvBbBottom1;
    private TextView mTvBbBottom2;
    private TextView mTvBbBottom3;
    private TextView mTvBbBottom4;
    private LinearLayout mLlBottomReply;
    private ConstraintLayout mCcBbStores1;
    private ConstraintLayout mCcBbStores2;
    private ConstraintLayout mCcBbStores3;
    private ConstraintLayout mCcBbStores4;
    private View mRedPointMdDhf;
    private View mRedPointMdDspj;
    private View mRedPointMdDshf;
    private TextView mTvBbAddress;
    private TextView mTvBbName;
    private ImageView mTvBbHead;
    private ImageView mIvBbQrCode1;
    private ConstraintLayout mCcBbMyself1;
    private ConstraintLayout mCcBbMyself2;
    private ConstraintLayout mCcBbMyself3;
    private ConstraintLayout mCcBbMyself4;
    private ImageView mLogoIv;
    private View mRedPointGjDhf;
    private View mRedPointGjDshf;

    /**
     * The store list response, assigned only by getStoreManager, which only managers reach. For
     * other staff it stays null, and the store QR branch in onClick uses that to fall back to the
     * keeper's own store.
     */
    private StoreManagerVo mStoreManagerVO;

    private UserInfoVO mUserInfoVO = null;
    /**
     * The staff profile, assigned in the getHouseKeeperData subscriber. Its isIs_Manager flag
     * decides which parts of the screen are shown and whether the store list is loaded.
     */
    public HouseKeeper mHouseKeeper = null;
    /**
     * Detail of the selected store, replaced by each getStoreDetail response. It is not displayed
     * directly; the gallery, activities and store QR clicks read it.
     */
    private StoreDetailVo.RESULTBean.STOREINFOBean storeDetail = null;
    /**
     * The latest store statistics from getStoreInfoDetail. The bottom counters and red dots are
     * filled from it.
     */
    private StoreManagerDetailVo.RESULTBean storeDetailInfo = null;

    private TextView mTvStoreSwitch;
    /**
     * Position in the store list of the selected store. It starts at 0, moves to the saved store's
     * position in getStoreManager, or takes the INDEX value that StoreSwitchingActivity returns.
     */
    private int storeManagerIndex = 0;
    private ConstraintLayout mCcBbBackstage1;
    private ConstraintLayout mCcBbBackstage2;
    private ConstraintLayout mCcBbBackstage3;
    private ConstraintLayout mCcBbBackstage4;
    private ConstraintLayout mCcBbBackstage5;
    private ConstraintLayout mCcBbBackstage6;
    private ConstraintLayout mCcBbBackstage7;

    /**
     * Store code taken from the staff profile. It is passed to the personal evaluation screens
     * (cc_center_left and cc_bb_myself_2 to 4).
     */
    private String mTopStoreCode;
    /**
     * Store code of the selected list entry, set in onStoreSelected. It remains null until a
     * manager's store list has loaded.
     */
    private String mBottomStoreCode;

    /**
     * Starting for a result rather than with startActivity lets the caller read the selectTab
     * extra when the bottom navigation closes this screen.
     */
    public static void start(Activity activity, long mto) {
        Intent mIntent = new Intent(activity, ButlerBackstageActivity.class);
        mIntent.putExtra(KEY_BUTLER_BACKSTAGE_ID, mto);
        activity.startActivityForResult(mIntent, REQUEST_CODE);
    }

     /**
      * Only some views are reached through this binding; most are looked up with findViewById in
      * initViews, which works because the binding's root is the content view.
      */
     ActivityButlerBackstageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding root must be set as the content view before initViews, or every findViewById
        // there would return null.
        binding = ActivityButlerBackstageBinding.inflate(LayoutInflater.from(ButlerBackstageActivity.this));
        setContentView(binding.getRoot());
        initViews();
        // initData fills mUserInfoVO, which the extra-menu binding below depends on.
        initData();
        // This runs after initData. The extra menu is bound only when a logged-in user was
        // present at initData time.
        if (!checkObject(mUserInfoVO)) {
            BulterBackstageActivityExt.INSTANCE.bindExtraMenuDataInto(mUserInfoVO.getStaffId(), this, binding.recyclerView);
        }

        // Whenever a TopicUserChangeEvent is posted, the staff profile is fetched again,
        // refreshing the header and manager state; the statistics are not refetched. The
        // subscription is disposed on ON_DESTROY. It tests the mUserInfoVO captured by initData,
        // not a freshly read user.
        RxBus.flowable(TopicUserChangeEvent.class)
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(event -> {
                    if (!checkObject(mUserInfoVO)) {

                        getHouseKeeperData();
                    }
                });

        // A transparent status bar with the stable and fullscreen layout flags makes the content
        // draw under the status bar. That is why initViews pushes the logo and back button down by
        // the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(0);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
    }

    private void initViews() {

        initRxPermission();

        binding.btnVirtualStore.setOnClickListener(this);
        binding.ibBack.setOnClickListener(this);
        // Despite its name, this field holds the avatar ImageView; tapping it opens the profile
        // editor.
        mTvBbHead = findViewById(R.id.tv_bb_head);
        mTvBbHead.setOnClickListener(this);
        mTvBbName = findViewById(R.id.tv_bb_name);
        mIvBbQrCode1 = findViewById(R.id.iv_bb_qr_code1);
        mIvBbQrCode1.setOnClickListener(this);

        mTvBbAddress = findViewById(R.id.tv_bb_address);

        mTvBbTopScore = findViewById(R.id.tv_bb_top_score);
        mTvBbTopEvaluation = findViewById(R.id.tv_bb_top_evaluation);
        mTvBbTopPendingReply = findViewById(R.id.tv_bb_top_pending_reply);
        mTvBbTopPrr = findViewById(R.id.tv_bb_top_prr);


        mCcCenterLeft = findViewById(R.id.cc_center_left);
        mCcCenterLeft.setOnClickListener(this);
        mCcCenterCenter = findViewById(R.id.cc_center_center);
        mCcCenterCenter.setOnClickListener(this);
        mCcCenterRight = findViewById(R.id.cc_center_right);
        mCcCenterRight.setOnClickListener(this);

        mTvStoreSwitch = findViewById(R.id.tv_store_switch);
        mTvStoreSwitch.setOnClickListener(this);

        mTvBbCenterAddress2 = findViewById(R.id.tv_bb_center_address2);
        mIvBbCenterQrCode2 = findViewById(R.id.iv_bb_center_qr_code2);
        mIvBbCenterQrCode2.setOnClickListener(this);
        mTvBbBottom1 = findViewById(R.id.tv_bb_bottom_1);
        mTvBbBottom1.setOnClickListener(this);
        mTvBbBottom2 = findViewById(R.id.tv_bb_bottom_2);
        mTvBbBottom2.setOnClickListener(this);
        mTvBbBottom3 = findViewById(R.id.tv_bb_bottom_3);
        mTvBbBottom3.setOnClickListener(this);
        mTvBbBottom4 = findViewById(R.id.tv_bb_bottom_4);
        mTvBbBottom4.setOnClickListener(this);
        mLlBottomReply = findViewById(R.id.ll_bottom_reply);
        mLlBottomReply.setOnClickListener(this);

        mCcBbBackstage1 = findViewById(R.id.cc_bb_backstage_1);
        mCcBbBackstage1.setOnClickListener(this);
        mCcBbBackstage2 = findViewById(R.id.cc_bb_backstage_2);
        mCcBbBackstage2.setOnClickListener(this);
        mCcBbBackstage3 = findViewById(R.id.cc_bb_backstage_3);
        mCcBbBackstage3.setOnClickListener(this);
        mCcBbBackstage4 = findViewById(R.id.cc_bb_backstage_4);
        mCcBbBackstage4.setOnClickListener(this);
        mCcBbBackstage5 = findViewById(R.id.cc_bb_backstage_5);
        mCcBbBackstage5.setOnClickListener(this);
        mCcBbBackstage6 = findViewById(R.id.cc_bb_backstage_6);
        mCcBbBackstage6.setOnClickListener(this);
        mCcBbBackstage7 = findViewById(R.id.cc_bb_backstage_7);
        // The eighth backstage tile is not stored in a field; its click is registered here and
        // handled in onClick by its id.
        findViewById(R.id.cc_bb_backstage_8).setOnClickListener(this);
        mCcBbBackstage7.setOnClickListener(this);
        mCcBbMyself1 = findViewById(R.id.cc_bb_myself_1);
        mCcBbMyself1.setOnClickListener(this);
        mCcBbMyself2 = findViewById(R.id.cc_bb_myself_2);
        mCcBbMyself2.setOnClickListener(this);
        mCcBbMyself3 = findViewById(R.id.cc_bb_myself_3);
        mCcBbMyself3.setOnClickListener(this);
        mCcBbMyself4 = findViewById(R.id.cc_bb_myself_4);
        mCcBbMyself4.setOnClickListener(this);
        mCcBbStores1 = findViewById(R.id.cc_bb_stores1);
        mCcBbStores1.setOnClickListener(this);
        mCcBbStores2 = findViewById(R.id.cc_bb_stores2);
        mCcBbStores2.setOnClickListener(this);
        mCcBbStores3 = findViewById(R.id.cc_bb_stores3);
        mCcBbStores3.setOnClickListener(this);
        mCcBbStores4 = findViewById(R.id.cc_bb_stores4);
        mCcBbStores4.setOnClickListener(this);

        mLogoIv = findViewById(R.id.iv_logo);
        mRedPointGjDhf = findViewById(R.id.red_point_gj_dhf);
        mRedPointGjDshf = findViewById(R.id.red_point_gj_dshf);
        mRedPointMdDhf = findViewById(R.id.red_point_md_dhf);
        mRedPointMdDspj = findViewById(R.id.red_point_md_dspj);
        mRedPointMdDshf = findViewById(R.id.red_point_md_dshf);

        BottomNavigationViewEx navigation = (BottomNavigationViewEx) findViewById(R.id.butler_bnve);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.butler_tab_fab);

//        noinspection deprecation
        navigation.enableItemShiftingMode(false);

//        noinspection deprecation
        navigation.enableShiftingMode(false);

        navigation.enableAnimation(false);
        navigation.setTextSize(10);

        // The logo's top margin is the status bar height plus 8dp. For example, a 72px status bar
        // at density 3.0 gives 72 + 24 = 96px, so the logo clears the bar drawn over the content.
        ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) mLogoIv.getLayoutParams();
        mParams.topMargin = StatusBarUtils.getStatusBarHeight(mActivity) + DensityUtils.dip2px(mContext, 8);
        mLogoIv.setLayoutParams(mParams);

        // The back button gets the same offset so it lines up with the logo.
        ConstraintLayout.LayoutParams ibBackLayoutParams = (ConstraintLayout.LayoutParams) binding.ibBack.getLayoutParams();
        ibBackLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(mActivity) + DensityUtils.dip2px(mContext, 8);
        binding.ibBack.setLayoutParams(ibBackLayoutParams);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each of the four items maps to a tab index (0, 1, 3 or 4) that is returned to
                // the caller. Index 2 is not produced here, and an item id outside these cases
                // still returns RESULT_OK, just without a selectTab extra.
                Intent intent = new Intent();
                switch (item.getItemId()) {
                    case R.id.i_home:
                        intent.putExtra("selectTab", 0);
                        break;
                    case R.id.i_shop:
                        intent.putExtra("selectTab", 1);
                        break;
                    case R.id.iv_attention:
                        intent.putExtra("selectTab", 3);
                        break;
                    case R.id.i_mine:
                        intent.putExtra("selectTab", 4);
                        break;
                }
                // The result is set before finish so the caller's onActivityResult receives it.
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules closing, so the login check and user lookup below still
                // run after it.
                finish();
                if (CheckLoginUtils.notLogin(ButlerBackstageActivity.this)) {
                    return;
                }

                ReactiveUser.getTopicUserSingle()
                        .as(AutoDisposableUtils.bindLifecycle(ButlerBackstageActivity.this))
                        .subscribe(user -> {
                            // Recording starts only when IS_CONFIRM_AGREEMENT equals 1. Any other
                            // value shows ProtocolDialog instead.
                            if (user.getIS_CONFIRM_AGREEMENT() == 1) {
                                RecordRouter.startRecordTutu(ButlerBackstageActivity.this);
                            } else {
                                new ProtocolDialog().show(getSupportFragmentManager(), null);
                            }
                        });
            }
        });

        binding.ivScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The scanner is started from inside the permission callback, so it opens only
                // after requestPermission delivers a result.
                requestPermission(1,
                        new Action1<Permission>() {
                            @Override
                            public void call(Permission permission) {
                                startActivity(ScanCodeActivity.Companion.newIntent(ButlerBackstageActivity.this, "扫一扫"));
                            }
                        });
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        mUserInfoVO = getUserInfo();
        if (!checkObject(mUserInfoVO)) {
            getHouseKeeperData();
            getStaffStatisticalData();
        }
    }

    /**
     * The caller must already have set storeManagerIndex to a valid position in the list. This
     * method shows that entry's name and records its code both in mBottomStoreCode and in
     * SPManage. It then reloads store detail and statistics. For example, with three stores and
     * index 2, the third entry is shown and saved.
     */
    private void onStoreSelected() {
        StoreManagerVo.RESULTBean.LISTBean bean = mStoreManagerVO.getRESULT().getLIST().get(storeManagerIndex);
        mTvBbCenterAddress2.setText(bean.getSTORE_NAME());
        mBottomStoreCode = bean.getSTORE_CODE();
        // The saved code is what getStoreManager matches against on the next load to restore this
        // selection.
        SPManage.getInstance(mActivity).setSelectStore(bean.getSTORE_CODE());
        getStoreDetail();
        getStoreInfoDetail();
    }

    @Override
    public void onClick(View v) {
        // This guard blocks a click only when the store list is absent and checkObject also
        // reports the profile as absent, that is, before the profile has loaded. For non-managers
        // the list stays null, but once their profile arrives their clicks pass through.
        if ((mStoreManagerVO == null) || (mStoreManagerVO.getRESULT() == null) || (mStoreManagerVO.getRESULT().getLIST() == null)) {
            if (checkObject(mHouseKeeper)) {
                Toast.makeText(this, "没有店铺或店铺信息未准备好", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_bb_head://修改头像和信息
                EditStewardProfileActivity.start(ButlerBackstageActivity.this);
                break;
            case R.id.iv_bb_qr_code1://点击二维码弹出提示框
                // Shows the staff member's personal QR code from profile fields. The final false
                // separates this dialog from the store QR dialogs, which pass true.
                if (!checkObject(mHouseKeeper)) {
                    ButlerQRCodeDialog.newInstance(
                            mHouseKeeper.getQRCODEURL(),
                            mHouseKeeper.getNAME(),
                            mHouseKeeper.getHEADER_PHOTO(),
                            mHouseKeeper.getSTORE_ADDRESS(),
                            mHouseKeeper.getSTORE_PHONE(),
                            false).show(getSupportFragmentManager(), ButlerQRCodeDialog.class.getCanonicalName());
                } else {
                    ToastUtil.showMessage(mActivity, "数据正在加载中,请稍后");
                }
                break;
            case R.id.tv_store_switch://切换门店
                // Sends the current index and the whole list to the switcher. Its answer comes
                // back under request code 10999, where onActivityResult selects the returned
                // index.
                if (!checkObject(mStoreManagerVO)) {
                    Intent mIntent = new Intent(mActivity, StoreSwitchingActivity.class);
                    mIntent.putExtra("INDEX", storeManagerIndex);
                    mIntent.putParcelableArrayListExtra("LIST", mStoreManagerVO.getRESULT().getLIST());
                    startActivityForResult(mIntent, 10999);
                } else {
                    ToastUtil.showMessage(mActivity, "门店信息获取失败，请重试");
                }
                break;
            case R.id.cc_center_left://点击进入各个页面
                // mHouseKeeper is present whenever this line runs: either the top guard passed
                // because the profile exists, or the store list exists, and the list is only
                // requested after the profile arrives.
                ButlerBackgroundEvaluationActivity.start(ButlerBackstageActivity.this, 2, mTopStoreCode, 0, mHouseKeeper.isIs_Manager());
                break;
            case R.id.cc_center_center:
                // The staff id is concatenated with an empty string to pass it as a String. Type 2
                // here contrasts with type 1, which cc_bb_backstage_4 uses for a store.
                RecommendGoodActivity.start(mActivity, "" + mUserInfoVO.getStaffId(), 2);
                break;
            case R.id.cc_center_right:
                // Reads the cached topic user synchronously; it may not be loaded yet, in which
                // case a wait message is shown instead.
                TopicUser user = ReactiveUser.getTopicUser();
                if (!checkObject(user)) {
                    ProfileActivity.start(ButlerBackstageActivity.this, user.getTOPIC_USER_ID());
                } else {
                    ToastUtil.showMessage(mActivity, "数据正在加载中,请稍后");
                }
                break;
            case R.id.btn_virtual_store: {
                // The button is only made visible in the manager branch of getHouseKeeperData,
                // but the store list may still be loading, failed or empty.
                if (mStoreManagerVO != null && mStoreManagerVO.getRESULT() != null
                        && mStoreManagerVO.getRESULT().getLIST() != null
                        && storeManagerIndex < mStoreManagerVO.getRESULT().getLIST().size()) {
                    StoreManagerVo.RESULTBean.LISTBean storeInfoBean =
                            mStoreManagerVO.getRESULT().getLIST().get(storeManagerIndex);
                    startActivity(VirtualStoreManageActivity.Companion.newIntent(ButlerBackstageActivity.this, mBottomStoreCode, storeInfoBean.getSTORE_NAME()));
                } else {
                    ToastUtil.showMessage(mActivity, "数据正在加载中,请稍后");
                }
                break;
            }
            case R.id.iv_bb_center_qr_code2://点击二维码弹出提示框
                // Managers with a loaded list get the selected store's QR code from storeDetail.
                // Otherwise the QR code is built from the store fields in the staff profile, using
                // its H5 URL. If the profile is also missing, nothing happens.
                if (!checkObject(mStoreManagerVO)) {
                    if (storeDetail != null) {
                        ButlerQRCodeDialog.newInstance(
                                storeDetail.getQRCODEURL(),
                                storeDetail.getStoreName(),
                                "",
                                storeDetail.getAddress(),
                                storeDetail.getPhone(),
                                true).show(getSupportFragmentManager(), ButlerQRCodeDialog.class.getCanonicalName());
                    } else {
                        ToastUtil.showMessage(mActivity, "门店信息获取失败，请重试");
                    }
                } else {
                    if (!checkObject(mHouseKeeper)) {
                        ButlerQRCodeDialog.newInstance(
                                mHouseKeeper.getSTOREH5URL(),
                                mHouseKeeper.getSTORE_NAME(),
                                "",
                                mHouseKeeper.getSTORE_ADDRESS(),
                                mHouseKeeper.getSTORE_PHONE(),
                                true).show(getSupportFragmentManager(), ButlerQRCodeDialog.class.getCanonicalName());
                    }
                }
                break;
            case R.id.cc_bb_backstage_1:
                // Both the list entry and storeDetail are required, because the gallery needs the
                // store code and type from the list plus the id and image list from the detail. It
                // is started for REFRESH_STORE so edits there reload the store data.
                if (!checkObject(mStoreManagerVO) && !checkObject(storeDetail)) {
                    Intent mIntent = new Intent(mActivity, StoreGalleryActivity.class);
                    mIntent.putExtra("CODE", mStoreManagerVO.getRESULT().getLIST().get(storeManagerIndex).getSTORE_CODE());
                    mIntent.putExtra("TYPE", mStoreManagerVO.getRESULT().getLIST().get(storeManagerIndex).getSTORE_TYPE());
                    mIntent.putExtra("ID", storeDetail.getStoreId());
                    mIntent.putParcelableArrayListExtra("IMG_LIG", storeDetail.getSTOREIMGLIST());
                    startActivityForResult(mIntent, REFRESH_STORE);
                } else {
                    ToastUtil.showMessage(mActivity, "门店信息获取失败，请重试");
                }

                break;
            case R.id.cc_bb_backstage_2:
                if (!checkObject(mStoreManagerVO)) {
                    FeaturesShowActivity.start(mActivity, mStoreManagerVO.getRESULT().getLIST().get(storeManagerIndex).getSTORE_CODE());
                }
                break;
            case R.id.cc_bb_backstage_3:
                if (!checkObject(mStoreManagerVO) && !checkObject(storeDetail)) {
                    StoreManagerVo.RESULTBean.LISTBean storeInfoBean = mStoreManagerVO.getRESULT().getLIST().get(storeManagerIndex);
                    // The WRetailStoreVO combines name, code, phone and address from the list
                    // entry with the region names and ids from storeDetail. checkStr is applied to
                    // the string fields, while the ids are copied as they are.
                    WRetailStoreVO storeVO = new WRetailStoreVO();
                    storeVO.setStoreCode(checkStr(storeInfoBean.getSTORE_CODE()));
                    storeVO.setStoreName(checkStr(storeInfoBean.getSTORE_NAME()));
                    storeVO.setPhone(checkStr(storeInfoBean.getTEL()));
                    storeVO.setAddress(checkStr(storeInfoBean.getADDRESS()));
                    storeVO.setAreaProvince(checkStr(storeDetail.getAreaProvince()));
                    storeVO.setAreaCity(checkStr(storeDetail.getAreaCity()));
                    storeVO.setAreaDistrict(checkStr(storeDetail.getAreaDistrict()));
                    storeVO.setAreaProvinceId(storeDetail.getAreaProvinceId());
                    storeVO.setAreaCityId(storeDetail.getAreaCityId());
                    storeVO.setAreaDistrictId(storeDetail.getAreaDistrictId());
                    ButlerStoreBackstageActivitiesActivity.start(this, storeInfoBean.getSTORE_CODE(), storeVO);
                } else {
                    ToastUtil.showMessage(mActivity, "门店信息获取失败，请重试");
                }
                break;
            case R.id.cc_bb_backstage_4:
                if (!checkObject(mStoreManagerVO)) {
                    RecommendGoodActivity.start(mActivity, mStoreManagerVO.getRESULT().getLIST().get(storeManagerIndex).getSTORE_CODE(), 1);
                } else {
                    ToastUtil.showMessage(mActivity,"数据正在加载中,请稍后");
                }
                break;
            case R.id.cc_bb_backstage_5:
                if (!checkObject(mStoreManagerVO)) {
                    Intent mIntent = new Intent(mActivity, TopicRecommendWatchActivity.class);
                    mIntent.putExtra("CODE", mStoreManagerVO.getRESULT().getLIST().get(storeManagerIndex).getSTORE_CODE());
                    startActivityForResult(mIntent, REFRESH_STORE);
                } else {
                    ToastUtil.showMessage(mActivity, "数据正在加载中,请稍后");
                }
                break;
            case R.id.cc_bb_backstage_6:
                // Store-level screens below receive mBottomStoreCode, which is null unless a
                // manager's store has been selected.
                ButlerBackgroundStoreEvaluationActivity.start(ButlerBackstageActivity.this, 0, mBottomStoreCode);
                break;
            case R.id.cc_bb_backstage_7:
                MyStaffRatingActivity.start(ButlerBackstageActivity.this, mBottomStoreCode);
                break;
            case R.id.cc_bb_backstage_8:
                startActivity(BackstageStoreSignUserListActivity.Companion.newIntent(this, mBottomStoreCode));
                break;
            // The first store tile and the first personal tile (cc_bb_myself_1) register a click
            // listener but take no action.
            case R.id.cc_bb_stores1:
                break;
            case R.id.cc_bb_stores2:
                // Evaluations are opened with type 1 and an extra argument of 1, unlike
                // cc_bb_backstage_6, which uses type 0 without it. Staff ratings are opened with 1
                // for stores3 and 2 for stores4.
                ButlerBackgroundStoreEvaluationActivity.start(ButlerBackstageActivity.this, 1, mBottomStoreCode, 1);
                break;
            case R.id.cc_bb_stores3:
                MyStaffRatingActivity.start(ButlerBackstageActivity.this, mBottomStoreCode, 1);
                break;
            case R.id.cc_bb_stores4:
                MyStaffRatingActivity.start(ButlerBackstageActivity.this, mBottomStoreCode, 2);
                break;
            case R.id.cc_bb_myself_1:
                break;
            case R.id.cc_bb_myself_2:
                // The personal tiles pass the pairs (2,0), (3,1) and (4,2) to the evaluation
                // screen. The first pair matches cc_center_left.
                ButlerBackgroundEvaluationActivity.start(ButlerBackstageActivity.this, 2, mTopStoreCode, 0, mHouseKeeper.isIs_Manager());
                break;
            case R.id.cc_bb_myself_3:
                ButlerBackgroundEvaluationActivity.start(ButlerBackstageActivity.this, 3, mTopStoreCode, 1, mHouseKeeper.isIs_Manager());
                break;
            case R.id.cc_bb_myself_4:
                ButlerBackgroundEvaluationActivity.start(ButlerBackstageActivity.this, 4, mTopStoreCode, 2, mHouseKeeper.isIs_Manager());
                break;
        }
    }

    /**
     * 获取门店账户信息
     */
    private void getStoreManager() {
        HashMap<String, String> parmHashMap = new HashMap<>();
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("STAFF_ID", mUserInfoVO.getStaffId());
        // Every request in this class uses the same envelope: "url" names the server-side method,
        // and "param" carries the inner map serialized to JSON. Both are posted to one shared
        // endpoint.
        parmHashMap.put("url", "Store/GetStoreManagerList");
        parmHashMap.put("param", JsonUtils.toJson(mHashMap));
        new OkHttpRequest.Builder()
                .params(parmHashMap)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3").tag("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<StoreManagerVo>(mContext, ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(StoreManagerVo mResultEntity) {
                        if (mResultEntity != null) {
                            // The response is stored before the list is checked, so an empty list
                            // still leaves mStoreManagerVO set, but nothing is selected.
                            mStoreManagerVO = mResultEntity;
                            if ((mStoreManagerVO.getRESULT().getLIST() != null) && (mStoreManagerVO.getRESULT().getLIST().size() > 0)) {
                                String mSelected = SPManage.getInstance(mActivity).getSelectStore();
                                if (!TextUtils.isEmpty(mSelected)) {
                                    // Restores the previously saved store by matching codes. If no
                                    // entry matches, storeManagerIndex keeps its current value,
                                    // which is 0 on first load.
                                    for (int i = 0; i < mStoreManagerVO.getRESULT().getLIST().size(); i++) {
                                        if (mStoreManagerVO.getRESULT().getLIST().get(i).getSTORE_CODE().equals(mSelected)) {
                                            storeManagerIndex = i;
                                            break;
                                        }
                                    }
                                }
                                onStoreSelected();
                                // getHouseKeeperData has already made the switch label visible for
                                // managers. With exactly one store it is hidden again, since there
                                // is nothing to switch to.
                                mTvStoreSwitch.setVisibility(mStoreManagerVO.getRESULT().getLIST().size() == 1 ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * 获取管家的等级和简历信息
     */
    private void getHouseKeeperData() {
        KeeperParam mKeeperParam = new KeeperParam();
        mKeeperParam.setSTAFF_ID(mUserInfoVO.getStaffId());
        ApiProvider.getTopicApi()
                .getWatchHousekeeperDetail(RequestParam.build(mKeeperParam))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new WithLoadingTransformer<>((BaseActivity) mActivity))
                .as(AutoDisposableUtils.bindLifecycle(this))
                .subscribe(keeper -> {
                    mHouseKeeper = keeper;
                    mTopStoreCode = keeper.getSTORE_CODE();
                    // "%s" formats the score through its string form, whatever its type.
                    mTvBbTopScore.setText(String.format("%s", keeper.getSCORE()));
                    mTvBbAddress.setText(String.format("门店：%s", keeper.getSTORE_NAME()));
                    GlideManage.displayImageWithRoundNoCache(mActivity, checkStr(keeper.getHEADER_PHOTO()), mTvBbHead);
                    // The mobile number is shown when checkObject reports no name.
                    if (!checkObject(keeper.getNAME())) {
                        mTvBbName.setText(checkStr(keeper.getNAME()));
                    } else {
                        mTvBbName.setText(checkStr(keeper.getMOBILE()));
                    }
                    findViewById(R.id.linearLayout3).setVisibility(View.VISIBLE);
                    findViewById(R.id.linearLayout4).setVisibility(View.VISIBLE);
                    View mView10 = findViewById(R.id.view10);
                    mView10.setVisibility(View.VISIBLE);
                    // The switch is checked only when IS_SHOW_BUSINESS_CARD equals 1. Its listener
                    // is bound after the state is set.
                    binding.showBusinessCardSwitch.setChecked(mHouseKeeper.getIS_SHOW_BUSINESS_CARD()==1?true:false);
                    BulterBackstageActivityExt.INSTANCE.bindOnShowBusinessCardListener(ButlerBackstageActivity.this,binding.showBusinessCardSwitch);
                    // INVISIBLE, not GONE, keeps the label's space in the layout for non-managers.
                    binding.tvStoreSwitch.setVisibility(mHouseKeeper.isIs_Manager() ? View.VISIBLE : View.INVISIBLE);
                    if (mHouseKeeper.isIs_Manager()) {
                        mView10.setBackground(getResources().getDrawable(R.drawable.bg_backstage_center_black));
                        // Only managers load the store list, so every click branch that depends on
                        // mStoreManagerVO works only for managers.
                        getStoreManager();
                        findViewById(R.id.linearLayout4).setVisibility(View.VISIBLE);
                        findViewById(R.id.view11).setVisibility(View.VISIBLE);
                        mLlBottomReply.setVisibility(View.VISIBLE);
                        findViewById(R.id.view12).setVisibility(View.VISIBLE);
                        findViewById(R.id.textView56).setVisibility(View.VISIBLE);
                        binding.btnVirtualStore.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnVirtualStore.setVisibility(View.GONE);
                        // Non-managers see the profile's store name in the centre card, where
                        // onStoreSelected would put the selected store's name for a manager.
                        mTvBbCenterAddress2.setText(checkStr(mHouseKeeper.getSTORE_NAME()));
                        mView10.setBackground(getResources().getDrawable(R.drawable.bg_backstage_center_black_copy));
                    }
                });
    }

    /**
     * 得到管家的统计信息
     */
    private void getStaffStatisticalData() {
        HashMap<String, String> parmHashMap = new HashMap<>();
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("STAFF_ID", mUserInfoVO.getStaffId());
        parmHashMap.put("url", "Store/GetStaffStatisticalData");
        parmHashMap.put("param", JsonUtils.toJson(mHashMap));
        new OkHttpRequest.Builder()
                .params(parmHashMap)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3").tag("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<StaffStatisticalVo>(mContext, ResultCallback.APIType.APP) {

                    @Override
                    public void onResponse(StaffStatisticalVo mResultEntity) {
                        if (!checkObject(mResultEntity)) {
                            mTvBbTopEvaluation.setText("" + mResultEntity.getRESULT().getSTOREEVALUATECOUNT());
                            mTvBbTopPendingReply.setText("" + mResultEntity.getRESULT().getREPLYCOUNT());
                            mRedPointGjDhf.setVisibility(mResultEntity.getRESULT().getREPLYCOUNT() > 0 ? View.VISIBLE : View.GONE);
                            mTvBbTopPrr.setText("" + mResultEntity.getRESULT().getEVALUATEREPLYCOUNT());
                            // The second personal red dot is set to GONE on every response,
                            // whatever the counts are.
                            mRedPointGjDshf.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * 得到门店基本信息
     */
    private void getStoreDetail() {
        HashMap<String, String> parmHashMap = new HashMap<>();
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("StoreCode", mStoreManagerVO.getRESULT().getLIST().get(storeManagerIndex).getSTORE_CODE());
        mHashMap.put("StoreType", mStoreManagerVO.getRESULT().getLIST().get(storeManagerIndex).getSTORE_TYPE());
        parmHashMap.put("url", "Common/GetStoreDetail");
        parmHashMap.put("param", JsonUtils.toJson(mHashMap));
        new OkHttpRequest.Builder()
                .params(parmHashMap)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3").tag("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<StoreDetailVo>(mContext, ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(StoreDetailVo mResultEntity) {
                        if (!checkObject(mResultEntity) && !checkObject(mResultEntity.getRESULT())) {
                            storeDetail = mResultEntity.getRESULT().getSTORE_INFO();
                        }
                    }
                });
    }

    /**
     * 得到门店的评分以及待操作
     */
    private void getStoreInfoDetail() {
        HashMap<String, String> parmHashMap = new HashMap<>();
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("STORECODE", mStoreManagerVO.getRESULT().getLIST().get(storeManagerIndex).getSTORE_CODE());
        mHashMap.put("TOKEN", mUserInfoVO.getToken());
        parmHashMap.put("url", "Store/GetStaffMangerStatisticalData");
        parmHashMap.put("param", JsonUtils.toJson(mHashMap));
        new OkHttpRequest.Builder()
                .params(parmHashMap)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3").tag("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<StoreManagerDetailVo>(mContext, ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(StoreManagerDetailVo mResultEntity) {
                        if (!checkObject(mResultEntity)) {
                            storeDetailInfo = mResultEntity.getRESULT();
                            // The score is shown with one decimal (4.75 becomes "4.8") and the
                            // counts with none (3.0 becomes "3"). Each red dot is visible only
                            // when its count is above 0.
                            mTvBbBottom1.setText(String.format("%.1f", storeDetailInfo.getSTOREEVALUATESCORE()));
                            mTvBbBottom2.setText(String.format("%.0f", storeDetailInfo.getSTOREREPLYCOUNT()));
                            mRedPointMdDhf.setVisibility(storeDetailInfo.getSTOREREPLYCOUNT() > 0 ? View.VISIBLE : View.GONE);
                            mTvBbBottom3.setText(String.format("%.0f", storeDetailInfo.getSTAFFEVALUATECOUNT()));
                            mRedPointMdDspj.setVisibility(storeDetailInfo.getSTAFFEVALUATECOUNT() > 0 ? View.VISIBLE : View.GONE);
                            mTvBbBottom4.setText(String.format("%.0f", storeDetailInfo.getSTAFFREPLYCOUNT()));
                            mRedPointMdDshf.setVisibility(storeDetailInfo.getSTAFFREPLYCOUNT() > 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REFRESH_STORE:
                    getStoreDetail();
                    getStoreInfoDetail();
                    break;
                case 10999:
                    // A missing INDEX yields -1 and leaves the selection unchanged. A returned 2
                    // selects the third store and reloads its detail and statistics through
                    // onStoreSelected.
                    int result = data.getIntExtra("INDEX", -1);
                    if (result != -1) {
                        storeManagerIndex = result;
                        onStoreSelected();
                    }
                    break;
                // Store-evaluation screens reload only the store statistics, and staff-evaluation
                // screens reload only the staff statistics.
                case ButlerBackgroundStoreEvaluationActivity.REFRESH_STORE_INFO:
                    getStoreInfoDetail();
                    break;
                case ButlerBackgroundEvaluationActivity.REFRESH_STAFF_STATISTICAL:
                    getStaffStatisticalData();
                    break;
            }
        }
    }

}
