/*
 * Builds the repair tab as a pull-to-refresh screen with a store card, a horizontal technician
 * list, service tiles and a single FAQ entry. Two request chains fill it. Location permission
 * leads to a location fix, which leads to a one-store lookup. Separately, the news-category
 * request leads, on a matching category, to a one-item FAQ request. Every network reply returns to
 * onResponse, which dispatches on the integer code passed to setResultCallbackListener (1 store, 2
 * categories, 3 FAQ list, 4 technicians, 5 legacy questions). The fields holding the store and FAQ
 * objects are the shared state that the click handlers read later.
 */
package com.example.appshell.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bigkoo.alertview.OnItemClickListener;
import com.example.appshell.R;
import com.example.appshell.activity.home.NewsActivity;
import com.example.appshell.activity.home.NewsDetailActivity;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.activity.login.QuickLoginActivity;
import com.example.appshell.activity.repair.MapActivity;
import com.example.appshell.activity.repair.RepairActivity;
import com.example.appshell.activity.repair.RepairAppointStep1Activity;
import com.example.appshell.activity.repair.StoreDetailActivity;
import com.example.appshell.adapter.repair.RepairMasterAdapter;
import com.example.appshell.base.fragment.BaseFragment;
import com.example.appshell.common.SPManage;
import com.example.appshell.dialog.RepairFlowDialog;
import com.example.appshell.entity.CSNewsItemListVO;
import com.example.appshell.entity.CSNewsItemVO;
import com.example.appshell.entity.CSNewsTypeVO;
import com.example.appshell.entity.WNewsListVO;
import com.example.appshell.entity.WRepairMasterListVO;
import com.example.appshell.entity.WRepairMasterVO;
import com.example.appshell.entity.WRetailStoreListVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.entity.request.WebSiteParamVO;
import com.example.appshell.module.searchstore.SearchStoreKtActivity;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.pulltorefresh.PullToRefreshBase;
import com.example.appshell.pulltorefresh.PullToRefreshNestedScrollView;
import com.example.appshell.ttpapi.map.BaiduMapManage;
import com.example.appshell.ttpapi.map.callback.LoctionResultListener;
import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.StatusBarUtils;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions.Permission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Acts as the refresh listener for its own pull-to-refresh container. Only pull-down does work,
 * because pull-up loading is disabled in initView.
 */
public class RepairFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener {

    @BindView(R.id.iv_repairAd)
    ImageView mIvRepairAd;
    @BindView(R.id.fl_repair)
    FrameLayout mFlRepair;
    @BindView(R.id.tv_repair_address)
    TextView mTvRepairAddress;
    @BindView(R.id.tv_repair_trName)
    TextView mTvRepairTrName;
    @BindView(R.id.rl_repairStore)
    RelativeLayout mRlRepairStore;
    @BindView(R.id.rv_repairMaster)
    RecyclerView mRvRepairMaster;
    @BindView(R.id.tv_repairDiscount)
    TextView mTvRepairDiscount;
    @BindView(R.id.tv_repairQuestion)
    TextView mTvRepairQuestion;
    @BindView(R.id.ll_appearanceFinishing)
    LinearLayout mLlAppearanceFinishing;
    @BindView(R.id.ll_replacePart)
    LinearLayout mLlReplacePart;
    @BindView(R.id.ll_cleanMaintenance)
    LinearLayout mLlCleanMaintenance;
    @BindView(R.id.ll_specialService)
    LinearLayout mLlSpecialService;
    @BindView(R.id.ll_quickService)
    LinearLayout mLlQuickService;
    @BindView(R.id.ll_travelTrouble)
    LinearLayout mLlTravelTrouble;
    @BindView(R.id.ll_repairMaster)
    LinearLayout mLlRepairMaster;
    @BindView(R.id.tv_repairQuestionTitle)
    TextView mTvRepairQuestionTitle;
    @BindView(R.id.rl_question)
    RelativeLayout mRlQuestion;

    /**
     * Refresh wrapper looked up by hand in initView rather than bound. Its inner NestedScrollView
     * hosts the inflated item_repair content.
     */
    private PullToRefreshNestedScrollView mPtfNsvRepair;
    private NestedScrollView mNestedScrollView = null;

