/*
 * Loads, once when the ViewModel is created, the time slots for the activity and store kept in the
 * saved state, and publishes them to timeListData. A failed request or a null parse result yields
 * an empty list, so observers always receive a value.
 */
package com.example.appshell.storerelated.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.storerelated.widget.StoreIntervalTimeVo
import com.example.appshell.utils.gson.JsonUtils

import kotlinx.coroutines.launch

/**
 * 报名时间框：活动在所选门店可预约的时段
 */
class StoreSignUpTimeViewModel(handle: SavedStateHandle) : ViewModel() {
    val timeListData = MutableLiveData<List<StoreIntervalTimeVo>>()

    /**
     * Mirrors the result shape, whose LIST field holds the slots, so the field name must match the
     * JSON key.
     */
    private class TimeList(val LIST: List<StoreIntervalTimeVo>?)

    init {
        val activity = handle.get<StoreActivityListVo>("actVo")
        viewModelScope.launch {
            val json = try {
                postGateway("Store/GetStoreActivityTimeConfig", mapOf("ACTIVITY_ID" to activity?.getPKID(), "STORE_CODE" to handle.get<String>("storeCode")))
            } catch (e: Exception) {
                null
            }
            timeListData.value = json?.let { JsonUtils.toObject(it, TimeList::class.java)?.LIST } ?: emptyList()
        }
    }
}
