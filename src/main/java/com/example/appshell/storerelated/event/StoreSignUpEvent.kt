package com.example.appshell.storerelated.event

/**
 * 门店报名选择的到店日期、时间段
 */
data class StoreSignUpEvent(val arrivalDate: String?, val dateconfigId: Int, val periodTime: String?)
