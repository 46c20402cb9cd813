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
}
