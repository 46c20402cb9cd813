/*
 * Reads and writes the selected city held by SPManage; a name lookup saves the first entry of
 * Cities.CITIES whose name contains the given text.
 */
package com.example.appshell.module.searchstore.item

import com.example.appshell.BaseApplication
import com.example.appshell.common.SPManage

/** The id of the city the user picked, or null when none is saved. */
fun getCurrentCityId(): String? = SPManage.getInstance(BaseApplication.getInstance()).selectedCity?.cityId?.toString()

/** Saves the known city whose name contains name (e.g. "杭州" finds "杭州市"); unknown names save nothing. */
fun SPManage.saveByName(name: String) {
    Cities.CITIES.firstOrNull { it.name.contains(name) }?.let { selectedCity = it }
}
