/*
 * Opens a driving route to an address in one of three map apps, each through its own URI scheme
 * and limited to its own package.
 */
package com.example.appshell.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 调起第三方地图 App 导航到地址
 */
public class MapUtils {

    public static boolean checkMapAppsIsExist(Activity activity, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that becomes false.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void open(Activity activity, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage keeps other apps from handling the URI; if the package is missing,
        // startActivity throws ActivityNotFoundException, so call checkMapAppsIsExist first.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }

    public static void openBaiduMap2(Activity activity, String address) {
        // Uri.encode escapes the address so that spaces, '&' or non-ASCII text stay inside the
        // destination parameter.
        open(activity, "baidumap://map/direction?destination=" + Uri.encode(address) + "&mode=driving", "com.baidu.BaiduMap");
    }

    public static void openGaoDeMap2(Activity activity, String address) {
        open(activity, "amapuri://route/plan/?dname=" + Uri.encode(address) + "&dev=0&t=0", "com.autonavi.minimap");
    }

    public static void openTencentMap2(Activity activity, String address) {
        open(activity, "qqmap://map/routeplan?type=drive&to=" + Uri.encode(address), "com.tencent.map");
    }
}
