/*
 * Adds recommended watches to an activity by product code. onInput sends the typed code to
 * AddImgTextViewModel, and the observer on its detail list turns the first returned product into
 * an ImgTextVo handed to the inherited add. The storage key, the title and the input hint reach
 * DraftListActivity through the overridden values.
 */
package com.example.appshell.storerelated.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.example.appshell.databinding.ActivityWatchCokkectionBinding
import com.example.appshell.storerelated.data.ImgTextVo
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.storerelated.event.WatchRefreshEvent
import com.example.appshell.storerelated.viewmodel.AddImgTextViewModel
import com.example.appshell.utils.ToastUtil

/**
 * 活动推荐腕表：按商品编号添加
 */
class WatchCollectionActivity : DraftListActivity() {
    override val baseKey = "key_watch_list"
    override val screenTitle = "推荐腕表"
    override val inputHint = "请输入商品编号"
    private lateinit var viewModel: AddImgTextViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set here, after super.onCreate. setUp has to follow it because it is given
        // this binding's toolbar and list.
        val binding = ActivityWatchCokkectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUp(binding.toolbar, binding.rvImgText)
        viewModel = ViewModelProvider(this).get(AddImgTextViewModel::class.java)
        viewModel.getMDetailListVO().observe(this) { list ->
            val product = list.getProduct_list()?.firstOrNull()
            // No product, or a null product list, only shows a toast and adds nothing.
            if (product == null) {
                ToastUtil.showMessage(this, "未找到该商品")
                return@observe
            }
            add(ImgTextVo().apply {
                // Only the first product of the response is used, and its code becomes
                // BIND_DATA_CONTENT.
                setBIND_DATA_CONTENT(product.getCode())
                setSkuName(product.getName())
                setSkuImage(product.getImage_url())
            })
        }
    }

    override fun refreshEvent() = WatchRefreshEvent()

    override fun onInput(text: String) {
        viewModel.getListByProductCode(listOf(text), "1", "0", "1", "1")
    }

    companion object {
        fun actionStart(activity: Activity, isNew: Boolean, vo: StoreActivityListVo) {
            activity.startActivity(Intent(activity, WatchCollectionActivity::class.java)
                .putExtra(KEY_IS_NEW, isNew).putExtra(KEY_ACTIVITY, vo))
        }
    }
}
