/*
 * One prize-winner row. It is serializable so it can travel in an Intent or Bundle, and it is
 * identified by PKID for list diffing.
 */
package com.example.appshell.activity

import com.example.appshell.ItemComparable

import java.io.Serializable

/**
 * 中奖名单的一条：中奖人、奖项、核销状态与收货物流
 */
data class ActivityPrizeVo(
    val PKID: Int = 0,
    val HEADER_PHOTO: String? = null,
    val NAME: String? = null,
    val MOBILE: String? = null,
    val CRM_LEVEL_NAME: String? = null,
    val PRIZE_LEVEL: String? = null,
    val PRIZE_NAME: String? = null,
    val WINNING_TIME: String? = null,
    val IS_WRITE_OFF: Int = 0,
    val ADDRESS: String? = null,
    val EXPRESS_COMPANY: String? = null,
    val EXPRESS_NO: String? = null,
) : Serializable, ItemComparable<Int> {
    override fun id() = PKID

    /** 收货地址与快递单号；都没有时为空 */
    fun logistics(): String = listOfNotNull(ADDRESS, listOfNotNull(EXPRESS_COMPANY, EXPRESS_NO).joinToString(" ").ifEmpty { null })
        .filter { it.isNotBlank() }.joinToString("\n")
}