    private BaiduMapManage mBaiduMapManage = null;
    /**
     * First location fix of the current refresh cycle. startLocation only accepts a fix while
     * checkObject flags this as unset, and onPullDownToRefresh clears it to null so the next fix
     * is taken again.
     */
    private BDLocation mBDLocation = null;
    private RepairMasterAdapter mAdapter = null;
    /**
     * Store shown in the store card, set from the first entry of the code 1 reply. The phone,
     * address and store-name clicks return early until it exists.
     */
    private WRetailStoreVO mWRetailStoreVO = null;
    /**
     * FAQ item from the code 3 reply, forwarded to NewsDetailActivity when the question text is
     * tapped.
     */
    private CSNewsItemVO mCSNewsItemVO = null;
    /**
     * Category chosen from the code 2 reply. Its alias filters the FAQ list request, and it is
     * also forwarded to NewsActivity.
     */
    private CSNewsTypeVO mCSNewsTypeVO = null;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_repair;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout returned by getLayoutResourceId into mView, and every
        // later step here reads from that view.
        mView = super.onCreateView(inflater, container, savedInstanceState);

        //权限
        initRxPermission();
        // initView runs before initButterKnife, so item_repair is already added to mView when the
        // @BindView fields are resolved. setStatusBar, initParams and initData all use those bound
        // fields, so they must come after binding.
        initView();
        initButterKnife();
        //状态栏
        setStatusBar();
        initParams();
        initData();
        //请求权限
        requestLocationPermission();

        // The FAQ chain starts once per view creation and is independent of location.
        // Pull-to-refresh does not repeat it.
        sendGetNewsTypeRequest();

