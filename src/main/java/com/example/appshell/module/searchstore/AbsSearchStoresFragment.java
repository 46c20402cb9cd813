/*
 * Runs a paged store search. search() stores the filters, resets paging and clears the shown list,
 * then loadStores waits up to 3 seconds for one location fix, builds the request from the current
 * fields and posts it. Results come back under tag 1 to onResponse or onError. Both clear loading
 * first, and if a search arrived in the meantime they drop that stale answer and send a fresh
 * request. Subclasses draw the results through showStores and the optional count and empty hooks.
 */
package com.example.appshell.module.searchstore;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.baidu.location.BDLocation;
import com.example.appshell.base.fragment.BaseFragment;
import com.example.appshell.entity.WRetailStoreListVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.LocationDataSource;
import com.example.appshell.utils.gson.JsonUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

public abstract class AbsSearchStoresFragment extends BaseFragment {

    // 分页
    private int page = 1;
    /**
     * Page size is also the end-of-list test: a page shorter than this stops paging.
     */
    private int pageSize = 20;
    /**
     * Holds every store loaded for the current search across pages. The same list is passed to
     * showStores each time, and only search() empties it.
     */
    private List<WRetailStoreVO> stores;
    // 请求进行中时发起的新搜索会等待旧请求返回后再发送
    private boolean loading;
    /**
     * Set when search() runs while a request is in flight. The next response or error consumes it
     * and reissues loadStores with the latest filters.
     */
    private boolean searchPending;

    /**
     * These filters are read inside the location callback, not when search() runs, so the request
     * carries whatever values are current at that moment.
     */
    protected int storeType;
    protected String storeName;
    protected int provinceId, cityId;
    protected String brand;
    protected int position;

    static final String KEY_STORE_TYPE = "store_type";
    static final String KEY_STORE_NAME = "store_name";
    static final String KEY_PROVINCE_ID = "province_id";
    static final String KEY_CITY_ID = "city_id";
    static final String KEY_BRAND = "brand";
    static final String KEY_STORE_POSITION = "key_store_position";

    public AbsSearchStoresFragment() {
        stores = new ArrayList<>();
    }

    /**
     * Resets to page 1 and immediately shows an empty list with no load-more. A request is sent
     * only if none is in flight.
     */
    public void search(int storeType, String storeName, int provinceId, int cityId, String brand, int position) {
        this.storeType = storeType;
        this.storeName = storeName;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.brand = brand;
        page = 1;
        this.position = position;
        stores.clear();
        showStores(stores, false);
        // Several searches during one request collapse into a single follow-up request that uses
        // the last values given.
        if (loading) {
            searchPending = true;
            return;
        }
        loadStores();
    }

