/*
 * Shows the news home page: an optional top banner, a grid of news categories and a list of news
 * content, filled from three network requests. sendRequest fires the advertisement, category and
 * content requests with request codes 1, 2 and 3. onResponse and onError branch on those codes, so
 * the results can arrive in any order and each updates only its own views. The full category list
 * is kept in mCSNewsTypeVOList and passed to NewsTypeDialog when the extra tile is tapped, while
 * the grid shows at most eight tiles. The visibility of the content area follows the content
 * request through updateViewState.
 */
package com.example.appshell.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.home.NewsActivity;
import com.example.appshell.adapter.home.NewsHomeAdapter;
import com.example.appshell.adapter.home.NewsTypeAdapter;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.callback.ProductDataManage;
import com.example.appshell.base.fragment.BaseLazyNestedSvFragment;
import com.example.appshell.dialog.NewsTypeDialog;
import com.example.appshell.entity.CSNewsHomeVO;
import com.example.appshell.entity.CSNewsTypeVO;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.recyclerview.layoutmanager.NoGridLayoutManager;
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * describe: 资讯Fragment
 */
public class NewsHomeFragment extends BaseLazyNestedSvFragment {
    @BindView(R.id.iv_newHomeBanner) ImageView mIvNewHomeBanner;
    @BindView(R.id.rv_newHomeType) RecyclerView mRvNewHomeType;
    @BindView(R.id.common_rv) RecyclerView mRvNews;
    @BindView(R.id.view_newsHome) View mViewNewsHome;
    @BindView(R.id.ll_noMoreData) LinearLayout mLlNoMoreData;

    private NewsTypeAdapter mNewsTypeAdapter = null;
    private NewsHomeAdapter mNewsHomeAdapter = null;
    /**
     * First advertisement from a banner response; it stays null until one arrives, and
     * onViewClicked checks for that before routing.
     */
    private HAdvertisementVO mHAdvertisementVO = null;
    /**
     * Every category from the latest response, not just those shown in the grid; created in
     * initView, then refilled in place on each refresh.
     */
    private List<CSNewsTypeVO> mCSNewsTypeVOList = null;
    /**
     * Built on the first tap of the extra tile and reused afterward, so its arguments are set only
     * once.
     */
    private NewsTypeDialog mNewTypeDialog = null;

    @Override
    protected RequestType getRequestType() {
        return RequestType.PULLTOREFRESH_SCROLLVIEW;
    }

    @Override
    protected int getLayoutItemResourceId() {
        return R.layout.fragment_newshome;
    }

    @Override
    public void initView() {
        // Created before any request is sent, because the category branch of onResponse clears and
        // refills this list instead of replacing it.
        mCSNewsTypeVOList = new ArrayList<>();

        mNewsTypeAdapter = new NewsTypeAdapter(mFragment);
        // Four columns: when more than seven categories arrive, the seven shown plus the extra
        // tile make two full rows of four.
        mRvNewHomeType.setLayoutManager(new NoGridLayoutManager(mContext, 4));
        mRvNewHomeType.setAdapter(mNewsTypeAdapter);

        mNewsHomeAdapter = new NewsHomeAdapter(mFragment);
        mRvNews.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRvNews.setAdapter(mNewsHomeAdapter);
    }

