/*
 * Pages through the retail stores that carry the current SKU, filtered by the city in the city
 * flow. loadStores builds a Pager whose factory makes a StoreSource from
 * StoreSelectorHelper.current and the current city value, and keeps that source in the source
 * field. Each later change of city invalidates that source, so Paging calls the factory again and
 * reloads from page 1 with the new city. StoreSource turns the callback-based OkHttpRequest into a
 * suspending load.
 */
package com.example.appshell.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.example.appshell.BaseApplication
import com.example.appshell.entity.WRetailStoreListVO
import com.example.appshell.module.searchstore.item.City
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.entity.XaResult
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.utils.gson.JsonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import kotlin.coroutines.resume

/**
 * 门店选择器：按城市分页列出有当前SKU的零售门店，换城市后重新加载
 */
class StoreSelectorViewModel : ViewModel() {
    val city = MutableStateFlow<City?>(null)
    private var source: PagingSource<Int, Any>? = null

    init {
        viewModelScope.launch {
            // drop(1) skips the first value the StateFlow replays when collection starts, so only
            // real city changes invalidate the source.
            city.drop(1).collect { source?.invalidate() }
        }
    }

    fun loadStores() = Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
        // The SKU and the city are read each time a source is made, so a reload after invalidation
        // uses the latest values of both.
        StoreSource(StoreSelectorHelper.current, city.value).also { source = it }
    }

    private class StoreSource(val sku: String?, val city: City?) : PagingSource<Int, Any>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
            // Pages are numbered from 1, and a null key means the first load.
            val page = params.key ?: 1
            // StoreType 1 asks for retail stores. A null SKU is still sent under SKU_CODE.
            val param = hashMapOf<String, Any?>("StoreType" to 1, "PAGE_INDEX" to page, "PAGE_SIZE" to PAGE_SIZE, "SKU_CODE" to sku)
            if (city != null) {
                param["ProvinceID"] = city.provinceId
                param["CityID"] = city.cityId
            }
            return suspendCancellableCoroutine { cont ->
                val request = OkHttpRequest.Builder()
                    .params(hashMapOf("url" to "Common/GetStoreList", "param" to JsonUtils.toJson(param)))
                    .url("https://app.store.example/api/callApi/sendPostV3")
                    .postValiForm(object : ResultCallback<WRetailStoreListVO>(BaseApplication.getInstance(), APIType.CENTER_BACKGROUND, ErrorType.NONE) {
                        override fun onResponse(response: WRetailStoreListVO?) {
                            val stores = response?.getSTORE_LIST().orEmpty()
                            val total = response?.getPAGE()?.getTOTAL_NUMBER() ?: 0
                            // A next key is given only when this page has stores and page ×
                            // PAGE_SIZE is below the total. With 45 stores in total: page 1 (20 <
                            // 45) leads to 2, page 2 (40 < 45) leads to 3, and page 3 (60 ≥ 45)
                            // ends the list.
                            cont.resume(LoadResult.Page(stores, null, (page + 1).takeIf { stores.isNotEmpty() && page * PAGE_SIZE < total }))
                        }

                        override fun onError(result: XaResult<WRetailStoreListVO>?, request: Request?, e: Exception?) {
                            // A failure becomes LoadResult.Error. The source's exception is used
                            // when there is one, otherwise an exception made from the result
                            // message.
                            cont.resume(LoadResult.Error(e ?: IllegalStateException(result?.message ?: "")))
                        }
                    })
                // Cancelling the load, for example when the source is invalidated, also cancels
                // the HTTP request.
                cont.invokeOnCancellation { request.cancel() }
            }
        }

        /**
         * A null refresh key makes every refresh start again from page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
