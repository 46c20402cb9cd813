/*
 * Binds each StoreIntervalTimeVo slot to the text view of an ItemStoreSignUpLeftBinding row. A
 * selected slot gets R.color.c_3C3C3C and bold type, and any other slot gets R.color.c_999999 and
 * normal type. Tapping a row hands the slot itself to the listener lambda.
 */
package com.example.appshell.storerelated.viewbinder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.example.appshell.R
import com.example.appshell.databinding.ItemStoreSignUpLeftBinding
import com.example.appshell.storerelated.widget.StoreIntervalTimeVo

/**
 * 报名时间框右侧的时段
 */
class StoreSignUpRightViewBinder(val listener: (StoreIntervalTimeVo) -> Unit) :
    ItemViewBinder<StoreIntervalTimeVo, StoreSignUpRightViewBinder.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemStoreSignUpLeftBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Colour and typeface are both set on every bind, so a recycled row never keeps the
         * selected style of a slot it showed earlier.
         */
        fun bind(item: StoreIntervalTimeVo) {
            val res = binding.tvSelect.context.resources
            binding.tvSelect.setTextColor(res.getColor(if (item.selected) R.color.c_3C3C3C else R.color.c_999999))
            binding.tvSelect.typeface = Typeface.defaultFromStyle(if (item.selected) Typeface.BOLD else Typeface.NORMAL)
            binding.tvSelect.text = item.TIMEINTERVAL
            // The click handler is replaced on each bind and captures the current item, so the
            // listener receives the slot object rather than a position.
            binding.root.setOnClickListener { listener(item) }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemStoreSignUpLeftBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: StoreIntervalTimeVo) {
        holder.bind(item)
    }
}
