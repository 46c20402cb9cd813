/*
 * Drives the account ("mine") tab: it shows the user's profile, member level, points, order, cart
 * and coupon counts, the assigned housekeeper and a configurable top ad, and routes taps to the
 * matching screens. Each figure comes from its own form POST to a shared gateway, where the "url"
 * field names the backend method and "param" carries a JSON body with the stored token. Each
 * request carries a RESULT_CODE_n, and the inherited callback plumbing routes the reply to
 * onResponse or onError, which switch on that code to update views and the cached value objects. A
 * full refresh runs through handlerRequest on every resume and each time the tab is shown again.
 * EventBus and RxBus events from other screens trigger partial refreshes, and the logout reply
 * clears local state and posts the events that reset this and other screens.
 */
package com.example.appshell.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewKt;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.AccountMailBoxActivity;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.activity.login.QuickLoginActivity;
import com.example.appshell.activity.mine.AccountAssociatedActivity;
import com.example.appshell.activity.mine.AddressManageActivity;
import com.example.appshell.activity.mine.CollectionActivity;
import com.example.appshell.activity.mine.MaintainFormActivity;
import com.example.appshell.activity.mine.MemberCenterActivity;
import com.example.appshell.activity.mine.MineIntegralActivity;
import com.example.appshell.activity.mine.MyCouponsActivity;
import com.example.appshell.activity.mine.MyOrderActivity;
import com.example.appshell.activity.mine.PersonalInfoActivity;
import com.example.appshell.activity.mine.QueryMaintenanceScheduleActivity;
import com.example.appshell.activity.mine.SettingActivity;
import com.example.appshell.activity.product.ShoppingCartActivity;
import com.example.appshell.base.fragment.BaseFragment;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.databinding.FragmentAccountBinding;
import com.example.appshell.dialog.ClauseConfirmUpdateDialog;
import com.example.appshell.dialog.EvaluateDialogFragment;
import com.example.appshell.dialog.GetPointDialog;
import com.example.appshell.dialog.ShareCenshDialog;
import com.example.appshell.dialog.VipUpgradeDialog;
import com.example.appshell.entity.CMyCouponsListVO;
import com.example.appshell.entity.COrderCountVO;
import com.example.appshell.entity.CShopCartNumberListVO;
import com.example.appshell.entity.CShopCartNumberVO;
import com.example.appshell.entity.CVipPointVO;
import com.example.appshell.entity.MemberCustomerAuthorizationVo;
import com.example.appshell.entity.MyHousekeeper;
import com.example.appshell.entity.TakePointResult;
import com.example.appshell.entity.UrlConfigurationVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.request.CMyCouponsParamVO;
import com.example.appshell.eventbusentity.OrderCountEB;
import com.example.appshell.eventbusentity.ShopCartNumberEB;
import com.example.appshell.eventbusentity.UserInfoEB;
import com.example.appshell.eventbusentity.UserVipPointInfoEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.activity.ButlerBackstageActivity;
import com.example.appshell.storerelated.activity.MineEventRegistrationActivity;
import com.example.appshell.storerelated.activity.MyRatingActivity;
import com.example.appshell.storerelated.event.AttentionEvent;
import com.example.appshell.topics.AttentionActivity;
import com.example.appshell.topics.HouseKeeperDialogFragment;
import com.example.appshell.topics.data.TopicUser;
import com.example.appshell.topics.event.TopicHomeChangeEvent;
import com.example.appshell.topics.profile.ProfileActivity;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.CheckLoginUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.ttpapi.jpush.JpushManage;
import com.example.appshell.ttpapi.share.QqManage;
import com.example.appshell.ttpapi.share.SinaManage;
import com.example.appshell.utils.CustomerServiceUtils;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.StatusBarUtils;
import com.example.appshell.utils.StringFormatUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.UserAuthUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Depends on BaseFragment for mView, mContext, mActivity, unbinder, mOkHttpRequest, the
 * checkObject, checkStr and object2Str helpers, checkUserLogin, openActivity and the progress
 * dialog, and for routing each network reply back here by result code.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.rl_personalInfo)
    RelativeLayout rlPersonalInfo;        // 个人信息
    @BindView(R.id.iv_headImg)
    ImageView mIvHeadImg;                 // 用户头像
    @BindView(R.id.iv_setting)
    ImageView ivSetting;                  // 设置
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;                 // 用户名称

    @BindView(R.id.tv_mine_housekeeper)
    TextView tvMineHousekeeper;           // 我的管家

    @BindView(R.id.tv_vipType)
    TextView mTvVipType;                  // VIP类型
    @BindView(R.id.tv_vipNumber)
    TextView mTvVipNumber;                // VIP编号

    @BindView(R.id.ll_orderAll)
    LinearLayout llOrderAll;              // 全部订单
    @BindView(R.id.tv_orderAllNumber)
    TextView mTvOrderAllNumber;           // 全部订单数量
    @BindView(R.id.ll_orderBePay)
    LinearLayout llOrderBePay;            // 待付款
    @BindView(R.id.tv_orderBePayNumber)
    TextView mTvOrderBePayNumber;         // 待付款数量
    @BindView(R.id.ll_orderBeReceive)
    LinearLayout llOrderBeReceive;        // 待收货
    @BindView(R.id.tv_orderBeReceiveNumber)
    TextView mTvOrderBeReceiveNumber;     // 待收货数量
    @BindView(R.id.tv_order_be_comment)
    TextView mTvOrderBeCommentNumber;     // 待评论数量

    @BindView(R.id.rl_shoppingCart)
    RelativeLayout rlShoppingCart;        // 购物车
    @BindView(R.id.tv_shoppingCart)
    TextView tvShoppingCart;              // 购物车
    @BindView(R.id.view_shoppingCart)
    View mViewShoppingCart;               // 购物车红点

    @BindView(R.id.iv_myCoupons)
    ImageView ivMyCoupons;                // 我的优惠券
    @BindView(R.id.tv_myCouponsNum)
    TextView mTvMyCouponsNum;             // 优惠券数量
    @BindView(R.id.rl_personal_evaluate)
    RelativeLayout rlPersonalEvaluate;    // 评价列表
    @BindView(R.id.rl_myCoupons)
    RelativeLayout rlMyCoupons;           // 我的优惠券
    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.tv_appointManage)
    TextView tvAppointManage;
    @BindView(R.id.tv_collection)
    TextView tvCollection;                // 收藏
    @BindView(R.id.tv_addressManage)
    TextView tvAddressManage;
    @BindView(R.id.tv_accountAssociated)
    TextView tvAccountAssociated;   //关联账户
    @BindView(R.id.tv_queryMaintenanceSchedule)
    TextView tvQueryMaintenanceSchedule;   //保养计划查询
    @BindView(R.id.rl_minePointTotal)
    RelativeLayout mRlMinePointTotal;     // 积分
    @BindView(R.id.tv_minePointTotal)
    TextView mTvMinePointTotal;           // 积分数量

    @BindView(R.id.tv_minePoint)
    TextView tv_minePoint;   // 积分

    @BindView(R.id.iv_personalInfo)
    ImageView ivPersonalInfo;

    @BindView(R.id.iv_mine_fragment_get_points)
    ImageView iv_mine_fragment_get_points; // 标题积分图标
    @BindView(R.id.tv_personalInfoVip)
    TextView mTvPersonalInfoVip;          // VIP标记

    /**
     * These cache the last parsed reply of each request. mUserInfoVO goes back to null when
     * initData finds no stored user, and handlerRequest reads it to decide on an extra points
     * request.
     */
    private UserInfoVO mUserInfoVO = null;               // 用户信息返回值
    private COrderCountVO mCOrderCountVO = null;         // 订单数量
    private CShopCartNumberListVO mCShopCartNumberListVO = null; // 购物车
    private CMyCouponsListVO mCMyCouponsListVO = null; // 优惠券

    /**
     * Created lazily on first use and reused afterwards, so showVipUpgradeDialog can check
     * isShowing on the same instance. onDestroyView releases it.
     */
    private VipUpgradeDialog mVipUpgradeDialog = null; // 会员升级弹框

    @BindView(R.id.iv_top_cover)
    ImageView mIvTopCover;
    @BindView(R.id.housekeeper_container)
    ConstraintLayout housekeeperContainer;
    @BindView(R.id.iv_housekeeper_avatar)
    CircleImageView ivHousekeeperAvatar;
    @BindView(R.id.tv_housekeeper_name)
    TextView tvHousekeeperName;
    @BindView(R.id.tv_housekeeper_address)
    TextView tvHousekeeperAddress;
    @BindView(R.id.tv_call_us)
    TextView tvCallUs;
    @BindView(R.id.tv_following_count)
    TextView tvFollowingCount;
    @BindView(R.id.tv_followers_count)
    TextView tvFollowersCount;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.topics_container)
    ConstraintLayout topicsContainer;
    @BindView(R.id.tv_my_notes)
    TextView tvMyNotes;
    @BindView(R.id.tv_planting_grass)
    TextView tvPlantingGrass;
    @BindView(R.id.tv_business_hours)
    TextView tvBusinessHours;

    @BindView(R.id.btn_chat_service)
    TextView btnChatService;

    @BindView(R.id.btn_call_service_phone)
    TextView btnCallServicePhone;

    @BindView(R.id.status_bar_space)
    Space statusBarSpace;
    /**
     * View binding for the same root that ButterKnife injects into. It is public, and
     * createBadgeDrawable and onResponse reach the mailbox, badge container, member card and ad
     * views through it.
     */
    public FragmentAccountBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout returned by getLayoutResourceId. The binding is built
        // on that same root, so both ways of reaching views point at one hierarchy.
        mView = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentAccountBinding.bind(mView);
        initButterKnife();
        initEventBus();
        // initView reads both binding views and injected fields, so it must run after the binding
        // exists and initButterKnife has been called.
        initView();

        setZhuGePoint(1);

        // Each time the tab appears, an evaluation dialog may be offered through the child
        // fragment manager. onHiddenChanged repeats this call when the tab is shown again.
        EvaluateDialogFragment.tryShow(getChildFragmentManager());

        unbinder = ButterKnife.bind(this, mView);

        // MineFragmentExt.onAppear is called from the three appearance points: creation, becoming
        // unhidden (onHiddenChanged) and onResume.
        MineFragmentExt.INSTANCE.onAppear(this);

        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 设置诸葛打点
     *
     * @param status
     */
    @Override
    public void setZhuGePoint(int status) {
        // Only status 1 records the analytics event for this screen. Any other value does nothing.
        if (status == 1) {
            ZhugePointManage.getInstance(mContext).point_mine();
        }
    }

    public BadgeDrawable createBadgeDrawable() {
        // BadgeDrawable.create needs a Material Components theme, so the context is wrapped in the
        // bridge theme and the app's badge style is layered on top with force set to true.
        ContextThemeWrapper contextThemeWrapper=new ContextThemeWrapper(requireContext(), R.style.Theme_MaterialComponents_Bridge);
        contextThemeWrapper.getTheme().applyStyle(R.style.AppTheme_BadgeTheme,true);
        BadgeDrawable badgeDrawable = BadgeDrawable.create(contextThemeWrapper);
        // The badge starts hidden and fully transparent. Whoever holds the returned drawable has
        // to make it visible once there is something to show.
        badgeDrawable.setVisible(false);
        badgeDrawable.setAlpha(0);
        // Attaching waits for the mailbox icon's first pre-draw, when it has laid-out bounds to
        // anchor to. The drawable is returned at once, before the attach has run.
        ViewKt.doOnPreDraw(binding.mailBox, view -> {
            BadgeUtils.attachBadgeDrawable(badgeDrawable,view,binding.badgeContainer);
            return null;
        });
        return badgeDrawable;
    }

    @Override
    public void initView() {

        // Marks the ad content view selected before any text arrives. The ad text itself is set
        // only later, when the config reply comes in.
        binding.mvMineAdContent.setSelected(true);

        binding.mineEventInvitation.setVisibility(View.VISIBLE);
        // The event-invitation and mailbox entries open their screens only when checkUserLogin
        // returns true.
        binding.mineEventInvitation.setOnClickListener(v -> {
            if (checkUserLogin()) {
                startActivity(new Intent(requireContext(),MineEventRegistrationActivity.class));
            }
        });

        binding.mailBox.setOnClickListener(v -> {
            if (checkUserLogin()) {
                AccountMailBoxActivity.Companion.launch(requireContext());
            }
        });
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mIvHeadImg.getLayoutParams();
        // The avatar gets a 20dp left margin and a top margin of the status bar height plus 48dp,
        // which keeps it below the status bar. For example, a 72px status bar with 48dp at 144px
        // gives a top margin of 216px.
        lp.setMargins(DensityUtils.dp2px(mActivity, 20.0F), StatusBarUtils.getStatusBarHeight(mActivity) + DensityUtils.dp2px(mActivity, 48.0F), 0, 0);
        mIvHeadImg.setLayoutParams(lp);

        ViewGroup.LayoutParams statusBarSpaceLayoutParams = statusBarSpace.getLayoutParams();
        // The spacer is sized to the status bar height at runtime, because that height varies by
        // device and cannot be fixed in the layout.
        statusBarSpaceLayoutParams.height = ScreenUtils.getStatusHeight(requireContext());
        statusBarSpace.setLayoutParams(statusBarSpaceLayoutParams);
        SPManage.getInstance(mContext).getUserInfo();

        binding.tvMineAdDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ad views share this guard: nothing opens until the config reply has set
                // topAd and that entry has a non-empty address. The screen is then opened with the
                // entry's id and remark.
                if (topAd != null && !TextUtils.isEmpty(topAd.getAddress())) {
                    UrlConfigurationActivity.start(getContext(), topAd.getId(), topAd.getRemark());
                }
            }
        });
        binding.mvMineAdContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topAd != null && !TextUtils.isEmpty(topAd.getAddress())) {
                    UrlConfigurationActivity.start(getContext(), topAd.getId(), topAd.getRemark());
                }
            }
        });

        binding.tvAccountShare.setOnClickListener(v -> showShareDialog());

        binding.clMemberInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member card opens the member center directly, with no login check. The card
                // is hidden (updateViewState 6) when there is no user, or when the user-info
                // request fails.
                MemberCenterActivity.start(mActivity);
            }
        });

    }

    @Override
    public void initData() {
        // The VIP type label stays invisible until a user-info reply shows the member block
        // (updateViewState 5).
        mTvVipType.setVisibility(View.INVISIBLE);
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        // A stored user that checkObject flags is treated as logged out. The avatar, nickname,
        // badges, counts and points are reset to their defaults, and no user request is sent.
        if (checkObject(userInfoVO)) {
            mUserInfoVO = null;
            mIvHeadImg.setImageResource(R.drawable.ic_default_avater);
            mTvNickname.setText(getResources().getString(R.string.loginTips));
            updateViewState(2);   // 隐藏 购物车红点
            updateViewState(4);   // 订单数量置零
            updateViewState(6);   // 隐藏 会员信息
            updateViewState(8);   // 隐藏 VIP标记
            updateViewState(16);  // 隐藏 优惠券数量
            // Code 17 is not handled by this class's updateViewState and only reaches the base
            // implementation.
            updateViewState(17);

            tvFollowingCount.setText("0");
            tvFollowersCount.setText("0");
            tvPraiseCount.setText("0");

            tv_minePoint.setVisibility(View.GONE);
            tvMineHousekeeper.setVisibility(View.GONE);
        } else {
            tv_minePoint.setVisibility(View.VISIBLE);
            // For a logged-in user this loads the housekeeper, the profile and the points. The
            // order, cart and coupon counts come from handlerRequest instead.
            loadHousekeeper(userInfoVO.getToken());
            sendGetInfoRequest();
            sendGetVipPointRequest();

            // The follow, fan and like counts come from the cached topic-user stream, formatted
            // with kNum. The subscription is disposed automatically at ON_DESTROY.
            ReactiveUser.getTopicUserAttention()
                    .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                    .subscribe(it -> {
                        tvFollowingCount.setText(StringFormatUtils.kNum(it.getFRIEND_NUMBER()));
                        tvFollowersCount.setText(StringFormatUtils.kNum(it.getFANS_NUMBER()));
                        tvPraiseCount.setText(StringFormatUtils.kNum(it.getTOTAL_PRAISE_NUMBER()));
                    });
        }

        // The ad config does not depend on login, so it is requested in both branches.
        sendConfigRequest();

    }

    /**
     * Fetches the staff member assigned to this token through the gateway. The reply goes to
     * onResponse under RESULT_CODE_7, and this callback's own onError override receives failures
     * of this one call.
     */
    private void loadHousekeeper(String token) {
        HashMap<String, String> paramsMap = new HashMap<>();
        HashMap<String, String> contentMap = new HashMap<>();
        contentMap.put("TOKEN", token);

        paramsMap.put("url", "/Member/GetStaffInfo");
        paramsMap.put("param", JsonUtils.toJson(contentMap));

        String url = "https://app.mall.example/mall/api/callApi/sendPostV3";
        new OkHttpRequest.Builder().params(paramsMap).url(url).postValiForm(new IResultCallback<Object>(mActivity,
                ResultCallback.APIType.CENTER_BACKGROUND) {
            @Override
            public void onError(XaResult<Object> tXaResult, Request request, Exception e) {
                if (tXaResult != null) {
                    final boolean isUnbound = "该用户未绑定管家。".equals(tXaResult.getMessage());
                }
            }
        }.setResultCallbackListener(RESULT_CODE_7, this));
    }

    private MyHousekeeper myHousekeeper;
    private UrlConfigurationVO topAd;
    private List<UrlConfigurationVO> urlConfigurationVOs;

    /**
     * Asks the app backend (APIType.APP, not the gateway) for the URL settings with id 24, which
     * is the id that the RESULT_CODE_8 branch looks for as the top ad.
     */
    public void sendConfigRequest() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("nextPage", "0");
        paramsMap.put("pageSize", "30");
        paramsMap.put("ids", "24");

        String url = "https://www.mall.example/news/Api/Urlsetting/findUrlSettingList";
        new OkHttpRequest.Builder().params(paramsMap).url(url).postValiForm(
                new IResultCallback<>(mActivity,
                        ResultCallback.APIType.APP).setResultCallbackListener(RESULT_CODE_8, this));
    }

    /**
     * 发送请求
     */
    private void handlerRequest() {
        // initData runs first, so the logged-in or logged-out state and mUserInfoVO are settled
        // before the count requests. Each send method then returns early on its own if no user is
        // stored.
        initData();
        sendGetOrderCountRequest();   // 获取订单数量
        sendGetCartNumberRequest();   //获取购物车商品数量
        sendGetCouponsNumberRequest();//获取优惠券数量
        // mUserInfoVO is still the cached user-info reply here, so this extra points request
        // depends on an earlier reply having been cached.
        if (!checkObject(mUserInfoVO)) {
            sendGetVipPointRequest();
        }
    }

    /**
     * Each request registers one of these codes with its callback. onResponse and onError branch
     * on the code to know which reply they hold, so every code must stay unique within this
     * fragment.
     */
    private static final int RESULT_CODE_1 = 1;  // 获取用户信息返回值
    private static final int RESULT_CODE_2 = 2;  // 获取订单数量返回值
    private static final int RESULT_CODE_3 = 3;  // 获取购物车商品数量返回值
    private static final int RESULT_CODE_4 = 4;  // 获取积分返回值
    private static final int RESULT_CODE_5 = 5;  // 获取优惠券数量
    private static final int RESULT_CODE_6 = 6;  // 领取积分
    private static final int RESULT_CODE_7 = 7;  // 请求我的管家
    private static final int RESULT_CODE_8 = 8;  // 请求配置
    private static final int RESULT_CODE_9 = 9;  // 退出登录

    /**
     * 用户信息
     */
    private void sendGetInfoRequest() {
        Log.e("tag", "请求");
        // Every sender re-reads the stored user rather than mUserInfoVO, because the stored copy
        // holds the token and is cleared at logout.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        HashMap<String, String> paramsMap = new HashMap<>();
        // 请求参数
        HashMap<String, String> contentMap = new HashMap<>();
        contentMap.put("TOKEN", userInfoVO.getToken());

        // The backend method path goes in the "url" field, and the JSON-encoded token goes in
        // "param". The fixed gateway URL below carries every center call.
        paramsMap.put("url", "Member/GetMebInfo");
        paramsMap.put("param", JsonUtils.toJson(contentMap));

        String url = "https://app.mall.example/mall/api/callApi/sendPostV3";
        new OkHttpRequest.Builder().params(paramsMap).url(url).postValiForm(new IResultCallback<>(mActivity,
                ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION).setResultCallbackListener(RESULT_CODE_1,
                this));

    }

    /**
     * 获取订单数量
     */
    private void sendGetOrderCountRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        HashMap<String, String> paramsMap = new HashMap<>();
        // 请求参数
        HashMap<String, String> contentMap = new HashMap<>();

        // Posts the token, plus an empty ORDER_TYPE, to Order/GetOrderCount. The four counts in
        // the reply fill the order row under RESULT_CODE_2.
        contentMap.put("Token", userInfoVO.getToken());
        contentMap.put("ORDER_TYPE", "");

        paramsMap.put("url", "Order/GetOrderCount");
        paramsMap.put("param", JsonUtils.toJson(contentMap));

        String url = "https://app.mall.example/mall/api/callApi/sendPostV3";

        new OkHttpRequest.Builder().params(paramsMap).url(url).postValiForm(new IResultCallback<>(mActivity,
                ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION).setResultCallbackListener(RESULT_CODE_2,
                this));
    }

    /**
     * 获取购物车商品数量
     */
    private void sendGetCartNumberRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        HashMap<String, String> paramsMap = new HashMap<>();
        // 请求参数
        HashMap<String, Object> contentMap = new HashMap<>();
        contentMap.put("TOKEN", userInfoVO.getToken());
        contentMap.put("CART_TYPE", 0);

        paramsMap.put("url", "Member/GetCartCount");
        paramsMap.put("param", JsonUtils.toJson(contentMap));

        String url = "https://app.mall.example/mall/api/callApi/sendPostV3";

        new OkHttpRequest.Builder().params(paramsMap).url(url).postValiForm(new IResultCallback<>(mActivity,
                ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(RESULT_CODE_3,
                this));
    }

    /**
     * 获取VIP信息
     */
    private void sendGetVipPointRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        HashMap<String, String> paramsMap = new HashMap<>();
        // 请求参数
        HashMap<String, Object> contentMap = new HashMap<>();
        contentMap.put("TOKEN", userInfoVO.getToken());

        paramsMap.put("url", "Member/GetIntergral");
        paramsMap.put("param", JsonUtils.toJson(contentMap));

        String url = "https://app.mall.example/mall/api/callApi/sendPostV3";

        new OkHttpRequest.Builder().params(paramsMap).url(url).postValiForm(new IResultCallback<>(mActivity,
                ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(RESULT_CODE_4,
                this));
    }

    /**
     * 刷新积分
     */
    @Subscribe
    public void refreshPoint(CVipPointVO cVipPointVO) {
        // Subscribed without a thread mode, so EventBus runs this on the posting thread. It
        // updates views, so posters must post on the main thread. After logout, the stored user is
        // gone, so the label is hidden and no request goes out.
        if (checkObject(SPManage.getInstance(mContext).getUserInfo())) {
            tv_minePoint.setVisibility(View.GONE);
        } else {
            tv_minePoint.setVisibility(View.VISIBLE);
            sendGetVipPointRequest();
        }
        // The posted object is applied at once, even while a fresh points request is still
        // pending, so the total reflects the event's values until the reply arrives.
        setVipPoint(cVipPointVO);
    }

    /**
     * 获取优惠券数量
     */
    private void sendGetCouponsNumberRequest() {
        // Reads the user through the base class's getUserInfo, unlike the other senders, which go
        // to SPManage directly.
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        // Asks for page 1 with a page size of 1 and status 1, because only the NOT_USE_COUNT total
        // in the reply is read, not the coupon list.
        CMyCouponsParamVO pParamVO = new CMyCouponsParamVO().setTOKEN(userInfoVO.getToken()).setPAGE_INDEX(1).setPAGE_SIZE(1).setSTATUS(1);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("url", "Coupon/GetCustomerCoupons");
        paramsMap.put("param", JsonUtils.toJson(pParamVO));

        String url = "https://app.mall.example/mall/api/callApi/sendPostV3";

        // This is the only request here tagged with its URL. The call is stored in mOkHttpRequest
        // for the base class.
        mOkHttpRequest = new OkHttpRequest.Builder().params(paramsMap).url(url).tag(url).postValiForm(
                new IResultCallback<>(mActivity, false, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(RESULT_CODE_5,
                                this));
    }

    /**
     * 请求返回
     */
    @Override
    public void onResponse(int resultCode, String msg) {
        if (resultCode == RESULT_CODE_1) { // 获取用户信息返回值
            // A reply that fails to parse returns early and leaves every view as it was, so the
            // member block keeps whatever state initData gave it.
            mUserInfoVO = JsonUtils.toObject(msg, UserInfoVO.class);
            if (checkObject(mUserInfoVO)) {
                return;
            }

            // 保存用户信息
            saveUserData(mUserInfoVO);
            // The housekeeper backstage entry is shown only when the profile marks the user as a
            // housekeeper.
            if (mUserInfoVO.isHousekeeper()) {
                tvMineHousekeeper.setVisibility(View.VISIBLE);
            } else {
                tvMineHousekeeper.setVisibility(View.GONE);
            }

            GlideManage.displayAvater(this,checkStr(mUserInfoVO.getHead()), mIvHeadImg);
            // The display name falls back from nickname to name to phone. For example, an empty
            // nickname with the name "Lee" shows "Lee".
            if (!checkObject(mUserInfoVO.getNickname())) {
                mTvNickname.setText(checkStr(mUserInfoVO.getNickname()));
            } else if (!checkObject(mUserInfoVO.getName())) {
                mTvNickname.setText(checkStr(mUserInfoVO.getName()));
            } else {
                mTvNickname.setText(checkStr(mUserInfoVO.getPhone()));
            }

            updateViewState(5); // 显示 会员信息
            mTvVipType.setText(checkStr(mUserInfoVO.getMemberLevelText()));

            // The null or empty check comes before the switch, because a Java string switch on
            // null throws a NullPointerException.
            if (!checkObject(mUserInfoVO.getMemberLevel())) {
                int memberLevel=-1;
                // Server level names map to 0 to 4. Any other name keeps -1, and the second switch
                // turns that into the ic_member_level1 fallback.
                switch (mUserInfoVO.getMemberLevel()){
                    case "Common":
                        memberLevel=0;
                        break;
                    case "Primary":
                        memberLevel=1;
                        break;
                    case "Medium":
                        memberLevel=2;
                        break;
                    case "Senior":
                        memberLevel=3;
                        break;
                    case "Black":
                        memberLevel=4;
                        break;
                    default:
                        break;
                }
                // The icons are offset by one from the level: "Medium" gives 2, which gives
                // ic_member_level4, while "Common" gives 0, which gives ic_member_level2.
                switch (memberLevel) {
                    case 0:
                        binding.ivMemberLevel.setImageResource(R.drawable.ic_member_level2);
                        break;
                    case 1:
                        binding.ivMemberLevel.setImageResource(R.drawable.ic_member_level3);
                        break;
                    case 2:
                        binding.ivMemberLevel.setImageResource(R.drawable.ic_member_level4);
                        break;
                    case 3:
                        binding.ivMemberLevel.setImageResource(R.drawable.ic_member_level5);
                        break;
                    case 4:
                        binding.ivMemberLevel.setImageResource(R.drawable.ic_member_level6);
                        break;
                    default:
                        binding.ivMemberLevel.setImageResource(R.drawable.ic_member_level1);
                        break;
                }
            }

            // The member number is written to both the legacy VIP label and the member card. If
            // there is no number, both keep their previous text.
            if (!checkObject(mUserInfoVO.getMemberNo())) {
                mTvVipNumber.setText(getResources().getString(R.string.vipNo) + checkStr(mUserInfoVO.getMemberNo()));
                binding.tvMemberNo.setText(String.format("卡号：%s",checkStr(mUserInfoVO.getMemberNo())));
            }

            Log.e("tag", mUserInfoVO.toString());
            // When the server asks for renewed consent, the terms dialog opens. The showing check
            // stops a second copy from stacking up, since this reply comes back on every resume.
            if (mUserInfoVO.getIsNeedReAuth() == 1){
                if (!isDialogFragmentShowing(confirmDialog)){
                    showProtocolDialog();
                }
            }

        } else if (resultCode == RESULT_CODE_2) { // 获取订单数量返回值
            mCOrderCountVO = JsonUtils.toObject(msg, COrderCountVO.class);
            // If the reply fails to parse, all four counts are reset to 0 instead of keeping stale
            // numbers.
            if (checkObject(mCOrderCountVO)) {
                updateViewState(4);
                return;
            }

            // Each count is turned into text by concatenating with "". The row itself was already
            // made visible by updateViewState 3.
            updateViewState(3);
            mTvOrderAllNumber.setText(mCOrderCountVO.getTotal() + ""); // 全部订单数量
            mTvOrderBeReceiveNumber.setText(mCOrderCountVO.getShipping() + ""); // 待收货数量
            mTvOrderBePayNumber.setText(mCOrderCountVO.getPending() + ""); // 待付款数量
            mTvOrderBeCommentNumber.setText(mCOrderCountVO.getCommented() + ""); // 待评论数量

        } else if (resultCode == RESULT_CODE_3) { // 获取购物车商品数量返回值
            // An unparsable reply or an empty CART_LIST both hide the red dot.
            mCShopCartNumberListVO = JsonUtils.toObject(msg, CShopCartNumberListVO.class);
            if (checkObject(mCShopCartNumberListVO)) {
                updateViewState(2);
                return;
            }

            List<CShopCartNumberVO> mList = mCShopCartNumberListVO.getCART_LIST();
            if (checkObject(mList)) {
                updateViewState(2);
                return;
            }

            // The dot depends on the total quantity across cart lines, not on the number of lines.
            // For example, quantities 2, 0 and 1 sum to 3 and show the dot, while all zeros hide
            // it.
            int num = 0;
            for (CShopCartNumberVO p : mList) {
                num += p.getNUMBER();
            }

            if (num == 0) {
                updateViewState(2);
            } else {
                updateViewState(1);
            }
        } else if (resultCode == RESULT_CODE_4) { // 获取积分返回值
            // The parsed value is kept in the cVipPointVO field because switchVipPoint and the
            // points dialog read it later. It can be null if parsing fails.
            cVipPointVO = JsonUtils.toObject(msg, CVipPointVO.class);

            // 确定弹窗类型，标题和按钮文本
            switchVipPoint();
            // Types 1 and 3 only occur when cVipPointVO is non-null with pending points, so
            // getToReceiveIntergral is safe in those branches. Types 2 and 4 show the static link
            // text instead.
            if (vipDialogType == 1) {
                tv_minePoint.setText(String.format("待领取积分：%d", cVipPointVO.getToReceiveIntergral()));
            } else if (vipDialogType == 2) {
                tv_minePoint.setText("查看我的积分");
            } else if (vipDialogType == 3) {
                tv_minePoint.setText(String.format("待领取积分：%d", cVipPointVO.getToReceiveIntergral()));
            } else if (vipDialogType == 4) {
                tv_minePoint.setText("查看我的积分");
            }
            setVipPoint(cVipPointVO);
        } else if (resultCode == RESULT_CODE_5) {
            // The count always goes through the mine_myCouponsNumber format. The label is visible
            // only when the count is non-zero (9) and invisible at 0 (16).
            mCMyCouponsListVO = JsonUtils.toObject(msg, CMyCouponsListVO.class);
            if (checkObject(mCMyCouponsListVO)) {
                return;
            }

            mTvMyCouponsNum.setText(String.format(getResources().getString(R.string.mine_myCouponsNumber), mCMyCouponsListVO.getNOT_USE_COUNT()));
            if (mCMyCouponsListVO.getNOT_USE_COUNT() != 0) {
                updateViewState(9);
            } else {
                updateViewState(16);
            }
        } else if (resultCode == RESULT_CODE_6) {
            dismissProgressDialog();
            // The progress dialog was opened by the points dialog button before getPoint, so it is
            // closed first, whatever the outcome.
            TakePointResult result = JsonUtils.toObject(msg, TakePointResult.class);

            if (checkObject(result)) {
                // 领取积分失败
                ToastUtil.showMessage(getContext(), "领取失败");
            } else {
                // The result is compared after conversion through Double and truncation, so 1 and
                // 1.0 both count as success. Any other value, such as 0, shows the failure toast.
                if (Double.valueOf(result.getResult()).intValue() == 1) {
                    ToastUtil.showMessage(getContext(), "领取成功");
                } else {
                    ToastUtil.showMessage(getContext(), "领取失败");
                }
            }

            // The points dialog is closed, and then handlerRequest reloads the profile, counts and
            // points, so the label and the total show the claimed points.
            if (getPointDialog != null && getPointDialog.isShowing()) {
                getPointDialog.dismiss();
            }

            // 重新获取用户信息和积分信息
            handlerRequest();
        } else if (resultCode == RESULT_CODE_7) {
            // The parsed object is kept even when USERID is null, and the container tap only
            // checks for a non-null object. The avatar, name and store are filled only when USERID
            // is present.
            myHousekeeper = JsonUtils.toObject(msg, MyHousekeeper.class);
            if (myHousekeeper != null && myHousekeeper.getUSERID() != null) {
                GlideManage.displayAvater(this,myHousekeeper.getHEADER_PHOTO(), ivHousekeeperAvatar);

                tvHousekeeperName.setText("我的管家：" + myHousekeeper.getNICKNAME());
                tvHousekeeperAddress.setText(myHousekeeper.getSTORE_NAME());
            }
        } else if (resultCode == RESULT_CODE_8) {
           // The reply is a JSON array, so a TypeToken supplies the generic List type. The whole
           // list is kept in urlConfigurationVOs.
           List<UrlConfigurationVO> vos =  JsonUtils.toObject(msg, new TypeToken<List<UrlConfigurationVO>>() {}.getType());
            urlConfigurationVOs = vos;

            // The first entry with id 24 becomes the top ad. The flag resets topAd to null when no
            // entry matches, so an ad removed on the server disappears on the next refresh.
            boolean b = false;
            if (vos != null) for (UrlConfigurationVO vo :
                    vos) {
                if (vo.getId() == 24) {
                    b = true;
                    topAd = vo;
                    logD(vo.getRemark());
                    break;
                }
            }
            if (!b) {
                topAd = null;
            }
            // The ad strip is shown with the entry's remark, or hidden entirely when there is no
            // ad.
            if (topAd != null) {
                binding.clMineAd.setVisibility(View.VISIBLE);
                binding.mvMineAdContent.setText(topAd.getRemark());
            } else {
                binding.clMineAd.setVisibility(View.GONE);
            }
        }  else if (resultCode == RESULT_CODE_9) {

            // Local user data, the selected store and the topic cache are cleared before any event
            // is posted, so every subscriber already sees the logged-out state.
            SPManage.getInstance(mContext).clearUserInfo();
            SPManage.getInstance(mContext).setSelectStore("");
            ReactiveUser.clearTopicUserCache();
            showToast("退出成功");
            // requestCode1 makes this fragment's updateUserInfo rerun initData, which now takes
            // the logged-out branch. The empty CVipPointVO reaches refreshPoint, and the attention
            // and topic events reset those screens.
            EventBus.getDefault().post(new UserInfoEB(UserInfoEB.requestCode1));
            EventBus.getDefault().post(new UserInfoEB(UserInfoEB.requestCode2));
            EventBus.getDefault().post(new CVipPointVO());
            EventBus.getDefault().post(new AttentionEvent());
            RxBus.post(new TopicHomeChangeEvent());
            // Third-party sessions and the push alias are cleared after the local state, and the
            // login screen opens last.
            QqManage.getInstance(mContext).logout();
            SinaManage.getInstance(mContext).logout();
            SPManage.getInstance(mContext).clearAliasValue();
            JpushManage.getInstance(mContext).deleteMessageAlias(mContext);

            openActivity(QuickLoginActivity.class);

        }
    }

    /**
     * A missing points object falls to updateViewState 17. Otherwise the total is written to both
     * the points row and the member card through object2Str.
     */
    private void setVipPoint(CVipPointVO cVipPointVO) {
        // 积分
        if (checkObject(cVipPointVO)) {
            updateViewState(17);
        } else {
            mTvMinePointTotal.setText(object2Str(cVipPointVO.getIntergral()));
            binding.tvMemberIntegration.setText(String.format("积分：%s",object2Str(cVipPointVO.getIntergral())));
        }
    }

    @Override
    public void onError(int resultCode, XaResult<String> tXaResult, Request request, Exception e) {
        // The base class handles the generic error first. Each code then falls back to its empty
        // state: member block hidden, order counts zeroed, cart dot hidden, or for the points
        // claim, the spinner closed.
        super.onError(resultCode, tXaResult, request, e);
        if (resultCode == RESULT_CODE_1) {
            updateViewState(6);         // 隐藏 会员信息
        } else if (resultCode == RESULT_CODE_2) {
            updateViewState(4);         // 订单数量置零
        } else if (resultCode == RESULT_CODE_3) {
            updateViewState(2);         // 隐藏 购物车红点
        } else if (resultCode == RESULT_CODE_6) {
            dismissProgressDialog();
        }
    }

    /**
     * Checks the dialog as well as the fragment, because a DialogFragment that has been created
     * but not shown, or has been dismissed, has no dialog showing.
     */
    public boolean isDialogFragmentShowing(DialogFragment dialogFragment) {
        return dialogFragment != null
                && dialogFragment.getDialog() != null
                && dialogFragment.getDialog().isShowing();
    }

    private void showProtocolDialog() {
        // A new dialog instance replaces the field each time. Agreeing records consent; cancelling
        // sends the logout request, whose reply runs the RESULT_CODE_9 cleanup.
        confirmDialog = new ClauseConfirmUpdateDialog();
        confirmDialog.setListener(new ClauseConfirmUpdateDialog.Listener() {
            @Override
            public void onAgree() {
                policyConsent();
            }

            @Override
            public void onCancel() {

                sendLogoutRequest();
            }
        });
        confirmDialog.show(getChildFragmentManager(),"");
    }
    private ClauseConfirmUpdateDialog confirmDialog;

    private void policyConsent() {
        // Uses the user from ReactiveUser, not SPManage. The authorization call is bound to
        // ON_DESTROY so it is disposed with the fragment, and both of its handlers leave the
        // screen as it is.
        UserInfoVO userInfo = ReactiveUser.getUser();
        if (userInfo != null) {
            String token = userInfo.getToken();
            UserAuthUtils.getMemberCustomerAuthorization(getActivity(),token)
                    .as(AutoDisposableUtils.bindLifecycle(MineFragment.this, Lifecycle.Event.ON_DESTROY))
                    .subscribe(new Consumer<MemberCustomerAuthorizationVo>() {
                        @Override
                        public void accept(MemberCustomerAuthorizationVo memberCustomerAuthorizationVo) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }


    }

    private void sendLogoutRequest() {
        // Posts the stored token to Member/Logout and does nothing if no user is stored. Only a
        // reply arriving under RESULT_CODE_9 clears local state and opens the login screen.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        HashMap<String, String> paramsMap = new HashMap<>();
        // 请求参数
        HashMap<String, String> contentMap = new HashMap<>();
        contentMap.put("TOKEN", userInfoVO.getToken());

        paramsMap.put("url", "Member/Logout");
        paramsMap.put("param", JsonUtils.toJson(contentMap));

        mOkHttpRequest = new OkHttpRequest.Builder().params(paramsMap).url("https://app.mall.example/mall/api/callApi/sendPostV3").postValiForm(new IResultCallback<>(mActivity,
                ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION).setResultCallbackListener(RESULT_CODE_9,
                this));
    }

    /**
     * 保存用户信息（沿用本地保存的 token）
     */
    private void saveUserData(UserInfoVO mUserInfoVO) {
        // The profile reply is saved only while a user is still stored, for example not after a
        // logout raced ahead of it. It is saved with the local token carried over, so the stored
        // token stays usable.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (!checkObject(userInfoVO)) {
            mUserInfoVO.setToken(userInfoVO.getToken());
            SPManage.getInstance(mContext).setUserInfo(mUserInfoVO);
        }
    }

    @OnClick({R.id.iv_setting, R.id.iv_headImg, R.id.tv_nickname, R.id.ll_orderAll, R.id.ll_orderBeReceive,
            R.id.ll_orderBePay, R.id.rl_minePointTotal, R.id.rl_personalInfo, R.id.rl_myCoupons, R.id.tv_appointManage,
            R.id.tv_queryMaintenanceSchedule, R.id.rl_personal_evaluate, R.id.tv_coupons, R.id.rl_shoppingCart,
            R.id.tv_collection, R.id.tv_addressManage, R.id.tv_accountAssociated, R.id.ll_order_be_comment, R.id.iv_mine_fragment_get_points,
            R.id.tv_mine_housekeeper})
    public void onClick(View view) {
        // Most entries go through checkUserLogin with the target class name and an optional
        // bundle. The avatar and nickname check login first and then open the profile themselves.
        switch (view.getId()) {
            case R.id.iv_setting:
                openActivity(SettingActivity.class);
                break;
            // Order tabs pass index 0 for all, 1 for pending payment, 2 for pending receipt and 4
            // for pending review. openMyOrderActivity wraps the index in a bundle.
            case R.id.ll_orderAll:
                openMyOrderActivity(0);
                break;
            case R.id.ll_orderBePay:
                openMyOrderActivity(1);
                break;
            case R.id.ll_orderBeReceive:
                openMyOrderActivity(2);
                break;
            case R.id.ll_order_be_comment:
                openMyOrderActivity(4);
                break;
            case R.id.rl_shoppingCart:
                // The cart, appointments, coupons, ratings, profile, favourites, addresses and
                // linked accounts are all passed by class name to checkUserLogin.
                checkUserLogin(ShoppingCartActivity.class.getName(), null);
                break;
            case R.id.rl_minePointTotal:
                // 积分点击
                openVipDialog();
                break;
            case R.id.tv_appointManage:
                checkUserLogin(MaintainFormActivity.class.getName(), null);
                break;
            case R.id.rl_myCoupons:
                checkUserLogin(MyCouponsActivity.class.getName(), null);
                break;
            case R.id.rl_personal_evaluate:
                checkUserLogin(MyRatingActivity.class.getName(), null);
                break;
            case R.id.rl_personalInfo:
                checkUserLogin(PersonalInfoActivity.class.getName(), null);
                break;
            case R.id.tv_collection:
                checkUserLogin(CollectionActivity.class.getName(), null);
                break;
            case R.id.tv_addressManage:
                checkUserLogin(AddressManageActivity.class.getName(), null);
                break;
            case R.id.tv_accountAssociated:
                checkUserLogin(AccountAssociatedActivity.class.getName(), null);
                break;
            case R.id.iv_headImg:
            case R.id.tv_nickname:
                if (checkUserLogin(null, null)) {
                    openActivity(PersonalInfoActivity.class);
                }
                break;
            // The housekeeper entry records an analytics event and opens the backstage screen with
            // 100L, without a login check. It is visible only for housekeeper profiles.
            case R.id.tv_mine_housekeeper:
                ZhugePointManage.getInstance(requireContext()
                        .getApplicationContext()).onMemberNavigationToBackstage();
                ButlerBackstageActivity.start(getActivity(), 100L);
                break;
            // The maintenance-schedule case continues into default, which only breaks, so the
            // result is the same as with its own break.
            case R.id.tv_queryMaintenanceSchedule:
                checkUserLogin(QueryMaintenanceScheduleActivity.class.getName(), null);
            default:
                break;
        }
    }

    // 弹窗类型,默认 -1
    // 有待领积分  1：待领积分（有积分/非会员）
    // 无待领积分  2：无待领取积分（积分为零/非会员）
    // 有待领积分  3：待领积分（有积分/会员）
    // 无待领积分  4：无待领取积分（积分为零/会员）
    private int vipDialogType = -1;
    /**
     * Filled by switchVipPoint for types 1 to 3 only. For type 4 they keep older values, but
     * openVipDialog returns before it builds a dialog in that case.
     */
    private String title;   // 标题
    private String buttonText; // 按钮文本
    private GetPointDialog getPointDialog;

    /**
     * A logged-out user goes straight to quick login. Otherwise the dialog type is recomputed from
     * the cached points first, so the choice reflects the latest reply.
     */
    private void openVipDialog() {

        UserInfoVO mUserInfoVO = SPManage.getInstance(getContext()).getUserInfo();

        if (checkObject(mUserInfoVO)) {
            Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            switchVipPoint();
            // Type 4 means a member with nothing to claim, who is sent straight to the points
            // screen. The inner login check repeats the outer one and always passes here.
            if (vipDialogType == 4) {
                // 无待领取积分，跳转我的积分
                if (!checkObject(mUserInfoVO)) {
                    MineIntegralActivity.start(getContext());
                } else {
                    Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
                    getActivity().startActivity(intent);
                }
                return;
            }

            // 其他弹窗
            getPointDialog = new GetPointDialog.Builder().setTitle(title).setPositive(buttonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads vipDialogType when it happens, not when the dialog was
                    // built, so a points reply that arrives while the dialog is open can change
                    // the action.
                    switch (vipDialogType) {
                        // Type 1 has no break and continues into type 2, so both non-member cases
                        // open personal info to complete the member profile.
                        case 1:

                        case 2:
                            // 补全信息
                            checkUserLogin(PersonalInfoActivity.class.getName(), null);
                            break;
                        // Type 3 shows the spinner and then claims the points. The RESULT_CODE_6
                        // branch or onError closes the spinner.
                        case 3:
                            // 领取积分
                            showProgressDialog(null);
                            getPoint();
                            break;
                        default:
                            break;
                    }
                }
            }).create();

            // Shown through the host activity's support fragment manager, not the child manager,
            // so mActivity must be an AppCompatActivity.
            getPointDialog.show(((AppCompatActivity) mActivity).getSupportFragmentManager(), GetPointDialog.class.getSimpleName());
        }
    }

    /**
     * The last points reply, written under RESULT_CODE_4 and read by switchVipPoint. It stays null
     * until a reply parses.
     */
    private CVipPointVO cVipPointVO;

    /**
     * Chooses one of four dialog types from two facts: whether the stored user has a member level,
     * and whether there are pending points. For example, a non-member with 120 pending gets type 1
     * and the text "您有120待领取积分…", while a member with 0 gets type 4.
     */
    private void switchVipPoint() {
        // The stored user is dereferenced without a null check, so callers must make sure a user
        // is stored. Both current callers run after that has been established.
        if (checkObject(SPManage.getInstance(getContext()).getUserInfo().getMemberLevel())) {
            // 非会员
            if (!checkObject(cVipPointVO) && cVipPointVO.getToReceiveIntergral() > 0) {
                vipDialogType = 1;
                title = String.format("您有%d待领取积分，请先补全会员信息，升级成为“优享会员”", cVipPointVO.getToReceiveIntergral());
                buttonText = "现在就升级";
            } else {
                vipDialogType = 2;
                title = String.format("请先补全会员信息，升级成为“优享会员”");
                buttonText = "现在就升级";
            }
        } else {
            // 会员
            if (!checkObject(cVipPointVO) && cVipPointVO.getToReceiveIntergral() > 0) {
                vipDialogType = 3;
                title = String.format("您有%d待领取积分", cVipPointVO.getToReceiveIntergral());
                buttonText = "领取积分";
            } else {
                vipDialogType = 4;
            }
        }
    }

    /**
     * 领取积分
     */
    private void getPoint() {
        // Posts the stored token and the numeric user id as a string CUSTOMER_CODE to
        // Point/TakePoints. The reply is handled under RESULT_CODE_6.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }

        HashMap<String, String> paramsMap = new HashMap<>();
        // 请求参数
        HashMap<String, String> contentMap = new HashMap<>();

        contentMap.put("CUSTOMER_CODE", String.valueOf(userInfoVO.getUserId()));
        contentMap.put("TOKEN", userInfoVO.getToken());

        paramsMap.put("url", "Point/TakePoints");
        paramsMap.put("param", JsonUtils.toJson(contentMap));

        String url = "https://app.mall.example/mall/api/callApi/sendPostV3";

        new OkHttpRequest.Builder().params(paramsMap).url(url).postValiForm(new IResultCallback<>(mActivity,
                ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(RESULT_CODE_6,
                this));
    }

    /**
     * The tab index is stored under MyOrderActivity's simple class name, which MyOrderActivity has
     * to read back with the same key.
     */
    private void openMyOrderActivity(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(MyOrderActivity.class.getSimpleName(), index);
        checkUserLogin(MyOrderActivity.class.getName(), bundle);
    }

    /*** 检测是否需要弹出会员升级弹框  */
    private void checkVipUpgradeInfo() {
        // 没有会员等级时
        if (checkObject(mUserInfoVO.getMemberLevel())) {
            showVipUpgradeDialog();
        }
    }

    /**
     * Shown only while the stored regular-member prompt setting allows it. The single dialog
     * instance is created lazily and not shown again while it is already visible.
     */
    private void showVipUpgradeDialog() {
        // 允许弹窗时
        if (SPManage.getInstance(mContext).getRegularMemberPrompt()) {
            // 消息提示窗
            if (mVipUpgradeDialog == null) {
                mVipUpgradeDialog = new VipUpgradeDialog(mActivity);
            }

            if (!mVipUpgradeDialog.isShowing()) {
                // The dialog sits just above the points row: the row's window y minus 8dp. For
                // example, if dp2px gives 24 for 8dp, a row top at 600 puts the dialog at 576.
                int[] point = new int[2];
                mRlMinePointTotal.getLocationInWindow(point); // 获取当前控件坐标
                int length = DensityUtils.dp2px(mActivity, 8.0F);
                point[1] = point[1] - length;
                mVipUpgradeDialog.show(point[1]);
            }
        }
    }

    @Override
    protected void updateViewState(int type) {
        // The base class sees every code first. The branches below only handle the codes for this
        // screen, and any other code, such as 17, reaches the base alone.
        super.updateViewState(type);
        if (type == 1) { // 显示购物车红点
            mViewShoppingCart.setVisibility(View.VISIBLE);
        } else if (type == 2) {// 隐藏购物车红点
            mViewShoppingCart.setVisibility(View.GONE);
        } else if (type == 3) {       // 显示订单数量
            mLlOrder.setVisibility(View.VISIBLE);
        } else if (type == 4) {   // 订单数量置零
            // Type 4 keeps the order row visible and writes 0 into all four counts, so a
            // logged-out or failed state still shows the row.
            mLlOrder.setVisibility(View.VISIBLE);
            mTvOrderAllNumber.setText("0");
            mTvOrderBeReceiveNumber.setText("0");
            mTvOrderBePayNumber.setText("0");
            mTvOrderBeCommentNumber.setText("0");
        } else if (type == 5) { // 显示 会员信息
            mTvVipType.setVisibility(View.VISIBLE);
            mTvVipNumber.setVisibility(View.VISIBLE);
            binding.clMemberInfo.setVisibility(View.VISIBLE);
        } else if (type == 6) { // 隐藏 会员信息
            mTvVipType.setVisibility(View.GONE);
            mTvVipNumber.setVisibility(View.GONE);
            binding.clMemberInfo.setVisibility(View.GONE);
        } else if (type == 7) {
            mTvPersonalInfoVip.setVisibility(View.VISIBLE);
        } else if (type == 8) {
            // Type 8 uses INVISIBLE rather than GONE, so the VIP mark keeps its space and the
            // layout does not shift. Type 16 does the same for the coupon count.
            mTvPersonalInfoVip.setVisibility(View.INVISIBLE);
        } else if (type == 9) { // 优惠券
            mTvMyCouponsNum.setVisibility(View.VISIBLE);
        } else if (type == 16) {
            mTvMyCouponsNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 重新显示时刷新数据
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // With show/hide fragment switching, onResume is not called when the tab comes back.
        // Showing the tab therefore repeats the creation work: refresh, evaluation prompt,
        // analytics and onAppear.
        if (!hidden){
            handlerRequest();

            EvaluateDialogFragment.tryShow(getChildFragmentManager());
            setZhuGePoint(1);

            MineFragmentExt.INSTANCE.onAppear(this);


        }


    }

    /**
     * 每次返回时刷新数据
     */
    @Override
    public void onResume() {
        // Each return to this screen reruns onAppear and the full refresh, then requests the ad
        // config.
        super.onResume();

        MineFragmentExt.INSTANCE.onAppear(this);

        handlerRequest();
        sendConfigRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UserInfoEB event) {
        // Only requestCode1 reloads the screen through initData. Other statuses, including the
        // requestCode2 that logout also posts, are ignored here.
        switch (event.getStatus()) {
            case UserInfoEB.requestCode1:
                initData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(OrderCountEB event) {
        // A change in orders also refreshes the coupon count, since placing or cancelling an order
        // can use or return coupons.
        switch (event.getStatus()) {
            case OrderCountEB.requestCode1:
                sendGetOrderCountRequest();
                sendGetCouponsNumberRequest();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(ShopCartNumberEB event) {
        switch (event.getStatus()) {
            case ShopCartNumberEB.requestCode1:
                sendGetCartNumberRequest();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVipPoint(UserVipPointInfoEB event) {
        // Only requestCode1 triggers a new points request, whose reply refreshes both the label
        // and the total.
        switch (event.getStatus()) {
            case UserVipPointInfoEB.requestCode1:
                sendGetVipPointRequest();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The upgrade dialog is released before the base tears the view down.
        if (mVipUpgradeDialog != null) {
            mVipUpgradeDialog.onDestroy();
        }

        super.onDestroyView();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_account;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_following_count, R.id.tv_following, R.id.tv_followers_count, R.id.tv_followers, R.id.tv_praise_count, R.id.tv_praise})
    public void onViewClicked(View view) {

        // Nothing opens for a logged-out user. CheckLoginUtils.notLogin decides, and the early
        // return covers every case below.
        if (CheckLoginUtils.notLogin(requireContext())) {
            return;
        }
        // The following views open tab 0 and the followers views open tab 1. The praise views are
        // bound to this method but have no case, so tapping them does nothing after the login
        // check.
        switch (view.getId()) {

            case R.id.tv_following:
            case R.id.tv_following_count:
                AttentionActivity.start(requireContext(), 0);
                break;
            case R.id.tv_followers:
            case R.id.tv_followers_count:
                AttentionActivity.start(requireContext(), 1);
                break;
        }
    }

    @OnClick(R.id.tv_my_notes)
    public void onTvMyNotesClicked() {
        if (CheckLoginUtils.notLogin(requireContext())) {
            return;
        }

        // The topic user is cached and may be null. In that case the tap does nothing instead of
        // opening a profile without an id.
        TopicUser topicUser = ReactiveUser.getTopicUser();
        if (topicUser != null) {
            ProfileActivity.start(requireContext(), topicUser.getTOPIC_USER_ID());
        }
    }

    @OnClick(R.id.btn_chat_service)
    public void onBtnChatServiceClicked() {
        CustomerServiceUtils.open(requireActivity());
    }

    @OnClick(R.id.btn_call_service_phone)
    public void onBtnCallServicePhoneClicked() {
        // ACTION_DIAL only fills in the dialer and places no call, so it needs no call permission.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")));
    }
    @OnClick(R.id.housekeeper_container)
    public void onViewClicked() {
        // Opens only after the housekeeper reply has arrived. The dialog receives the
        // housekeeper's mobile number from the cached object.
        if (myHousekeeper != null) {
            HouseKeeperDialogFragment
                    .Companion.newInstance(myHousekeeper.getMOBILE())
                    .show(getChildFragmentManager(), null);
        }
    }
    private void showShareDialog() {
        // A new share dialog is created on every tap and shown with a null tag in the child
        // fragment manager.
        ShareCenshDialog shareCenshDialog = new ShareCenshDialog();
        shareCenshDialog.show(getChildFragmentManager(),null);
    }
}
