/*
 * Builds a pull-to-refresh home screen from several independent server requests: an auto-turning
 * banner, a paged column menu, activity, recommendation, news, brand and category lists, and a
 * bottom product grid that loads more pages on pull-up. initView wires each RecyclerView to its
 * adapter and click routing, and initData then fires eight requests in one go. Each request
 * carries a request code from 1 to 9 that onResponse uses to pick the parser and the adapter it
 * refills, so responses may arrive in any order. Only the bottom grid (code 8) pages: pageIndex,
 * mTotal and mCacheProductListVO tie its response to the pull-up handler.
 */
package com.example.appshell.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.ToxicBakery.viewpager.transforms.ZoomOutTranformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.example.appshell.R;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.home.HotNewsActivity;
import com.example.appshell.activity.home.TableRecommendActivity;
import com.example.appshell.activity.product.ProductsActivity;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.activity.repair.RepairActivity;
import com.example.appshell.adapter.home.BannerViewHolder;
import com.example.appshell.adapter.home.HActivityAdapter;
import com.example.appshell.adapter.home.HBrandRecommendAdapter;
import com.example.appshell.adapter.home.HClassifyAdapter;
import com.example.appshell.adapter.home.HHotBrandAdapter;
import com.example.appshell.adapter.home.HHotNewsAdapter;
import com.example.appshell.adapter.home.HTopWatchAdapter;
import com.example.appshell.adapter.home.MenuViewHolder;
import com.example.appshell.adapter.products.ProductAdapter;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.callback.ProductDataManage;
import com.example.appshell.base.fragment.BaseLazyNestedSvFragment;
import com.example.appshell.entity.CSNewsItemListVO;
import com.example.appshell.entity.CSNewsItemVO;
import com.example.appshell.entity.CacheProductListVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.HBrandVO;
import com.example.appshell.entity.HClassifyVO;
import com.example.appshell.entity.HWatchListVO;
import com.example.appshell.entity.HWatchVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.entity.request.CacheProductParamVO;
import com.example.appshell.eventbusentity.ProductsFragmentPositionEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.pulltorefresh.PullToRefreshBase;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.RecyclerViewInViewPager;
import com.example.appshell.widget.recyclerview.layoutmanager.NoGridLayoutManager;
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;
import com.google.gson.reflect.TypeToken;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each list on the screen has its own adapter and request code; a failed or empty response leaves
 * that list's earlier contents in place, because every branch returns before clear() when the
 * parsed value is flagged by checkObject.
 */
public class HomePageFragment extends BaseLazyNestedSvFragment {

    @BindView(R.id.homes_cbanner)
    ConvenientBanner mHomesCBanner;//首页轮播图
    /**
     * Shared by the banner response, setBannerData and the banner click listener; clicks index
     * into this list, so it must stay the same list that was passed to setPages.
     */
    private List<HAdvertisementVO> mBannerVOs = null;
    /**
     * Used both as the banner's auto-turn period and, minus one millisecond, as the delay before
     * the zoom-out page effect is restored after a touch.
     */
    private static final int mAutoTurnTime = 5000;//定义轮播图切换时间的时间间隔
    @BindView(R.id.homes_maintenance_appointment)
    ImageView mHomesMaintenanceAppointment;//首页维修预约
    @BindView(R.id.homes_menu_cbanner)
    ConvenientBanner mHomesMenuCBanner;//首页栏目菜单

    private HActivityAdapter mHActivityAdapter;
    @BindView(R.id.homes_activity_rv)
    RecyclerView mHomesActivityRv;//首页热门活动

    private HTopWatchAdapter mHTopWatchAdapter;
    @BindView(R.id.homes_recommend_rv)
    RecyclerViewInViewPager mHomesRecommendRv;//首页本周推荐

    private HHotNewsAdapter mHHotNewsAdapter;
    @BindView(R.id.homes_news_rv)
    RecyclerView mHomesNewsRv;//首页热门资讯

    private HBrandRecommendAdapter mHBrandRecommendAdapter;
    @BindView(R.id.homes_brandWatch_rv)
    RecyclerView mHomesBrandWatchRv;//首页品牌推荐(手表)

    private HClassifyAdapter mHClassifyAdapter;
    @BindView(R.id.homes_classify_rv)
    RecyclerView mHomesClassifyRv;//首页其他分类

    private HHotBrandAdapter mHHotBrandAdapter;
    @BindView(R.id.homes_hotbrand_rv)
    RecyclerViewInViewPager mHomesHotBrandRv;//首页热门品牌

