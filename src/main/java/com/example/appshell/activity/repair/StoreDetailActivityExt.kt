/*
 * chunked(2) keeps the order; five activities give pages of two, two and one, and an empty list
 * gives no pages.
 */
package com.example.appshell.activity.repair

import com.example.appshell.entity.StoreActivityVo

/**
 * 门店详情：门店活动轮播每页两条
 */
object StoreDetailActivityExt {
    fun toList(activities: List<StoreActivityVo>): List<List<StoreActivityVo>> = activities.chunked(2)
}
