/*
 * Loads one page of prize-winner records for a turntable in an activity, for the Paging library.
 * Each load builds a request map, calls the backend and turns the outcome into a page or an error.
 * Paging runs forward only, and an empty page ends it.
 */
package com.example.appshell.activity

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.example.appshell.ServiceLocator
import com.example.appshell.entity.entityData
import com.example.appshell.net.api.Result
import com.example.appshell.net.api.wrapInternalMap

class ActivityPrizeDataSource(
        val activityId: Int,
        val turntableId: Int,
        val storeCode: String?,
) : PagingSource<Int, Any>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A null key means the first load or a refresh, so it starts at page 1. The next key is
        // worked out from this value.
        val page = params.key ?: 1
        val map = HashMap<String, Any>()
        map["PAGE_SIZE"] = 10
        map["PAGE_INDEX"] = params.key ?: 1
        map["ACTIVITY_ID"] = activityId
        map["TURNTABLE_ID"] = turntableId
        // STORE_CODE is sent only when a store code is given, so a null leaves the query
        // unfiltered by store.
        if (storeCode != null) {
            map["STORE_CODE"] = storeCode
        }
        return try {
            when (val result = ServiceLocator.backendService.storeGetActivityEventWinningList(
                    wrapInternalMap(map))) {
                is Result.Success -> {
                    val data = entityData(result.data)
                    // A missing payload or list becomes an empty page. For example, on page 3 an
                    // empty result gives a next key of null and paging stops, while a non-empty
                    // result gives a next key of 4.
                    val content = data?.ACTIVITYSIGNUPLIST ?: emptyList()
                    LoadResult.Page(
                            data = content,
                            prevKey = null,
                            nextKey = (page + 1).takeIf { content.isNotEmpty() }
                    )
                }
                is Result.Error -> {
                    LoadResult.Error(result.exception)
                }
            }
        } catch (e: Exception) {
            // Any exception from the call or the parsing becomes an error result, so the pager
            // does not crash.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Returning null makes every refresh restart from page 1 and not from the visible
        // position.
        return null
    }
}
