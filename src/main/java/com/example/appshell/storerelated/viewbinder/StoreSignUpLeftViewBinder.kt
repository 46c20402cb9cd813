/*
 * Binds one row of a MultiType list of time entries and reports taps to the listener with the item
 * and its position. The binder keeps no selection state and only mirrors item.selected, so a
 * change in selection appears only once the item is rebound.
 */
package com.example.appshell.storerelated.viewbinder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.example.appshell.R
import com.example.appshell.databinding.ItemStoreSignUpLeftBinding
import com.example.appshell.storerelated.data.StoreSignUpLeftVo

class StoreSignUpLeftViewBinder(val listener: (StoreSignUpLeftVo,Int)->Unit) :
    ItemViewBinder<StoreSignUpLeftVo, StoreSignUpLeftViewBinder.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemStoreSignUpLeftBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StoreSignUpLeftVo) {
            // Both branches set background, text colour and typeface, because a recycled holder
            // keeps whatever style the previous item left.
            if (item.selected) {
                binding.tvSelect.setBackgroundColor(binding.tvSelect.context.resources.getColor(R.color.c_FFFFFF))
                binding.tvSelect.setTextColor(binding.tvSelect.context.resources.getColor(R.color.c_3C3C3C))
                binding.tvSelect.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                binding.tvSelect.setBackgroundColor(binding.tvSelect.context.resources.getColor(R.color.c_F8F8F8))
                binding.tvSelect.setTextColor(binding.tvSelect.context.resources.getColor(R.color.c_999999))
                binding.tvSelect.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            binding.tvSelect.text = item.time
            binding.root.setOnClickListener {
                // The position is read at tap time, so it follows inserts and moves. It is
                // RecyclerView.NO_POSITION (-1) once the row has been removed.
                listener(item,absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StoreSignUpLeftViewBinder.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding =
            ItemStoreSignUpLeftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StoreSignUpLeftVo) {
        holder.bind(item)
    }
}
