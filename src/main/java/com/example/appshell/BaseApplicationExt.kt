/*
 * Records one analytics page-view event each time an activity starts, keyed by the activity's
 * simple class name.
 */
package com.example.appshell

import android.app.Activity
import com.example.appshell.ttpapi.analysis.ZhugeManage

/**
 * 页面埋点：每个页面显示时记录一次页面浏览
 */
object BaseApplicationExt {
    fun onActivityStart(activity: Activity) {
        ZhugeManage.getInstance().track(activity, "页面浏览", hashMapOf("页面" to activity.javaClass.simpleName))
    }
}
