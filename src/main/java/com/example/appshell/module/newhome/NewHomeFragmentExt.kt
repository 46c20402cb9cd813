/*
 * Helpers for the home fragment that hold no state except one shared list of in-flight requests:
 * fetchHotKeywords adds to it, and complete cancels and empties it. The object is a single
 * instance for the whole process, so complete called from one home fragment also cancels requests
 * another one started. Each helper takes the fragment and reaches its view model, badge, view or
 * permission step through it.
 */
package com.example.appshell.module.newhome

import android.widget.TextView
import androidx.lifecycle.Observer
import com.baidu.location.BDLocation
import com.example.appshell.BaseApplication
import com.example.appshell.R
import com.example.appshell.common.SPManage
import com.example.appshell.dialog.PermissionsApplyDialog
import com.example.appshell.entity.CHotKeyWordListVO
import com.example.appshell.entity.NewCity
import com.example.appshell.module.searchstore.item.Cities
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.utils.gson.JsonUtils
import com.google.gson.JsonObject

/**
 * The home page's badge, hot keyword, first-run permission prompt and located-city lookup.
 */
object NewHomeFragmentExt {

    private val pending = mutableListOf<OkHttpRequest>()

    /** Cancels requests an earlier home view started, so their answers never reach a dead view. */
    fun complete() {
        pending.forEach { it.cancel() }
        pending.clear()
    }

    /** The cart count drives the badge on the quick box button. */
    fun subscribe(fragment: NewHomeFragment) {
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed. A null count is treated as 0, so a count of 3 shows the number 3, while 0 or
        // null hides the badge.
        fragment.viewModel.cartCount.observe(fragment.viewLifecycleOwner, Observer {
            fragment.badgeDrawable.number = it ?: 0
            fragment.badgeDrawable.isVisible = (it ?: 0) > 0
        })
    }

    /** On the first start the permission explanation comes before the location request. */
    fun openGuideDialog(fragment: NewHomeFragment) {
        val sp = SPManage.getInstance(fragment.requireContext())
        // The flag is cleared on both success and error, so the dialog keeps appearing on later
        // starts until one run reaches either outcome.
        if (!sp.firstPermissions) return
        PermissionsApplyDialog.show(fragment.childFragmentManager)
            .doOnSuccess {
                sp.firstPermissions = false
                fragment.getPermission()
            }
            .doOnError { sp.firstPermissions = false }
            .subscribe({}, {})
    }

    /** The first hot keyword becomes the search bar's hint. */
    fun fetchHotKeywords(fragment: NewHomeFragment) {
        pending += OkHttpRequest.Builder()
            .params(hashMapOf("url" to "Product/GetHotSearchKeyWords", "param" to JsonUtils.toJson(hashMapOf("KEYWORD_TYPE" to 0))))
            .url("https://app.shop.example/shop/api/callApi/sendPostV3")
            .postValiForm(object : ResultCallback<CHotKeyWordListVO>(fragment.requireContext(), APIType.CENTER_BACKGROUND, ErrorType.NONE) {
                override fun onResponse(response: CHotKeyWordListVO?) {
                    // A null at any step, or an empty keyword list, returns without touching the
                    // hint.
                    val word = response?.getHotSearchKeywords()?.firstOrNull()?.getKEY_WORD() ?: return
                    // The view is read when the answer arrives, so the hint is left alone if the
                    // view is gone by then.
                    fragment.view?.findViewById<TextView>(R.id.search_text)?.hint = word
                }
            })
    }

    /** Finds the located city among the known cities and lets the page compare it with the saved one. */
    fun fetchCities(fragment: NewHomeFragment, location: BDLocation) {
        if (!fragment.isAdded) return
        // Every 市 character is removed before matching. A null city, or a name that ends up empty,
        // skips the search and gives a null result.
        val name = location.city?.replace("市", "")
        // The first entry in Cities.CITIES whose name contains the located name wins, so list
        // order decides between several matches. For example, a located 杭州市 becomes 杭州 and matches
        // the first name containing it.
        val city = if (name.isNullOrEmpty()) null else Cities.CITIES.firstOrNull { it.name.contains(name) }
        val result = city?.let {
            // The matched city becomes a NewCity through Gson, using a JSON object whose AREA_ID,
            // AREA_NAME and FATHER_ID come from the city's id, name and province id.
            JsonUtils.getGson().fromJson(JsonObject().apply {
                addProperty("AREA_ID", it.cityId)
                addProperty("AREA_NAME", it.name)
                addProperty("FATHER_ID", it.provinceId)
            }, NewCity::class.java)
        }
        // checkCity is called even when no city matched, with null as the result.
        fragment.checkCity(location, result)
    }

    /** Refreshes the badge each time the page comes back. */
    fun fetch(fragment: NewHomeFragment) {
        fragment.viewModel.fetch()
    }
}
