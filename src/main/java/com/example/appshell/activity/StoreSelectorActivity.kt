/*
 * Lists retail stores page by page and opens a store's detail screen when a row is tapped.
 * onCreate pushes the incoming SKU onto StoreSelectorHelper and onDestroy pops it, so the two
 * calls must stay paired. Tapping the city label asks for a permission and opens
 * CitySelectorActivity with request code 1. The returned city is written into viewModel.city,
 * whose collector updates the label. Stores come from viewModel.loadStores through
 * PagingLightAdapter, shown with a footer via ConcatAdapter, and pull-to-refresh reloads them.
 */
package com.example.appshell.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.example.appshell.PagingLightAdapter
import com.example.appshell.R
import com.example.appshell.activity.repair.StoreDetailActivity
import com.example.appshell.adapter.CommonFooterAdapter
import com.example.appshell.common.ViewUtils
import com.example.appshell.databinding.ActivityStoreSelectorBinding
import com.example.appshell.entity.WRetailStoreVO
import com.example.appshell.module.searchstore.CitySelectorActivity
import com.example.appshell.module.searchstore.item.City
import com.example.appshell.ttpapi.analysis.ZhugePointManage
import com.example.appshell.utils.ToastUtil
import com.example.appshell.widget.recyclerview.decoration.SimpleItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions.Permission
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import rx.functions.Action1

@AndroidEntryPoint(com.example.appshell.base.activity.BaseActivity::class)
class StoreSelectorActivity : Hilt_StoreSelectorActivity() {
    val viewModel by viewModels<StoreSelectorViewModel>()
    lateinit var binding: ActivityStoreSelectorBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushed before anything reads StoreSelectorHelper.current, such as the analytics call
        // below. The matching pop is in onDestroy.
        StoreSelectorHelper.push(intent.getStringExtra(KEY_SKU))
        binding = ActivityStoreSelectorBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()
        ZhugePointManage.getInstance(this).onNavigatedAtStoreSelector(this, StoreSelectorHelper.current)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_product_black)
        val adapter = PagingLightAdapter()
        binding.smartRefresh.setEnableLoadMore(false)
        binding.recyclerView.addItemDecoration(
            SimpleItemDecoration(
                ViewUtils.dpToPx(
                    this,
                    5
                ).toInt(), Color.parseColor("#F6F6F6")
            )
        )
        // The tapped store is passed as an extra keyed by its own class simple name, for example
        // "WRetailStoreVO", so StoreDetailActivity must read it with that same key.
        adapter.register(WRetailStoreVO::class.java, StoreSelectorViewBinder {
            startActivity(Intent(this, StoreDetailActivity::class.java).apply {
                putExtra(it.javaClass.simpleName, it)
            })
        })
        binding.tvStoreCity.setOnClickListener {
            initRxPermission()
            // Only a granted permission opens the city picker, and the request carries the no_save
            // flag. A denial shows a toast and leaves the city unchanged.
            requestPermission(4, Action1<Permission> { permission ->
                if (permission.granted) {
                    startActivityForResult(Intent(this, CitySelectorActivity::class.java).apply {
                        putExtra("no_save",true)
                    },1)
                } else {
                    ToastUtil.showMessage(this, "城市选择页面需要位置权限")
                }
            })
        }
        lifecycleScope.launch {
            viewModel.city.collectLatest {
                // A null city, such as one from a result without a city extra, clears the label
                // text.
                binding.tvStoreCity.text = it?.name
            }
        }
        // The footer adapter is given the same paging adapter, and ConcatAdapter shows the footer
        // after the store rows.
        binding.recyclerView.adapter = ConcatAdapter(adapter, CommonFooterAdapter(adapter))
        lifecycleScope.launch {
            viewModel.loadStores().flow.collectLatest {
                adapter.submitData(it)
            }
        }
        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest {
                // Only the end of a refresh is handled here: the header closes once refresh is no
                // longer Loading, whether the load succeeded or failed.
                if (it.refresh !is LoadState.Loading) {
                    binding.smartRefresh.finishRefresh()
                }
            }
        }
        binding.smartRefresh.setOnRefreshListener {
            adapter.refresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // Results other than RESULT_OK, such as a cancelled picker, leave the current city
                // as it is.
                if (resultCode == Activity.RESULT_OK) {
                    val city = data?.getParcelableExtra<City>("city")
                    viewModel.city.value = city
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button, and the event is still passed on
            // to super.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pops the entry pushed in onCreate, which keeps StoreSelectorHelper balanced when several
        // selectors are stacked.
        StoreSelectorHelper.pop()
    }
    companion object {
        const val KEY_SKU = "sku"
        /**
         * Builds the launch intent with the SKU under KEY_SKU; onCreate reads it and pushes it
         * onto StoreSelectorHelper.
         */
        fun newIntent(context: Context, sku: String): Intent {
            val intent = Intent()
            intent.setClass(context, StoreSelectorActivity::class.java)
            intent.putExtra(KEY_SKU, sku)
            return intent
        }
    }
}
