// Stand-in for Baidu Map SDK (not served by Maven Central): answers as a device without this service would.
package com.baidu.mapapi.search.poi;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Each search reports, on the main thread, the places of system property "appshell.poi" =
 * "name,lat,lng,address[;...]" that lie within the radius and whose name or address holds one of the
 * "$"-separated keywords; without the property no place is known.
 */
public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        String places = System.getProperty("appshell.poi");
        for (String place : places == null || option.location == null ? new String[0] : places.split(";")) {
            String[] p = place.split(",", -1);
            if (p.length < 4) continue;
            PoiInfo info = new PoiInfo();
            info.name = p[0].trim();
            info.address = p[3].trim();
            info.location = new LatLng(Double.parseDouble(p[1].trim()), Double.parseDouble(p[2].trim()));
            float[] distance = new float[1];
            Location.distanceBetween(option.location.latitude, option.location.longitude, info.location.latitude, info.location.longitude, distance);
            if (distance[0] <= option.radius && matches(option.keyword, info)) found.add(info);
        }
        handler.post(() -> {
            if (listener != null) listener.onGetPoiResult(new PoiResult(found));
        });
        return true;
    }

    private static boolean matches(String keyword, PoiInfo info) {
        if (keyword == null || keyword.isEmpty()) return true;
        for (String k : keyword.split("\\$")) if (!k.isEmpty() && (info.name.contains(k) || info.address.contains(k))) return true;
        return false;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
