/*
 * Shows a paged list of lucky-draw prizes for one activity and lets the user write off a prize or
 * open its logistics screen. start packs the activity id, turntable id, title and optional store
 * code into extras. onCreate hands that whole bundle to the view model's loadPrizes, and its
 * paging flow feeds PagingLightAdapter. Row clicks come back through PrizeViewBinder with the item
 * position, which both writeOff and jumpActivity use. Pull-to-refresh reloads the adapter, and the
 * adapter's load state drives the refresh header animation.
 */
package com.example.appshell.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.appshell.PagingLightAdapter
import com.example.appshell.R
import com.example.appshell.storerelated.activity.PrizeExportToMailBoxFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(com.example.appshell.base.activity.BaseActivity::class)
class LuckyDrawListListActivity : Hilt_LuckyDrawListListActivity()  {

    /**
     * Receives the adapter position from the confirmation dialog. It shows the loading indicator,
     * then calls the view model's writeOff with that position inside a coroutine on the IO
     * dispatcher.
     */
    fun writeOff(position: Int) {
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.writeOff(position)
        }
    }


    internal var emptyView: View? = null

    internal val viewModel: ActivityPrizeViewModel by viewModels()
    /**
     * Assigned in onCreate. jumpActivity and the load-state listener read it, so they must not run
     * before onCreate or the lateinit access throws.
     */
    internal lateinit var adapter: PagingLightAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_registration)
        findViewById<ImageButton>(R.id.btn_back).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        val title = intent.getStringExtra(KEY_ACTIVITY_TITLE)
        // If checkObject accepts the title extra, a fixed heading is shown. Otherwise the title
        // passed to start is shown.
        if (checkObject(title)) {
            findViewById<TextView>(R.id.tv_title).text = "抽奖名单"
        } else {
            findViewById<TextView>(R.id.tv_title).text = title
        }
        setStatusBar()
        adapter = PagingLightAdapter();

        //注入布局
        adapter.register(ActivityPrizeVo::class.java, PrizeViewBinder { v,it ->
            when(v.id) {
                // Asks for confirmation first. Only the button labelled 确认 calls writeOff with the
                // clicked position; 取消 has no listener, so it only dismisses the dialog.
                R.id.writeOff -> {
                    AlertDialog.Builder(this, R.style.Theme_Dialog_BuyJiFen)
                        .setMessage("确认核销吗?")
                        .setNegativeButton(
                            "确认"
                        ) { dialog, which -> writeOff(it) }
                        .setPositiveButton("取消", null).show()

                }
                R.id.startLogisticsBtn -> {
                    jumpActivity(it)
                }
            }
        })
        findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        lifecycleScope.launch {
            // collectLatest abandons an unfinished submitData when a newer PagingData arrives, so
            // a refresh replaces the previous generation instead of queueing behind it.
            viewModel.loadPrizes(intent.extras).flow.collectLatest {
                adapter.submitData(it)
            }
        }
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).setOnRefreshListener {
            adapter.refresh()
        }
        // While refresh is Loading, the header plays only its animation and does not fire the
        // refresh listener again. Any other state, including an error, closes the header.
        adapter.addLoadStateListener {
            if (it.refresh is LoadState.Loading) {
                findViewById<SmartRefreshLayout>(R.id.smart_refresh).autoRefreshAnimationOnly()
            } else {
                findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
            }
        }
        // Load-more on the refresh layout is turned off, so SmartRefreshLayout handles only
        // pull-down refresh.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh).setEnableLoadMore(false)

        findViewById<LinearLayout>(R.id.btn_export).setOnClickListener {
            PrizeExportToMailBoxFragment().show(supportFragmentManager,null)
        }
    }

    internal fun jumpActivity(position: Int) {
        // Opens the logistics screen only when every adapter item is an ActivityPrizeVo, including
        // the one at position; otherwise the click does nothing. For example, position 2 in a list
        // of five prizes launches LuckyDrawLogisticsActivity with the third prize.
        if (adapter.all().all { it is ActivityPrizeVo }) {
            if (adapter.all()[position] is ActivityPrizeVo) {
                val item = adapter.all()[position] as ActivityPrizeVo
                LuckyDrawLogisticsActivity.launch(this, item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    companion object {
        const val KEY_ACTIVITY_ID = "act_id"

        const val KEY_ACTIVITY_TITLE = "key_activity_title"

        const val KEY_STORE_CODE = "key_store_code"

        const val KEY_TURNTABLE_ID = "KEY_TURNTABLE_ID"
        /**
         * storeCode is put only when it is non-null, so the extras then have no KEY_STORE_CODE
         * entry at all rather than one holding null.
         */
        fun start(activity: Activity, actId: Int,storeCode:String?,lotteryId:Int, title: String) {
            val intent = Intent(activity, LuckyDrawListListActivity::class.java)
            intent.putExtras(Bundle().apply {
                putInt(KEY_ACTIVITY_ID, actId)
                putInt(KEY_TURNTABLE_ID,lotteryId)
                putString(KEY_ACTIVITY_TITLE, title)
                if(storeCode!=null)
                    putString(KEY_STORE_CODE,storeCode)
            })
            activity.startActivity(intent)
        }
    }
}
