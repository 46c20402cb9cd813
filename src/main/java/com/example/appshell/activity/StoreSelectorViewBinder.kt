/*
 * Binds one row of the store selector: the store's name, its address, and its distance when the
 * distance is positive. A tap on the row passes the bound store to onClick.
 */
package com.example.appshell.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.example.appshell.R
import com.example.appshell.entity.WRetailStoreVO
import com.example.appshell.utils.NumberUtils

/**
 * 门店选择器的一行：门店名、地址与距离，点击交给调用方
 */
class StoreSelectorViewBinder(private val onClick: (WRetailStoreVO) -> Unit) :
    ItemViewBinder<WRetailStoreVO, StoreSelectorViewBinder.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_storeName)
        val address: TextView = view.findViewById(R.id.tv_storeAddress)
        val distance: TextView = view.findViewById(R.id.tv_storeDistance)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_store_selector, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: WRetailStoreVO) {
        holder.name.text = item.storeName
        holder.address.text = item.address
        // A distance of 0 or less hides the field, though its text is still set.
        holder.distance.visibility = if (item.distance > 0) View.VISIBLE else View.GONE
        holder.distance.text = NumberUtils.translateDistance(item.distance)
        // The listener is set again on every bind, so a recycled row reports the store it
        // currently shows.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
