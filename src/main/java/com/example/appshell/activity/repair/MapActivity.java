/*
 * Map screen that shows travel routes from the user's current location to a retail store. The
 * store's coordinates come from the bundle. Once the Baidu map has loaded, the screen asks for
 * location permission and starts locating. The first location fix centers the map and triggers a
 * driving route search. Four mode icons rerun the search as transit, cycling, driving or walking
 * and keep exactly one icon selected. Every route outcome, success or failure, and a failed
 * location fix end by sending message 1 to mHandler.
 */
package com.example.appshell.activity.repair;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.ttpapi.map.BaiduMapManage;
import com.example.appshell.ttpapi.map.callback.LoctionResultListener;
import com.example.appshell.ttpapi.map.callback.RouteSearchResultListener;
import com.example.appshell.utils.ToastUtil;
import com.tbruyelle.rxpermissions.Permission;

import java.util.List;

import rx.functions.Action1;

public class MapActivity extends BaseActivity {
    @BindView(R.id.bm_view)
    MapView mBmView;
    @BindView(R.id.iv_bus)
    ImageView mIvBus;
    @BindView(R.id.iv_cycling)
    ImageView mIvCycling;
    @BindView(R.id.iv_driving)
    ImageView mIvDriving;
    @BindView(R.id.iv_walking)
    ImageView mIvWalking;
    /**
     * Route endpoints. locLng stays null and cityName stays empty until the first location fix,
     * and toll is the destination. All three are passed to the searches as they are at the time of
     * the call.
     */
    private BaiduMap mBaiduMap = null;
    private BaiduMapManage mBaiduMapManage = null;
    private LatLng locLng = null;
    private String cityName = "";
    private LatLng toll = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, which dereferences mIvDriving and mBmView.
        setContentView(R.layout.activity_map);
        initButterKnife();
        setStatusBar();
        initRxPermission();
        initView();
    }

    @Override
    public void initView() {
        // Driving is preselected to match the driving search made on the first location fix.
        this.mIvDriving.setSelected(true);
        this.mBaiduMap = this.mBmView.getMap();
        Bundle bundle = getBundle();
        if (!checkObject(bundle)) {
            WRetailStoreVO wRetailStoreVO = (WRetailStoreVO) bundle.getParcelable(WRetailStoreVO.class.getSimpleName());
            if (!checkObject(wRetailStoreVO)) {
                // Without a store in the bundle, toll stays null.
                this.toll = new LatLng(wRetailStoreVO.getLbsLat(), wRetailStoreVO.getLbsLng());
            }
        }
        this.mBaiduMapManage = BaiduMapManage.getInstance();
        this.mBaiduMapManage.setMapType(this.mBaiduMap);
        // Permission and location are deferred until the map has loaded, so
        // updateLocationMapStatus acts on a ready map.
        this.mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                MapActivity.this.requestLocationPermission();
            }
        });
    }

    @Override
    public void requestLocationPermission() {
        // The callback starts location only when checkLocationService passes. It never checks
        // whether p0 was granted.
        requestPermission(4, new Action1<Permission>() {
            @Override
            public void call(Permission p0) {
                if (MapActivity.this.checkLocationService()) {
                    MapActivity.this.startLocation();
                }
            }
        });
    }

    @Override
    public void startLocation() {
        showProgressDialog(null);
        this.mBaiduMapManage.startLoc(new LoctionResultListener() {
            @Override
            public void onSuccess(BDLocation data) {
                // Only the first location fix triggers the initial driving route
                if (MapActivity.this.checkObject(MapActivity.this.locLng)) {
                    MapActivity.this.locLng = new LatLng(data.getLatitude(), data.getLongitude());
                    MapActivity.this.cityName = data.getCity();
                    MapActivity.this.mBaiduMapManage.updateLocationMapStatus(MapActivity.this.mBaiduMap, data);
                    // Driving and transit searches take the city name and a null fourth argument.
                    // Cycling and walking searches take only the two points.
                    MapActivity.this.mBaiduMapManage.drivingSearch(MapActivity.this.cityName, MapActivity.this.locLng, MapActivity.this.toll, null, new MyRouteSearchResultListener());
                }
            }

            @Override
            public void onFailure(BDLocation data) {
                // Sends the same message 1 that every route result sends.
                MapActivity.this.showToast("定位失败");
                MapActivity.this.mHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Each mode shows the progress dialog, starts its search with a fresh listener, then updates
     * the icons so only the chosen one is selected. A tap before the first location fix searches
     * with a null start point.
     */
    @OnClick({R.id.left_iv, R.id.iv_driving, R.id.iv_bus, R.id.iv_cycling, R.id.iv_walking})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bus:
                showProgressDialog(null);
                this.mBaiduMapManage.transitSearch(this.cityName, this.locLng, this.toll, null, new MyRouteSearchResultListener());
                this.mIvDriving.setSelected(false);
                this.mIvBus.setSelected(true);
                this.mIvCycling.setSelected(false);
                this.mIvWalking.setSelected(false);
                return;
            case R.id.iv_cycling:
                showProgressDialog(null);
                this.mBaiduMapManage.bikingSearch(this.locLng, this.toll, new MyRouteSearchResultListener());
                this.mIvDriving.setSelected(false);
                this.mIvBus.setSelected(false);
                this.mIvCycling.setSelected(true);
                this.mIvWalking.setSelected(false);
                return;
            case R.id.iv_driving:
                showProgressDialog(null);
                this.mBaiduMapManage.drivingSearch(this.cityName, this.locLng, this.toll, null, new MyRouteSearchResultListener());
                this.mIvDriving.setSelected(true);
                this.mIvBus.setSelected(false);
                this.mIvCycling.setSelected(false);
                this.mIvWalking.setSelected(false);
                return;
            case R.id.iv_walking:
                showProgressDialog(null);
                this.mBaiduMapManage.walkingSearch(this.locLng, this.toll, new MyRouteSearchResultListener());
                this.mIvDriving.setSelected(false);
                this.mIvBus.setSelected(false);
                this.mIvCycling.setSelected(false);
                this.mIvWalking.setSelected(true);
                return;
            case R.id.left_iv:
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * Each success callback draws the returned lines through BaiduMapManage and then sends message
     * 1 to mHandler.
     */
    private class MyRouteSearchResultListener implements RouteSearchResultListener {
        private MyRouteSearchResultListener() {
        }

        @Override
        public void onDrivingSuccess(List<DrivingRouteLine> lines) {
            MapActivity.this.mBaiduMapManage.updateDrivingSearchMapStatus(MapActivity.this.mBaiduMap, lines);
            MapActivity.this.mHandler.sendEmptyMessage(1);
        }

        @Override
        public void onTransitSuccess(List<TransitRouteLine> lines) {
            MapActivity.this.mBaiduMapManage.updateTransitSearchMapStatus(MapActivity.this.mBaiduMap, lines);
            MapActivity.this.mHandler.sendEmptyMessage(1);
        }

        @Override
        public void onBikingSuccess(List<BikingRouteLine> lines) {
            MapActivity.this.mBaiduMapManage.updateBikingSearchMapStatus(MapActivity.this.mBaiduMap, lines);
            MapActivity.this.mHandler.sendEmptyMessage(1);
        }

        @Override
        public void onWalkingSuccess(List<WalkingRouteLine> lines) {
            MapActivity.this.mBaiduMapManage.updateWalkingSearchMapStatus(MapActivity.this.mBaiduMap, lines);
            MapActivity.this.mHandler.sendEmptyMessage(1);
        }

        @Override
        public void onFailure(RouteSearchResultListener.Type flag) {
            // A failure type that matches none of the four cases shows no toast, but message 1 is
            // still sent after the switch.
            switch (flag) {
                case DRIVING:
                    ToastUtil.showMessage(MapActivity.this.mContext, "暂无驾车路线");
                    break;
                case TRANSIT:
                    ToastUtil.showMessage(MapActivity.this.mContext, "暂无公交路线");
                    break;
                case BIKING:
                    ToastUtil.showMessage(MapActivity.this.mContext, "暂无骑行路线");
                    break;
                case WALKING:
                    ToastUtil.showMessage(MapActivity.this.mContext, "暂无步行路线");
                    break;
            }
            MapActivity.this.mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onResume() {
        // mBaiduMapManage is assigned in initView during onCreate, so it is set before any of
        // these lifecycle calls. Each one forwards mBmView to it before calling the super method.
        this.mBaiduMapManage.onResume(this.mBmView);
        super.onResume();
    }

    @Override
    protected void onPause() {
        this.mBaiduMapManage.onPause(this.mBmView);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        this.mBaiduMapManage.onDestroy(this.mBmView);
        super.onDestroy();
    }
}
