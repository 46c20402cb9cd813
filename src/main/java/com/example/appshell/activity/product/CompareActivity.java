/*
 * Lists the products stored locally for comparison in one channel, one page at a time. Each page
 * of product codes comes from CompareDaoManage, and full product data is then fetched by code from
 * a remote endpoint and added to CompareAdapter. Up to two selected products are kept in
 * mConditionsMap under keys 1 and 2 and passed to CompareResultActivity. Deleting a row removes it
 * from storage and from the adapter, bumps mDeletedCount for later page offsets, repairs the
 * selection map, recounts the total and posts ProductsPkEB. Reaching the last item loads the next
 * page while the adapter holds fewer rows than the stored total.
 */
package com.example.appshell.activity.product;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.example.appshell.R;
import com.example.appshell.adapter.products.CompareAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.db.CompareDaoManage;
import com.example.appshell.entity.CacheProductDetailCompareResultVO;
import com.example.appshell.entity.CacheProductDetailListVO;
import com.example.appshell.entity.LocalProductVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.eventbusentity.ProductsPkEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.recyclerview.api.RvOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:对比
 */
public class CompareActivity extends BaseTbActivity implements RvOnScrollListener.onScrollLastItemListener{

    @BindView(R.id.rv_compare)//对比列表
    RecyclerView mRvCompare;
    @BindView(R.id.ll_compareCommit)//对比结果
    LinearLayout mLlCompareCommit;
    /**
     * Starts at 1; a scroll to the end raises it, a failed page load lowers it, and reload sets it
     * back to 1.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    // Rows deleted from the loaded pages; each later page starts that many rows earlier.
    private int mDeletedCount = 0;
    /**
     * Stored row count for the channel, refreshed by initLocalTotal; paging stops once the adapter
     * count reaches it.
     */
    private long total;//总个数
    private ProductDetailRouteVO mProductDetailRouteVO = null;
    private CompareAdapter mAdapter = null;
    /**
     * Only keys 1 and 2 are used; 1 holds the earlier selection, because when a third product is
     * checked, key 2 moves to 1.
     */
    private Map<Integer, CacheProductDetailCompareResultVO> mConditionsMap = new HashMap<Integer, CacheProductDetailCompareResultVO>();
    /**
     * Kept so that back can close an open delete dialog.
     */
    private AlertView mAlertView = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("对比");
        setDividerVisibility(View.GONE);
        //设置视图
        initView();
        //初始化请求进度
        showProgressDialog(null);
        //初始化数据
        initData();
    }

    /**
     * 设置视图
     */
    @Override
    public void initView() {
        mAdapter = new CompareAdapter(mActivity);
        mRvCompare.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCompare.setAdapter(mAdapter);
        mRvCompare.addOnScrollListener(new RvOnScrollListener(this));
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (checkObject(bundle))
            return;
        mProductDetailRouteVO = bundle.getParcelable(ProductDetailRouteVO.class.getSimpleName());
        if (checkObject(mProductDetailRouteVO))
            return;
        initLocalTotal();
        // A load that starts at page 1 has no earlier deletions to make up for.
        if (mPageIndex == 1)
            mDeletedCount = 0;
        List<LocalProductVO> mList = CompareDaoManage.getInstance(mContext).findAllByChannelAndPage(mPageIndex , mPageSize , mDeletedCount, mProductDetailRouteVO.getChannelId());
        if (checkObject(mList))
            return;

        List<String> mCodeList = new ArrayList<String>();
        for (LocalProductVO mLocalProductVO : mList){
            mCodeList.add(mLocalProductVO.getCode());
        }

        /**
         * 查询数据
         */
        Map<String , Object> mPostMap = new HashMap<String , Object>();
        // The codes of this page are posted as JSON; the reply reaches onResponse with request
        // code 1.
        mPostMap.put("channel_id" , mProductDetailRouteVO.getChannelId());
        mPostMap.put("code" , mCodeList);

        new OkHttpRequest.Builder()
                .params2(mPostMap)
                .url("https://www.shop.example/api/product/getListByProductCode")
                .postJson(new IResultCallback<>(mActivity , ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE).setResultCallbackListener(1 ,this));
    }

    /**
     * 获取本地的对比总数
     */
    private void initLocalTotal(){
        // The total is only recounted when route data is present; a total of zero switches to the
        // empty view.
        if (!checkObject(mProductDetailRouteVO))
            total = CompareDaoManage.getInstance(mContext).getTotalCountByChannel(mProductDetailRouteVO.getChannelId());
        if (total == 0) {
            updateViewState(3);
        }
    }

    /**
     * 接口回调
     * @param requestCode--标志符
     * @param response--请求结果
     */
    @Override
    public void onResponse(int requestCode, String response) {
        switch (requestCode){
            //对比
            case 1:
                CacheProductDetailListVO mCacheProductDetailListVO = JsonUtils.toObject(response , CacheProductDetailListVO.class);
                if (checkObject(mCacheProductDetailListVO))
                    return;
                List<CacheProductDetailCompareResultVO> mProductList = mCacheProductDetailListVO.getProduct_list();
                if (checkObject(mProductList))
                    return;
                // Page 1 replaces the list, on first load or after reload, and later pages append
                // to it.
                if (mPageIndex == 1)
                    mAdapter.clear();

                mAdapter.addAll(mProductList);
                mAdapter.notifyDataSetChanged();
                updateViewState(1);
                break;
        }
    }

    /**
     * 接口错误
     * @param requestCode 请求标志
     * @param fastPorterResult 返回实体类
     * @param request 请求实体
     * @param e 异常类
     */
    @Override
    public void onError(int requestCode, XaResult<String> fastPorterResult, Request request, Exception e) {
        super.onError(requestCode, fastPorterResult, request, e);
        // A missing result, per checkObject, shows the retry state and moves back one page, so the
        // next scroll asks for the same page again; any other error shows the empty view.
        if (checkObject(fastPorterResult)) {
            updateViewState(2);
            if (mPageIndex > 1)
                mPageIndex--;
            return;
        }
        updateViewState(3);

    }

    /**
     * 对比点击事件
     */
    @OnClick(R.id.tv_compareCommit)
    public void onClick() {
        // Needs both keys filled, and sends key 1 as product1 and key 2 as product2.
        if (mConditionsMap.size() < 2){
            showToast("请选择两个您要对比的商品");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("product1" , mConditionsMap.get(1));
        bundle.putParcelable("product2" , mConditionsMap.get(2));
        openActivity(CompareResultActivity.class , bundle);
    }

    /**
     * 构造存放条件集合
     */
    public void buildCondition(CacheProductDetailCompareResultVO cCacheProductDetailCompareResultVO) {
        if (mConditionsMap.size() == 0) { //当条件为0时，把勾选的条件加入Map中
            mConditionsMap.put(1,cCacheProductDetailCompareResultVO);
        } else if (mConditionsMap.size() == 1) { //当条件为1时
            if (cCacheProductDetailCompareResultVO.isChecked()) {//判断勾选或者取消状态
                mConditionsMap.put(2,cCacheProductDetailCompareResultVO);
            } else {
                mConditionsMap.remove(1);
            }
        } else { //当条件为2时，进行条件校验
            if (cCacheProductDetailCompareResultVO.isChecked()) {
                String mCode = mConditionsMap.get(1).getCode() ;
                List<CacheProductDetailCompareResultVO> mList = mAdapter.getData();
                // Finds the first row whose code matches key 1, unchecks it and refreshes only
                // that row.
                for (int i = 0 ; i < mList.size() ;i++)
                    if (mCode.equals(mList.get(i).getCode())){
                        mList.get(i).setChecked(false);
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                mConditionsMap.put(1,mConditionsMap.get(2));
                mConditionsMap.put(2,cCacheProductDetailCompareResultVO);
            } else {
                if (cCacheProductDetailCompareResultVO.getCode().equals(mConditionsMap.get(1).getCode())){
                    mConditionsMap.put(1,mConditionsMap.get(2));
                    mConditionsMap.remove(2);
                } else  {
                    mConditionsMap.remove(2);
                }
            }
        }
    }


    /**
     * 删除
     * @param cProductVO
     */
    public void delete(final CacheProductDetailCompareResultVO cProductVO){
        mAlertView = DialogUtils.showAlertDeleteDialog(mActivity, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only position 1 of the dialog deletes anything; any other position does nothing.
                if (position == 1) {
                    if (!checkObject(mProductDetailRouteVO))
                        CompareDaoManage.getInstance(mContext).deleteByCodeAndChannel(cProductVO.getCode(), mProductDetailRouteVO.getChannelId());
                    /**
                     * 更改界面
                     */
                    mAdapter.remove(cProductVO);
                    mAdapter.notifyDataSetChanged();
                    // Later pages start one row earlier to make up for this removal.
                    mDeletedCount++;
                    // Finds the selection key the deleted product held; 0 means it was not
                    // selected.
                    int mIndex = 0 ;
                    for (Map.Entry<Integer , CacheProductDetailCompareResultVO> mEntry : mConditionsMap.entrySet()){
                        if (mEntry.getValue().getCode().equals(cProductVO.getCode()))
                            mIndex = mEntry.getKey();
                    }
                    // Keeps the keys starting at 1: deleting selection 1 moves selection 2 into
                    // its place.
                    if (mIndex == 1) {
                        if (mConditionsMap.size() > 1){
                            mConditionsMap.put(1 ,mConditionsMap.get(2));
                            mConditionsMap.remove(2);
                        } else
                            mConditionsMap.remove(1);
                    } else if (mIndex == 2)
                        mConditionsMap.remove(2);
                    // A recount of zero shows the empty view; a ProductsPkEB is then posted on the
                    // default EventBus.
                    initLocalTotal();
                    EventBus.getDefault().post(new ProductsPkEB());
                }
            }
        });
    }

    /**
     * 监听翻页事件
     *
     * @param recyclerView
     * @param dx
     * @param dy
     */
    @Override
    public void onScrolledLastItem(RecyclerView recyclerView, int dx, int dy) {
        if (checkObject(mAdapter.getData()))
            return;
        // For example, with a total of 45 and a page size of 20, pages 2 and 3 load, and scrolling
        // stops once 45 rows are shown.
        if (mAdapter.getItemCount() < total) {//判断是否还有未加载的数据
            mPageIndex++;
            initData();
        }
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // Back first closes an open delete dialog, and only leaves the screen if none is showing.
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            return;
        }
        super.onBackPressed();

    }

    /**
     * //错误点击事件
     */
    @Override
    public void onClickReloading() {
        super.onClickReloading();
        // Reloads from page 1, which resets mDeletedCount and clears the adapter when the reply
        // arrives.
        mPageIndex = 1;
        initData();
    }

    /**
     * 根据条件刷新视图
     *
     * @param state
     */
    @Override
    protected void updateViewState(int state) {
        //1正常，2用户点击失败请求，3无数据
        switch (state) {
            case 1:
                mLlCompareCommit.setVisibility(View.VISIBLE);
                setLoadingVisibility(View.GONE);
                break;
            case 2:
                // A failed load of a later page keeps the rows already shown.
                if (mPageIndex == 1) {
                    mLlCompareCommit.setVisibility(View.GONE);
                    setLoadingVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mLlCompareCommit.setVisibility(View.GONE);
                setLoadingVisibility(View.VISIBLE);
                // The empty state hides the reload button and shows the compare_tip text with the
                // failure icon.
                setLoadingReloadingVisibility(View.GONE);
                setLoadingIcon(R.drawable.ic_loading_failure);
                setLoadingTitle(getResources().getString(R.string.compare_tip));
                break;
        }
    }

    /**
     * 返回布局ID
     *
     * @return
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_compare;
    }


}
