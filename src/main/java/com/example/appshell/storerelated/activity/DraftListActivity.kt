/*
 * A base screen for editing a list of draft ImgTextVo entries for an activity, stored with Paper.
 * A subclass supplies the storage key base, the titles, the event to post and what to do with
 * typed text, and it must call setUp before the screen can finish. The list always starts with an
 * ImageTextTopVo header that opens an input dialog, and the rows below can be deleted. On finish
 * the rows get their positions as SORT_NO, the list is written back, and refreshEvent is posted on
 * RxBus.
 */
package com.example.appshell.storerelated.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.R
import com.example.appshell.base.activity.BaseActivity
import com.example.appshell.common.GlideManage
import com.example.appshell.databinding.IncludeToolbarBinding
import com.example.appshell.storerelated.data.ImageTextTopVo
import com.example.appshell.storerelated.data.ImgTextVo
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.topics.tool.RxBus

import io.paperdb.Paper

/**
 * 新增/编辑活动时的草稿列表：首项为“新增”，其后为 ImgTextVo；离开时写回 Paper 并通知活动编辑页
 */
abstract class DraftListActivity : BaseActivity() {
    /**
     * Index 0 is always the header, and rows follow in display order; the list is shared with the
     * adapter.
     */
    protected val items = ArrayList<Any>()
    protected val adapter = MultiTypeAdapter(items)
    /**
     * Set in setUp and read in finish, so finishing before setUp throws because the key is still
     * unset.
     */
    private lateinit var paperKey: String

    protected abstract val baseKey: String
    protected abstract val screenTitle: String
    protected abstract val inputHint: String
    protected abstract fun refreshEvent(): Any
    /**
     * Receives trimmed, non-empty text from the dialog; add is there to append the resulting row.
     */
    protected abstract fun onInput(text: String)

    protected fun setUp(toolbar: IncludeToolbarBinding, list: RecyclerView) {
        val isNew = intent.getBooleanExtra(KEY_IS_NEW, true)
        val vo = intent.getParcelableExtra<StoreActivityListVo>(KEY_ACTIVITY)
        // A new activity uses baseKey alone, while editing appends the activity's PKID (base "k"
        // with PKID 7 gives "k7"). Each saved activity keeps its own drafts, and all new ones
        // share one list.
        paperKey = if (isNew || vo == null) baseKey else baseKey + vo.getPKID()
        toolbar.tvTitle.text = screenTitle
        toolbar.btnBack.setOnClickListener { finish() }
        // The empty default means a missing key never yields null, so the !! holds.
        val saved: ArrayList<Any> = Paper.book().read(paperKey, ArrayList<Any>())!!
        items.add(ImageTextTopVo("新增"))
        // The stored list also contains the header written by finish; filtering keeps only the
        // rows, so the header appears once.
        items.addAll(saved.filterIsInstance<ImgTextVo>())
        adapter.register(ImageTextTopVo::class.java, HeaderBinder())
        adapter.register(ImgTextVo::class.java, RowBinder())
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    private fun showInput() {
        val input = EditText(this).apply { hint = inputHint }
        // Input that is blank after trimming closes the dialog without calling onInput.
        AlertDialog.Builder(this).setTitle(screenTitle).setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                input.text.toString().trim().takeIf { it.isNotEmpty() }?.let { onInput(it) }
            }.show()
    }

    protected fun add(vo: ImgTextVo) {
        // Appended after the existing rows; notifyDataSetChanged rebinds the whole list.
        items.add(vo)
        adapter.notifyDataSetChanged()
    }

    override fun finish() {
        // The header sits at index 0, so rows are numbered from 1; header, A, B gives A 1 and B 2.
        items.forEachIndexed { i, item -> (item as? ImgTextVo)?.setSORT_NO(i) }
        // Writes a copy that includes the header, which setUp filters out on the next read.
        Paper.book().write(paperKey, ArrayList(items))
        // Posted after the write, so anything reading the same key on this event finds the saved
        // list.
        RxBus.post(refreshEvent())
        super.finish()
    }

    private inner class HeaderBinder : ItemViewBinder<ImageTextTopVo, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            object : RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        /**
         * The root of simple_list_item_1 is a TextView, which the cast relies on.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ImageTextTopVo) {
            (holder.itemView as TextView).text = "+ " + item.getTitle()
            holder.itemView.setOnClickListener { showInput() }
        }
    }

    private inner class RowBinder : ItemViewBinder<ImgTextVo, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_topic_selected, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ImgTextVo) {
            val view = holder.itemView
            // The product image and name take precedence over the entry's own image and content
            // when present.
            val image = item.getSkuImage() ?: item.getIMG_URL()
            // A missing image hides the image view.
            view.findViewById<ImageView>(R.id.iv_selected_image).visibility = if (image.isNullOrEmpty()) View.GONE else View.VISIBLE
            GlideManage.displayImage(view.context, image, view.findViewById(R.id.iv_selected_image))
            view.findViewById<TextView>(R.id.tv_selected_title).text = item.getSkuName() ?: item.getCONTENT()
            view.findViewById<TextView>(R.id.tv_selected_desc).text = item.getBIND_DATA_CONTENT()
            view.findViewById<View>(R.id.iv_selected_delete).setOnClickListener {
                // Removes the first element equal to the bound entry, then rebinds everything so
                // positions stay current.
                items.remove(item)
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Intent keys read by setUp: KEY_IS_NEW defaults to true, and KEY_ACTIVITY carries the
         * StoreActivityListVo being edited.
         */
        const val KEY_IS_NEW = "key_is_new"
        const val KEY_ACTIVITY = "key_activity"
    }
}
