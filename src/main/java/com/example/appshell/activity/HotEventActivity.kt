/*
 * Shows a paged list of store activities with pull-to-refresh and a city selector. The view
 * model's paged data reaches the adapter through PagedDataObserver. The adapter's load states then
 * drive the refresh indicator and a scroll back to the top. Choosing a city asks for a permission
 * first and then opens a selector for a result. The city that comes back is stored in the view
 * model and in SPManage, and observing the view model updates the city label.
 */
package com.example.appshell.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.appshell.PagingLightAdapter
import com.example.appshell.R
import com.example.appshell.adapter.CommonFooterAdapter
import com.example.appshell.common.SPManage
import com.example.appshell.module.searchstore.CitySelectorActivity
import com.example.appshell.module.searchstore.item.City
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.utils.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HotEventActivity : TrustZoneActivity() {
    /**
     * Set in onCreate before any observer or listener that reads it is attached.
     */
    private lateinit var adapter: PagingLightAdapter
    private lateinit var emptyView: View
    private val viewModel: HotEventViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hot_event)
        findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        findViewById<TextView>(R.id.tv_title).apply {
            text = "热门活动"
        }
        setStatusBar()
        adapter = PagingLightAdapter()
        adapter.register(StoreActivityListVo::class.java, EventItemViewBinder())
        // The binder is registered before observing, so the first page delivered can already be
        // bound.
        viewModel.pagedData.observe(this, PagedDataObserver(adapter, this))
        findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                .setOnRefreshListener {
                    adapter.refresh()
                }
        // Scroll back to the top once a refresh has finished
        lifecycleScope.launch {
            // Only changes in the refresh state get through. After the filter, each completed
            // refresh, including the first load, emits once, while append-only changes are
            // dropped.
            adapter.loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .filter { it.refresh is LoadState.NotLoading }
                    .collectLatest {
                        findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
                    }
        }
        // While a refresh is loading, the header only plays its animation. Any other refresh
        // state, including an error, stops the animation.
        adapter.addLoadStateListener {
            if (it.refresh is LoadState.Loading) {
                findViewById<SmartRefreshLayout>(R.id.smart_refresh).autoRefreshAnimationOnly()
            } else {
                findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
            }
        }
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).apply {
            // Further pages come through the paging adapter, so the layout's own load-more is
            // turned off.
            setEnableLoadMore(false)
        }
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@HotEventActivity)
            // The adapter has to be qualified, because inside apply a bare adapter means
            // RecyclerView.adapter. ConcatAdapter places the footer after the list items.
            adapter = ConcatAdapter(
                    this@HotEventActivity.adapter,
                    CommonFooterAdapter(this@HotEventActivity.adapter)
            )
        }
        findViewById<TextView>(R.id.tv_store_city).apply {
            setOnClickListener {
                //权限申请
                initRxPermission()
                // If the permission is granted, the selector opens for a result. If it is denied,
                // a toast explains that location permission is needed.
                requestPermission(
                        4
                ) {
                    if (it.granted) {
                        val intent = Intent(
                                this@HotEventActivity,
                                CitySelectorActivity::class.java
                        )
                        // REQUEST_SELECT_CITY sends the selector's answer back through
                        // onActivityResult.
                        this@HotEventActivity.startActivityForResult(
                                intent,
                                REQUEST_SELECT_CITY
                        )
                    } else {
                        ToastUtil.showMessage(
                                this@HotEventActivity,
                                "城市选择页面需要位置权限"
                        )
                    }
                }

            }
        }
        viewModel.selectedCity.observe(this) {
            // A null city, for example when none has been chosen yet, falls back to the nationwide
            // label.
            findViewById<TextView>(R.id.tv_store_city).text = it?.name ?: "全国"
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the city request is handled here. Other request codes go only to super.
        when (requestCode) {
            REQUEST_SELECT_CITY -> {
                selectCity(resultCode, data)
            }
        }
    }

    private fun selectCity(code: Int, data: Intent?) {
        // A cancelled selection leaves the current city as it is. A result without a city extra
        // sets null, so the label falls back to the nationwide text.
        if (code == RESULT_OK) {
            val city = data?.getParcelableExtra<City>("city")
            viewModel.selectedCity.value = city
            SPManage.getInstance(mActivity).selectedCity = city
        }
    }

    companion object {
        /**
         * Must differ from any other request code this activity uses, or results would be sent to
         * the wrong handler.
         */
        const val REQUEST_SELECT_CITY = 11
    }
}
