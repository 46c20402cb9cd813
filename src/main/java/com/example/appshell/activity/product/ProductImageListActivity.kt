/*
 * Shows every picture of one SKU as a three-column grid of square thumbnails, loaded page by page
 * from a callApi endpoint. The SKU comes from the intent that newIntent builds, and it also
 * becomes the title. Each response adds its small images to smalls, which is the adapter's item
 * list, and its full images to bigs. Tapping a thumbnail opens ScanBigImageActivity with all full
 * images and the tapped index. The refresh widget reloads page 1, and load-more asks for pageIndex
 * + 1.
 */
package com.example.appshell.activity.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.base.activity.BaseActivity
import com.example.appshell.common.GlideManage
import com.example.appshell.databinding.ProductImageListActivityBinding
import com.example.appshell.entity.ProductsDetailsImgsVo
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.utils.gson.JsonUtils
import java.io.Serializable

/**
 * 商品全部图片：三列缩略图分页加载，点击看大图
 */
class ProductImageListActivity : BaseActivity() {
    /**
     * Set in onCreate before any other member uses it.
     */
    private lateinit var binding: ProductImageListActivityBinding
    private val adapter = MultiTypeAdapter()
    /**
     * This list is the very list the adapter displays, so it is only changed in onResponse, and
     * notifyDataSetChanged follows every change.
     */
    private val smalls = mutableListOf<Any>()
    /**
     * Full-size URLs kept in step with smalls. The position in the grid is used as an index into
     * this list.
     */
    private val bigs = mutableListOf<String>()
    /**
     * The last page that loaded successfully. It moves only in onResponse, so a failed load-more
     * asks for the same page again.
     */
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductImageListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = intent.getStringExtra(KEY_SKU)
        // A copy of bigs goes into the extra, so later pages loading do not change what the viewer
        // received.
        adapter.register(String::class.java, ImageBinder { position ->
            startActivity(Intent(this, ScanBigImageActivity::class.java)
                .putExtra(ScanBigImageActivity::class.java.simpleName, ArrayList(bigs) as Serializable)
                .putExtra("position", position))
        })
        adapter.items = smalls
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        // Pull-to-refresh restarts at page 1, and onResponse clears both lists for that page.
        binding.smartRefresh.setOnRefreshListener { load(1) }
        binding.smartRefresh.setOnLoadMoreListener { load(pageIndex + 1) }
        load(1)
    }

    private fun load(page: Int) {
        // PAGE_INDEX is 1-based and PAGE_SIZE is 30. The values are wrapped as JSON in "param"
        // next to the target "url".
        val param = hashMapOf("SKU_CODE" to intent.getStringExtra(KEY_SKU), "PAGE_INDEX" to page.toString(), "PAGE_SIZE" to PAGE_SIZE.toString())
        mOkHttpRequest = OkHttpRequest.Builder()
            .params(hashMapOf("url" to "Product/GetProductCompsPictures", "param" to JsonUtils.toJson(param)))
            .url("https://app.shop.example/api/callApi/sendPostV3")
            .postValiForm(object : ResultCallback<ProductsDetailsImgsVo>(this, APIType.CENTER_BACKGROUND, ErrorType.NONE) {
                override fun onResponse(response: ProductsDetailsImgsVo?) {
                    // A page-1 answer replaces the lists, while a later page appends to them.
                    if (page == 1) {
                        smalls.clear()
                        bigs.clear()
                    }
                    val small = response?.getIMAGE_SMALL().orEmpty()
                    smalls.addAll(small)
                    bigs.addAll(response?.getIMAGE_DEFAULT().orEmpty())
                    pageIndex = page
                    adapter.notifyDataSetChanged()
                    // COUNT is parsed as a double and then truncated, so "45.0" becomes 45. A
                    // missing or unparsable value becomes 0, which marks the list as having no
                    // more data.
                    val total = response?.getCOUNT()?.toDoubleOrNull()?.toInt() ?: 0
                    binding.smartRefresh.finishRefresh()
                    binding.smartRefresh.finishLoadMore()
                    // The end is reached when the loaded count reaches the total or a page comes
                    // back short. For example, with a total of 45, page 1 brings 30 and page 2
                    // brings 15, and 15 < 30 stops further loads.
                    binding.smartRefresh.setNoMoreData(smalls.size >= total || small.size < PAGE_SIZE)
                    // With no thumbnails the empty state shows; otherwise any status overlay is
                    // cleared.
                    if (smalls.isEmpty()) binding.common.setEmpty() else binding.common.clearState()
                }
            })
    }

    private class ImageBinder(val onClick: (Int) -> Unit) : ItemViewBinder<String, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            // Each cell is a square one third of the screen width, which matches the three-column
            // GridLayoutManager.
            val size = parent.resources.displayMetrics.widthPixels / 3
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setPadding(2, 2, 2, 2)
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: String) {
            GlideManage.displayImage(holder.itemView.context, item, holder.itemView as ImageView)
            // The position is read when the click happens, so it stays correct after the list
            // changes.
            holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
        }
    }

    companion object {
        private const val KEY_SKU = "SKU_CODE"
        private const val PAGE_SIZE = 30

        /**
         * sku may be null, and it is read back as both the title and the SKU_CODE request value.
         */
        fun newIntent(sku: String?, context: Context): Intent =
            Intent(context, ProductImageListActivity::class.java).putExtra(KEY_SKU, sku)
    }
}
