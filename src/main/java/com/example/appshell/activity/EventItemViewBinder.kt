/*
 * Binds a store activity to a list row for a MultiType adapter. The row shows the activity's type
 * label, title, time range and cover image, and a tap opens the activity's details.
 */
package com.example.appshell.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.example.appshell.common.GlideManage
import com.example.appshell.databinding.ItemStoreActivityBinding
import com.example.appshell.storerelated.activity.StoreActivityDetailsActivity
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.utils.DateUtils

/**
 * 热门活动的一行：图片、类型、名称与起止时间，点击进入活动详情
 */
class EventItemViewBinder : ItemViewBinder<StoreActivityListVo, EventItemViewBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemStoreActivityBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StoreActivityListVo) {
            // TYPE 2 is labelled as an official activity, and every other value as a store
            // activity.
            binding.tvActivityType.text = if (item.getTYPE() == 2) "官方活动" else "门店活动"
            binding.tvStoreActivityName.text = item.getTITLE()
            // Start and end go on separate lines, with 至 ending the first line.
            binding.tvStoreActivityTime.text = String.format("%s至\n%s", time(item.getBDATE()), time(item.getEDATE()))
            binding.tvStoreActivitySort.visibility = View.GONE
            // The first IMGLIST entry's image wins. An empty or missing list, or a null URL on
            // that entry, falls back to IMG.
            val img = item.getIMGLIST()?.firstOrNull()?.getLIST_IMG_URL() ?: item.getIMG()
            GlideManage.displayImage(binding.root.context, img, binding.ivStoreActivityImg)
            // The listener is set on every bind, replacing the one from the row's previous item.
            binding.root.setOnClickListener {
                StoreActivityDetailsActivity.start(it.context, item.getPKID(), 1, item.getSTORE_CODE())
            }
        }

        /**
         * Round-trips the string through a Date, using the same pattern on both sides.
         */
        private fun time(date: String?) = DateUtils.formatDate2String(
            DateUtils.formatDateString2Date(date, DateUtils.TIME_FORMAT_NO_S), DateUtils.TIME_FORMAT_NO_S)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(ItemStoreActivityBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: StoreActivityListVo) {
        holder.bind(item)
    }
}
