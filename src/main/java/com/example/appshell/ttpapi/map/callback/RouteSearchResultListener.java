/*
 * Route search callback: one success method per travel mode carrying that mode's route lines, and
 * one onFailure that names the failed mode through Type.
 */
package com.example.appshell.ttpapi.map.callback;

import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.List;

public interface RouteSearchResultListener {
    /**
     * Tells onFailure which travel mode failed.
     */
    enum Type {
        DRIVING, TRANSIT, BIKING, WALKING
    }

    void onDrivingSuccess(List<DrivingRouteLine> lines);

    void onTransitSuccess(List<TransitRouteLine> lines);

    void onBikingSuccess(List<BikingRouteLine> lines);

    void onWalkingSuccess(List<WalkingRouteLine> lines);

    void onFailure(Type flag);
}
