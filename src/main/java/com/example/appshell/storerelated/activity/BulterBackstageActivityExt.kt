/*
 * Two helpers: one fills a four-column grid with extra menu entries, and the other wires a switch
 * that turns the business-card display on or off. Both post a form to GATEWAY. The url field names
 * the back-end method, and the param field holds its arguments as JSON text. The CENTER_BACKGROUND
 * callbacks make OkHttpRequest unwrap the gateway's RESULT and turn a failing MESSAGE_CODE into
 * onError.
 */
package com.example.appshell.storerelated.activity

import android.app.Activity
import android.content.Context
import android.widget.CompoundButton

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.base.callback.ProductDataManage
import com.example.appshell.entity.HAdvertisementVO
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.entity.XaResult
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.storerelated.viewbinder.HomeSortViewBinder
import com.example.appshell.topics.tool.ReactiveUser
import com.example.appshell.utils.ToastUtil
import com.example.appshell.utils.gson.JsonUtils

import okhttp3.Request

/**
 * 管家后台：后台配置的扩展菜单、是否展示管家名片
 */
object BulterBackstageActivityExt {
    private const val GATEWAY = "https://app.retail.example/retail/api/callApi/sendPostV3"

    fun bindExtraMenuDataInto(staffId: String?, activity: Activity, recyclerView: RecyclerView) {
        // Shared by the adapter and the click handler, so a tapped position reads the entry
        // currently shown.
        val menus = ArrayList<HAdvertisementVO>()
        val adapter = MultiTypeAdapter(menus)
        adapter.register(HAdvertisementVO::class.java, HomeSortViewBinder { _, position ->
            ProductDataManage.handlerAdvertisementRoute(activity, menus[position])
        })
        recyclerView.layoutManager = GridLayoutManager(activity, 4)
        recyclerView.adapter = adapter
        // STAFF_ID goes inside the JSON param string, not as a separate form field.
        val params = hashMapOf("url" to "Store/GetStaffExtraMenu", "param" to JsonUtils.toJson(mapOf("STAFF_ID" to staffId)))
        OkHttpRequest.Builder().params(params).url(GATEWAY)
            .postValiForm(object : ResultCallback<List<HAdvertisementVO>>(activity, APIType.CENTER_BACKGROUND, ErrorType.NONE) {
                override fun onResponse(response: List<HAdvertisementVO>?) {
                    // Replaces rather than appends, so a repeated call leaves only the latest
                    // menus; a null reply clears the grid.
                    menus.clear()
                    response?.let { menus.addAll(it) }
                    adapter.notifyDataSetChanged()
                }

                // Errors are ignored and the grid keeps its current entries, which are empty on
                // the first load.
                override fun onError(result: XaResult<List<HAdvertisementVO>>?, request: Request?, e: Exception?) {}
            })
    }

    fun bindOnShowBusinessCardListener(activity: Activity, switch: CompoundButton) {
        // Only user taps continue; the programmatic revert below also fires this listener, stops
        // at the isPressed check and sends no second request.
        switch.setOnCheckedChangeListener { button, isChecked ->
            if (!button.isPressed) return@setOnCheckedChangeListener
            // A failed update puts the switch back to its former state before the toast.
            updateShowBusinessCard(activity, isChecked) { ok ->
                if (!ok) button.isChecked = !isChecked
                ToastUtil.showMessage(activity, if (ok) "设置成功" else "设置失败")
            }
        }
    }

    /**
     * 设置发布话题时是否展示管家名片
     */
    fun updateShowBusinessCard(context: Context, show: Boolean, callback: ((Boolean) -> Unit)?) {
        // With no user nothing is sent and callback is never called, so the switch keeps its new
        // state and no toast appears.
        val user = ReactiveUser.getUser() ?: return
        // The flag is sent as 1 or 0.
        val body = mapOf("TOKEN" to user.token, "STAFF_ID" to user.staffId, "IS_SHOW_BUSINESS_CARD" to if (show) 1 else 0)
        val params = hashMapOf("url" to "Store/UpdateStaffShowBusinessCard", "param" to JsonUtils.toJson(body))
        OkHttpRequest.Builder().params(params).url(GATEWAY)
            .postValiForm(object : ResultCallback<String>(context, APIType.CENTER_BACKGROUND) {
                override fun onResponse(response: String?) {
                    callback?.invoke(true)
                }

                override fun onError(result: XaResult<String>?, request: Request?, e: Exception?) {
                    callback?.invoke(false)
                }
            })
    }
}
