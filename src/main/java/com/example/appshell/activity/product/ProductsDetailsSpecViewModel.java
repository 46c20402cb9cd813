/*
 * Holds two LiveData streams shared by the product detail screen and its spec sheet: the detail of
 * the selected SKU and the group of SKUs that sit alongside it. getSameGroupProducts sends the
 * same channel/code body to two endpoints independently. Each result or failure lands in its own
 * LiveData, so they can arrive in either order, and one can fail while the other succeeds.
 * Observers read null as failure.
 */
package com.example.appshell.activity.product;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.appshell.BaseApplication;
import com.example.appshell.entity.CacheProductDetailObjVO;
import com.example.appshell.entity.ProductsDetailsSpecDisplaySkuVo;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 商品详情与同组规格：详情页和规格弹层共用(以Activity为作用域)
 */
public class ProductsDetailsSpecViewModel extends ViewModel {
    private final MutableLiveData<SameGroup> data = new MutableLiveData<>();
    private final MutableLiveData<CacheProductDetailObjVO> productsData = new MutableLiveData<>();

    public LiveData<SameGroup> getData() {
        return data;
    }

    public LiveData<CacheProductDetailObjVO> getProductsData() {
        return productsData;
    }

    /**
     * 取某个SKU的详情及与它同组的可选规格；失败时发出null
     */
    public void getSameGroupProducts(String channelId, String sku) {
        // Both requests share this one map, which is never changed after it is filled.
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", channelId);
        params.put("code", sku);
        new OkHttpRequest.Builder()
                .params2(params)
                .url("https://www.retail.example/api/product/getProductDetail_v2")
                .postJson(new ResultCallback<CacheProductDetailObjVO>(BaseApplication.getInstance(), ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE) {
                    @Override
                    public void onResponse(CacheProductDetailObjVO response) {
                        // LiveData.setValue only works on the main thread, so these callbacks must
                        // be delivered there.
                        productsData.setValue(response);
                    }

                    @Override
                    public void onError(XaResult<CacheProductDetailObjVO> result, Request request, Exception e) {
                        // Publishing null replaces the last good value. The header observer
                        // ignores null, while the group observer hides the strip.
                        productsData.setValue(null);
                    }
                });
        // This request is not chained to the detail request, and nothing orders the two responses.
        new OkHttpRequest.Builder()
                .params2(params)
                .url("https://www.retail.example/api/product/getSameGroupProducts")
                .postJson(new ResultCallback<SameGroup>(BaseApplication.getInstance(), ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE) {
                    @Override
                    public void onResponse(SameGroup response) {
                        data.setValue(response);
                    }

                    @Override
                    public void onError(XaResult<SameGroup> result, Request request, Exception e) {
                        data.setValue(null);
                    }
                });
    }

    /**
     * A response holder whose fields are named after the JSON keys. display_skus feeds the SKU
     * strip, and spec_names feeds at most three labels.
     */
    public static class SameGroup {
        private List<ProductsDetailsSpecDisplaySkuVo> display_skus;
        private int sku_count;
        private List<String> spec_names;

        public List<ProductsDetailsSpecDisplaySkuVo> getDisplay_skus() {
            return display_skus;
        }

        public int getSku_count() {
            return sku_count;
        }

        public List<String> getSpec_names() {
            return spec_names;
        }
    }
}
