/*
 * Shows a product's reviews on two swipeable pages, each a ProductCommentFloorFragment for the
 * same SKU with its own comment type. The activity maps pager position to TYPE by adding one, and
 * lets TabLayoutMediator label the tabs from TITLES. Each fragment pages through
 * Product/GetProductCommentFloors ten at a time: pull-to-refresh reloads page 1 and load-more asks
 * for the next page. Its response callback merges the page into the fragment's item list and
 * decides whether more data remains.
 */
package com.example.appshell.activity.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.base.activity.BaseActivity
import com.example.appshell.databinding.ActivityProductCommentBinding
import com.example.appshell.databinding.FragmentCommentFloorBinding
import com.example.appshell.entity.CProductCommentListVO
import com.example.appshell.entity.CProductCommentVO
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.entity.XaResult
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.utils.gson.JsonUtils
import com.google.android.material.tabs.TabLayoutMediator
import okhttp3.Request

/**
 * 商品评价：全部(TYPE 1)与有图(TYPE 2)两页，分页加载
 */
class ProductCommentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityProductCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A missing extra becomes an empty SKU, so the fragments still start and send an empty
        // SKU_CODE.
        val sku = intent.getStringExtra(KEY_SKU).orEmpty()
        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = TITLES.size
            // Position 0 gives TYPE 1 and position 1 gives TYPE 2, matching the order of TITLES.
            override fun createFragment(position: Int): Fragment = ProductCommentFloorFragment.newInstance(sku, position + 1)
        }
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position -> tab.text = TITLES[position] }.attach()
    }

    companion object {
        const val KEY_SKU = "sku"
        private val TITLES = listOf("全部", "有图")

        fun start(context: Context, sku: String?) {
            context.startActivity(Intent(context, ProductCommentActivity::class.java).putExtra(KEY_SKU, sku))
        }
    }
}

class ProductCommentFloorFragment : Fragment() {
    private var binding: FragmentCommentFloorBinding? = null
    private val adapter = MultiTypeAdapter()
    /**
     * Kept across view recreation together with pageIndex, while binding is not. The adapter reads
     * this list directly.
     */
    private val items = mutableListOf<Any>()
    /**
     * The last page that loaded successfully; load-more requests the one after it.
     */
    private var pageIndex = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCommentFloorBinding.inflate(inflater, container, false)
        this.binding = binding
        adapter.register(CProductCommentVO::class.java, ProductCommentViewBinder())
        adapter.items = items
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshListener { load(1) }
        binding.smartRefresh.setOnLoadMoreListener { load(pageIndex + 1) }
        load(1)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks check binding, so a response that arrives after the view is gone is dropped
        // without touching any views.
        binding = null
    }

    private fun load(page: Int) {
        val args = requireArguments()
        val param = hashMapOf<String, Any?>(
            "SKU_CODE" to args.getString("sku"), "TYPE" to args.getInt("type"), "PageIndex" to page, "PageSize" to PAGE_SIZE
        )
        OkHttpRequest.Builder()
            .params(hashMapOf("url" to "Product/GetProductCommentFloors", "param" to JsonUtils.toJson(param)))
            .url("https://app.retail.example/retail/api/callApi/sendPostV3")
            .postValiForm(object : ResultCallback<CProductCommentListVO>(requireContext(), APIType.CENTER_BACKGROUND, ErrorType.NONE) {
                override fun onResponse(response: CProductCommentListVO?) {
                    val b = binding ?: return
                    val comments = response?.getComments().orEmpty()
                    // A page-1 result replaces the list and any other page appends, so a refresh
                    // keeps the old items visible until its response arrives.
                    if (page == 1) items.clear()
                    items.addAll(comments)
                    // Advanced only on success, so a failed load-more retries the same page next
                    // time.
                    pageIndex = page
                    adapter.notifyDataSetChanged()
                    b.smartRefresh.finishRefresh()
                    b.smartRefresh.finishLoadMore()
                    // Paging ends once the total is reached or a page comes back short. With 23
                    // comments, page 1 gives 10 items, page 2 gives 20 and page 3 returns 3, and
                    // 23 ≥ 23 ends paging. A missing PAGE or TOTAL_NUMBER counts as 0, so paging
                    // then ends after the first response.
                    b.smartRefresh.setNoMoreData(items.size >= (response?.getPAGE()?.getTOTAL_NUMBER() ?: 0) || comments.size < PAGE_SIZE)
                    if (items.isEmpty()) b.common.setEmpty() else b.common.clearState()
                }

                override fun onError(result: XaResult<CProductCommentListVO>?, request: Request?, e: Exception?) {
                    super.onError(result, request, e)
                    val b = binding ?: return
                    b.smartRefresh.finishRefresh()
                    // Both indicators are finished because the callback does not know whether a
                    // refresh or a load-more started it. Items already loaded are left in place.
                    b.smartRefresh.finishLoadMore()
                    if (items.isEmpty()) b.common.setEmpty()
                }
            })
    }

    companion object {
        private const val PAGE_SIZE = 10

        fun newInstance(sku: String, type: Int) = ProductCommentFloorFragment().apply {
            arguments = Bundle().apply {
                putString("sku", sku)
                putInt("type", type)
            }
        }
    }
}
