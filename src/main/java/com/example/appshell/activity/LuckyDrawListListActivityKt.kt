/*
 * Opens the lucky-draw list for a store activity record, passing its PKID and STORE_CODE; context
 * must be an Activity.
 */
@file:JvmName("LuckyDrawListListActivityKt")
package com.example.appshell.activity

import android.app.Activity
import android.content.Context
import com.example.appshell.storerelated.data.StoreActivityListVo

fun StoreActivityListVo.lunchLuckyDrawListListActivity(context: Context,lotteryId:Int,title:String){
    LuckyDrawListListActivity.start(context as Activity,this.PKID,this.STORE_CODE,lotteryId,title)
}
