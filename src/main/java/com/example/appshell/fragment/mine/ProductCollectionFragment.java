/*
 * Lists the signed-in user's collected products page by page and lets the user remove one. After a
 * removal, or when a ProductCollectionEB with requestCode1 arrives, it reloads through
 * onPullDownToRefresh. Requests post to the gateway with the backend path under "url" and a JSON
 * body under "param". Callback number 1 carries the list and 2 carries the removal. The server's
 * total count caps load-more scrolling, and an empty first page shows a collection-specific empty
 * box.
 */
package com.example.appshell.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.adapter.mine.ProductCollectionAdapter;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.fragment.BaseRvFragment;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.CProductCollectionListVO;
import com.example.appshell.entity.CProductCollectionVO;
import com.example.appshell.entity.PageInfoVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.eventbusentity.ProductCollectionEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductCollectionFragment extends BaseRvFragment<CProductCollectionVO> {

    //商品总数
    private int total;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initEventBus();
        return mView;
    }

    @Override
    public void initView() {
        // A grey background and 15dp top padding separate the first card from the top edge.
        mRecyclerView.setBackgroundResource(R.color.c_F5F5F5);
        mRecyclerView.setPadding(0, DensityUtils.dp2px(mContext, 15), 0, 0);
    }

    @Override
    protected void sendRequest() {
        // Does nothing when no user is stored. The request is not kept in a field, and its reply
        // comes back with what == 1.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("Token", userInfoVO.getToken());
        paramsMap.put("TYPE", 1);
        paramsMap.put("PAGE_INDEX", pageIndex);
        paramsMap.put("PAGE_SIZE", pageSize);
        params.put("url", "Member/GetCollection");
        params.put("param", JsonUtils.toJson(paramsMap));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    /**
     * Sends ACTION 2 for the product's code and channel. The reply comes back with what == 2,
     * whose toast reports a cancelled collection.
     */
    public void sendChannelCollectRequest(CProductCollectionVO productCollectionVO) {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("TOKEN", userInfoVO.getToken());
        paramsMap.put("CODE", productCollectionVO.getProductCode());
        paramsMap.put("CHANNEL_ID", productCollectionVO.getChannelId());
        paramsMap.put("TYPE", 1);
        paramsMap.put("ACTION", 2);
        params.put("url", "Member/DoCollection");
        params.put("param", JsonUtils.toJson(paramsMap));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(2, this));
    }

    @Override
    public void onResponse(int what, String json) {
        if (what == 1) {
            // A body that cannot be parsed shows the empty state.
            CProductCollectionListVO productCollectionListVO = JsonUtils.toObject(json, CProductCollectionListVO.class);
            if (checkObject(productCollectionListVO)) {
                updateViewState(3);
                return;
            }
            List<CProductCollectionVO> list = productCollectionListVO.getProductCollections();
            PageInfoVO pageVO = productCollectionListVO.getPAGE();
            if (!checkObject(pageVO)) {
                total = pageVO.getTOTAL_NUMBER();
            }
            // An empty list goes to state 3 before the page-1 clear below. On page 1,
            // updateViewState then empties the adapter itself.
            if (checkObject(list)) {
                updateViewState(3);
                return;
            }
            // Page 1 replaces the rows so a refresh never leaves old items, and later pages
            // append.
            if (pageIndex == 1) {
                mAdapter.clear();
            }
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
            //业务成功请求,状态置为成功
            updateViewState(1);
        } else if (what == 2) {
            showToast("取消收藏成功");
            // Passing null triggers a reload from the first page so the removed item disappears.
            onPullDownToRefresh(null);
        }
    }

    @Override
    public void onError(int what, XaResult<String> result, Request request, Exception e) {
        super.onError(what, result, request, e);
        //请求出错、业务失败,状态置为无数据盒子或者失败盒子
        if (what == 1) {
            // A null result means no server reply: the failure box is shown, and retryPage records
            // whether the failed page was past the first. A non-null result is a business failure
            // and shows the empty box.
            if (checkObject(result)) {
                updateViewState(2);
                retryPage = pageIndex > 1;
            } else {
                updateViewState(3);
            }
        } else if (what == 2) {
            showToast("取消收藏失败");
        }
    }

    @Override
    protected BaseRvAdapter<CProductCollectionVO> getAdapter() {
        return new ProductCollectionAdapter(mFragment);
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.PULLTOREFRESH_RECYCLERVIEW;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    public void onScrolledLastItem(RecyclerView recyclerView, int dx, int dy) {
        // Load-more goes to the base class only while fewer items are shown than the server total.
        // For example, with total 25, 20 items load the next page, and 25 items stop.
        if (mAdapter.getItemCount() < total) {
            super.onScrolledLastItem(recyclerView, dx, dy);
        }
    }

    @Override
    protected void updateViewState(int viewState) {
        super.updateViewState(viewState);
        // An empty first page drops any remaining rows and shows the empty box with the collection
        // image and tip, while the reload control stays hidden.
        if (viewState == 3 && pageIndex == 1) {
            mAdapter.clearAndNotifyDataSetChanged();
            setLoadingVisibility(View.VISIBLE);
            setLoadingReloadingVisibility(View.GONE);
            mIvLoading.setImageResource(R.drawable.ic_collection_empty);
            mTvLoadingTitle.setText(getResources().getString(R.string.productcollection_empty_tip));
        }
    }

    public void onItemCLick(CProductCollectionVO productCollectionVO) {
        //浏览商品详情
        Bundle bundle = new Bundle();
        // The detail screen is routed by product code, with checkStr applied to it, and by the
        // channel id converted to a string.
        bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(), new ProductDetailRouteVO()
                .setCode(checkStr(productCollectionVO.getProductCode()))
                .setChannelId(object2Str(productCollectionVO.getChannelId())));
        openActivity(ProductsDetailActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollection(ProductCollectionEB productCollectionEB) {
        // Only requestCode1 triggers a reload.
        if (productCollectionEB.getStatus() == ProductCollectionEB.requestCode1) {
            onPullDownToRefresh(null);
        }
    }
}
