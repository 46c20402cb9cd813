/*
 * Binds one row of the user's registered events in a MultiType list. It inflates the row layout
 * and fills the type, title, date range, check-in label and cover image from a
 * StoreActivityListVo. Button taps are forwarded, with the row's item, to the callback given at
 * construction.
 */
package com.example.appshell.storerelated.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.example.appshell.R
import com.example.appshell.common.GlideManage
import com.example.appshell.databinding.ItemRegistrationActivityBinding
import com.example.appshell.storerelated.data.StoreActivityListVo

/**
 * 我报名的活动的一行，点击"查看报名信息"回调 (view, item)
 */
class EventRegistrationItemViewBinder(private val onChildClick: (View, StoreActivityListVo) -> Unit) :
    ItemViewBinder<StoreActivityListVo, EventRegistrationItemViewBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemRegistrationActivityBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemRegistrationActivityBinding.inflate(inflater, parent, false)
        /**
         * Every row's button gets this same fixed id, so the view handed to the callback can be
         * told apart by its id.
         */
        binding.tvStoreBtn.id = R.id.id_store_sign_up_status_btn
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StoreActivityListVo) {
        val binding = holder.binding
        // TYPE 2 shows the official label; any other value, including 0, shows the store label.
        binding.tvActivityType.text = if (item.getTYPE() == 2) "官方活动" else "门店活动"
        binding.tvStoreActivityName.text = item.getTITLE()
        // Null dates become empty strings, so with both missing the text is just "至".
        binding.tvStoreActivityTime.text = String.format("%s至%s", item.BDATE.orEmpty(), item.EDATE.orEmpty())
        // CHECK_IN_STATUS 1 means checked in; any other value shows the signed-up label.
        binding.tvStoreSign.text = if (item.getCHECK_IN_STATUS() == 1) "已签到" else "已报名"
        binding.tvStoreBtn.text = "查看报名信息"
        // Uses the list URL of the first image-list entry. It falls back to IMG when the list is
        // null or empty, or when that URL is null.
        val img = item.getIMGLIST()?.firstOrNull()?.getLIST_IMG_URL() ?: item.getIMG()
        GlideManage.displayImage(binding.root.context, img, binding.ivStoreActivityImg)
        // Rebound on every bind so a recycled holder reports its current item, not the one it
        // first showed.
        binding.tvStoreBtn.setOnClickListener { onChildClick(it, item) }
    }
}