    /**
     * Protected so subclasses can fetch the next page. After a full page, onResponse has already
     * advanced page.
     */
    @SuppressLint("CheckResult")
    protected void loadStores() {
        // Set before the location wait, so a search made during that wait is also deferred.
        loading = true;
        // Takes the first location only. If none arrives within 3 seconds, err is non-null and the
        // request is still sent, just without coordinates. Nothing is sent if the fragment is
        // destroyed first.
        LocationDataSource.getInstance().dataObservable().firstOrError()
                .timeout(3, TimeUnit.SECONDS)
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe((bdLocation, err) -> {
                    HashMap<String, Object> requestBean = new HashMap<>();

                    //商店
                    requestBean.put("StoreType", storeType);
                    //商店名称
                    if (!TextUtils.isEmpty(storeName))
                        requestBean.put("StoreName", storeName);
                    // 省
                    if (provinceId > 0)
                        requestBean.put("ProvinceID", provinceId);
                    // 城市
                    if (cityId > 0)
                        requestBean.put("CityID", cityId);
                    // 品牌
                    if (storeType == 1 && !TextUtils.isEmpty(brand))
                        requestBean.put("Brand", brand);
                    // 定位
                    List<Integer> validLocTypes = new ArrayList<>();
                    // Coordinates are used only for GPS, cached or network fixes. Any other
                    // location type, or a timeout, leaves them out.
                    validLocTypes.add(BDLocation.TypeGpsLocation);
                    validLocTypes.add(BDLocation.TypeCacheLocation);
                    validLocTypes.add(BDLocation.TypeNetWorkLocation);
                    if (err == null && validLocTypes.contains(bdLocation.getLocType())) {
                        // Each coordinate is added only when it differs from Long.MIN_VALUE.
                        if (bdLocation.getLongitude() != Long.MIN_VALUE)
                                requestBean.put("LocalX", bdLocation.getLongitude());
                        if (bdLocation.getLatitude() != Long.MIN_VALUE)
                                requestBean.put("LocalY", bdLocation.getLatitude());
                    }
                    // Sort order: position 0 sends ORDER_BY 1, position 1 sends ORDER_BY 2, and
                    // any other position sends no ORDER_BY.
                    if(position==0){
                        requestBean.put("ORDER_BY", 1);
                    }else if(position==1){
                        requestBean.put("ORDER_BY",2);
                    }
                    // PAGE_INDEX is 1-based, taken straight from page.
                    requestBean.put("PAGE_INDEX", page);
                    requestBean.put("PAGE_SIZE", pageSize);
                    // The API name and the JSON-encoded filters go as form fields to one relay
                    // endpoint. Tag 1 routes the result back to this fragment's onResponse and
                    // onError.
                    new OkHttpRequest.Builder()
                            .params(new HashMap<String, String>() {{
                                put("url", "Common/GetStoreList");
                                put("param", JsonUtils.toJson(requestBean));
                            }})
                            .url("https://app.store.example/api/callApi/sendPostV3")
                            .postValiForm(new IResultCallback<>(requireActivity(), ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(1, this));
                });
    }

    @Override
    public void onResponse(int tag, String bean) {
        if (tag == 1) {
            loading = false;
            // The store list was already cleared by search(), so this result is thrown away rather
            // than shown under the new filters.
            if (searchPending) {
                searchPending = false;
                loadStores();
                return;
            }
            WRetailStoreListVO resultModelList = JsonUtils.toObject(bean, WRetailStoreListVO.class);
            // An unparsable body leaves the list as it was, with loading already cleared.
            if (resultModelList == null) {
                return;
            }

            // The total is shown only for the first page and hidden 3 seconds later on the main
            // thread. The timer is dropped if the fragment is destroyed.
            if (page == 1) {
                showTotalCount(resultModelList.getPAGE().getTOTAL_NUMBER());
                Completable.timer(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                        .subscribe(this::hideTotalCount);
            }

            List<WRetailStoreVO> newStores = resultModelList.getSTORE_LIST();
            // With pageSize 20, a reply of 20 stores moves page to 2 and keeps load-more shown. A
            // reply of 7 keeps page unchanged and hides it. A full last page leads to one more
            // request that returns none.
            if (newStores.size() >= pageSize) {
                page++;
            }
            stores.addAll(newStores);
            // Empty state, load-more and count all use the accumulated list, not just this page.
            showEmpty(stores.isEmpty());
            showStores(stores, newStores.size() >= pageSize);
            showCurrentCount(stores.size());
        }
    }

    @Override
    public void onError(int requestId, XaResult<String> xaError, Request request, Exception e) {
        // The base handling runs first for every request id. Only tag 1 touches the search state.
        super.onError(requestId, xaError, request, e);
        if (requestId == 1) {
            loading = false;
            if (searchPending) {
                searchPending = false;
                loadStores();
                return;
            }
            // Subclasses hear of a failure only when no newer search is waiting.
            onError();
        }
    }

    protected abstract void onError();

    protected abstract void showStores(List<WRetailStoreVO> stores, boolean shouldDisplayLoadMore);

    /**
     * The count and empty hooks do nothing unless a subclass overrides them.
     */
    protected void showEmpty(boolean isEmpty) {
    }

    protected void showCurrentCount(int count) {
    }

    protected void showTotalCount(int count) {
    }

    protected void hideTotalCount() {
    }
}
