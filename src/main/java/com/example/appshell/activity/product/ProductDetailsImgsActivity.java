/*
 * Shows a product's pictures page by page in a two-column staggered grid under pull-to-refresh.
 * sendRequest posts the SKU code and page to the API as request 1. onResponse parses the reply and
 * asks Glide for each small image, recording its intrinsic width and height. Once every load for
 * the page has succeeded or failed, setImgs builds ProductImgVo items with those sizes and appends
 * them to the adapter, with the shared count and lastLoadPage fields tracking completion and
 * preventing a page from being appended twice. Tapping a tile opens the full-size viewer on all
 * loaded images, and a back-to-top button appears after more than one screen height of scrolling.
 */
package com.example.appshell.activity.product;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.appshell.R;
import com.example.appshell.adapter.home.ProductDetailsImgWaterfallAdapter;
import com.example.appshell.base.activity.BaseTbImgNestSvActivity;
import com.example.appshell.base.activity.BaseTbImgRvRefreshActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.glide.GlideUtil;
import com.example.appshell.entity.ProductImgVo;
import com.example.appshell.entity.ProductsDetailsImgsVo;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.pulltorefresh.PullToRefreshNestedScrollView;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.ViewsUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.recyclerview.layoutmanager.SafeStaggeredGridLayoutManager;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import rx.functions.Action1;

/**
 * 商品详情图文详情
 */
