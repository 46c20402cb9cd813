/*
 * Shows the delivery and logistics details for one prize winner. The winner arrives as a
 * serializable ActivityPrizeVo under KEY_PRIZE, and launch puts it there. If the extra is missing
 * or has another type, the screen closes right after its header is set up.
 */
package com.example.appshell.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.example.appshell.base.activity.BaseActivity
import com.example.appshell.common.GlideManage
import com.example.appshell.databinding.ActivityLuckyDrawLogisticsBinding

/**
 * 中奖人的收货与物流信息
 */
class LuckyDrawLogisticsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLuckyDrawLogisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar()
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.tvTitle.text = "物流信息"
        // The safe cast gives null both when the extra is missing and when it has another type,
        // and either case takes the finish branch.
        val item = intent.getSerializableExtra(KEY_PRIZE) as? ActivityPrizeVo
        if (item == null) {
            finish()
            return
        }
        GlideManage.displayImage(this, item.HEADER_PHOTO, binding.avatar)
        binding.prizeName.text = item.NAME
        binding.prizePhone.text = item.MOBILE
        // An empty logistics() string is shown as the placeholder text instead of a blank field.
        binding.tvLogistics.text = item.logistics().ifEmpty { "暂无物流信息" }
    }

    companion object {
        const val KEY_PRIZE = "key_prize"

        fun launch(activity: Activity, item: ActivityPrizeVo) {
            activity.startActivity(Intent(activity, LuckyDrawLogisticsActivity::class.java).putExtra(KEY_PRIZE, item))
        }
    }
}
