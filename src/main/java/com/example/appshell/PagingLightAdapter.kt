/*
 * Shows paged data in a RecyclerView with one view delegate per item class. register stores each
 * delegate in MutableTypes, and getItemViewType turns an item's class into that type's index.
 * Creating and binding a row look the delegate up again by that index. DIFF decides which old and
 * new items are the same row across loads.
 */
package com.example.appshell

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.Linker
import com.drakeet.multitype.MutableTypes
import com.drakeet.multitype.Type

/**
 * 分页列表的多类型适配器：按数据类型注册 ItemViewDelegate(同 MultiTypeAdapter)，数据来自 PagingData
 */
class PagingLightAdapter : PagingDataAdapter<Any, RecyclerView.ViewHolder>(DIFF) {
    private val types = MutableTypes()

    /**
     * Removing the class first makes a second registration for it replace the first rather than
     * add another type. The linker always answers 0 because each class has exactly one delegate.
     */
    fun <T : Any> register(clazz: Class<T>, delegate: ItemViewDelegate<T, *>) {
        types.unregister(clazz)
        types.register(Type(clazz, delegate, object : Linker<T> {
            override fun index(position: Int, item: T): Int = 0
        }))
    }

    /** 当前已加载的全部条目 */
    fun all(): List<Any?> = snapshot().items

    /**
     * Walks up the class chain, so a subclass without its own delegate uses its nearest registered
     * superclass. For B extends A with only A registered, a B item gets A's index. A null item
     * gets -1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: return -1
        var clazz: Class<*>? = item.javaClass
        while (clazz != null) {
            val index = types.firstIndexOf(clazz)
            if (index != -1) return index
            clazz = clazz.superclass
        }
        throw IllegalStateException("No ItemViewDelegate registered for ${item.javaClass}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun delegate(viewType: Int) = types.getType<Any>(viewType).delegate as ItemViewDelegate<Any, RecyclerView.ViewHolder>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegate(viewType).onCreateViewHolder(parent.context, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        delegate(holder.itemViewType).onBindViewHolder(holder, item)
    }

    companion object {
        /**
         * ItemComparable items match by class plus id, so a reloaded ActivityPrizeVo with the same
         * PKID counts as the same row. Other items match only when they are the same object.
         */
        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                if (oldItem is ItemComparable<*> && newItem is ItemComparable<*>) oldItem.javaClass == newItem.javaClass && oldItem.id() == newItem.id()
                else oldItem === newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
