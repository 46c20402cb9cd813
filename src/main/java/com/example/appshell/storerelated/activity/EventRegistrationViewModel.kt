/*
 * Exposes a paged flow of the user's event sign-ups, filtered by a type that the hosting page
 * passes in its arguments. Pages come from a gateway paging source and are cached in the view
 * model's scope, so they survive configuration changes.
 */
package com.example.appshell.storerelated.activity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.storerelated.viewmodel.GatewayPagingSource
import com.example.appshell.topics.tool.ReactiveUser

/**
 * 我报名的活动，type 来自页面参数
 */
class EventRegistrationViewModel(handle: SavedStateHandle) : ViewModel() {
    /**
     * Falls back to 0 when the argument is absent; the tab activity sets 0, 1 or 2.
     */
    private val type: Int = handle.get<Int>(EventRegistrationFragment.TYPE_KEY) ?: 0

    /**
     * The factory runs for each new paging source, so the token is read again on every refresh,
     * and it is sent as null when no user is signed in. Ten items are loaded per page, including
     * the first load.
     */
    val flow = Pager(PagingConfig(pageSize = 10, initialLoadSize = 10)) {
        GatewayPagingSource("Store/GetCustomerActivitySignUpList",
            mapOf("TOKEN" to ReactiveUser.getUser()?.token, "TYPE" to type),
            "STORE_ACTIVITY_LIST", StoreActivityListVo::class.java)
    }.flow.cachedIn(viewModelScope)
}
