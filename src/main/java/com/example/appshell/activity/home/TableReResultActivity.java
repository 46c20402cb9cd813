/*
 * Shows a two-column grid of recommended watches built from three product queries. The first asks
 * for six items with the parameters passed in. The second asks for three items, keeping only
 * style, watch_position and price from those parameters and adding dial colours picked by age
 * group. The third asks for one item with a fixed style. initData builds the three parameter
 * objects and sends requests 1, 2 and 3, and each reply comes back through onResponse or onError
 * keyed by request id. setProductData repaints the grid only once all three "newest" lists are
 * non-null. The refresh button moves each query that still has results to its next page.
 */
package com.example.appshell.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.adapter.home.TableReResultAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CacheProductCategoryVO;
import com.example.appshell.entity.CacheProductListVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.entity.request.CacheProductParamVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.CustomerServiceUtils;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.recyclerview.decoration.CommonItemDecoration;
import com.example.appshell.widget.recyclerview.layoutmanager.NoStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.recyclerview.animators.LandingAnimator;

import okhttp3.Request;

public class TableReResultActivity extends BaseTbActivity implements BaseRvAdapter.onItemClickListener<CacheProductVO> {
    @BindArray(R.array.product_recommendStyleId)
    int[] mStyleId;
    @BindArray(R.array.tableRecommend_DialsColor_below40Id)
    int[] mDialsColorBelow40Ids;
    @BindArray(R.array.tableRecommend_DialsColor_above40Id)
    int[] mDialsColorAbove40Ids;

