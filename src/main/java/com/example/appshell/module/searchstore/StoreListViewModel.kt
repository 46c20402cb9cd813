/*
 * Loads one tab's store list page by page and rebuilds it whenever the shared search conditions
 * change. A MediatorLiveData sends changes from five condition sources to checkQuery. checkQuery
 * reloads from page 1 only when a combined key differs from the last one. Each reload bumps
 * generation, so replies to older requests are dropped, and loading keeps at most one current
 * request in flight.
 */
package com.example.appshell.module.searchstore

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baidu.location.BDLocation
import com.example.appshell.BaseApplication
import com.example.appshell.entity.WRetailStoreListVO
import com.example.appshell.entity.WRetailStoreVO
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.entity.XaResult
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.topics.tool.LocationDataSource
import com.example.appshell.utils.gson.JsonUtils
import com.example.appshell.viewmodel.SearchStoreViewModel
import okhttp3.Request

/**
 * One sorted store list (key 0 by distance, 1 by rating) for the conditions of the shared
 * SearchStoreViewModel. data holds every page loaded so far; a load that adds nothing re-posts
 * the same list.
 */
open class StoreListViewModel(val key: Int, val search: SearchStoreViewModel) : ViewModel() {
    companion object {
        /** Location types that carry a usable fix, sorted for binarySearch. */
        val MAP_STATUS_OK = intArrayOf(BDLocation.TypeGpsLocation, BDLocation.TypeCacheLocation, BDLocation.TypeNetWorkLocation).apply { sort() }
        /**
         * A reply with fewer than 20 stores marks the last page; the same number goes out as
         * PAGE_SIZE in every request.
         */
        private const val PAGE_SIZE = 20
    }

    val data = MutableLiveData<List<WRetailStoreVO>>()
    /**
     * Set to true after each failed load of the current generation; this class never sets it back
     * to false.
     */
    val error = MutableLiveData<Boolean>()
    /**
     * One-based index of the next page to request; it advances only after a full page arrives.
     */
    private var page = 1
    private var hasMore = true
    /**
     * Blocks a second load while a request is pending; refresh clears it.
     */
    private var loading = false
    private var generation = 0
    private var lastQuery: String? = null

    /**
     * Sources are watched only while isChanged has an active observer, so changes made with no
     * view shown are picked up when observation resumes.
     */
    private val changed = MediatorLiveData<String>().apply {
        val onChange = { _: Any? -> checkQuery() }
        addSource(search.searchType, onChange)
        addSource(search.selectedBrand, onChange)
        addSource(search.selectedCity, onChange)
        addSource(search.refreshAction, onChange)
        addSource(search.liveLocation, onChange)
    }

    /** Observed while a view is shown: any new search condition reloads the list from page 1. */
    fun isChanged(): LiveData<String> = changed

    /**
     * The key leaves out searchKey and the coordinates; only whether a live location exists
     * counts, so a moving fix does not reload the list.
     */
    private fun checkQuery() {
        // For instance, type true, brand code A, city 3, refresh count 2 and a live location give
        // "true|A|3|2|true"; a missing brand or city puts null in its slot.
        val query = "${search.searchType.value}|${search.selectedBrand.value?.getCODE()}|${search.selectedCity.value?.cityId}|${search.refreshCount}|${search.liveLocation.value != null}"
        if (query != lastQuery) {
            lastQuery = query
            // The key is posted before the reload, so observers of isChanged are notified even if
            // the request then fails.
            changed.value = query
            refresh()
        }
    }

    fun refresh() {
        generation++
        page = 1
        hasMore = true
        // Without this reset, a pending older request would keep load blocked, because its
        // callback returns before clearing loading.
        loading = false
        load()
    }

    fun load() {
        if (loading) return
        // Captured when the request starts: page 1 begins empty so a reload replaces the list, and
        // later pages append to what was shown then.
        val current = if (page == 1) emptyList() else data.value.orEmpty()
        if (!hasMore) {
            data.value = current
            return
        }
        loading = true
        val request = request()
        val gen = generation
        OkHttpRequest.Builder()
            .params(hashMapOf("url" to "Common/GetStoreList", "param" to JsonUtils.toJson(request)))
            .url("https://app.store.example/api/callApi/sendPostV3")
            .postValiForm(object : ResultCallback<WRetailStoreListVO>(BaseApplication.getInstance(), APIType.CENTER_BACKGROUND, ErrorType.NONE) {
                override fun onResponse(response: WRetailStoreListVO?) {
                    // A reply for an older generation is ignored without touching loading, which
                    // refresh has already reset.
                    if (gen != generation) return
                    loading = false
                    val stores = response?.getSTORE_LIST().orEmpty()
                    // Twenty stores keep hasMore and move to page 2; seven stores, or a null reply
                    // read as empty, end paging with page unchanged.
                    hasMore = stores.size >= PAGE_SIZE
                    if (hasMore) page++
                    data.value = current + stores
                }

                override fun onError(result: XaResult<WRetailStoreListVO>?, request: Request?, e: Exception?) {
                    if (gen != generation) return
                    loading = false
                    // Page and data stay as they were, so the next load requests the same page
                    // again.
                    error.value = true
                }
            })
    }

    private fun request(): HashMap<String, Any> {
        // StoreType is 1 only when searchType is true; false or null send 2.
        val map = hashMapOf<String, Any>("StoreType" to if (search.searchType.value == true) 1 else 2)
        search.searchKey.value?.takeIf { it.isNotEmpty() }?.let { map["StoreName"] = it }
        search.selectedCity.value?.let {
            if (it.provinceId > 0) map["ProvinceID"] = it.provinceId
            if (it.cityId > 0) map["CityID"] = it.cityId
        }
        // Brand is sent only when searchType is true and the code is not empty.
        search.selectedBrand.value?.getCODE()?.takeIf { search.searchType.value == true && !TextUtils.isEmpty(it) }?.let { map["Brand"] = it }
        // The list tabs do not observe the location themselves, so the last fix is the fallback.
        val location = search.liveLocation.value ?: runCatching { LocationDataSource.getInstance().location }.getOrNull()
        // Only GPS, cached and network fixes are sent, LocalX as longitude and LocalY as latitude;
        // an exception from LocationDataSource just means no position is sent.
        location?.takeIf { MAP_STATUS_OK.contains(it.locType) }?.let {
            map["LocalX"] = it.longitude
            map["LocalY"] = it.latitude
        }
        if (search.unionSearchState) map["IsUnionSearch"] = 1
        // The server order is one-based: key 0 sends 1, key 1 sends 2.
        map["ORDER_BY"] = key + 1
        map["PAGE_INDEX"] = page
        map["PAGE_SIZE"] = PAGE_SIZE
        return map
    }
}
