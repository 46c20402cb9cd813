/*
 * Click handler for a sign-up's store address. It offers only the map apps that are actually
 * installed and opens the chosen one with the address.
 */
package com.example.appshell.storerelated.activity

import android.app.Activity
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.example.appshell.utils.MapUtils
import com.example.appshell.utils.ToastUtil

/**
 * 报名信息的门店地址：选择已安装的地图应用导航
 */
internal class MapClickListener(private val info: SignUpInformationVo, observer: InitDataObserver) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = v.context as Activity
        // An absent address is passed on as an empty string.
        val address = info.ADDRESS.orEmpty()
        // Each pair maps a package name to a menu label, and filtering keeps the fixed order.
        val apps = listOf("com.baidu.BaiduMap" to "百度地图", "com.autonavi.minimap" to "高德地图", "com.tencent.map" to "腾讯地图")
            .filter { MapUtils.checkMapAppsIsExist(activity, it.first) }
        // With no map app installed, only a toast is shown and no dialog opens.
        if (apps.isEmpty()) {
            ToastUtil.showMessage(activity, "请先安装地图应用")
            return
        }
        // Menu labels come from the filtered list, so which indexes it directly. If only the
        // second and third apps are installed, which 0 opens the second. The else branch covers
        // the third package.
        AlertDialog.Builder(activity).setItems(apps.map { it.second }.toTypedArray()) { _, which ->
            when (apps[which].first) {
                "com.baidu.BaiduMap" -> MapUtils.openBaiduMap2(activity, address)
                "com.autonavi.minimap" -> MapUtils.openGaoDeMap2(activity, address)
                else -> MapUtils.openTencentMap2(activity, address)
            }
        }.show()
    }
}
