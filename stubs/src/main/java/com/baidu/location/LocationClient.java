// Stand-in for Baidu Location SDK (not served by Maven Central): answers as a device without this service would.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each start() reports one location on the main thread: the one in system property
 * "appshell.location" = "lat,lng[,city[,province[,district]]]" as a network fix, else a
 * BDLocation of type TypeCriteriaException (no fix possible).
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this(context, new LocationClientOption());
    }

    public LocationClient(Context context, LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        // Posts a single report, and the option's scan span is ignored. The Baidu client repeats
        // fixes at that interval when the span is 1000 ms or more.
        handler.post(this::report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void report() {
        if (!started) return;
        BDLocation location = current();
        for (BDLocationListener l : new ArrayList<>(listeners)) if (l != null) l.onReceiveLocation(location);
        for (BDAbstractLocationListener l : new ArrayList<>(abstractListeners)) l.onReceiveLocation(location);
    }

    private static BDLocation current() {
        BDLocation location = new BDLocation();
        String value = System.getProperty("appshell.location");
        String[] parts = value == null ? new String[0] : value.split(",", -1);
        try {
            if (parts.length >= 2) {
                location.setLatitude(Double.parseDouble(parts[0].trim()));
                location.setLongitude(Double.parseDouble(parts[1].trim()));
                if (parts.length > 2) location.setCity(parts[2].trim());
                if (parts.length > 3) location.setProvince(parts[3].trim());
                if (parts.length > 4) location.setDistrict(parts[4].trim());
                location.setLocType(BDLocation.TypeNetWorkLocation);
            }
        } catch (NumberFormatException ignored) {
        }
        return location;
    }
}
