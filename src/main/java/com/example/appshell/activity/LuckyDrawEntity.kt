package com.example.appshell.activity

/**
 * Store/GetActivityEventWinningList 的 RESULT：一页中奖名单
 */
data class LuckyDrawEntity(val ACTIVITYSIGNUPLIST: List<ActivityPrizeVo>? = null)
