/*
 * Pairs DATECONFIGPKID with the TIMEINTERVAL text; selected is a separate mutable flag that starts
 * false.
 */
package com.example.appshell.storerelated.widget

/**
 * 门店可预约时段
 */
class StoreIntervalTimeVo(var DATECONFIGPKID: Int = 0, var TIMEINTERVAL: String? = null) {
    var selected = false
}