    @BindView(R.id.homes_watch_rv)
    RecyclerView mHomesWatchRv;//首页底部手表
    /**
     * Filled page by page: the first page replaces its contents and each later page is appended.
     */
    protected ProductAdapter mHBottomWatchAdapter = null;

    @BindView(R.id.ll_homes)
    LinearLayout mllHomes;

    /**
     * 控制点击热门资讯的时间间隔
     */
    private long lastNewsRouteTime;
    /**
     * Holds the size of the most recent bottom-product page only, not a running total;
     * onPullUpToRefresh stops paging once it drops below 10.
     */
    private int mTotal;//当前数据总量
    /**
     * 控制点击广告等的时间间隔
     */
    private long lastAdRouteTime;

    @BindView(R.id.tv_homeTopBrandMore)
    TextView mTvHomeTopBrandMore;//首页热门品牌更多

    @BindView(R.id.ll_homeHotBrand)
    LinearLayout mLlHomeHotBrand;//首页热门品牌布局控制显隐
    @BindView(R.id.ll_homeHotNews)
    LinearLayout mLlHomeHotNews;//首页热门资讯布局控制显隐

    /**
     * Besides holding the last parsed bottom page, it acts as a guard: until one page has parsed,
     * pull-up does nothing.
     */
    private CacheProductListVO mCacheProductListVO = null;//手表底部

    /**
     * The menu split into banner pages of at most six entries each; rebuilt from scratch on every
     * menu response.
     */
    private List<List<HAdvertisementVO>> mHMenuVOS = null;


    // handler类接收数据
    private Handler mBannerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // What 1 is the only message code posted to this handler, from the banner touch
            // listener.
            switch (msg.what) {
                case 1:
                    mHomesCBanner.setPageTransformer(new ZoomOutTranformer());
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.PULLTOREFRESH_SCROLLVIEW;
    }

    @Override
    protected void setSvListener() {
        // Given this class's getRequestType, only the first branch runs; the second switches both
        // pull gestures off.
        if (getRequestType() == RequestType.PULLTOREFRESH_SCROLLVIEW) {
            mPullToRefreshNestedScrollView.setPullRefreshEnabled(true);
            mPullToRefreshNestedScrollView.setPullLoadEnabled(true);
            // The fragment itself gets the refresh callbacks, including onPullUpToRefresh below.
            mPullToRefreshNestedScrollView.setOnRefreshListener(this, R.id.common_pullrefreshSv);
            mPullToRefreshNestedScrollView.setOnScrollLastItemListener(this);
        } else if (getRequestType() == RequestType.SCROLLVIEW) {
            mPullToRefreshNestedScrollView.setPullRefreshEnabled(false);
            mPullToRefreshNestedScrollView.setPullLoadEnabled(false);
        }
    }

    @Override
    protected void sendRequest() {
        sendHomesBottomProductsRequest();
    }

