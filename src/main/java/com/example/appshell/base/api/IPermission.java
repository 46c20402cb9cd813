/*
 * Contract for requesting runtime permissions through RxPermissions, showing a dialog about a
 * permission, checking the location service, starting location, and reacting when the permission
 * or the service fails.
 */
package com.example.appshell.base.api;

import com.tbruyelle.rxpermissions.Permission;

import rx.functions.Action1;

public interface IPermission {
    void initRxPermission();

    void requestPermission(int type, Action1<Permission> callback);

    void showPermissionDialog(String permissionName);

    boolean checkLocationService();

    boolean isShowLocationServiceDialog();

    void startLocation();

    void onPermissionOrLocationServiceFailed();

    /** 申请定位权限，通过后开始定位 */
    default void requestLocationPermission() {
        requestPermission(4, permission -> startLocation());
    }
}
