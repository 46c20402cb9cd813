package com.example.appshell.module.searchstore

import android.app.Activity
import com.example.appshell.base.callback.ProductDataManage
import com.example.appshell.entity.HAdvertisementVO

/** 广告的跳转 */
fun HAdvertisementVO.goto(activity: Activity) = ProductDataManage.handlerAdvertisementRoute(activity, this)
