/*
 * Shows a paged list of store activities in a pull-to-refresh list, with an empty-state view.
 * onViewCreated builds the paging adapter, and every later step, including onResume, reaches it
 * through requireAdapter. Pages flow from the view model into the adapter. The adapter's refresh
 * load state then drives both the refresh animation and the empty view. Tapping an item's sign-up
 * status button records an analytics event and opens the sign-up status screen.
 */
package com.example.appshell.storerelated.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.appshell.PagingLightAdapter
import com.example.appshell.R
import com.example.appshell.adapter.CommonFooterAdapter
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.ttpapi.analysis.ZhugePointManage
import com.example.appshell.utils.QMUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EventRegistrationFragment :
Fragment() {

    var adapter: PagingLightAdapter? = null

    val viewModel: EventRegistrationViewModel by viewModels()


    var emptyView: View? = null

    companion object {

        const val TYPE_KEY = "key_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mine_event_list, container, false)
    }

    /**
     * Throws IllegalStateException while adapter is still null; adapter is assigned only in
     * onViewCreated.
     */
    private fun requireAdapter() = adapter ?: throw IllegalStateException()

    override fun onResume() {
        super.onResume()
        // Asks the adapter to reload each time the fragment resumes, so returning to this screen
        // refreshes the list.
        requireAdapter().refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stub is inflated once and hidden here; afterwards only the load-state collector
        // below changes its visibility.
        emptyView = view.findViewById<ViewStub>(R.id.view_stub).inflate().apply { isVisible = false }
        adapter = PagingLightAdapter().apply {
            // Only clicks on the sign-up status button are handled; clicks on other child views do
            // nothing.
            register(
                StoreActivityListVo::class.java,
                EventRegistrationItemViewBinder { childView, item ->

                    if (childView.id == R.id.id_store_sign_up_status_btn) {
                        // An item with an empty PKID is skipped, so no event is sent and no screen
                        // is opened.
                        if (!QMUtil.isEmpty(item.PKID)) {
                            ZhugePointManage.getInstance(context)
                                .activityHaveToSignUp(item.PKID.toString())
                            // context is null once the fragment is detached, and then navigation
                            // is skipped.
                            context?.let {
                                StoreSignUpStatusActivity.actionStart(it, item.PKID, "")
                            }
                        }

                    }


                }
            )
        }
        lifecycleScope.launch {
            // collectLatest cancels a pending submitData for older PagingData when a newer one
            // arrives.
            viewModel.flow.collectLatest {
                requireAdapter().submitData(it)
            }
        }
        val smartRefreshLayout =requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        smartRefreshLayout.setOnRefreshListener {
            requireAdapter().refresh()
        }

        lifecycleScope.launch {
            // Passes on only changes of the refresh state, ignoring append and prepend changes.
            requireAdapter().loadStateFlow.distinctUntilChangedBy {
                it.refresh
            }.collect {
                val state = it.refresh
                // Shows the empty view only when a refresh has finished and left zero items;
                // Loading or Error states hide it.
                emptyView?.isVisible = state is LoadState.NotLoading && requireAdapter().itemCount == 0
            }
        }

        // Unlike the collector above, this listener runs on every load-state change, not just
        // refresh changes.
        requireAdapter().addLoadStateListener {
            // refresh 为 LoadState.Loading 时显示刷新动画，否则结束刷新
            if (it.refresh is LoadState.Loading) {
                // Shows the header animation for refreshes started elsewhere, such as the one in
                // onResume.
                smartRefreshLayout.autoRefreshAnimationOnly()
            } else {
                smartRefreshLayout.finishRefresh()
            }
        }
        //不开启加载更多的功能
        smartRefreshLayout.setEnableLoadMore(false)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The footer adapter is placed after the list items and is given the same paging adapter.
        recyclerView.adapter = ConcatAdapter(
            requireAdapter(),
            CommonFooterAdapter(requireAdapter())
        )
    }


}
