/*
 * Holds helpers that the product-detail screen and the point-mall fragment call with themselves as
 * the argument. They provide fixed colour tables, a derived flag for the points banner, and an
 * arrival-reminder list that rebuilds the bottom buttons once initReminder has subscribed. Scroll
 * position and toolbar tabs are kept in sync both ways, and a share dialog is built from the
 * fragment's saved share config. All state lives on the callers (reminderSet, mProductDetailVO,
 * mShareConfig), not in this object.
 */
package com.example.appshell.activity.product

import android.graphics.Color
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.example.appshell.BaseApplication
import com.example.appshell.common.SPManage
import com.example.appshell.databinding.ActivityProductsdetailBinding
import com.example.appshell.dialog.DetailShareDialog
import com.example.appshell.entity.CacheProductDetailVO
import com.example.appshell.entity.CacheProductListVO
import com.example.appshell.entity.HAdvertisementVO
import com.example.appshell.entity.PdCouponVo
import com.example.appshell.entity.ProductsReminderVo
import com.example.appshell.fragment.PointMallFragment
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.utils.gson.JsonUtils
import com.google.gson.JsonObject

/**
 * 商品详情页的按钮配色、积分奖励横幅、到货提醒、按滚动切换的标签，以及积分商城的分享
 */
object ProductsDetailActivityExt {

    /**
     * Colours are keyed by button kind, and a key not listed here gives null.
     */
    @JvmField
    val buttonColorMap = mapOf(
        "buy" to Color.parseColor("#1A1A1A"),
        "point" to Color.parseColor("#1A1A1A"),
        "cart" to Color.parseColor("#B8975A"),
        "store" to Color.parseColor("#8C7448"),
        "remind" to Color.parseColor("#1A1A1A"),
        "service" to Color.parseColor("#666666"),
        "sold_out" to Color.parseColor("#CCCCCC")
    )

    @JvmField
    val textColor = mapOf("cancel_remind" to Color.parseColor("#333333"))

    /** 有购买奖励积分时显示积分横幅 */
    fun newCreditBannerVisibleLiveData(activity: ProductsDetailActivity, detail: LiveData<CacheProductDetailVO>, coupon: LiveData<PdCouponVo>): LiveData<Boolean> {
        val visible = MediatorLiveData<Boolean>()
        // Both sources share this lambda, but the result reads only detail's buy_award_point, so
        // coupon changes merely trigger a recount. A null detail or point counts as 0 and gives
        // false, while 50 gives true.
        val update = { _: Any? -> visible.value = (detail.value?.buy_award_point ?: 0) > 0 }
        visible.addSource(detail, update)
        visible.addSource(coupon, update)
        return visible
    }

    /** 到货提醒列表变化时刷新详情页底部按钮 */
    fun initReminder(activity: ProductsDetailActivity) {
        // The observer follows the activity lifecycle, and emissions before mProductDetailVO is
        // set are dropped.
        activity.reminderSet.observe(activity) {
            activity.mProductDetailVO?.let { vo -> ProductDetailActivityExt.setupBottomButton(activity, vo, it) }
        }
    }

    fun updateReminder(activity: ProductsDetailActivity) {
        val user = SPManage.getInstance(activity).userInfo
        if (user == null) {
            // Without a user an empty list is still posted, so observers run and the buttons
            // reset.
            activity.reminderSet.value = emptyList()
            return
        }
        OkHttpRequest.Builder()
            .params(hashMapOf("url" to "Product/GetArrivalReminder", "param" to JsonUtils.toJson(hashMapOf("TOKEN" to user.token))))
            .url("https://app.retail.example/retail/api/callApi/sendPostV3")
            .postValiForm(object : ResultCallback<ProductsReminderVo>(BaseApplication.getInstance(), APIType.CENTER_BACKGROUND, ErrorType.NONE) {
                override fun onResponse(response: ProductsReminderVo?) {
                    // A null response or a null list becomes an empty list.
                    activity.reminderSet.value = response?.arrivalReminderList.orEmpty()
                }
            })
    }

    /**
     * List position equals tab index, so section i belongs to tab i.
     */
    private fun sections(binding: ActivityProductsdetailBinding): List<View> =
        listOf(binding.llPd, binding.rlCommentMore, binding.rvPdContent, binding.llPdRecommend)

    /**
     * Sums each view's top up the parent chain until root, giving the offset inside root's
     * content. A section at top 40 in a container at top 300 gives 340.
     */
    private fun offsetIn(view: View, root: View): Int {
        var top = 0
        var v: View? = view
        while (v != null && v !== root) {
            top += v.top
            v = v.parent as? View
        }
        return top
    }

    /** 滚动时选中当前所在区域的标签 */
    fun handleScrollContent(v: NestedScrollView, binding: ActivityProductsdetailBinding) {
        val tabs = binding.ctlPdToolbar.tabCount
        if (tabs == 0) return
        // Adds the title bar's height so a section counts as reached once its top passes beneath
        // the bar. With scrollY 500 and a height of 120, y is 620.
        val y = v.scrollY + binding.rlPdTitleBac.height
        // The loop keeps the last visible section whose top is at most y, and sections past the
        // tab count are skipped. If none qualifies, index stays 0.
        var index = 0
        sections(binding).forEachIndexed { i, section ->
            if (i < tabs && section.visibility == View.VISIBLE && offsetIn(section, v) <= y) index = i
        }
        if (binding.ctlPdToolbar.currentTab != index) binding.ctlPdToolbar.currentTab = index
    }

    /** 点击标签滚动到对应区域 */
    fun onClickTab(activity: ProductsDetailActivity) {
        val binding = activity.binding
        // A current tab with no matching section does nothing.
        val section = sections(binding).getOrNull(binding.ctlPdToolbar.currentTab) ?: return
        // The first section scrolls to the very top. The others stop the title bar's height above
        // their offset so they show below the bar, and negative results are clamped to 0.
        val y = if (section === binding.llPd) 0 else offsetIn(section, binding.nsvPd) - binding.rlPdTitleBac.height
        binding.nsvPd.scrollTo(0, y.coerceAtLeast(0))
    }

    fun onRetrieveShareConfig(fragment: PointMallFragment, vo: CacheProductListVO?) {
        // A null vo or config keeps the previously stored config.
        vo?.share_config?.let { fragment.mShareConfig = it }
    }

    fun onClickShare(fragment: PointMallFragment) {
        val config = fragment.mShareConfig ?: return
        // Maps the share config into ad fields, with title filling both title and share_title. A
        // missing link yields null URL fields.
        val ad = JsonUtils.getGson().fromJson(JsonObject().apply {
            addProperty("title", config.title)
            addProperty("share_title", config.title)
            addProperty("share_desc", config.desc)
            addProperty("share_h5url", config.link?.h5)
            addProperty("share_miniprogurl", config.link?.miniprogram)
        }, HAdvertisementVO::class.java)
        // The dialog reads the ad under its class's simple name, and its callbacks are empty.
        DetailShareDialog.newInstance(DetailShareDialog::class.java, android.os.Bundle().apply {
            putParcelable(HAdvertisementVO::class.java.simpleName, ad)
        }).show(fragment.childFragmentManager, "share", { _, _, _ -> }, {})
    }
}
