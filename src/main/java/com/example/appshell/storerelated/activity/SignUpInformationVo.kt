package com.example.appshell.storerelated.activity

/**
 * 我的报名信息
 */
class SignUpInformationVo(
    val TITLE: String? = null,
    val ACTIVITY_DATE: String? = null,
    val TRUE_NAME: String? = null,
    val MOBILE: String? = null,
    val STORE_NAME: String? = null,
    val ADDRESS: String? = null,
    val TIMEINTERVAL_DATE: String? = null,
    val IS_OPEN_CHECK_UP: Int = 0,
    val GUID: String? = null,
    val MINI_PAGEPATH: String? = null,
    val TURNTABLE_ID: Int = 0,
)
