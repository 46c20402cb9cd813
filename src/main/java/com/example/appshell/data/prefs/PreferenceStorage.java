/*
 * Keeps the last location and two one-time flags in a private SharedPreferences file. Writes go
 * through apply, which saves asynchronously, but reads in the same process see the new values at
 * once.
 */
package com.example.appshell.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * 最近一次定位、首次打开门店详情与商品详情的标记
 */
@Singleton
public class PreferenceStorage {
    private static final String KEY_LAT = "lat";
    private static final String KEY_LON = "lon";
    private static final String KEY_FIRST_STORE_DETAIL = "first_time_open_store_detail";
    private static final String KEY_FIRST_PRODUCT_DETAIL = "first_time_open_product_detail";
    private final SharedPreferences mPrefs;

    @Inject
    public PreferenceStorage(@ApplicationContext Context context) {
        mPrefs = context.getSharedPreferences("appshell_storage", Context.MODE_PRIVATE);
    }

    public LatLon getLatlon() {
        // Only the latitude key is checked; if the longitude is absent it reads back as 0 bits,
        // that is 0.0.
        if (!mPrefs.contains(KEY_LAT))
            return null;
        // Doubles are kept as their raw long bits because SharedPreferences has no double type;
        // the round trip is exact, so 39.9 comes back as 39.9.
        return new LatLon(Double.longBitsToDouble(mPrefs.getLong(KEY_LAT, 0)), Double.longBitsToDouble(mPrefs.getLong(KEY_LON, 0)));
    }

    public void setLatlon(LatLon latLon) {
        // Both coordinates go in one edit so they are applied together; a null argument throws
        // NullPointerException.
        mPrefs.edit().putLong(KEY_LAT, Double.doubleToLongBits(latLon.getLat()))
                .putLong(KEY_LON, Double.doubleToLongBits(latLon.getLon())).apply();
    }

    /** 第一次调用返回 true，之后返回 false */
    public Boolean isFirstTimeOpenStoreDetail() {
        // Reading consumes the flag: the first call returns the default true and stores false, so
        // every later call returns false.
        boolean first = mPrefs.getBoolean(KEY_FIRST_STORE_DETAIL, true);
        if (first)
            mPrefs.edit().putBoolean(KEY_FIRST_STORE_DETAIL, false).apply();
        return first;
    }

    public boolean isFirstTimeOpenProductDetail() {
        // Unlike the store flag, this one defaults to false and changes only through the setter
        // below.
        return mPrefs.getBoolean(KEY_FIRST_PRODUCT_DETAIL, false);
    }

    public void setFirstTimeOpenProductDetail(boolean value) {
        mPrefs.edit().putBoolean(KEY_FIRST_PRODUCT_DETAIL, value).apply();
    }
}