        return mView;
    }

    @Override
    public void setStatusBar() {
        // Lets the status bar overlay the ad image rather than pushing it down.
        StatusBarUtils.setTranslucentForImageViewInFragment(mActivity, mIvRepairAd);
    }

    @Override
    public void initView() {
        mPtfNsvRepair = mView.findViewById(R.id.ptfNsv_repair);
        mNestedScrollView = mPtfNsvRepair.getRefreshableView();
        mPtfNsvRepair.setPullRefreshEnabled(true);
        mPtfNsvRepair.setPullLoadEnabled(false);
        // The second argument is the container's own id, handed to the pull-to-refresh library's
        // listener registration.
        mPtfNsvRepair.setOnRefreshListener(this, R.id.ptfNsv_repair);


        // Inflated without a parent and then added as the scroll view's single child, since a
        // NestedScrollView accepts only one direct child.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_repair, null, false);
        mNestedScrollView.addView(view);
    }

    @Override
    public void initData() {
        // The adapter holds technician rows filled by the code 4 reply. The layout manager makes
        // them scroll sideways.
        mAdapter = new RepairMasterAdapter(mFragment);
        mRvRepairMaster.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
                false));
        mRvRepairMaster.setAdapter(mAdapter);

        mTvRepairDiscount.setText("(8折优惠)");
    }

    private void initParams() {
        // Sizes the banner frame to a 750:460 width-to-height ratio of the screen. For example, a
        // 1080 px wide screen gives 1080*460/750 = 662 by integer division, so the Math.round
        // afterwards changes nothing.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFlRepair.getLayoutParams();
        params.height = (int) Math.round((double) (ScreenUtils.getScreenWidth(mContext) * 460 / 750));

        // All six service tiles get the same width, set in setWidth.
        setWidth(mLlCleanMaintenance, mLlReplacePart, mLlAppearanceFinishing, mLlTravelTrouble, mLlQuickService, mLlSpecialService);
    }

    private void setWidth(LinearLayout... linearLayouts) {
        for (LinearLayout linearLayout : linearLayouts) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            // Each tile becomes 29% of the screen width; on a 1080 px screen that is round(313.2)
            // = 313 px. The params object is changed in place, so it takes effect at the first
            // layout pass after onCreateView.
            params.width = (int) Math.round(ScreenUtils.getScreenWidth(mContext) * 0.29);
        }
    }

    public void scrollToTop() {
        // A NullPointerException here is caught and printed rather than passed to the caller.
        try {
            if (mNestedScrollView != null) {
                int scrollY = mNestedScrollView.getScrollY();// 获取当前滚动高度
                mNestedScrollView.scrollTo(0, -scrollY);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestLocationPermission() {
        // The callback ignores the Permission argument and always calls startLocation.
        requestPermission(4, new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                startLocation();
            }
        });
    }

    @Override
    public void startLocation() {
        // The instance is kept in a field so onDestroyView can release it.
        mBaiduMapManage = BaiduMapManage.getInstance();
        mBaiduMapManage.startLoc(new LoctionResultListener() {
            @Override
            public void onSuccess(BDLocation bdLocation) {
                // Only the first successful fix is used. Later fixes in the same cycle are
                // dropped, so the store request is sent once per refresh.
                if (checkObject(mBDLocation)) {
                    mBDLocation = bdLocation;
                    //定位成功后发送消息
                    mHandler.sendEmptyMessage(2);

                    //请求零售店
                    sendRepairStoreRequest();
                }
            }

            @Override
            public void onFailure(BDLocation bdLocation) {
                // A failed fix only ends the refresh animation. The store card keeps whatever it
                // showed before.
                onAfter(1);
            }
        });
    }

    @Override
    public void onPermissionOrLocationServiceFailed() {
        // A denied permission or disabled location service also just ends the refresh animation
        // through onAfter.
        onAfter(1);
    }

    @Override
    public void onAfter(int code) {
        super.onAfter(code);

        // Runs whenever onAfter is reached, so the refresh indicator stops after location failure
        // as well as through the base flow.
        mPtfNsvRepair.onPullDownRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing the fix reopens the gate in startLocation's onSuccess. Without it, a refresh
        // would never resend the store request.
        mBDLocation = null;
        // Drops the base class's permission and location-service dialog references before asking
        // for permission again.
        mPermissionDialog = null;
        mLocationServiceDialog = null;

        requestLocationPermission();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    //请求零售店
    private void sendRepairStoreRequest() {
        // The outer form carries two fields. "url" names the backend API, and "param" holds the
        // JSON of the inner map.
        Map<String, String> params = new HashMap<>();

        Map<String, Object> map = new HashMap<>();
        map.put("StoreType", 2);

        // Coordinates are added only when a fix exists: LocalX is longitude and LocalY is
        // latitude.
        if (!checkObject(mBDLocation)) {
            map.put("LocalX", mBDLocation.getLongitude());
            map.put("LocalY", mBDLocation.getLatitude());
        }

        //页码
        map.put("PAGE_INDEX", 1);
        //1个就够了
        map.put("PAGE_SIZE", 1);

        params.put("url", "Common/GetStoreList");
        params.put("param", JsonUtils.toJson(map));

        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.watchshop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND,
                        ResultCallback.ErrorType.NONE).setResultCallbackListener(1, this));
    }

    //请求常见问题类型
    private void sendGetNewsTypeRequest() {
        Map<String, String> map = new HashMap<>();

        //news接口
        map.put("num", "");

        new OkHttpRequest.Builder()
                .params(map)
                .url("https://www.watchshop.example/news/Api/news/catemenu")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CMS)
                        .setResultCallbackListener(2, this));
    }

    //请求常见问题列表的内容
    private void sendGetNewsListRequest() {
        Map<String, String> map = new HashMap<>();

        //news接口
        map.put("page", "1");
        // Asks for one item on page 1, because the screen shows a single FAQ entry.
        map.put("num", String.valueOf(1));
        map.put("type", String.valueOf(2));

        // The alias is sent only once a category has been matched. This method is called from the
        // code 2 branch right after mCSNewsTypeVO is set.
        if (!checkObject(mCSNewsTypeVO)) {
            map.put("alias", mCSNewsTypeVO.getAlias());
        }

        map.put("style", String.valueOf(0));

        new OkHttpRequest.Builder()
                .params(map)
                .url("https://www.watchshop.example/news/Api/news/getAppPageIndex")
                .postValiForm(new IResultCallback<>(mContext, ResultCallback.APIType.CMS)
                        .setResultCallbackListener(3, this));
    }

    //请求维修技术人员
    @Deprecated
    private void sendMasterRequest() {
        // Posts a JSON body wrapping the api code and an empty StoreId. Its reply is handled under
        // code 4, which fills the technician row.
        Map<String, Object> map = new HashMap<>();
        map.put("StoreId", "");

        WebSiteParamVO.SystemParametersVO systemParametersVO = new WebSiteParamVO()
                .new SystemParametersVO().setApiCode("GetMaintainTechnicianList");

        WebSiteParamVO paramVO = new WebSiteParamVO(systemParametersVO, map);

        new OkHttpRequest.Builder()
                .object(paramVO)
                .url("http://stage.watchshop.example/erp/appapi/request/GetMaintainTechnicianList")
                .postJson(new IResultCallback<>(mActivity, ResultCallback.APIType.WEBSITE,
                        ResultCallback.ErrorType.NONE).setResultCallbackListener(4, this));
    }

    //请求常见问题
    @Deprecated
    private void sendGetQuestionRequest() {
        // Posts JSON asking for one item of CategoryId 60. Its reply is handled under code 5,
        // which only reveals the question row.
        Map<String, Object> map = new HashMap<>();
        map.put("CategoryId", 60);
        map.put("PageSize", 1);
        map.put("Page", 1);

        WebSiteParamVO.SystemParametersVO systemParametersVO = new WebSiteParamVO()
                .new SystemParametersVO().setApiCode("GetNewsList");

        WebSiteParamVO paramVO = new WebSiteParamVO(systemParametersVO, map);

        new OkHttpRequest.Builder()
                .object(paramVO)
                .url("http://stage.watchshop.example/erp/appapi/request/GetNewsList")
                .postJson(new IResultCallback<>(mActivity, ResultCallback.APIType.WEBSITE,
                        ResultCallback.ErrorType.NONE).setResultCallbackListener(5, this));
    }

    @Override
    public void onResponse(int code, String response) {
        // Each branch parses the raw string itself and returns quietly on a missing or empty
        // result, leaving the view as it was.
        if (code == 1) {
            WRetailStoreListVO wRetailStoreListVO = JsonUtils.toObject(response,
                    WRetailStoreListVO.class);
            if (checkObject(wRetailStoreListVO)) {
                return;
            }

            List<WRetailStoreVO> wRetailStoreVOList = wRetailStoreListVO.getSTORE_LIST();
            if (checkObject(wRetailStoreVOList)) {
                return;
            }

            // Index 0 is the only entry expected, since the request asked for a page size of 1.
            mWRetailStoreVO = wRetailStoreVOList.get(0);

            // The store card becomes visible only after a store has been parsed.
            mRlRepairStore.setVisibility(View.VISIBLE);

            mTvRepairTrName.setText(checkStr(mWRetailStoreVO.getStoreName()));
            mTvRepairAddress.setText(checkStr(mWRetailStoreVO.getAddress()));
        } else if (code == 2) {
            List<CSNewsTypeVO> csNewsTypeVOList = JsonUtils.toObject(response, new TypeToken<List<CSNewsTypeVO>>() {
            }.getType());
            if (checkObject(csNewsTypeVOList)) {
                return;
            }

            for (CSNewsTypeVO csNewsTypeVO : csNewsTypeVOList) {
                // The first category whose cat is "25" or whose title matches the given text wins.
                // The return stops the loop, so at most one FAQ list request is sent per category
                // reply.
                if ("25".equals(csNewsTypeVO.getCat()) ||
                        "盛时维修".equals(csNewsTypeVO.getTitle())) {
                    mCSNewsTypeVO = csNewsTypeVO;
                    //请求一个常见问题
                    sendGetNewsListRequest();
                    return;
                }
            }

        } else if (code == 3) {//news接口 常见问题列表
            CSNewsItemListVO csNewsItemListVO = JsonUtils.toObject(response, CSNewsItemListVO.class);
            if (checkObject(csNewsItemListVO)) {
                return;
            }
            List<CSNewsItemVO> csNewsItemVOList = csNewsItemListVO.getList();
            if (checkObject(csNewsItemVOList)) {
                return;
            }

            // The question row is revealed only when at least one FAQ item came back.
            mRlQuestion.setVisibility(View.VISIBLE);

            mCSNewsItemVO = csNewsItemVOList.get(0);

            // The item's category is shown as the heading and its title as the tappable question
            // text.
            mTvRepairQuestionTitle.setText(mCSNewsItemVO.getCate());
            mTvRepairQuestion.setText(mCSNewsItemVO.getTitle());
        } else if (code == 4) {
            WRepairMasterListVO wRepairMasterListVO = JsonUtils.toObject(response, WRepairMasterListVO.class);
            if (checkObject(wRepairMasterListVO)) {
                return;
            }
            mLlRepairMaster.setVisibility(View.VISIBLE);

            // Clears the list before refilling, so repeated replies replace rows instead of
            // appending to them.
            mAdapter.clear();

            List<WRepairMasterVO> list = wRepairMasterListVO.getList();
            int total = wRepairMasterListVO.getTotal();
            if (!checkObject(list)) {
                // Shows at most eight technicians, bounded by the server's total rather than by
                // the list size. For example, total 12 adds items 0 to 7, and total 3 adds items 0
                // to 2.
                if (total > 8) {
                    for (int i = 0; i < 8; i++) {
                        mAdapter.add(list.get(i));
                    }
                } else {
                    for (int i = 0; i < total; i++) {
                        mAdapter.add(list.get(i));
                    }
                }
            }

            // One blank WRepairMasterVO is always appended after the real rows, even when the list
            // is missing. A reply with total 3 therefore gives the adapter four rows.
            mAdapter.add(new WRepairMasterVO());

            mAdapter.notifyDataSetChanged();
        } else if (code == 5) {
            // Only checks that a non-empty list came back before revealing the question row. The
            // items themselves are not shown.
            WNewsListVO wNewsListVO = JsonUtils.toObject(response, WNewsListVO.class);
            if (checkObject(wNewsListVO)) {
                return;
            }

            if (checkObject(wNewsListVO.getList())) {
                return;
            }

            mRlQuestion.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_repair_online, R.id.iv_repair_back, R.id.iv_repair_phone, R.id.ll_repairAppoint,
            R.id.tv_repair_trName, R.id.tv_repair_address, R.id.ll_repairQuestion,
            R.id.tv_knowFlow, R.id.tv_repairQuestion, R.id.tv_scanMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_scanMore:
                // Opens store search with the flag set to true and both optional arguments left
                // null.
                SearchStoreKtActivity.Companion.start(requireActivity(), true, null, null);
                break;
            case R.id.iv_repair_back:
                getActivity().finish();
                break;
            case R.id.iv_repair_online:
                // The 4 is the selector handed to UrlConfigurationActivity by the base
                // openActivity overload.
                openActivity(UrlConfigurationActivity.class, 4);
                break;
            case R.id.iv_repair_phone:
                // Each store-dependent action returns early until the code 1 reply has set
                // mWRetailStoreVO.
                if (checkObject(mWRetailStoreVO)) {
                    return;
                }
                showCallPhoneDialog();
                break;
            case R.id.ll_repairAppoint:
                // Appointment booking is gated behind login; the boolean result of checkUser is
                // not used here.
                checkUser(RepairAppointStep1Activity.class.getName());
                break;
            case R.id.ll_repairQuestion:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                // The category may still be null if the code 2 reply has not matched yet, and it
                // is passed along as is.
                bundle1.putParcelable(CSNewsTypeVO.class.getSimpleName(), mCSNewsTypeVO);
                openActivity(NewsActivity.class, bundle1);
                break;
            case R.id.tv_knowFlow:
                // The 0 is the argument that newInstance takes for RepairFlowDialog. The dialog
                // lives in this fragment's child manager under the tag "flow".
                RepairFlowDialog.newInstance(RepairFlowDialog.class, 0)
                        .show(getChildFragmentManager(), "flow");
                break;
            case R.id.tv_repairQuestion:
                // Tapping the question text does nothing until the code 3 reply has set
                // mCSNewsItemVO.
                if (!checkObject(mCSNewsItemVO)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putParcelable(CSNewsItemVO.class.getSimpleName(), mCSNewsItemVO);
                    openActivity(NewsDetailActivity.class, bundle);
                }
                break;
            case R.id.tv_repair_address:
                if (checkObject(mWRetailStoreVO)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable(WRetailStoreVO.class.getSimpleName(), mWRetailStoreVO);
                openActivity(MapActivity.class, bundle);
                break;
            case R.id.tv_repair_trName:
                if (checkObject(mWRetailStoreVO)) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable(WRetailStoreVO.class.getSimpleName(), mWRetailStoreVO);
                openActivity(StoreDetailActivity.class, bundle3);
                break;
        }
    }

    @OnClick({R.id.ll_appearanceFinishing, R.id.ll_replacePart, R.id.ll_cleanMaintenance,
            R.id.ll_specialService, R.id.ll_quickService, R.id.ll_travelTrouble})
    public void onServiceClick(View view) {
        // Each tile opens an OK-only dialog whose title and body come from a matching pair of
        // string resources.
        switch (view.getId()) {
            case R.id.ll_appearanceFinishing:
                showAlertDialog(getResources().getString(R.string.repair_appearanceFinishing),
                        getResources().getString(R.string.repair_appearanceFinishingContent));
                break;
            case R.id.ll_replacePart:
                showAlertDialog(getResources().getString(R.string.repair_replacePart),
                        getResources().getString(R.string.repair_replacePartContent));
                break;
            case R.id.ll_cleanMaintenance:
                showAlertDialog(getResources().getString(R.string.repair_cleanMaintenance),
                        getResources().getString(R.string.repair_cleanMaintenanceContent));
                break;
            case R.id.ll_specialService:
                showAlertDialog(getResources().getString(R.string.repair_specialService),
                        getResources().getString(R.string.repair_specialServiceContent));
                break;
            case R.id.ll_quickService:
                showAlertDialog(getResources().getString(R.string.repair_quickService),
                        getResources().getString(R.string.repair_quickServiceContent));
                break;
            case R.id.ll_travelTrouble:
                showAlertDialog(getResources().getString(R.string.repair_travelTrouble),
                        getResources().getString(R.string.repair_travelTroubleContent));
                break;
        }
    }

    /**
     * The cast requires the host to be a RepairActivity, or it throws ClassCastException. The
     * dialog is stored on that activity's mAlertView.
     */
    private void showAlertDialog(String title, String msg) {
        ((RepairActivity) mActivity).mAlertView = DialogUtils.showAlertDialog(mActivity, title,
                msg, "确定");
    }

    /**
     * Callers must have checked mWRetailStoreVO first, because it is dereferenced directly. No
     * sheet appears when the phone value is missing.
     */
    private void showCallPhoneDialog() {
        if (!checkObject(mWRetailStoreVO.getPhone())) {
            ((RepairActivity) mActivity).mAlertView = DialogUtils.showActionSheetDialog(mActivity, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // The sheet lists the store's phone as its only item, so position 0 dials it
                    // and other positions do nothing.
                    switch (position) {
                        case 0:
                            IntentUtils.callPhoneDial(mFragment, checkStr(mWRetailStoreVO.getPhone()));
                            break;
                    }
                }
            }, checkStr(mWRetailStoreVO.getPhone()));
        }
    }

    /**
     * Returns false and opens QuickLoginActivity, passing the target class name along, when no
     * user info is stored. Otherwise it opens the target directly and returns true.
     */
    private boolean checkUser(String targetClass) {
        if (checkObject(SPManage.getInstance(mContext).getUserInfo())) {
            openActivity(QuickLoginActivity.class, targetClass, null);
            return false;
        } else {
            if (!checkObject(targetClass)) {
                openTargetActivity(null, targetClass);
            }
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Non-null only if startLocation ran at least once, so views that never got permission
        // skip the release.
        if (mBaiduMapManage != null) {
            mBaiduMapManage.onDestroy(null);
        }
    }
}
