/*
 * Turns Baidu's callback-based nearby POI search into RxJava Singles. searchNearby runs one search
 * around the given coordinates and emits the first page of POIs, never null. autoNearby waits for
 * the first location from LocationDataSource and searches around it with the default keyword.
 */
package com.example.appshell.topics.tool;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度周边地点检索
 */
public final class PoiUtils {
    /**
     * Used whenever the caller passes a null or empty keyword.
     */
    private static final String DEFAULT_KEYWORD = "美食$酒店$购物$生活服务$旅游景点$公司企业";
    private static final int RADIUS = 2000;

    private PoiUtils() {
    }

    public static Single<List<PoiInfo>> searchNearby(double lat, double lng, String keyword) {
        return Single.create(emitter -> {
            PoiSearch search = PoiSearch.newInstance();
            // This runs when the subscriber disposes and also after onSuccess, because the emitter
            // disposes itself once it emits, so each PoiSearch is destroyed.
            emitter.setCancellable(search::destroy);
            search.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult result) {
                    List<PoiInfo> list = result == null ? null : result.getAllPoi();
                    // A null result or null list becomes an empty list, so no hits and no result
                    // look the same to the caller.
                    emitter.onSuccess(list == null ? new ArrayList<>() : list);
                }
            });
            // pageNum 0 requests only the first page of results within RADIUS.
            search.searchNearby(new PoiNearbySearchOption()
                    .location(new LatLng(lat, lng))
                    .keyword(keyword == null || keyword.isEmpty() ? DEFAULT_KEYWORD : keyword)
                    .radius(RADIUS)
                    .pageNum(0));
        });
    }

    /**
     * 以当前定位检索周边
     */
    public static Single<List<PoiInfo>> autoNearby() {
        // firstOrError fails the Single if the location stream completes without emitting.
        return LocationDataSource.getInstance().dataObservable().firstOrError()
                .flatMap(location -> searchNearby(location.getLatitude(), location.getLongitude(), null));
    }
}
