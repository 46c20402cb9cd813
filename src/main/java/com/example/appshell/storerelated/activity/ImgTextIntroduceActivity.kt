/*
 * A DraftListActivity for an event's text introduction. It supplies the storage key, title and
 * input hint, wires the toolbar and list from its own layout, and turns each entered text into one
 * ImgTextVo entry. Start it through actionStart, which passes whether the event is new and the
 * event itself.
 */
package com.example.appshell.storerelated.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.example.appshell.databinding.ActivityIntroduceImgTextBinding
import com.example.appshell.storerelated.data.ImgTextVo
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.storerelated.event.DraftRefreshEvent

/**
 * 活动图文简介：逐条添加文字楼层
 */
class ImgTextIntroduceActivity : DraftListActivity() {
    override val baseKey = "key_img_text_list"
    override val screenTitle = "图文简介"
    override val inputHint = "请输入简介内容"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityIntroduceImgTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Needs the views from the layout just set, so it must come after setContentView.
        setUp(binding.toolbar, binding.rvImgText)
    }

    override fun refreshEvent() = DraftRefreshEvent()

    override fun onInput(text: String) {
        // Each submitted input becomes one separate entry, and only CONTENT is set on it.
        add(ImgTextVo().apply { setCONTENT(text) })
    }

    companion object {
        fun actionStart(activity: Activity, isNew: Boolean, vo: StoreActivityListVo) {
            activity.startActivity(Intent(activity, ImgTextIntroduceActivity::class.java)
                .putExtra(KEY_IS_NEW, isNew).putExtra(KEY_ACTIVITY, vo))
        }
    }
}