public class ProductDetailsImgsActivity extends BaseTbImgRvRefreshActivity<ProductImgVo> {
    /**
     * Last parsed page reply; setImgs reads its URL lists after the Glide loads finish.
     */
    private ProductsDetailsImgsVo productsDetailsImgsVo;
    /**
     * Counts finished loads for the current page, successes and failures alike, and is reset to 0
     * once it reaches the page's image count.
     */
    private int count = 0;
    /**
     * Intrinsic sizes by image index, reallocated for each page; the entry for a failed load stays
     * 0.
     */
    private int[] width = new int[0];
    private int[] height = new int[0];
    /**
     * Page most recently appended by setImgs; -1 means none, and it is reset whenever page 1 is
     * loaded again.
     */
    private int lastLoadPage = -1;

    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPullToRefreshScrollView.setOnScllListener(new PullToRefreshNestedScrollView.OnScllListener() {
            @Override
            public void onChane(NestedScrollView s, int l, int t, int dx, int dy) {
                logE("dx---" + t + "  dy--" + t);
                // The back-to-top button is visible only while the scroll offset t exceeds one
                // screen height; on a 1920 px screen, t = 2000 shows it and t = 1500 hides it.
                if (t > ScreenUtils.getScreenHeight(mContext)) {
                    iv_productSlideTop.setVisibility(View.VISIBLE);
                } else {
                    iv_productSlideTop.setVisibility(View.GONE);

                }

            }
        });
        //回到顶部
        RxView.clicks(iv_productSlideTop).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // throttleFirst drops taps that arrive within 500 ms of an accepted tap, so only
                // one smooth scroll starts.
                ViewsUtils.smoothScrollToTop((NestedScrollView) mPullToRefreshScrollView.getRefreshableView());
            }
        });

    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int positions, ProductImgVo itemBean) {
        super.onItemCLick(holder, positions, itemBean);
        // Collects the default-size URL of every loaded tile, in adapter order, so the viewer can
        // page through all of them.
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            datas.add(mAdapter.getData().get(i).getImgDefault());
        }
        // The index is shifted by one, so tapping the third tile (index 2) passes 3.
        openBigImageActivity(positions + 1, datas);
    }

    /**
     * 打开大图Activity
     */
    private void openBigImageActivity(int position, List<String> imgUrls) {
        Bundle data = new Bundle();
        // The list is the ArrayList built in onItemCLick, so the cast holds. The viewer receives
        // the URLs under its own simple class name and the start index under the key position.
        data.putSerializable(ScanBigImageActivity.class.getSimpleName(), (Serializable) imgUrls);
        data.putInt("position", position);
        openActivity(ScanBigImageActivity.class, data);
    }


    @Override
    protected BaseRvAdapter<ProductImgVo> getAdapter() {
        return new ProductDetailsImgWaterfallAdapter(this);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {

        // Two columns laid out vertically; the instance is also kept in a field.
        staggeredGridLayoutManager = new SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        return staggeredGridLayoutManager;
    }

    @Override
    protected BaseTbImgNestSvActivity.RequestType getRequestType() {
        return BaseTbImgNestSvActivity.RequestType.PULLTOREFRESH_SCROLLVIEW;
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void sendRequest() {
        // The SKU code from the launch bundle serves both as the title and as the query key.
        setTitleName(getBundle().getString("SKU_CODE"));
        Map<String, String> appParam = new HashMap<>();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("SKU_CODE", getBundle().getString("SKU_CODE"));
        // The call is two-level: the inner map of SKU, page index and page size is turned into
        // JSON and sent as the param field next to the API path, and the outer map is posted as a
        // form.
        paramMap.put("PAGE_INDEX", object2Str(pageIndex));
        paramMap.put("PAGE_SIZE", object2Str(pageSize));
        appParam.put("url", "Product/GetProductCompsPictures");
        appParam.put("param", JsonUtils.toJson(paramMap));
        // Replies come back to onResponse or onError with request id 1.
        mOkHttpRequest = new OkHttpRequest
                .Builder()
                .params(appParam)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .tag("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, false, ResultCallback.APIType.CENTER_BACKGROUND,
                        ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));

    }

    @Override
    public void onResponse(int requestId, String data) {
        super.onResponse(requestId, data);
        switch (requestId) {
            case 1:
                productsDetailsImgsVo = new Gson().fromJson(data, ProductsDetailsImgsVo.class);
                // Page 1 means a fresh load or refresh, so the old tiles are cleared and
                // lastLoadPage is reset to let this page be appended.
                if (pageIndex == 1) {
                    lastLoadPage = -1;
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (!checkObject(productsDetailsImgsVo)){
                    // A reply without default images ends here in view state 5 and starts no image
                    // loads.
                    if (productsDetailsImgsVo.getIMAGE_DEFAULT() == null || productsDetailsImgsVo.getIMAGE_DEFAULT().size() == 0) {
                        updateViewState(5);
                        return;
                    }
                    int totalCount;
                    // COUNT may arrive with a fraction, and only the part before the dot is kept:
                    // 25.0 becomes 25, and 25 stays 25.
                    if (productsDetailsImgsVo.getCOUNT().contains(".")) {
                        totalCount = Integer.parseInt(productsDetailsImgsVo.getCOUNT().substring(0, productsDetailsImgsVo.getCOUNT().indexOf(".")));
                    } else {
                        totalCount = Integer.parseInt(productsDetailsImgsVo.getCOUNT());
                    }

                    mTotal = productsDetailsImgsVo.getIMAGE_SMALL().size();
                    productsDetailsImgsVo.setCount(totalCount);
                    // Fresh size arrays for this page. IMAGE_SMALL must hold at least as many
                    // entries as IMAGE_DEFAULT, because both lists are read by the same index.
                    width = new int[productsDetailsImgsVo.getIMAGE_DEFAULT().size()];
                    height = new int[productsDetailsImgsVo.getIMAGE_DEFAULT().size()];
                    for (int i = 0; i < productsDetailsImgsVo.getIMAGE_DEFAULT().size(); i++) {
                        // position is captured so each asynchronous callback writes to its own
                        // slot, whatever order the loads finish in.
                        final int position = i;
                        GlideUtil.load(mActivity, productsDetailsImgsVo.getIMAGE_SMALL().get(i), R.drawable.ic_default_error, new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                count++;
                                LogUtils.e("position   " + position + "   " + resource.getIntrinsicWidth() + "    " + resource.getIntrinsicHeight());
                                width[position] = resource.getIntrinsicWidth();
                                height[position] = resource.getIntrinsicHeight();
                                // The last load to finish, whether it succeeded or failed,
                                // triggers setImgs; with 4 images, 3 successes and 1 failure bring
                                // count to 4.
                                if (count == productsDetailsImgsVo.getIMAGE_DEFAULT().size()) {
                                    setImgs();
                                    count = 0;
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // A failed load still counts toward completion but leaves that
                                // tile's width and height at 0.
                                count++;
                                if (count == productsDetailsImgsVo.getIMAGE_DEFAULT().size()) {
                                    setImgs();
                                    count = 0;
                                }
                            }
                        });
                    }
                }else {
                    // View state 3 is shown when checkObject reports the parsed reply.
                    updateViewState(3);
                }

                break;
        }
    }

    @Override
    public void onError(int requestId, XaResult<String> xaResult, Request request, Exception e) {
        super.onError(requestId, xaResult, request, e);
        switch (requestId) {
            case 1:
                // Any failure of request 1 switches to view state 2.
                updateViewState(2);
                break;
        }
    }
private void setImgs(){
    // A page that was already appended is not added again; only the view state is updated.
    if (lastLoadPage==pageIndex){
        updateViewState(1);
        return;
    }
    List<ProductImgVo>productImgVos=new ArrayList<>();
    for (int i = 0; i < productsDetailsImgsVo.getIMAGE_DEFAULT().size(); i++){
        // Pairs each default and small URL with the measured size at the same index.
        productImgVos.add(new ProductImgVo(width[i],height[i],productsDetailsImgsVo.getIMAGE_DEFAULT().get(i),productsDetailsImgsVo.getIMAGE_SMALL().get(i)));
    }
    updateViewState(1);
    mAdapter.addAll(productImgVos);
    // Notifies pageSize items starting at pageIndex * pageSize, so page 2 with a size of 10 covers
    // positions 20 to 29.
    mAdapter.notifyItemRangeChanged(pageIndex*pageSize,pageSize);
    // Remembering the page stops a repeat completion for the same page from appending duplicates.
    lastLoadPage=pageIndex;
}

}
