/*
 * Runs one-shot location fixes with the Baidu location client and moves a BaiduMap to show them.
 * startLoc builds a client for each call, stops it on its first result, and routes that result to
 * onSuccess or onFailure by its location type; updateLocationMapStatus then takes a successful
 * BDLocation to set the location data and zoom. The four route searches answer onFailure at once
 * with their own Type and never search, and the updateXxxSearchMapStatus methods share showLine.
 * The MapView lifecycle methods forward to the view.
 */
package com.example.appshell.ttpapi.map;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.core.PoiInfo;
import com.example.appshell.BaseApplication;
import com.example.appshell.ttpapi.map.callback.LoctionResultListener;
import com.example.appshell.ttpapi.map.callback.RouteSearchResultListener;

import java.util.List;

/**
 * 百度地图：单次定位、地图状态与路线规划(没有路线检索服务时回调 onFailure)
 */
public class BaiduMapManage {
    /**
     * Location types that count as a fix; any other type, error codes included, goes to onFailure.
     */
    private static final int[] LOC_OK = {BDLocation.TypeGpsLocation, BDLocation.TypeCacheLocation, BDLocation.TypeNetWorkLocation};
    private static BaiduMapManage instance;

    public static synchronized BaiduMapManage getInstance() {
        if (null == instance)
            instance = new BaiduMapManage();
        return instance;
    }

    public void startLoc(final LoctionResultListener listener) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        // A new client on the application context for every call, so concurrent calls share no
        // client state.
        final LocationClient client = new LocationClient(BaseApplication.getInstance(), option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopped before the listener runs, so each startLoc call gives at most one
                // callback.
                client.stop();
                boolean ok = false;
                // ORs the match over every accepted type; a null location never matches, so
                // onFailure receives null.
                for (int type : LOC_OK)
                    ok |= null != location && location.getLocType() == type;
                if (ok)
                    listener.onSuccess(location);
                else
                    listener.onFailure(location);
            }
        });
        client.start();
    }

    public void setMapType(BaiduMap map) {
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    public void updateLocationMapStatus(BaiduMap map, BDLocation location) {
        map.setMyLocationEnabled(true);
        // Precondition: location is non-null. The fix radius becomes the accuracy of the location
        // data.
        map.setMyLocationData(new MyLocationData.Builder().latitude(location.getLatitude())
                .longitude(location.getLongitude()).accuracy(location.getRadius()).build());
        // Animates to zoom level 16 centred on the fix.
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
    }

    public void drivingSearch(String city, LatLng from, LatLng to, List<PoiInfo> passBy, RouteSearchResultListener listener) {
        // Answers on the calling thread before returning, with Type.DRIVING; none of the other
        // arguments are read.
        listener.onFailure(RouteSearchResultListener.Type.DRIVING);
    }

    public void transitSearch(String city, LatLng from, LatLng to, List<PoiInfo> passBy, RouteSearchResultListener listener) {
        listener.onFailure(RouteSearchResultListener.Type.TRANSIT);
    }

    public void bikingSearch(LatLng from, LatLng to, RouteSearchResultListener listener) {
        listener.onFailure(RouteSearchResultListener.Type.BIKING);
    }

    public void walkingSearch(LatLng from, LatLng to, RouteSearchResultListener listener) {
        listener.onFailure(RouteSearchResultListener.Type.WALKING);
    }

    /**
     * Clears every overlay on the map when there is at least one line, and draws none; a null or
     * empty list leaves the map untouched.
     */
    private void showLine(BaiduMap map, List<?> lines) {
        if (null != lines && !lines.isEmpty())
            map.clear();
    }

    public void updateDrivingSearchMapStatus(BaiduMap map, List<DrivingRouteLine> lines) {
        showLine(map, lines);
    }

    public void updateTransitSearchMapStatus(BaiduMap map, List<TransitRouteLine> lines) {
        showLine(map, lines);
    }

    public void updateBikingSearchMapStatus(BaiduMap map, List<BikingRouteLine> lines) {
        showLine(map, lines);
    }

    public void updateWalkingSearchMapStatus(BaiduMap map, List<WalkingRouteLine> lines) {
        showLine(map, lines);
    }

    /**
     * A null view is ignored here and in onPause and onDestroy.
     */
    public void onResume(MapView mapView) {
        if (null != mapView)
            mapView.onResume();
    }

    public void onPause(MapView mapView) {
        if (null != mapView)
            mapView.onPause();
    }

    public void onDestroy(MapView mapView) {
        if (null != mapView)
            mapView.onDestroy();
    }
}
