/*
 * Helpers for a store activity detail screen, called from the activity. Scrolling the
 * NestedScrollView fades the toolbar and its back and share buttons to white and highlights the
 * tab for the visible section. Tapping a tab, or the store entry, scrolls to the matching section.
 * Section starts are read on each call from the top of viewIntroduce, viewRed and viewStore,
 * shifted by −1dp through runInScrollScope, and the tab count decides whether a third section is
 * used. Both popups dismiss on a PopCloseEvent from RxBus, so posting one closes any popup still
 * open; each subscription ends at ON_DESTROY.
 */
package com.example.appshell.storerelated.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import com.example.appshell.R
import com.example.appshell.common.ViewUtils
import com.example.appshell.databinding.ActivityNewStoreActivityDetailBinding
import com.example.appshell.topics.event.PopCloseEvent
import com.example.appshell.topics.tool.AutoDisposableUtils
import com.example.appshell.topics.tool.RxBus
import com.example.appshell.utils.SizeUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.pow

object StoreActivityDetailsActivityExt {
    /**
     * Section start positions, each already shifted by the offset passed to runInScrollScope.
     */
    data class ScrollScope(
        val part2Top: Int,
        val part3Top: Int,
        val part4Top: Int
    )

    fun setupToolbarBackground(
        activity: StoreActivityDetailsActivity,
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
        rlPdTitleBac: RelativeLayout,
        ivPdBack: ShapeableImageView,
        ivPdShare: ShapeableImageView,
        actionBarHeight: Float
    ) {
        /**
         * The alpha grows linearly until the scroll reaches one action bar height, then stays
         * opaque: with actionBarHeight 168 and scrollY 84 it is 84/168*255 = 127.5, which toInt
         * makes 127; any scrollY of 168 or more gives 255.
         */
        val alpha = minOf(scrollY.toFloat(), actionBarHeight) / actionBarHeight * 255
        /**
         * Each of the three views gets its own ColorDrawable of the same white.
         */
        rlPdTitleBac.background = ColorDrawable(Color.argb(alpha.toInt(), 255, 255, 255))
        ivPdBack.background = ColorDrawable(Color.argb(alpha.toInt(), 255, 255, 255))
        ivPdShare.background = ColorDrawable(Color.argb(alpha.toInt(), 255, 255, 255))
    }

