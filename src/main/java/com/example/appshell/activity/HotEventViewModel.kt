/*
 * Lists store activities page by page for the city held in selectedCity, or for the whole country
 * when it is null. The city starts from the value SPManage has saved. Each new city value goes
 * through switchMap and builds a fresh Pager whose GatewayPagingSource gets that city's filter.
 * cachedIn keeps the paged stream in viewModelScope, so an observer that resubscribes after a
 * configuration change reuses the loaded pages instead of starting over.
 */
package com.example.appshell.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData

import com.example.appshell.BaseApplication
import com.example.appshell.common.SPManage
import com.example.appshell.module.searchstore.item.City
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.storerelated.viewmodel.GatewayPagingSource

/**
 * 热门活动：按所选城市(空为全国)分页列出各门店的活动，换城市后重新加载
 */
class HotEventViewModel : ViewModel() {
    val selectedCity = MutableLiveData<City?>(SPManage.getInstance(BaseApplication.getInstance()).selectedCity)

    /**
     * switchMap drops the previous city's Pager as soon as a new city is posted. Setting
     * selectedCity is therefore the only step needed to reload the list.
     */
    val pagedData: LiveData<PagingData<Any>> = Transformations.switchMap(selectedCity) { city ->
        val param = HashMap<String, Any?>()
        // When the city is null, neither key is added and the request carries an empty filter map,
        // which gives the nationwide list.
        if (city != null) {
            param["PROVINCE_ID"] = city.provinceId
            param["CITY_ID"] = city.cityId
        }
        // initialLoadSize is set equal to pageSize, so the first request also asks for 10 items.
        // Paging's default first load would be three pages, or 30 items.
        Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false)) {
            GatewayPagingSource("Store/GetStoreActivityList", param, "STORE_ACTIVITY_LIST", StoreActivityListVo::class.java)
        }.liveData
    }.cachedIn(viewModelScope)

    companion object {
        // Used both as the page size and as the size of the first load.
        const val PAGE_SIZE = 10
    }
}