    @BindView(R.id.nsv_tableReResult)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tableRefresh)
    TextView mTvTableRefresh;

    /**
     * Page index and size for requests 1, 2 and 3. Indexes start at 1, the refresh button advances
     * them, and they go back to 1 when a later page comes back empty or fails.
     */
    private int mPageIndex1 = 1;
    private int mPageSize1 = 6;//取6条手表数据
    private int mPageIndex2 = 1;
    private int mPageSize2 = 3;//取3条手表数据
    private int mPageIndex3 = 1;
    private int mPageSize3 = 1;//取1条手表数据

    private TableRecommendActivity.AgeType mAgeType = null;
    private CacheProductParamVO mCProductParamVO6 = null;//接口参数
    private CacheProductParamVO mCProductParamVO3 = null;//接口参数
    private CacheProductParamVO mCProductParamVO1 = null;//接口参数

    /**
     * Raw results of each request's previous reply, used to pad a short later page up to its page
     * size.
     */
    private List<CacheProductVO> mCProductVO6s = null;//上次请求的表数据
    private List<CacheProductVO> mCProductVO3s = null;//上次请求的表数据
    private List<CacheProductVO> mCProductVO1s = null;//上次请求的表数据

    /**
     * What the grid shows for each request. Null means that reply is still pending, which holds
     * setProductData back. An empty list means the request finished with nothing to show.
     */
    private List<CacheProductVO> mCProductNewVO6s = null;//最新的6个表数据
    private List<CacheProductVO> mCProductNewVO3s = null;//最新的3个表数据
    private List<CacheProductVO> mCProductNewVO1s = null;//最新的1个表数据

    /**
     * Set only when page 1 of a request yields nothing. The refresh button then stops asking for
     * more pages of that request.
     */
    private boolean isProductVO6Empty = false;//表6全部显示完毕 状态
    private boolean isProductVO3Empty = false;//表3全部显示完毕 状态
    private boolean isProductVO1Empty = false;//表1全部显示完毕 状态

    private TableReResultAdapter mAdapter = null;//数据适配器

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("表款推荐", "", "", 0, R.drawable.ic_earphone_black);
        initView();
        initData();
        showProgressDialog(null);
    }

    @Override
    public void initView() {
        // The refresh button stays hidden until setProductData first shows a non-empty set of
        // results.
        mTvTableRefresh.setVisibility(View.GONE);
        mAdapter = new TableReResultAdapter(mActivity);
        mRecyclerView.addItemDecoration(new CommonItemDecoration(DensityUtils.dp2px(this, 8.0F)));
        mRecyclerView.setBackgroundResource(R.color.c_F5F5F5);
        mRecyclerView.setPadding(0, 0, 6, 6);
        // item出现动画
        mRecyclerView.setItemAnimator(new LandingAnimator());
        RecyclerView.LayoutManager staggeredGridLayoutManager = new NoStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // These must exist before any reply arrives, because onResponse clears and refills them
        // and pads from them.
        mCProductVO6s = new ArrayList<>();
        mCProductVO3s = new ArrayList<>();
        mCProductVO1s = new ArrayList<>();
    }

    @Override
    public void initData() {
        Bundle mBundle = getBundle();
        // When checkObject reports no extras bundle, no request is sent and the grid stays empty.
        if (checkObject(mBundle)) {
            return;
        }
        mAgeType = (TableRecommendActivity.AgeType) mBundle.getSerializable(TableRecommendActivity.AgeType.class.getSimpleName());//年龄类型
        mCProductParamVO6 = mBundle.getParcelable(CacheProductParamVO.class.getSimpleName());//商品接口参数
        // The six-item query uses the passed parameters as they are, apart from the paging and
        // fixed fields that sendProductRequest sets on them.
        HashMap<String, List<String>> product_type_options6 = mCProductParamVO6.getProduct_type_options();
        HashMap<String, List<String>> product_type_options3 = new HashMap<>();
        if (!checkObject(product_type_options6) && product_type_options6.containsKey("style")) {
            product_type_options3.put("style", product_type_options6.get("style"));
        }
        // Dial colour ids from the resource arrays are sent as strings; for example, id 12 becomes
        // "12". With no age type set, no dials_color option is added.
        if (mAgeType == TableRecommendActivity.AgeType.BELOW40) {
            List<String> dials_colors = new ArrayList<>();
            for (int id : mDialsColorAbove40Ids) {
                dials_colors.add(id + "");
            }
            product_type_options3.put("dials_color", dials_colors);
        } else if (mAgeType == TableRecommendActivity.AgeType.ABOVE40) {
            List<String> dials_colors = new ArrayList<>();
            for (int id : mDialsColorBelow40Ids) {
                dials_colors.add(id + "");
            }
            product_type_options3.put("dials_color", dials_colors);
        }
        if (!checkObject(product_type_options6) && product_type_options6.containsKey("watch_position")) {
            product_type_options3.put("watch_position", product_type_options6.get("watch_position"));
        }
        mCProductParamVO3 = new CacheProductParamVO().setProduct_type_options(product_type_options3)
                .setPrice(mCProductParamVO6.getPrice());

        HashMap<String, List<String>> product_type_options1 = new HashMap<>();
        List<String> styles = new ArrayList<>();
        // The one-item query fixes style to the third entry of the style-id array, so that array
        // needs at least three entries. It also reuses the incoming watch_position and price.
        styles.add(mStyleId[2] + "");
        product_type_options1.put("style", styles);
        if (!checkObject(product_type_options6) && product_type_options6.containsKey("watch_position")) {
            product_type_options1.put("watch_position", product_type_options6.get("watch_position"));
        }
        mCProductParamVO1 = new CacheProductParamVO().setProduct_type_options(product_type_options1)
                .setPrice(mCProductParamVO6.getPrice());
        // The three requests run at the same time and their replies can arrive in any order, hence
        // the null gating in setProductData.
        sendProductRequestOnly6();
        sendProductRequestOnly3();
        sendProductRequestOnly1();
    }

    /**
     * 网络请求参数 封装
     */
    private void sendProductRequest(CacheProductParamVO cProductParamVO, final int pageIndex, final int pageSize, final int requestId) {
        // This writes paging and fixed fields into the stored parameter object itself, so the next
        // call on the same object starts from these values. The request id passed to the callback
        // routes the reply back to onResponse or onError.
        cProductParamVO.setPage_index(pageIndex);
        cProductParamVO.setPage_size(pageSize);
        cProductParamVO.setChannel_id("1");
        cProductParamVO.setProduct_type_code("wa");
        //网络请求
        new OkHttpRequest.Builder().object(cProductParamVO)
                .url("https://www.shop.example/api/product/getListByMutiCondition")
                .postJson(new IResultCallback<>(mActivity,
                        ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(requestId, this));
    }


    private void sendProductRequestOnly6() {//请求6条手表数据
        sendProductRequest(mCProductParamVO6, mPageIndex1, mPageSize1, 1);
    }

    private void sendProductRequestOnly3() {//请求3条手表数据
        sendProductRequest(mCProductParamVO3, mPageIndex2, mPageSize2, 2);
    }

    private void sendProductRequestOnly1() {//请求1条手表数据
        sendProductRequest(mCProductParamVO1, mPageIndex3, mPageSize3, 3);
    }

    @Override
    public void onResponse(int requestId, String response) {
        CacheProductListVO response_Object = JsonUtils.toObject(response, CacheProductListVO.class);
        // checkDataEmpty returns null when any level of the reply is missing. By then it has
        // already either asked again from page 1 or stored an empty newest list for this id.
        List<CacheProductVO> productVO = checkDataEmpty(requestId, response_Object);
        if (checkObject(productVO)) {
            setProductData();
        } else {
            mNestedScrollView.scrollTo(0, 0);
            int size = productVO.size();
            if (requestId == 1) {
                mCProductNewVO6s = new ArrayList<>();//最新的6条表数据
                mCProductNewVO6s.addAll(productVO);
                // Padding example: with page size 6, if page 3 returns 4 items, the first 2 items
                // of the previous reply fill the gap, so 6 are shown. Page 1 is never padded.
                // Afterwards the previous-reply store holds only the unpadded reply.
                if (mPageIndex1 > 1 && size < mPageSize1) {//最后请求回来的数据 小于每次获取设定的值，补足
                    for (int i = 0; i < mPageSize1 - size; i++) {
                        mCProductNewVO6s.add(mCProductVO6s.get(i));
                    }
                }
                mCProductVO6s.clear();
                mCProductVO6s.addAll(productVO);
                setProductData();
            } else if (requestId == 2) {
                // Same steps as request 1, with a page size of 3.
                mCProductNewVO3s = new ArrayList<>();
                mCProductNewVO3s.addAll(productVO);
                if (mPageIndex2 > 1 && size < mPageSize2) {//最后请求回来的数据 小于每次获取设定的值，补足
                    for (int i = 0; i < mPageSize2 - size; i++) {
                        mCProductNewVO3s.add(mCProductVO3s.get(i));
                    }
                }
                mCProductVO3s.clear();
                mCProductVO3s.addAll(productVO);
                setProductData();
            } else if (requestId == 3) {
                // Same steps again, with a page size of 1.
                mCProductNewVO1s = new ArrayList<>();
                mCProductNewVO1s.addAll(productVO);
                if (mPageIndex3 > 1 && size < mPageSize3) {//最后请求回来的数据 小于每次获取设定的值，补足
                    for (int i = 0; i < mPageSize3 - size; i++) {
                        mCProductNewVO1s.add(mCProductVO1s.get(i));
                    }
                }
                mCProductVO1s.clear();
                mCProductVO1s.addAll(productVO);
                setProductData();
            }
        }
    }

    @Override
    public void onError(int requestId, XaResult<String> errorInfo, Request request, Exception e) {
        super.onError(requestId, errorInfo, request, e);
        // If an error payload is present, this request is treated like an empty reply: a later
        // page restarts at page 1, and page 1 records an empty list. The grid is then redrawn if
        // all three requests have settled. Without a payload, the failure state is shown.
        if (!checkObject(errorInfo)) {
            resetPageAndSendRequest(requestId);
            setProductData();
        } else {
            updateViewState(2);
        }
    }

    /**
     * Walks the reply, then product_list, then its list. It stops at the first level checkObject
     * reports empty, resets that request, and returns null.
     */
    private List<CacheProductVO> checkDataEmpty(int requestId, CacheProductListVO response_Object) {
        if (checkObject(response_Object)) {
            /** 重置相应的参数并发出请求 */
            resetPageAndSendRequest(requestId);
            return null;
        }
        CacheProductCategoryVO product_list = response_Object.getProduct_list();
        if (checkObject(product_list)) {
            /** 重置相应的参数并发出请求 */
            resetPageAndSendRequest(requestId);
            return null;
        }
        List<CacheProductVO> productVO = product_list.getList();
        if (checkObject(productVO)) {
            /** 重置相应的参数并发出请求 */
            resetPageAndSendRequest(requestId);
            return null;
        }
        return productVO;
    }

    /**
     * 表格数据适配
     */
    private void setProductData() {
        // Any null list means a reply is still pending, including a page-1 retry started by
        // resetPageAndSendRequest.
        if (mCProductNewVO6s == null || mCProductNewVO3s == null || mCProductNewVO1s == null) {
            return;
        }
        if (checkObject(mCProductNewVO6s) && checkObject(mCProductNewVO3s) && checkObject(mCProductNewVO1s)) {
            updateViewState(3);
        } else {
            // The grid order is the six-item results, then the three-item, then the one-item, so a
            // full set is 6 + 3 + 1 = 10 cells.
            mAdapter.clear();//清理array
            mAdapter.addAll(mCProductNewVO6s);
            mAdapter.addAll(mCProductNewVO3s);
            mAdapter.addAll(mCProductNewVO1s);
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());

            mTvTableRefresh.setVisibility(View.VISIBLE);
            updateViewState(1);
        }
        //显示完毕 状态标志
        if (mPageIndex1 == 1 && checkObject(mCProductNewVO6s)) {
            isProductVO6Empty = true;
        }
        if (mPageIndex2 == 1 && checkObject(mCProductNewVO3s)) {
            isProductVO3Empty = true;
        }
        if (mPageIndex3 == 1 && checkObject(mCProductNewVO1s)) {
            isProductVO1Empty = true;
        }
    }

    /**
     * 重置相应的参数并重新发出请求
     *
     * @param requestId requestId
     */
    private void resetPageAndSendRequest(int requestId) {
        if (requestId == 1) {
            if (mPageIndex1 > 1) {
                mPageIndex1 = 1;
                sendProductRequestOnly6();
            } else {
                mCProductNewVO6s = new ArrayList<>();
            }
        } else if (requestId == 2) {
            if (mPageIndex2 > 1) {
                mPageIndex2 = 1;
                sendProductRequestOnly3();
            } else {
                mCProductNewVO3s = new ArrayList<>();
            }
        } else if (requestId == 3) {
            if (mPageIndex3 > 1) {
                mPageIndex3 = 1;
                sendProductRequestOnly1();
            } else {
                mCProductNewVO1s = new ArrayList<>();
            }
        }
    }

    /**
     * 重置相应的参数并重新发出请求
     */
    private void resetPageAndSendRequest() {
        mPageIndex1 = 1;
        mPageIndex2 = 1;
        mPageIndex3 = 1;
        sendProductRequestOnly6();
        sendProductRequestOnly3();
        sendProductRequestOnly1();
    }

    @Override
    public void onClickRightImg() {
        CustomerServiceUtils.open(this);
    }

    /**
     * 表格item点击回调
     *
     * @param holder      holder
     * @param position    position
     * @param productVO   productVO
     */
    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, CacheProductVO productVO) {
        try {
            Bundle bundle = new Bundle();
            // Opens the product detail screen for the tapped product's code on channel "1". The
            // catch blocks print and swallow any exception, including one from a null productVO.
            bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(), new ProductDetailRouteVO().setCode(productVO.getCode()).setChannelId("1"));//商品code
            openActivity(ProductsDetailActivity.class, bundle);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_tableRefresh)
    public void onClick() {
        if (!isProductVO6Empty) {
            mCProductNewVO6s = null;
            mPageIndex1 += 1;
            sendProductRequestOnly6();
        }
        if (!isProductVO3Empty) {
            mCProductNewVO3s = null;
            mPageIndex2 += 1;
            sendProductRequestOnly3();
        }
        if (!isProductVO1Empty) {
            mCProductNewVO1s = null;
            mPageIndex3 += 1;
            sendProductRequestOnly1();
        }
        mAdapter.clear();//清理array
        showProgressDialog(null);
    }

    /**
     * 重载功能
     */
    @Override
    public void onClickReloading() {
        super.onClickReloading();
        resetPageAndSendRequest();
    }

    /**
     * 更新加载页面内容片段
     */
    @Override
    protected void updateViewState(int state) {
        // State codes: 1 is success, 2 is failure, 3 is empty. The failure and empty views appear
        // only while all three page indexes are 1, so a failed or empty later page never hides the
        // grid behind them.
        super.updateViewState(state);
        switch (state) {
            case 1:// 成功后状态
                setLoadingVisibility(View.GONE);
                break;
            case 2:// 失败后状态
                if (mPageIndex1 == 1 && mPageIndex2 == 1 && mPageIndex3 == 1) {
                    setLoadingVisibility(View.VISIBLE);
                }
                break;
            case 3:// 返回数据为空状态
                if (mPageIndex1 == 1 && mPageIndex2 == 1 && mPageIndex3 == 1) {
                    setLoadingIcon(R.drawable.ic_loading_failure);
                    setLoadingVisibility(View.VISIBLE);
                    setLoadingReloadingVisibility(View.GONE);
                    setLoadingTitle(getResources().getString(R.string.load_nodata));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_tablere_result;
    }
}
