/*
 * Helper functions called by ProductsDetailActivity. setup checks the route bundle and starts the
 * same-group product fetch. setupBottomButton turns up to two server buy buttons into the two
 * bottom slots, and onClickBuyButton maps a button group to the matching activity action.
 * formatPrice and formatOriginPrice add the currency sign, and setupToolbarBackground fades the
 * title bar with the scroll offset.
 */
package com.example.appshell.activity.product

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.example.appshell.R
import com.example.appshell.entity.CacheProductDetailVO
import com.example.appshell.entity.ProductDetailRouteVO
import com.example.appshell.entity.ProductsReminderArrivalVo

/**
 * 商品详情页：按入口参数取详情、底部购买按钮、价格格式与标题栏渐变
 */
object ProductDetailActivityExt {

    fun setup(activity: ProductsDetailActivity) {
        // The key is ProductDetailRouteVO's simple class name, which is the same key
        // ProductsActivity uses when it opens this page. With no route or an empty code the page
        // finishes, because there is nothing to load.
        val route = activity.bundle.getParcelable<ProductDetailRouteVO>(ProductDetailRouteVO::class.java.simpleName)
        if (route == null || route.code.isNullOrEmpty()) {
            activity.finish()
            return
        }
        activity.productsDetailsSpecViewModel.getSameGroupProducts(route.channelId, route.code)
    }

    /** 详情页底部的两个按钮与规格弹层的按钮同组同色；到货提醒直接设置，其余先选数量 */
    fun setupBottomButton(activity: ProductsDetailActivity, productVO: CacheProductDetailVO?, reminders: List<ProductsReminderArrivalVo>?) {
        val slots = listOf(activity.binding.buttonSlot1, activity.binding.buttonSlot2)
        // Only the first two server buttons are used and any extra ones are dropped. A slot with
        // no button at that index is set to GONE.
        val buttons = productVO?.buy_buttons.orEmpty().take(2)
        slots.forEachIndexed { index, slot ->
            val btn = buttons.getOrNull(index)
            if (btn == null) {
                slot.visibility = View.GONE
                return@forEachIndexed
            }
            // A "remind" button becomes "cancel_remind" when a reminder's SKU_CODE matches the
            // product code, ignoring case. productVO is non-null here because buttons came from
            // it.
            val group = if (btn.buy_type == "remind" && reminders.orEmpty().any { productVO!!.code.equals(it.SKU_CODE, true) }) "cancel_remind" else btn.buy_type
            slot.visibility = View.VISIBLE
            // For other groups the label lines are joined with newlines, so ["Buy","Now"] shows on
            // two lines.
            slot.text = when (group) {
                "remind" -> "到货提醒"
                "cancel_remind" -> "已设置到货提醒"
                else -> btn.buy_label.orEmpty().joinToString("\n")
            }
            slot.background = if (group == "cancel_remind") activity.resources.getDrawable(R.drawable.bg_products_cancel_reminder)
            else ColorDrawable(ProductsDetailActivityExt.buttonColorMap[group] ?: Color.BLACK)
            slot.setTextColor(ProductsDetailActivityExt.textColor[group] ?: Color.WHITE)
            slot.setOnClickListener {
                // The reminder toggles act at once with quantity 1. All other groups open the spec
                // panel through showProductsGroup(1).
                if (group == "remind" || group == "cancel_remind") onClickBuyButton(activity, group, 1)
                else activity.showProductsGroup(1)
            }
        }
    }

    /**
     * "1" adds an arrival reminder and "2" cancels it. Any group not listed here is ignored.
     */
    fun onClickBuyButton(activity: ProductsDetailActivity, group: String, number: Int) {
        when (group) {
            "buy", "point" -> activity.buyClickCallback(number)
            "cart" -> activity.handlerOnlineBuy()
            "store" -> activity.handlerStoreBuy()
            "remind" -> activity.sendProductAddArrivalReminder("1")
            "cancel_remind" -> activity.sendProductAddArrivalReminder("2")
            "service" -> activity.noGoodsToService()
        }
    }

    fun formatPrice(price: String, context: Context): CharSequence {
        val text = SpannableString("¥$price")
        // Only index 0, the ¥ sign, is set to 70% size, so "199" renders as a smaller ¥ followed
        // by a full-size 199.
        text.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    fun formatOriginPrice(price: String): CharSequence = "¥$price"

    /** 标题栏背景随滚动在titleHeight内由透明变白 */
    fun setupToolbarBackground(activity: ProductsDetailActivity, v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int, titleBackground: View, titleHeight: Float) {
        // The fraction is clamped to 0..1. For example, titleHeight 200 and scrollY 100 give alpha
        // 0.5, which is 127 out of 255, and any scroll past 200 gives opaque white.
        val alpha = (scrollY / titleHeight).coerceIn(0f, 1f)
        titleBackground.setBackgroundColor(Color.argb((alpha * 255).toInt(), 255, 255, 255))
    }
}
