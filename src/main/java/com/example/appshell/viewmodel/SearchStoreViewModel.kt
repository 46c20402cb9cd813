/*
 * Keeps the shared search state as LiveData that the search screen and its parts observe, and
 * loads the ad list and brand list once when created. refreshAction counts every value set on it
 * so observers can compare counts. liveLocation listens for location updates only while something
 * observes it.
 */
package com.example.appshell.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baidu.location.BDLocation
import com.example.appshell.BaseApplication
import com.example.appshell.entity.CBrandListVO
import com.example.appshell.entity.CBrandVO
import com.example.appshell.entity.HAdvertisementVO
import com.example.appshell.module.searchstore.item.City
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.topics.tool.LocationDataSource
import com.example.appshell.utils.gson.JsonUtils
import io.reactivex.disposables.Disposable
import okhttp3.Request

/**
 * Search conditions shared by the store search screen, its two list tabs and its map.
 * searchType true searches shops (StoreType 1), false repair stores (StoreType 2); viewType true
 * is the list layout.
 */
class SearchStoreViewModel(searchMode: Boolean) : ViewModel() {
    companion object {
        /**
         * Sent as the position parameter of the ad request.
         */
        const val AD_POSITION = 162
    }

    val searchType = MutableLiveData(searchMode)
    val searchKey = MutableLiveData<String?>()
    val selectedBrand = MutableLiveData<CBrandVO?>()
    val selectedCity = MutableLiveData<City?>()
    var unionSearchState = false

    /** Counts every search request, so list models can tell a new search from a replayed value. */
    var refreshCount = 0
    val refreshAction = object : MutableLiveData<Boolean>() {
        // postValue also ends in this setValue on the main thread, so posted values are counted
        // too; setting the same value twice counts twice.
        override fun setValue(value: Boolean?) {
            refreshCount++
            super.setValue(value)
        }
    }

    private val viewType = MutableLiveData(true)
    /**
     * Exposed as mutable so the screen can switch layouts by writing to it.
     */
    fun getViewType(): MutableLiveData<Boolean> = viewType

    private val ads = MutableLiveData<List<HAdvertisementVO>>()
    fun getAds(): LiveData<List<HAdvertisementVO>> = ads

    private val brands = MutableLiveData<List<CBrandVO>>()
    val brandList: LiveData<List<CBrandVO>> = brands

    /** Location updates while someone observes; the first observer starts the location client. */
    val liveLocation: LiveData<BDLocation> = object : LiveData<BDLocation>() {
        var disposable: Disposable? = null
        override fun onActive() {
            // The empty error handler keeps a failing location stream from reaching RxJava's
            // default handler, which would crash. After an error the stream ends until the next
            // onActive subscribes again.
            disposable = LocationDataSource.getInstance().dataObservable().subscribe({ value = it }, {})
        }

        override fun onInactive() {
            // Stops location updates once no one observes, e.g. while the screen is stopped.
            disposable?.dispose()
        }
    }

    init {
        // Runs once per ViewModel instance, so a configuration change that keeps the instance does
        // not reload.
        loadAds()
        loadBrands()
    }

    private fun loadAds() {
        OkHttpRequest.Builder()
            .params(hashMapOf("nextPage" to "0", "pageSize" to "100", "theClient" to "3", "type" to "", "position" to AD_POSITION.toString()))
            .url("https://www.shop.example/news/Api/Advertisement/findAdvertisementList")
            .postValiForm(object : ResultCallback<List<HAdvertisementVO>>(BaseApplication.getInstance(), APIType.APP, ErrorType.NONE) {
                override fun onResponse(response: List<HAdvertisementVO>?) {
                    // Observers always get a list, since a null reply and an error both give an
                    // empty one.
                    ads.value = response ?: emptyList()
                }

                override fun onError(result: com.example.appshell.net.entity.XaResult<List<HAdvertisementVO>>?, request: Request?, e: Exception?) {
                    ads.value = emptyList()
                }
            })
    }

    private fun loadBrands() {
        // Asks for CLASS -1 and one page of up to 200 brands, sent as {"CONDITION":{...}} inside
        // param.
        val condition = hashMapOf("CLASS" to -1, "PAGE_INDEX" to 1, "PAGE_SIZE" to 200)
        OkHttpRequest.Builder()
            .params(hashMapOf("url" to "Brand/GetListByCondition", "param" to JsonUtils.toJson(hashMapOf("CONDITION" to condition))))
            .url("https://app.shop.example/shop/api/callApi/sendPostV3")
            .postValiForm(object : ResultCallback<CBrandListVO>(BaseApplication.getInstance(), APIType.CENTER_BACKGROUND, ErrorType.NONE) {
                override fun onResponse(response: CBrandListVO?) {
                    // A missing list gives an empty one; a failed request leaves brandList without
                    // a value.
                    brands.value = response?.getBRAND_LIST() ?: emptyList()
                }
            })
    }
}