    /**
     * 设置布局
     */
    @Override
    public void initView() {
        mHomesMaintenanceAppointment.setImageResource((R.drawable.ic_repairappoint_bg));
        // While a finger is on the banner the plain page effect is used; the zoom-out effect comes
        // back through mBannerHandler just under one auto-turn period after release.
        mHomesCBanner.getViewPager().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mHomesCBanner.setPageTransformer(new DefaultTransformer());
                        break;
                    case MotionEvent.ACTION_UP:
                        // 5000 - 1 = 4999 ms, so the effect is restored a moment before the next
                        // automatic turn would fire.
                        mBannerHandler.sendEmptyMessageDelayed(1, mAutoTurnTime - 1);
                        break;
                }
                // Returning false leaves the touch unconsumed so the ViewPager still handles the
                // swipe.
                return false;
            }
        });
        mHActivityAdapter = new HActivityAdapter(mFragment);
        mHomesActivityRv.setLayoutManager(new NoLinearLayoutManager(mContext));
        mHomesActivityRv.setAdapter(mHActivityAdapter);
        mHActivityAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<HAdvertisementVO>() {
            @Override
            public void onItemCLick(BaseRvViewHolder holder, int pos, HAdvertisementVO data) {
                // Key "0" carries the position label ("3" for activity items), "1" the id and "2"
                // the title; setZhuGePoint reads these exact keys.
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("0", "3");
                hashMap.put("1", data.getId() + "");
                hashMap.put("2", data.getTitle() + "");
                setZhuGePoint(1, hashMap);
                handlerAdvertisementRoute(data);
            }
        });
        mHTopWatchAdapter = new HTopWatchAdapter(mFragment);
        // The list sits inside a nested scroll view, so its own nested scrolling is turned off to
        // leave vertical scrolling to the outer view.
        mHomesRecommendRv.setNestedScrollingEnabled(false);
        mHomesRecommendRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mHomesRecommendRv.setAdapter(mHTopWatchAdapter);
        mHTopWatchAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<HWatchVO>() {
            @Override
            public void onItemCLick(BaseRvViewHolder baseRvHolder, int i, HWatchVO entity) {
                handlerProductRoute(entity);
            }
        });
        mHHotNewsAdapter = new HHotNewsAdapter(mFragment);
        mHomesNewsRv.setLayoutManager(new NoLinearLayoutManager(mContext));
        mHomesNewsRv.setAdapter(mHHotNewsAdapter);
        mHHotNewsAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<CSNewsItemVO>() {
            @Override
            public void onItemCLick(BaseRvViewHolder holder, int pos, CSNewsItemVO data) {
                handlerHotNewsRoute(data);
            }
        });
        mHBrandRecommendAdapter = new HBrandRecommendAdapter(mFragment);
        mHomesBrandWatchRv.setLayoutManager(new NoLinearLayoutManager(mContext));
        mHomesBrandWatchRv.setAdapter(mHBrandRecommendAdapter);
        mHBrandRecommendAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<HBrandVO>() {
            @Override
            public void onItemCLick(BaseRvViewHolder holder, int pos, HBrandVO data) {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("0", "4");
                hashMap.put("1", data.getId() + "");
                hashMap.put("2", data.getBrandTitle() + "");
                setZhuGePoint(1, hashMap);
                // The clicked item itself is changed before routing, so the brand route receives a
                // product type code of "wa".
                data.setProduct_type_code("wa");
                handlerBrandRoute(data);
            }
        });
        mHClassifyAdapter = new HClassifyAdapter(mFragment);
        mHomesClassifyRv.setLayoutManager(new NoGridLayoutManager(mContext, 2));
        mHomesClassifyRv.setAdapter(mHClassifyAdapter);
        mHClassifyAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<HClassifyVO>() {
            @Override
            public void onItemCLick(BaseRvViewHolder holder, int pos, HClassifyVO data) {
                handlerClassifyRoute(data);
            }
        });
        mHHotBrandAdapter = new HHotBrandAdapter(mFragment);
        // Two rows laid out horizontally: items fill column by column, two per column, and scroll
        // sideways.
        mHomesHotBrandRv.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false));
        mHomesHotBrandRv.setAdapter(mHHotBrandAdapter);
        mHHotBrandAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<HBrandVO>() {
            @Override
            public void onItemCLick(BaseRvViewHolder holder, int pos, HBrandVO data) {
                data.setProduct_type_code("wa");
                handlerBrandRoute(data);
            }
        });
        // Built with the activity rather than the fragment, unlike the other adapters here.
        mHBottomWatchAdapter = new ProductAdapter(mActivity);
        mHomesWatchRv.setLayoutManager(new NoGridLayoutManager(mContext, 2));
        mHomesWatchRv.setAdapter(mHBottomWatchAdapter);
        mHBottomWatchAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<CacheProductVO>() {

            @Override
            public void onItemCLick(BaseRvViewHolder holder, int pos, CacheProductVO data) {
                if (data == null) {
                    return;
                }

                // An item that carries an advertisement is routed as an ad and logged as a list-ad
                // click; only items without one open the product detail screen.
                if (!checkObject(data.getAdvertisement())) {
                    handlerAdvertisementRoute(data.getAdvertisement());
                    ZhugePointManage.getInstance(requireContext()).clickProductListAd(data.getAdvertisement().getTitle());//点击首页列表广告点
                    return;
                }

                Bundle args = new Bundle();
                // The detail screen gets a ProductDetailRouteVO with the product code and channel
                // id, stored under the route class's simple name.
                args.putParcelable(ProductDetailRouteVO.class.getSimpleName(),
                        new ProductDetailRouteVO()
                                .setCode(data.getCode())
                                .setChannelId(data.getChannel_id()));
                openActivity(ProductsDetailActivity.class, args);
            }
        });
    }

    @Override
    public void initData() {
        sendHomeAdRequest();
        sendHomesAcRequest();
        sendHomesProductsRequest();
        sendHomesHotNewsRequest();
        sendHomesBrandWithProductsRequest();
        sendHomesTypeRequest();
        sendHomesHotBrandRequest();
        sendGetHomeMenuRequest();//首页栏目菜单
    }


    /**
     * Api/Advertisement/findAdvertisementList地址，是查询轮播图和首页热门活动数据，
     * position: 159	移动端 首页轮播广告图
     * position: 64	移动端 首页中部热门活动图
     */

    private void sendAdvertisementAndActivityRequest(int position, int requestCode) {
        // Shared by the banner (position 159, code 1) and the activity list (position 64, code 2);
        // the caller's position chooses the ad slot and the request code chooses the onResponse
        // branch.
        HashMap<String, String> params = new HashMap<>();
        // The server page number is pageIndex minus one, so a pageIndex of 1 is sent as "0".
        params.put("nextPage", object2Str(pageIndex - 1));
        // One page of up to 100 items is asked for; no later pages are requested.
        params.put("pageSize", "100");
        params.put("theClient", "3");
        params.put("type", "");
        params.put("position", object2Str(position));

        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.watchstore.example/news/Api/Advertisement/findAdvertisementList")
                .postValiForm(new IResultCallback<Object>(mActivity, ResultCallback.APIType.APP,
                        ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(requestCode, this));
    }

    /**
     * Api/Brandrecommend/findBrandRecommendList地址，是查询今日看表的品牌推荐列表数据（含首页底部热门品牌）
     */
    private void sendBrandRequest(int isRelation, int position, int requestCode) {
        // Serves both brand lists: isRelation 1 with position 62 (code 5) and isRelation 0 with
        // position 61 (code 7).
        HashMap<String, String> params = new HashMap<>();
        params.put("nextPage", object2Str(pageIndex - 1));
        params.put("pageSize", "100");
        params.put("theClient", "3");
        params.put("isRelation", object2Str(isRelation));
        params.put("position", object2Str(position));

        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.watchstore.example/news/Api/Brandrecommend/findBrandRecommendList")
                .postValiForm(new IResultCallback<Object>(mActivity, ResultCallback.APIType.APP,
                        ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(requestCode, this));
    }

    /**
     * Api/Watchesrecommend/findWatchesRecommendList地址，是查询首页(本周推荐)，品牌推荐的关联表情。
     */
    private void sendWatchRequest(int index, int size, String modelOpen, String id,
                                  int position, int requestCode) {
        // Unlike the other form requests, the page index and size come straight from the caller;
        // sendHomesProductsRequest passes 0 and 100.
        HashMap<String, String> params = new HashMap<>();
        params.put("nextPage", object2Str(index));
        params.put("pageSize", object2Str(size));
        params.put("theClient", "3");
        params.put("isRelation", modelOpen);
        params.put("brandRecommendId", id);
        params.put("position", object2Str(position));

        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.watchstore.example/news/Api/Watchesrecommend/findWatchesRecommendList")
                .postValiForm(new IResultCallback<Object>(mActivity, ResultCallback.APIType.APP,
                        ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(requestCode, this));
    }

    /**
     * 手表底部产品
     *
     * @param index       页码
     * @param size        每页数量
     * @param requestCode 信息码
     */
    private void sendWatchBottomRequest(int index, int size, int requestCode) {
        CacheProductParamVO paramVO = new CacheProductParamVO();
        // The builder-style setters are chained on the same parameter object that is then posted
        // as JSON.
        paramVO.setPage_index(index).setPage_size(size);

        // Posted as a JSON body, with the CACHE API type and no error handling type, unlike the
        // form posts above.
        new OkHttpRequest.Builder()
                .object(paramVO)
                .url("https://www.watchstore.example/api/product/getListByMutiCondition")
                .postJson(new IResultCallback<Object>(mActivity, ResultCallback.APIType.CACHE,
                        ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(requestCode, this));
    }

    /**
     * Api/Indexclassify/findIndexClassifyList地址，是查询首页底部分类图片链接。
     */
    private void sendClassify(int requestCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("nextPage", object2Str(pageIndex - 1));
        // Categories are asked for twenty at a time from the same pageIndex-derived page as the
        // other form requests.
        params.put("pageSize", "20");
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.watchstore.example/news/Api/Indexclassify/findIndexClassifyList")
                .postValiForm(new IResultCallback<Object>(mActivity, ResultCallback.APIType.APP,
                        ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(requestCode, this));
    }

    /**
     * 首页 轮播广告图
     */
    private void sendHomeAdRequest() {
        // Code 1 is parsed as a list of ads and shown in the top banner.
        sendAdvertisementAndActivityRequest(159, 1);
    }

    /**
     * 首页  热门活动
     */
    private void sendHomesAcRequest() {
        sendAdvertisementAndActivityRequest(64, 2);
    }

    /**
     * 今日看表
     */
    private void sendHomesProductsRequest() {
        // Page 0, 100 items, empty relation and brand id, position 57; the reply is parsed as
        // HWatchListVO under code 3.
        sendWatchRequest(0, 100, "", "", 57, 3);
    }

    /**
     * 热门资讯
     */
    private void sendHomesHotNewsRequest() {
        HashMap<String, String> params = new HashMap<>();//String作为key，String作为value的Hashmap
        // At most five news items are asked for; the reply is handled under code 4.
        params.put("num", "5");
        params.put("type", "2");
        params.put("category", "");

        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.watchstore.example/news/Api/news/getAppIndex")
                .postValiForm(new IResultCallback<Object>(mActivity, ResultCallback.APIType.CMS,
                        ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(4, this));
    }

    /**
     * 品牌推荐(手表)
     */
    private void sendHomesBrandWithProductsRequest() {
        // Code 5 keeps only brands that have related watches.
        sendBrandRequest(1, 62, 5);
    }

    /**
     * 其他分类图片
     */
    private void sendHomesTypeRequest() {
        sendClassify(6);
    }

    /**
     * 热门品牌
     */
    private void sendHomesHotBrandRequest() {
        // Code 7 also makes the hot brand section and its "more" link visible.
        sendBrandRequest(0, 61, 7);
    }

    /**
     * 首页底部的商品显示
     */
    private void sendHomesBottomProductsRequest() {
        // pageIndex and pageSize come from the base class; onPullUpToRefresh raises pageIndex
        // before calling this again.
        sendWatchBottomRequest(pageIndex, pageSize, 8);
    }

    /**
     * 首页栏目菜单（position 77）
     */
    private void sendGetHomeMenuRequest() {
        HashMap<String, String> params = new HashMap<>();
        // The position is nested as a JSON string inside the form field searchParam rather than
        // sent as its own field.
        HashMap<String, Object> searchParams = new HashMap<>();
        params.put("theClient", "3");
        searchParams.put("position", 77);
        params.put("searchParam", JsonUtils.toJson(searchParams));

        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.watchstore.example/news/Api/Advertisement/getIndexMenu")
                .postValiForm(new IResultCallback<Object>(mActivity, ResultCallback.APIType.APP,
                        ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(9, this));
    }

    @OnClick({R.id.ll_home_retailStore, R.id.ll_home_tableRecommend, R.id.ll_home_watchCustomize, R.id.homes_maintenance_appointment, R.id.ll_home_Outlets, R.id.tv_homeTopBrandMore})
    public void onClick(View v) {
        // Bound through the annotation's id list, so only these six views reach this switch.
        switch (v.getId()) {
            case R.id.homes_maintenance_appointment://维修预约
                openActivity(RepairActivity.class);
                break;
            case R.id.ll_home_watchCustomize://手表定制
                // The product list opens with channel "1" and product type "wa", passed as a
                // parcel under the parameter class's simple name.
                CacheProductParamVO cacheProductParamVO = new CacheProductParamVO()
                        .setChannel_id("1")
                        .setProduct_type_code("wa");
                Bundle args = new Bundle();
                args.putParcelable(CacheProductParamVO.class.getSimpleName(), cacheProductParamVO);
                //ProductsActivity产品界面
                openActivity(ProductsActivity.class, args);//把销售品牌进行传递，做一个请求
                break;
            case R.id.ll_home_Outlets://奥莱
                CacheProductParamVO cacheProductParamV = new CacheProductParamVO()
                        .setChannel_id("3")
                        .setProduct_type_code("wa")
                        .setCategory_code("outlets");
                Bundle args0 = new Bundle();
                args0.putParcelable(CacheProductParamVO.class.getName(), cacheProductParamV);
                openActivity(ProductsActivity.class, args0);//把销售品牌进行传递，做一个请求

                break;
            case R.id.ll_home_tableRecommend://新款推荐
                openActivity(TableRecommendActivity.class);
                break;
            case R.id.tv_homeTopBrandMore://更多
                ((MainActivity) mActivity).selectTab(1);//回到产品界面
                EventBus.getDefault().post(new ProductsFragmentPositionEB(17));//Fragment之间进行传递信息
                break;
        }
    }

    @OnClick({R.id.tv_homeNewsMore})
    public void onClickMoreNews(View v) {
        //新闻列表
        openActivity(HotNewsActivity.class);
    }


    /**
     * Runs the base handling first, then dispatches on the request code that each request
     * registered; each branch parses its JSON and stops early when checkObject flags the result,
     * leaving the screen as it was.
     */
    @Override
    public void onResponse(int requestCode, String json) {
        super.onResponse(requestCode, json);
        switch (requestCode) {
            case 1://轮播图
                // The parsed list is kept in the field, because setBannerData and the banner click
                // listener read it later.
                mBannerVOs = JsonUtils.toObject(json, new TypeToken<List<HAdvertisementVO>>() {
                }.getType());
                if (checkObject(mBannerVOs)) {
                    return;
                }
                setBannerData();
                break;
            case 2://热门活动
                List<HAdvertisementVO> hActivityVOs = JsonUtils.toObject(json, new TypeToken<List<HAdvertisementVO>>() {
                }.getType());
                if (checkObject(hActivityVOs)) {
                    return;
                }
                // Clear, add all, then notify: the list is replaced, not merged, on each response.
                mHActivityAdapter.clear();
                mHActivityAdapter.addAll(hActivityVOs);
                mHActivityAdapter.notifyDataSetChanged();
                break;
            case 3://本周推荐
                HWatchListVO HWatchListVO = JsonUtils.toObject(json, HWatchListVO.class);
                if (checkObject(HWatchListVO)) {
                    return;
                }
                // Both the wrapper and its content list are checked, so a reply with an empty
                // content leaves the earlier items shown.
                List<HWatchVO> hWatchVOs = HWatchListVO.getContent();
                if (checkObject(hWatchVOs)) {
                    return;
                }
                mHTopWatchAdapter.clear();
                mHTopWatchAdapter.addAll(hWatchVOs);
                mHTopWatchAdapter.notifyDataSetChanged();
                break;
            case 4://热门资讯
                CSNewsItemListVO mCSNewsItemListVO = JsonUtils.toObject(json, CSNewsItemListVO.class);
                if (checkObject(mCSNewsItemListVO)) {
                    return;
                }
                List<CSNewsItemVO> cSNewsItemVOS = mCSNewsItemListVO.getList();
                if (checkObject(cSNewsItemVOS)) {
                    return;
                }
                mHHotNewsAdapter.clear();
                mHHotNewsAdapter.addAll(cSNewsItemVOS);
                mHHotNewsAdapter.notifyDataSetChanged();
                // The news section is revealed only after a non-empty list arrives.
                mLlHomeHotNews.setVisibility(View.VISIBLE);//显示热门资讯布局
                break;
            case 5://品牌推荐(手表)
                List<HBrandVO> hBrandVOS5 = JsonUtils.toObject(json, new TypeToken<List<HBrandVO>>() {
                }.getType());
                if (checkObject(hBrandVOS5)) {
                    return;
                }
                // Brands whose related watch list is flagged by checkObject are dropped; if all
                // are dropped the adapter is still cleared and ends up empty.
                List<HBrandVO> hBrandVO_s5 = new ArrayList<>();
                for (HBrandVO vo : hBrandVOS5) {
                    if (!checkObject(vo.getWatchesRecommendVos())) {
                        hBrandVO_s5.add(vo);
                    }
                }
                mHBrandRecommendAdapter.clear();
                mHBrandRecommendAdapter.addAll(hBrandVO_s5);
                mHBrandRecommendAdapter.notifyDataSetChanged();
                break;
            case 6://其他分类图片
                List<HClassifyVO> hClassifyVOS = JsonUtils.toObject(json, new TypeToken<List<HClassifyVO>>() {
                }.getType());
                if (checkObject(hClassifyVOS)) {
                    return;
                }
                mHClassifyAdapter.clear();
                mHClassifyAdapter.addAll(hClassifyVOS);
                mHClassifyAdapter.notifyDataSetChanged();
                break;
            case 7://热门品牌
                List<HBrandVO> hBrandVOS7 = JsonUtils.toObject(json, new TypeToken<List<HBrandVO>>() {
                }.getType());
                if (checkObject(hBrandVOS7)) {
                    return;
                }
                mHHotBrandAdapter.clear();
                mHHotBrandAdapter.addAll(hBrandVOS7);
                mHHotBrandAdapter.notifyDataSetChanged();
                // The hot brand section and its "more" link are shown only once data is present.
                mLlHomeHotBrand.setVisibility(View.VISIBLE);
                mTvHomeTopBrandMore.setVisibility(View.VISIBLE);
                break;
            case 8://底部手表
                mCacheProductListVO = JsonUtils.toObject(json, CacheProductListVO.class);
                if (checkObject(mCacheProductListVO)) {
                    return;
                }
                List<CacheProductVO> list = mCacheProductListVO.getProduct_list().getList();
                // mTotal counts this page alone; for example, a page of 7 items sets it to 7,
                // which makes the next pull-up show the no-more-data view instead of requesting.
                mTotal = list == null ? 0 : list.size();
                // The loading view is hidden and the pull-up finished for every parsed page, an
                // empty one too.
                mLlLoading.setVisibility(View.GONE);
                mPullToRefreshNestedScrollView.setPullRefreshEnabled(true);
                mPullToRefreshNestedScrollView.onPullUpRefreshComplete();
                if (checkObject(list)) {
                    return;
                }
                // The first page replaces the grid; later pages are appended after the earlier
                // ones.
                if (pageIndex == 1) {
                    mHBottomWatchAdapter.clear();
                }
                mHBottomWatchAdapter.addAll(list);
                mHBottomWatchAdapter.notifyDataSetChanged();
                break;
            case 9://首页最新的栏目（菜单）
                List<HAdvertisementVO> hMenuVOS = JsonUtils.toList(json, HAdvertisementVO.class);
                if (checkObject(hMenuVOS)) {
                    return;
                }
                mHMenuVOS = new ArrayList<>();
                // Entries are cut into pages of six: 8 entries give pages [0,6) and [6,8), and 14
                // give [0,6), [6,12) and [12,14).
                if (hMenuVOS.size() <= 6) {
                    mHMenuVOS.add(hMenuVOS);
                } else if (hMenuVOS.size() <= 12) {
                    // subList returns views backed by hMenuVOS, not copies.
                    List<HAdvertisementVO> add1 = hMenuVOS.subList(0, 6);
                    List<HAdvertisementVO> add2 = hMenuVOS.subList(6, hMenuVOS.size());
                    mHMenuVOS.add(add1);
                    mHMenuVOS.add(add2);
                } else if (hMenuVOS.size() <= 18) {
                    List<HAdvertisementVO> add1 = hMenuVOS.subList(0, 6);
                    List<HAdvertisementVO> add2 = hMenuVOS.subList(6, 12);
                    List<HAdvertisementVO> add3 = hMenuVOS.subList(12, hMenuVOS.size());
                    mHMenuVOS.add(add1);
                    mHMenuVOS.add(add2);
                    mHMenuVOS.add(add3);
                }
                setMenuData();
                break;
        }
    }

    /**
     * 设置轮播图
     */
    private void setBannerData() {
        // Also called from onResume, before any banner data has arrived; these checks make that
        // call do nothing.
        if (checkObject(mBannerVOs)) {
            return;
        }
        if (checkObject(mHomesCBanner)) {
            return;
        }
        // The current page is read first and restored after setPages, so a resume or a fresh
        // response does not jump the banner back to its first page.
        int currentItem = mHomesCBanner.getCurrentItem();

        mHomesCBanner.setPages(new BannerViewHolder(), mBannerVOs)
                .setPageIndicator(new int[]{R.drawable.ic_point_unselected, R.drawable.ic_point_selected})
                .setPageTransformer(new ZoomOutTranformer())
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("0", "1");
                        // Position label "1" marks a banner click; the index i selects the item
                        // from the same mBannerVOs list that was given to setPages.
                        hashMap.put("1", mBannerVOs.get(i).getId() + "");
                        hashMap.put("2", mBannerVOs.get(i).getTitle() + "");
                        setZhuGePoint(1, hashMap);
                        handlerAdvertisementRoute(mBannerVOs.get(i));
                    }
                })
                .setcurrentitem(currentItem);
    }

    /**
     * Only type 1 is handled; the map's keys "0", "1" and "2" give position, id and title, and
     * each defaults to an empty string when the map is null or empty.
     */
    @Override
    public void setZhuGePoint(int type, HashMap<String, String> hashMap) {
        if (type == 1) {
            String position = "", type_id = "", title = "";
            if (hashMap != null && hashMap.size() > 0) {
                position = hashMap.get("0");
                type_id = hashMap.get("1");
                title = hashMap.get("2");
            }
            ZhugePointManage.getInstance(mContext).point_home_banner(position, type_id, title);
        }

    }


    /**
     * Shows the menu banner and pages through mHMenuVOS without looping, so the first and last
     * pages do not wrap around.
     */
    private void setMenuData() {
        mHomesMenuCBanner.setVisibility(View.VISIBLE);
        mHomesMenuCBanner.setPages(new MenuViewHolder(mFragment), mHMenuVOS)
                .setPageIndicator(new int[]{R.drawable.ic_menu_unselected, R.drawable.ic_menu_selected})
                .setCanLoop(false);
    }

    /**
     * 处理广告等等图的跳转
     *
     * @param data 广告图等数据类
     */
    private void handlerAdvertisementRoute(HAdvertisementVO data) {
        // Taps less than 800 ms after the last accepted ad tap are ignored; for example, a second
        // tap 500 ms later does nothing. The timestamp starts at 0, so the first tap always
        // passes.
        if (System.currentTimeMillis() - lastAdRouteTime < 800) {
            return;
        }
        // The time is recorded only for accepted taps, so a run of fast taps is measured from the
        // first one that went through.
        lastAdRouteTime = System.currentTimeMillis();
        ProductDataManage.handlerAdvertisementRoute(this, data);//广告数据进行处理
    }

    /**
     * 处理手表等等图的跳转
     *
     * @param data 手表等数据类
     */
    public void handlerProductRoute(HWatchVO data) {
        // Public and with no tap debounce, unlike the ad and news routes.
        ProductDataManage.handlerProductRoute(this, data);
    }

    /**
     * 处理点击跳转
     *
     * @param data 数据类
     */
    private void handlerHotNewsRoute(CSNewsItemVO data) {
        // Uses its own timestamp, so a news tap is not blocked by a recent ad tap and the other
        // way round.
        if (System.currentTimeMillis() - lastNewsRouteTime < 800) {
            return;
        }
        lastNewsRouteTime = System.currentTimeMillis();
        ProductDataManage.handlerHotNewsRoute(this, data);//热门资讯数据进行处理
    }

    /**
     * 处理品牌点击跳转
     *
     * @param data 品牌数据类
     */
    private void handlerBrandRoute(HBrandVO data) {
        ProductDataManage.handlerBrandRoute(this, data);//品牌点击数据进行处理
    }


    /**
     * 处理分类跳转
     *
     * @param data 分类数据类
     */
    private void handlerClassifyRoute(HClassifyVO data) {
        ProductDataManage.handlerClassifyRoute(this, data);//分类点击数据进行处理
    }


    /**
     * 刷新设置、加载更多
     *
     * @param refreshView {@link PullToRefreshBase}
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        Log.e("哈哈", "上拉" + pageIndex);
        // Continues only when showNoNetMsg() returns true.
        if (!showNoNetMsg()) {
            return;
        }

        // No bottom page has parsed yet, so there is nothing to page after.
        if (checkObject(mCacheProductListVO)) {
            return;
        }

        // A request still running blocks a new one, so pageIndex is not advanced twice for one
        // page.
        if (mOkHttpRequest != null) {
            if (mOkHttpRequest.exitRunningCall()) {//当前正在请求数据，无法启动新的请求
                return;
            }
        }

        // A page with fewer than 10 items is taken as the last one; pageIndex is not raised and no
        // request is sent.
        if (mTotal < 10) {
            // The null check means the no-more-data view is created and added to the layout only
            // once, however often the user pulls up.
            if (getNoMoreDataView() == null) {
                createNoMoreDataView();
                mllHomes.addView(getNoMoreDataView());
            }
            return;
        }
        // pageIndex is raised before the request, so the response under code 8 appends rather than
        // replaces.
        pageIndex++;
        sendHomesBottomProductsRequest();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Auto-turning restarts on every resume with the same 5000 ms period; setBannerData then
        // rebuilds the banner while keeping its current page.
        mHomesCBanner.startTurning(mAutoTurnTime);
        setBannerData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turning stops and all video players are released while the screen is hidden.
        mHomesCBanner.stopTurning();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        // A pending message 1 is dropped so the handler does not reach the banner after its view
        // is gone.
        if (mBannerHandler != null) {
            if (mBannerHandler.hasMessages(1)) {
                mBannerHandler.removeMessages(1);
            }
        }
        super.onDestroyView();

    }

    @Override
    protected int getLayoutItemResourceId() {
        return R.layout.fragment_homepage;
    }

    /**
     * Reaching the last item needs no work here; paging is driven by onPullUpToRefresh.
     */
    @Override
    public void onScrolledLastItem(NestedScrollView v, final int scrollX, final int scrollY, int oldScrollX, int oldScrollY) {
    }
}