    fun handleScrollContent(
        activity: StoreActivityDetailsActivity,
        v: NestedScrollView,
        binding: ActivityNewStoreActivityDetailBinding,
        mTitleTabEntities: ArrayList<CustomTabEntity>
    ) {
        // The click handlers use the same −1dp offset, so scrolling to scope.part3Top lands where
        // part3Top <= scrollY holds here and the matching tab is selected.
        var delta = -ViewUtils.dpToPx(activity, 1).toInt()
        runInScrollScope(binding, mTitleTabEntities, delta) { scope ->
            val scrollMode: String = if (mTitleTabEntities.size >= 3) {
                if (v.scrollY >= 0 && v.scrollY < scope.part3Top) {
                    mTitleTabEntities[0].tabTitle
                } else if (scope.part3Top <= v.scrollY && scope.part4Top > v.scrollY) {
                    mTitleTabEntities[1].tabTitle
                } else {
                    mTitleTabEntities[2].tabTitle
                }
            } else {
                if (v.scrollY >= 0 && v.scrollY < scope.part3Top) {
                    mTitleTabEntities[0].tabTitle
                } else {
                    mTitleTabEntities[1].tabTitle
                }
            }
            // Tabs are matched by their title text, not by position; if several titles are equal,
            // the last match stays selected.
            try {
                val tabCount: Int = binding.ctlPdToolbar.tabCount
                for (i in 0 until tabCount) {
                    val tv: TextView = binding.ctlPdToolbar.getTitleView(i)
                    if (scrollMode == tv.text) {
                        binding.ctlPdToolbar.currentTab = i
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Inline, so the block runs at the call site; positions are read when called, so they follow
     * the current layout.
     */
    private inline fun runInScrollScope(
        binding: ActivityNewStoreActivityDetailBinding,
        mTitleTabEntities: ArrayList<CustomTabEntity>,
        offset: Int = 0,
        block: (ScrollScope) -> Unit
    ) {
        val tabTitles = mTitleTabEntities.map { it.tabTitle }
        val scope = ScrollScope(
            part2Top = binding.viewIntroduce.top + offset,
            part3Top = binding.viewRed.top + offset,
            part4Top = binding.viewStore.top + offset
        )
        block(scope)
    }

    /**
     * Reads the title of the toolbar's current tab and jumps with scrollTo, not a smooth scroll,
     * to that section. Tab 0 goes to part2Top, which is still below part3Top, so
     * handleScrollContent keeps tab 0 selected. A title matching no entry leaves the scroll
     * unchanged. Exceptions end the method without scrolling.
     */
    fun onClickTab(activity: StoreActivityDetailsActivity, mTitleTabEntities: ArrayList<CustomTabEntity>) {
        try {
            val nsvStore = activity.binding.nsvStore
            val delta = -ViewUtils.dpToPx(activity, 1).toInt()
            runInScrollScope(activity.binding, mTitleTabEntities, delta) { scope ->
                if (mTitleTabEntities.size >= 3) {
                    when (activity.binding.ctlPdToolbar.getTitleView(activity.binding.ctlPdToolbar.currentTab).text) {
                        mTitleTabEntities[0].tabTitle -> {
                            nsvStore.scrollTo(0, scope.part2Top)
                        }

                        mTitleTabEntities[1].tabTitle -> {
                            nsvStore.scrollTo(0, scope.part3Top)
                        }

                        mTitleTabEntities[2].tabTitle -> {
                            nsvStore.scrollTo(0, scope.part4Top)
                        }
                    }
                } else {
                    when (activity.binding.ctlPdToolbar.getTitleView(activity.binding.ctlPdToolbar.currentTab).text) {
                        mTitleTabEntities[0].tabTitle -> {
                            nsvStore.scrollTo(0, scope.part2Top)
                        }

                        mTitleTabEntities[1].tabTitle -> {
                            nsvStore.scrollTo(0, scope.part3Top)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * The store section is part4Top with three or more tabs and part3Top otherwise, the same
     * choice handleScrollContent makes for its last tab.
     */
    fun onClickStore(activity: StoreActivityDetailsActivity, mTitleTabEntities: ArrayList<CustomTabEntity>) {
        try {
            val nsvStore = activity.binding.nsvStore
            val delta = -ViewUtils.dpToPx(activity, 1).toInt()
            runInScrollScope(activity.binding, mTitleTabEntities, delta) { scope ->
                if (mTitleTabEntities.size >= 3) {
                    nsvStore.scrollTo(0, scope.part4Top)
                } else {
                    nsvStore.scrollTo(0, scope.part3Top)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun showShareButtonDialog(
        activity: StoreActivityDetailsActivity,
        binding: ActivityNewStoreActivityDetailBinding,
        popView: TextView
    ) {
        // 2^30 − 1 is the largest size a MeasureSpec can hold. With UNSPECIFIED, measuredWidth and
        // measuredHeight are the content's own size, which the popup offsets use.
        val width = 2.0.pow(30.0).toInt() - 1
        popView.setBackgroundResource(R.drawable.ic_store_share)
        popView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED))
        // The touch interceptor dismisses the popup on any touch and consumes the event.
        val popupWindow = object : PopupWindow(activity) {
            init {
                this.setBackgroundDrawable(null)
                this.contentView = popView
                this.setTouchInterceptor { _, _ ->
                    this.dismiss()
                    true
                }
                //关闭弹窗
                RxBus.flowable(PopCloseEvent::class.java)
                    .`as`(AutoDisposableUtils.bindLifecycle(activity, Lifecycle.Event.ON_DESTROY))
                    .subscribe { this.dismiss() }
            }
        }
        //标记为非首次打开商详
        activity.storage.isFirstTimeOpenProductDetail = true

        val x = ViewUtils.dpToPx(activity, 30).toInt()
        // showAsDropDown puts the popup's left edge at the anchor's left plus xoff, so the popup's
        // right edge ends 30dp right of the share icon's left edge; e.g. a 200px popup at 3x
        // density (90px) starts 110px left of the icon.
        popupWindow.showAsDropDown(binding.ivPdShare, -popView.measuredWidth + x, 0)

    }

    fun showButtonDialog(
        activity: StoreActivityDetailsActivity,
        binding: ActivityNewStoreActivityDetailBinding,
        content: String,
        popView: TextView
    ) {
        // popView is a single view: the popup that still shows it closes first
        RxBus.post(PopCloseEvent())
        // The vertical gap between the popup and the action button.
        val x = ViewUtils.dpToPx(activity, 50).toInt()
        val width = 2.0.pow(30.0).toInt() - 1
        popView.text = content
        popView.setBackgroundResource(R.drawable.ic_activity_dialog)
        popView.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
        popView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED))
        val popupWindow = object : PopupWindow(activity) {
            init {
                this.setBackgroundDrawable(null)
                this.contentView = popView
                this.setTouchInterceptor { _, _ ->
                    this.dismiss()
                    true
                }
                //关闭弹窗
                RxBus.flowable(PopCloseEvent::class.java)
                    .`as`(AutoDisposableUtils.bindLifecycle(activity, Lifecycle.Event.ON_DESTROY))
                    .subscribe { this.dismiss() }
            }
        }
        //标记为非首次打开商详
        activity.storage.isFirstTimeOpenProductDetail = true
        // Drop-down places the popup's top at the anchor's bottom plus yoff, so subtracting its
        // height and 50dp puts its bottom 50dp above the button's bottom, 12dp right of the
        // button's left edge.
        popupWindow.showAsDropDown(binding.btnAction, SizeUtils.dp2px(activity, 12f), -x - popView.measuredHeight)
    }
}
