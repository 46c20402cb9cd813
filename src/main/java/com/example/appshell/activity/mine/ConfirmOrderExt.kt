/*
 * Shows or hides the extra note under the confirm-order screen, based on the order data read from
 * the activity's bundle.
 */
package com.example.appshell.activity.mine

import android.view.View
import com.example.appshell.entity.COrderConfirmVO

/**
 * 确认订单页底部的补充说明：积分商品订单提示兑换后不退不换
 */
object ConfirmOrderExt {

    fun initBottomExtraDescription(activity: ConfirmOrderActivity) {
        val vo = activity.bundle.getParcelable<COrderConfirmVO>(COrderConfirmVO::class.java.simpleName)
        val text = activity.binding.tvExtraDescription
        // A missing order object makes the safe call null, which is not 2, so the note is hidden.
        if (vo?.getCART_TYPE() == 2) {
            text.text = "积分商品兑换成功后不支持退换"
            text.visibility = View.VISIBLE
        } else {
            text.visibility = View.GONE
        }
    }
}
