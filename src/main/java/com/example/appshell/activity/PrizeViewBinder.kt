/*
 * Binds one row of the prize-winner list. The holder's buttons are wired once when the holder is
 * created. They pass the clicked view and the row's current adapter position to listener, which
 * tells the two actions apart by the view. onBindViewHolder fills the winner's details and sets
 * the write-off button to a done state or an actionable state.
 */
package com.example.appshell.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.example.appshell.R
import com.example.appshell.common.GlideManage
import com.example.appshell.databinding.ItemPrizeUserBinding

/**
 * 中奖名单的一行；点击“核销”(writeOff)或“物流”(startLogisticsBtn)时把按钮与行位置交给 listener
 */
class PrizeViewBinder(private val listener: (View, Int) -> Unit) :
    ItemViewBinder<ActivityPrizeVo, PrizeViewBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemPrizeUserBinding) : RecyclerView.ViewHolder(binding.root) {
        val writeOff: TextView = itemView.findViewById(R.id.writeOff)
        val startLogisticsBtn: TextView = itemView.findViewById(R.id.startLogisticsBtn)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(ItemPrizeUserBinding.inflate(inflater, parent, false))
        // bindingAdapterPosition is read at click time, so it follows moves in the list. It can be
        // RecyclerView.NO_POSITION (-1) while the item is being removed.
        holder.writeOff.setOnClickListener { listener(it, holder.bindingAdapterPosition) }
        holder.startLogisticsBtn.setOnClickListener { listener(it, holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ActivityPrizeVo) {
        val b = holder.binding
        GlideManage.displayImage(b.root.context, item.HEADER_PHOTO, b.avatar)
        b.prizeName.text = item.NAME
        b.prizePhone.text = item.MOBILE
        b.prizeDate.text = item.WINNING_TIME
        b.tvLevelCrmText.text = item.CRM_LEVEL_NAME
        // The CRM level row is hidden when the level name is null or empty.
        b.llCrm.visibility = if (item.CRM_LEVEL_NAME.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.tvLevelPrizeText.text = item.PRIZE_LEVEL
        b.tvNamePrizeText.text = item.PRIZE_NAME
        // Only IS_WRITE_OFF == 1 counts as written off. Any other value, such as 0 or 2, shows
        // "未核销".
        b.tvPrizeWriteOff.text = if (item.IS_WRITE_OFF == 1) "已核销" else "未核销"
        b.prizeLogistics.text = item.logistics().ifEmpty { "暂无物流信息" }
        holder.writeOff.text = if (item.IS_WRITE_OFF == 1) "已核销" else "核销"
        // The button is disabled once the prize is written off, so the listener only gets
        // write-off clicks for rows that are not yet written off.
        holder.writeOff.isEnabled = item.IS_WRITE_OFF != 1
    }
}
