/*
 * Builds paged winner lists for a lucky draw and writes off a winner by list position. Each Pager
 * source is a PrizeSource that records the items it has loaded. writeOff finds the row in the
 * newest live source, posts the write-off and invalidates the sources, which makes the Pager
 * create a fresh source and reload.
 */
package com.example.appshell.activity

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.AndroidViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.example.appshell.ServiceLocator
import com.example.appshell.base.activity.BaseActivity
import com.example.appshell.storerelated.viewmodel.postGateway
import com.example.appshell.topics.tool.ReactiveUser
import com.example.appshell.utils.ActivityStack
import com.example.appshell.utils.ToastUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 中奖名单：按活动、转盘与门店分页加载，核销后重新加载
 */
class ActivityPrizeViewModel(app: Application) : AndroidViewModel(app) {
    private val sources = ArrayList<PrizeSource>()

    init {
        // ServiceLocator's backendService needs a client made with a context first
        ServiceLocator.provideOkHttpClient(app)
    }

    fun loadPrizes(extras: Bundle?) = pager(extras, 10)

    fun loadPrizes5(extras: Bundle?) = pager(extras, 5)

    /**
     * initialLoadSize equals pageSize, so with size 10 the first load asks for 10 rows, not the
     * Paging default of three pages. Missing extras fall back to ids of 0 and a null store code.
     */
    private fun pager(extras: Bundle?, size: Int) =
        Pager(PagingConfig(pageSize = size, initialLoadSize = size, enablePlaceholders = false)) {
            PrizeSource(ActivityPrizeDataSource(
                extras?.getInt(LuckyDrawListListActivity.KEY_ACTIVITY_ID) ?: 0,
                extras?.getInt(LuckyDrawListListActivity.KEY_TURNTABLE_ID) ?: 0,
                extras?.getString(LuckyDrawListListActivity.KEY_STORE_CODE)
            )).also { synchronized(sources) { sources.removeAll { s -> s.invalid }; sources.add(it) } }
        }

    /** 核销第 position 条(当前列表中的位置)，结束后关闭加载框并提示 */
    suspend fun writeOff(position: Int) {
        val live = synchronized(sources) { sources.filter { !it.invalid } }
        // The newest live source is the one whose data the Pager is showing. A position past its
        // loaded items yields null and the failure message.
        val vo = live.lastOrNull()?.item(position) as? ActivityPrizeVo
        val message = try {
            if (vo == null) throw IllegalStateException("核销失败")
            postGateway("Store/ActivityEventWinningWriteOff", mapOf("PKID" to vo.PKID, "TOKEN" to ReactiveUser.getUser()?.token))
            // Invalidating every live source triggers a reload, so the row shows its new write-off
            // state.
            live.forEach { it.invalidate() }
            "核销成功"
        } catch (e: Exception) {
            e.message ?: "核销失败"
        }
        // The result goes on the main thread to whichever BaseActivity is on top. If the top
        // activity is not one, no toast appears.
        withContext(Dispatchers.Main) {
            (ActivityStack.getTopActivity() as? BaseActivity)?.let {
                it.hideLoading()
                ToastUtil.showMessage(it, message)
            }
        }
    }

    /** 记下已加载的条目，供按位置核销 */
    private class PrizeSource(private val source: ActivityPrizeDataSource) : PagingSource<Int, Any>() {
        private val items = ArrayList<Any>()

        fun item(position: Int) = synchronized(items) { items.getOrNull(position) }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = source.load(params).also {
            if (it is LoadResult.Page) synchronized(items) {
                // A null key marks the initial or refresh load, which restarts the record. Later
                // pages append, so item(i) matches list position i.
                if (params.key == null) items.clear()
                items.addAll(it.data)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, Any>): Int? = source.getRefreshKey(state)
    }
}
