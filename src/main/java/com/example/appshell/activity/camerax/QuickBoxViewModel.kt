/*
 * Keeps a live count of the logged-in member's cart goods for the quick box badge. fetch resets
 * the count to 0 when no user is stored, or else asks the member gateway for the cart list and
 * publishes the summed quantities. QuickNavigationPopup observes the same activity-scoped
 * instance.
 */
package com.example.appshell.activity.camerax

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.appshell.BaseApplication
import com.example.appshell.common.SPManage
import com.example.appshell.entity.CShopCartNumberListVO
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.utils.gson.JsonUtils

/**
 * What the home page's quick box badge counts: the goods in the member's carts (0 when logged out).
 */
class QuickBoxViewModel : ViewModel() {

    /**
     * Starts at 0, so observers see no badge before the first fetch.
     */
    val cartCount = MutableLiveData(0)

    fun fetch() {
        val user = SPManage.getInstance(BaseApplication.getInstance()).userInfo
        if (user == null) {
            cartCount.value = 0
            return
        }
        val param = hashMapOf<String, Any?>("TOKEN" to user.token, "CART_TYPE" to 0)
        OkHttpRequest.Builder()
            .params(hashMapOf("url" to "Member/GetCartCount", "param" to JsonUtils.toJson(param)))
            .url("https://app.mall.example/api/callApi/sendPostV3")
            .postValiForm(object : ResultCallback<CShopCartNumberListVO>(BaseApplication.getInstance(), APIType.CENTER_BACKGROUND, ErrorType.NONE) {
                override fun onResponse(response: CShopCartNumberListVO?) {
                    // A null response or missing list sums to 0. A failed request leaves the
                    // previous count, because only onResponse is handled.
                    cartCount.value = response?.getCART_LIST().orEmpty().sumOf { it.getNUMBER() }
                }
            })
    }
}
