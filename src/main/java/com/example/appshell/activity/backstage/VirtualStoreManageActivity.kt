/*
 * Manages the staff of one virtual store on two tabs: bound staff (bindStatus 1) and unbound staff
 * (bindStatus 0). The ViewPager makes one SwipeRefreshLayout with a RecyclerView for each Page.
 * Each Page owns its staff list, its adapter, and the refresh view it is currently shown in. load
 * fetches one page's list. A bind or unbind action reloads both pages, because the staff member
 * moves from one tab to the other. Every request goes through post, which adds the user's token
 * and the store code to it.
 */
package com.example.appshell.activity.backstage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.appshell.base.activity.BaseActivity
import com.example.appshell.common.GlideManage
import com.example.appshell.databinding.ActivityBackstageVirtualStoreBinding
import com.example.appshell.databinding.ItemVirtualStaffBinding
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.utils.gson.JsonUtils
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 虚拟门店管理(管家后台)：已绑定/未绑定两页店员，可绑定或解绑
 */
class VirtualStoreManageActivity : BaseActivity() {
    private lateinit var binding: ActivityBackstageVirtualStoreBinding
    /**
     * The order must match the tab titles: index 0 is bound (status 1), and index 1 is unbound
     * (status 0).
     */
    private val pages = listOf(Page(1), Page(0))

    class Staff {
        var STAFF_ID = 0
        var NAME: String? = null
        var PHONE: String? = null
        var HEAD: String? = null
    }

    class StaffList {
        var LIST: List<Staff>? = null
    }

    inner class Page(val bindStatus: Int) {
        val staffs = mutableListOf<Staff>()
        /**
         * Set when the page is bound into the ViewPager, and null before that, so load can finish
         * before any refresh view exists.
         */
        var refresh: SwipeRefreshLayout? = null
        val adapter = StaffAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackstageVirtualStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = intent.getStringExtra(KEY_STORE_NAME)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pages.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val list = RecyclerView(parent.context).apply { layoutManager = LinearLayoutManager(parent.context) }
                val refresh = SwipeRefreshLayout(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    addView(list)
                    // The RecyclerView is kept in the tag, so onBindViewHolder can attach the
                    // page's adapter without searching the view tree.
                    tag = list
                }
                return object : RecyclerView.ViewHolder(refresh) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val page = pages[position]
                val refresh = holder.itemView as SwipeRefreshLayout
                // Points the page at the view that now shows it, so the next response in load
                // stops that view's spinner.
                page.refresh = refresh
                (refresh.tag as RecyclerView).adapter = page.adapter
                refresh.setOnRefreshListener { load(page) }
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = if (position == 0) "已绑定" else "未绑定" }.attach()
        // Both pages start loading right away, before the ViewPager has bound any views.
        pages.forEach { load(it) }
    }

    private fun post(op: String, param: Map<String, Any?>, callback: ResultCallback<StaffList>) {
        // The map is copied with TOKEN and STORE_CODE added, and these replace any keys of the
        // same name in param. The token is null when there is no userInfo.
        OkHttpRequest.Builder()
            .params(hashMapOf("url" to op, "param" to JsonUtils.toJson(param + ("TOKEN" to userInfo?.token) + ("STORE_CODE" to intent.getStringExtra(KEY_STORE_CODE)))))
            .url("https://app.shop.example/api/callApi/sendPostV3")
            .postValiForm(callback)
    }

    private fun load(page: Page) {
        post("Store/GetVirtualStoreStaffList", mapOf("BIND_STATUS" to page.bindStatus), object : ResultCallback<StaffList>(this, APIType.CENTER_BACKGROUND) {
            override fun onResponse(response: StaffList?) {
                page.refresh?.isRefreshing = false
                page.staffs.clear()
                // The page's list is replaced, and a null LIST leaves it empty.
                page.staffs.addAll(response?.LIST.orEmpty())
                page.adapter.notifyDataSetChanged()
            }
        })
    }

    private fun bind(staff: Staff, bind: Boolean) {
        post("Store/BindVirtualStoreStaff", mapOf("STAFF_ID" to staff.STAFF_ID, "ACTION" to if (bind) 1 else 0), object : ResultCallback<StaffList>(this, APIType.CENTER_BACKGROUND) {
            override fun onResponse(response: StaffList?) {
                // The response body is ignored, and both pages reload to show the staff member on
                // the other tab.
                pages.forEach { load(it) }
            }
        })
    }

    inner class StaffAdapter(private val page: Page) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = page.staffs.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemVirtualStaffBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = ItemVirtualStaffBinding.bind(holder.itemView)
            val staff = page.staffs[position]
            item.name.text = staff.NAME
            item.phone.text = staff.PHONE
            GlideManage.displayAvater(holder.itemView.context, staff.HEAD, item.image)
            // The action follows the page, not the staff member. On the bound page the button
            // unbinds (ACTION 0), and on the unbound page it binds (ACTION 1).
            val bound = page.bindStatus == 1
            item.bindText.text = if (bound) "解绑" else "绑定"
            item.bindIcon.isSelected = bound
            item.bindText.setOnClickListener { bind(staff, !bound) }
        }
    }

    companion object {
        private const val KEY_STORE_CODE = "store_code"
        private const val KEY_STORE_NAME = "store_name"

        fun newIntent(context: Context, storeCode: String?, storeName: String?): Intent =
            Intent(context, VirtualStoreManageActivity::class.java)
                .putExtra(KEY_STORE_CODE, storeCode)
                .putExtra(KEY_STORE_NAME, storeName)
    }
}
