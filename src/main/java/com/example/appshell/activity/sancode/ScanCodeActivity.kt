/*
 * Swaps two screens inside one frame: a list of previously scanned codes and the lookup result for
 * one code. A code from the intent extra, the input dialog or a tapped history row goes through
 * onCodeScanned. It moves the code to the front of history, saves the list as JSON in private
 * preferences and queries the product. Success and failure both end in showResult, whose back and
 * retry buttons rebuild the history screen.
 */
package com.example.appshell.activity.sancode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.R
import com.example.appshell.activity.product.ProductsDetailActivity
import com.example.appshell.base.activity.BaseActivity
import com.example.appshell.common.GlideManage
import com.example.appshell.databinding.FragmentScanHistoryBinding
import com.example.appshell.databinding.FragmentScanResultBinding
import com.example.appshell.databinding.FragmentScanResultContentBinding
import com.example.appshell.entity.CacheProductDetailObjVO
import com.example.appshell.entity.ProductDetailRouteVO
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.entity.XaResult
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.utils.NumberUtils
import com.example.appshell.utils.gson.JsonUtils
import com.google.gson.reflect.TypeToken
import okhttp3.Request

/**
 * 扫一扫：扫到(或输入)的商品编码按商品查询并显示结果，扫过的编码留作记录。
 * 设备上的识码结果以extra "code"交给本页
 */
class ScanCodeActivity : BaseActivity() {
    private lateinit var container: FrameLayout
    /**
     * Most recent first and without duplicates, since onCodeScanned removes a code before
     * re-adding it at index 0.
     */
    private val history = mutableListOf<String>()
    /**
     * Fetched again on each access; every read and write uses the same private file name.
     */
    private val prefs get() = getSharedPreferences("scan_code", Context.MODE_PRIVATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setLightModeEnable(true)
        container = findViewById<FrameLayout>(R.id.fl_container)!!
        // orEmpty turns a null parse result into an empty history.
        history.addAll(JsonUtils.toObject<List<String>>(prefs.getString(KEY_HISTORY, null), object : TypeToken<List<String>>() {}.type).orEmpty())
        showHistory()
        // Handled after showHistory, so the history screen exists first and the result screen then
        // replaces it.
        intent.getStringExtra(KEY_CODE)?.let { onCodeScanned(it) }
    }

    private fun showHistory() {
        // Clears whichever screen was shown before, then inflates this one into the container.
        container.removeAllViews()
        val binding = FragmentScanHistoryBinding.inflate(layoutInflater, container, true)
        binding.toolbar.title = intent.getStringExtra(KEY_TITLE)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The typed text is trimmed, and blank input closes the dialog without a lookup; returning
        // true marks the menu click as handled.
        binding.toolbar.menu.add("输入编码").setOnMenuItemClickListener {
            val input = EditText(this)
            AlertDialog.Builder(this).setTitle("输入编码").setView(input)
                .setPositiveButton("确定") { _, _ -> input.text.toString().trim().takeIf { it.isNotEmpty() }?.let { onCodeScanned(it) } }
                .setNegativeButton("取消", null).show()
            true
        }
        val adapter = MultiTypeAdapter(history)
        adapter.register(String::class.java, LineBinder { onCodeScanned(it) })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Empties history and its saved copy together, then shows the empty state without
        // rebuilding the screen.
        binding.clearAll.setOnClickListener {
            history.clear()
            saveHistory()
            adapter.notifyDataSetChanged()
            binding.common.setEmpty()
        }
        // Chooses between the empty state and the list once per build; later changes reach it only
        // through clear-all or a rebuild.
        if (history.isEmpty()) binding.common.setEmpty() else binding.common.clearState()
    }

    private fun saveHistory() {
        prefs.edit().putString(KEY_HISTORY, JsonUtils.toJson(history)).apply()
    }

    fun onCodeScanned(code: String) {
        // Example: history [A, B, C] and a scan of B gives [B, A, C]; a new code D then gives [D,
        // B, A, C].
        history.remove(code)
        history.add(0, code)
        saveHistory()
        // Each callback dismisses the progress dialog before drawing the result.
        showProgressDialog(null)
        mOkHttpRequest = OkHttpRequest.Builder()
            .params2(hashMapOf<String, Any>("channel_id" to "1", "code" to code))
            .url("https://www.retail.example/api/product/getProductDetail_v2")
            .postJson(object : ResultCallback<CacheProductDetailObjVO>(this, APIType.CACHE, ErrorType.NONE) {
                override fun onResponse(response: CacheProductDetailObjVO?) {
                    dismissProgressDialog()
                    showResult(code, response)
                }

                override fun onError(result: XaResult<CacheProductDetailObjVO>?, request: Request?, e: Exception?) {
                    dismissProgressDialog()
                    // A failed request draws the same not-found screen as a reply without a
                    // product.
                    showResult(code, null)
                }
            })
    }

    private fun showResult(code: String, detail: CacheProductDetailObjVO?) {
        container.removeAllViews()
        val binding = FragmentScanResultBinding.inflate(layoutInflater, container, true)
        binding.back.setOnClickListener { showHistory() }
        binding.btnRetryFromRoot.setOnClickListener { showHistory() }
        val product = detail?.product
        // Retry is offered only when no product came back; both it and back return to history.
        binding.btnRetryFromRoot.visibility = if (product == null) View.VISIBLE else View.GONE
        binding.scanResultTitle.text = product?.name ?: "未找到编码为${code}的商品"
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("商品"))
        // Without a product the page stops at the title and the single tab, with no image and no
        // detail list.
        if (product == null) return
        GlideManage.displayImage(this, product.images?.firstOrNull()?.img_src?.big, binding.circlePhoto)
        val content = FragmentScanResultContentBinding.inflate(layoutInflater, binding.viewpager, true)
        // Four rows; the binder gives each row the same click, so tapping any of them, not only
        // the last, opens product detail.
        val lines = listOf("编码：${product.code}", "品牌：${product.brand_name.orEmpty()}", "价格：¥${NumberUtils.formatPriceWithComma(product.sale_price)}", "查看商品详情")
        val adapter = MultiTypeAdapter(lines)
        adapter.register(String::class.java, LineBinder {
            val bundle = Bundle()
            // The route carries only the code and channel id, under the route class's simple name.
            bundle.putParcelable(ProductDetailRouteVO::class.java.simpleName, ProductDetailRouteVO().setCode(product.code).setChannelId(product.channel_id))
            openActivity(ProductsDetailActivity::class.java, bundle)
        })
        content.recyclerView.layoutManager = LinearLayoutManager(this)
        content.recyclerView.adapter = adapter
    }

    /**
     * Plain padded TextView rows whose click hands the row's own string to onClick.
     */
    private class LineBinder(val onClick: (String) -> Unit) : ItemViewBinder<String, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: String) {
            (holder.itemView as TextView).text = item
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }

    companion object {
        private const val KEY_TITLE = "title"
        /**
         * Public so the scanning side can put the code under the same key; newIntent sets only the
         * title.
         */
        const val KEY_CODE = "code"
        private const val KEY_HISTORY = "history"

        fun newIntent(context: Context, title: String?): Intent =
            Intent(context, ScanCodeActivity::class.java).putExtra(KEY_TITLE, title)
    }
}