    @Override
    public void initData() {
        mNewsTypeAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<CSNewsTypeVO>() {
            @Override
            public void onItemCLick(BaseRvViewHolder baseRvViewHolder, int i, CSNewsTypeVO csNewsTypeVO) {
                // The extra tile is recognized by its title alone, the same string onResponse
                // gives the entry it appends.
                if ("更多".equals(csNewsTypeVO.getTitle())) {
                    if (mNewTypeDialog == null) {
                        Bundle args = new Bundle();
                        args.putSerializable(CSNewsTypeVO.class.getSimpleName(), (Serializable) mCSNewsTypeVOList);
                        mNewTypeDialog = NewsTypeDialog.newInstance(NewsTypeDialog.class, args);
                    }
                    mNewTypeDialog.show(getChildFragmentManager(), "news");
                } else {
                    // Any other tile opens NewsActivity with type 2 and the tapped category.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putParcelable(CSNewsTypeVO.class.getSimpleName(), csNewsTypeVO);
                    openActivity(NewsActivity.class, bundle);
                }
            }
        });
        sendRequestData();
    }

    /**
     * None of the three requests waits for another, and each reports back with its own request
     * code.
     */
    @Override
    protected void sendRequest() {
        sendAdvertisementAndActivityRequest();
        sendGetNewsTypeRequest();
        sendGetNewsContentRequest();
    }

    /**
     * 发送获取广告位的请求
     */
    private void sendAdvertisementAndActivityRequest() {
        // Fixed query values for the ad list; only the first entry returned is used.
        Map<String, String> params = new HashMap<>();
        params.put("nextPage", "0");
        params.put("pageSize", "100");
        params.put("theClient", "3");
        params.put("type", "");
        params.put("position", object2Str(63));

        // Code 1 routes this reply to the banner branches of onResponse and onError.
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.appshell.example/news/Api/Advertisement/findAdvertisementList")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(1, this)
                );
    }

    /**
     * 发送资讯类型的请求
     */
    private void sendGetNewsTypeRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("num", "");

        // Code 2 routes this reply to the category branch; on failure it gets only the base error
        // handling.
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.appshell.example/news/Api/news/catemenu")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CMS)
                        .setResultCallbackListener(2, this));
    }

    /**
     * 请求主页面的资讯内容
     */
    private void sendGetNewsContentRequest() {
        // Sent with no parameters; code 3 routes the reply to the content branch, the only one
        // that changes the view state.
        Map<String, String> params = new HashMap<>();

        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.appshell.example/news/api/news/getcatearticle")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CMS)
                        .setResultCallbackListener(3, this));
    }

    @Override
    public void onResponse(int requestCode, String responseContent) {
        if (requestCode == 1) {
            Type type = new TypeToken<List<HAdvertisementVO>>() {}.getType();
            List<HAdvertisementVO> hAdvertisementVOList = JsonUtils.toObject(responseContent, type);

            // When checkObject rejects the ad list, the banner is hidden and the rest of the
            // method is skipped.
            if (checkObject(hAdvertisementVOList)) {
                mIvNewHomeBanner.setVisibility(View.GONE);
                return;
            }

            // 只显示第一张
            mHAdvertisementVO = hAdvertisementVOList.get(0);
            mIvNewHomeBanner.setVisibility(View.VISIBLE);
            displayImage(mHAdvertisementVO.getImgPath(), mIvNewHomeBanner);
        } else if (requestCode == 2) {
            Type type = new TypeToken<List<CSNewsTypeVO>>() {}.getType();
            List<CSNewsTypeVO> csNewsTypeVOList = JsonUtils.toObject(responseContent, type);
            // A rejected category list returns early, so the grid and mCSNewsTypeVOList keep the
            // previous refresh's contents.
            if (checkObject(csNewsTypeVOList)) {
                return;
            }

            // Each refresh replaces the contents of the full list, keeping the same list object.
            mCSNewsTypeVOList.clear();
            mCSNewsTypeVOList.addAll(csNewsTypeVOList);
            mNewsTypeAdapter.clear();

            // 超过7个类型时只显示前7个，最后一格为“更多”
            if (csNewsTypeVOList.size() <= 7) {
                mNewsTypeAdapter.addAll(csNewsTypeVOList);
                mNewsTypeAdapter.notifyDataSetChanged();
            } else {
                for  (int i = 0; i < 7; i++) {
                    mNewsTypeAdapter.add(csNewsTypeVOList.get(i));
                }

                mNewsTypeAdapter.add(new CSNewsTypeVO().setTitle("更多"));
                mNewsTypeAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 3) {
            Type type = new TypeToken<List<CSNewsHomeVO>>() {}.getType();
            List<CSNewsHomeVO> csNewsHomeVOList = JsonUtils.toObject(responseContent, type);
            if (checkObject(csNewsHomeVOList)) {
                return;
            }

            // New content replaces the list completely. updateViewState(1) is called only here, so
            // the category grid and content list become visible once content arrives, whatever the
            // category request returned.
            mNewsHomeAdapter.clear();
            mNewsHomeAdapter.addAll(csNewsHomeVOList);
            mNewsHomeAdapter.notifyDataSetChanged();
            updateViewState(1);
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> errorResult, Request request, Exception e) {
        // Base handling runs first. Then code 1 hides the banner and code 3 switches to state 2;
        // other codes get no extra handling.
        super.onError(requestCode, errorResult, request, e);

        if (requestCode == 1) {
            mIvNewHomeBanner.setVisibility(View.GONE);
        }

        if (3 == requestCode) {
            updateViewState(2);
        }
    }

    /**
     * Only the content request reaches the base onAfter, so its after-request work runs for code 3
     * alone, not once for each of the three requests.
     */
    @Override
    public void onAfter(int requestCode) {
        if (requestCode == 3) {
            super.onAfter(requestCode);
        }
    }

    @OnClick(R.id.iv_newHomeBanner)
    public void onViewClicked() {
        // Ignores taps made before any advertisement has loaded.
        if (checkObject(mHAdvertisementVO)) {
            return;
        }

        handlerAdvertisementRoute(mHAdvertisementVO);
        // After routing, records the click together with the ad's title.
        ZhugePointManage.getInstance(requireContext()).clickNewsHomeTopAd(mHAdvertisementVO.getTitle());
    }

    @Override
    protected void updateViewState(int viewState) {
        // Runs the base class's handling for the state before adjusting this page's own views.
        super.updateViewState(viewState);

        // State 1 reveals the grid, divider and content list but leaves the banner to the ad
        // request. State 2 hides all four with INVISIBLE, which keeps their space in the layout.
        if (viewState == 1) {
            mRvNewHomeType.setVisibility(View.VISIBLE);
            mViewNewsHome.setVisibility(View.VISIBLE);
            mRvNews.setVisibility(View.VISIBLE);
        } else if (viewState == 2) {
            mIvNewHomeBanner.setVisibility(View.INVISIBLE);
            mRvNewHomeType.setVisibility(View.INVISIBLE);
            mViewNewsHome.setVisibility(View.INVISIBLE);
            mRvNews.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 根据路由类型处理类型
     */
    private void handlerAdvertisementRoute(HAdvertisementVO hAdvertisementVO) {
        // Routing is passed to ProductDataManage along with this fragment.
        ProductDataManage.handlerAdvertisementRoute(this, hAdvertisementVO);
    }
}
