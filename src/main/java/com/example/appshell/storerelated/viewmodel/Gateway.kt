/*
 * Turns the callback-based OkHttpRequest form post into a suspend function. It sends an operation
 * name and the JSON-encoded parameters to a gateway, then returns the raw result string.
 * GatewayPagingSource builds Paging pages on it by adding a page number and size and reading one
 * JSON array per response.
 */
package com.example.appshell.storerelated.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.example.appshell.BaseApplication
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.entity.XaResult
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.utils.gson.JsonUtils
import com.google.gson.JsonParser

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Request

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

const val STORE_GATEWAY = "https://app.retail.example/shop/api/callApi/sendPostV3"

/**
 * 以网关表单调用 op，返回 RESULT 的 JSON
 */
suspend fun postGateway(op: String, param: Map<String, Any?>, url: String = STORE_GATEWAY): String =
    suspendCancellableCoroutine { cont ->
        val request = OkHttpRequest.Builder()
            .params(hashMapOf("url" to op, "param" to JsonUtils.toJson(param)))
            .url(url)
            .postValiForm(object : ResultCallback<String>(BaseApplication.getInstance(), APIType.CENTER_BACKGROUND, ErrorType.NONE) {
                override fun onResponse(response: String?) {
                    // The isActive check avoids resuming a coroutine that is already finished. A
                    // null body becomes an empty JSON object, so parsing yields no list.
                    if (cont.isActive) cont.resume(response ?: "{}")
                }

                override fun onError(result: XaResult<String>?, request: Request?, e: Exception?) {
                    // When no exception is supplied, an IllegalStateException carrying the result
                    // message is thrown instead, so callers always receive a throwable.
                    if (cont.isActive) cont.resumeWithException(e ?: IllegalStateException(result?.message))
                }
            })
        // Cancelling the coroutine, for example when its scope ends, also cancels the HTTP
        // request.
        cont.invokeOnCancellation { request.cancel() }
    }

/**
 * 网关分页：param 加上 PAGE_INDEX、PAGE_SIZE，RESULT 中 listKey 数组为一页，空页即到底
 */
class GatewayPagingSource<T : Any>(
    private val op: String,
    private val param: Map<String, Any?>,
    private val listKey: String,
    private val clazz: Class<T>,
) : PagingSource<Int, Any>() {

    // 各页统一使用首次加载的条数，保证页码与偏移一致
    private var pageSize: Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        // The first load fixes pageSize for all later pages, so page N always starts at offset
        // (N-1) times the size. Example: if the first load asks for 60, page 2 covers items 61 to
        // 120 even if later loads ask for 20.
        val size = pageSize ?: params.loadSize.also { pageSize = it }
        return try {
            val json = postGateway(op, param + mapOf("PAGE_INDEX" to page, "PAGE_SIZE" to size))
            // A response that is not a JSON object, or that has no listKey entry, produces an
            // empty page, which ends paging.
            val array = JsonParser.parseString(json).takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonArray(listKey)
            val items: List<Any> = array?.map { JsonUtils.getGson().fromJson(it, clazz) } ?: emptyList()
            LoadResult.Page(items, null, (page + 1).takeIf { items.isNotEmpty() })
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
}
