package com.example.appshell.fragment

import android.view.View
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.utils.gson.JsonUtils
import com.google.android.material.badge.BadgeDrawable
import com.google.gson.JsonObject
import java.util.WeakHashMap

/**
 * The mine page's mail box badge: the number of unread messages on the first page of the member's mail box.
 */
object MineFragmentExt {

    private val badges = WeakHashMap<View, BadgeDrawable>()

    fun onAppear(fragment: MineFragment) {
        val mailBox = fragment.binding?.mailBox ?: return
        val badge = badges.getOrPut(mailBox) { fragment.createBadgeDrawable() }
        val user = fragment.userInfo
        if (user == null) {
            badge.isVisible = false
            return
        }
        OkHttpRequest.Builder()
            .params(hashMapOf("url" to "Member/GetMessageList",
                "param" to JsonUtils.toJson(hashMapOf("TOKEN" to user.token, "PAGE_INDEX" to 1, "PAGE_SIZE" to 20))))
            .url("https://app.mall.example/mall/api/callApi/sendPostV3")
            .postValiForm(object : ResultCallback<JsonObject>(fragment.requireContext(), APIType.CENTER_BACKGROUND, ErrorType.NONE) {
                override fun onResponse(response: JsonObject?) {
                    val unread = response?.getAsJsonArray("MESSAGE_LIST")
                        ?.count { it.asJsonObject.get("IS_READ")?.asInt == 0 } ?: 0
                    badge.number = unread
                    badge.alpha = 255
                    badge.isVisible = unread > 0
                }
            })
    }
}
