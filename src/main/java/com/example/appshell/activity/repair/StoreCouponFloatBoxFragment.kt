/*
 * Puts a small tappable label in the bottom end corner of a full frame. Tapping it opens the store
 * coupon dialog for the store code passed in through newInstance.
 */
package com.example.appshell.activity.repair

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * 首次进入门店详情时浮在页面上的领券入口，点开门店优惠券弹层
 */
class StoreCouponFloatBoxFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment was made without newInstance; the code itself
        // may be null, since newInstance accepts null.
        val storeCode = requireArguments().getString(KEY_STORE_CODE)
        val box = TextView(requireContext()).apply {
            text = "领券"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#B8975A"))
            setPadding(24, 16, 24, 16)
            setOnClickListener {
                // Shown through parentFragmentManager, the manager that holds this fragment, and
                // hands the same store code on.
                StoreCouponMaskFragment.newInstance(storeCode).show(parentFragmentManager, null)
            }
        }
        return FrameLayout(requireContext()).apply {
            addView(box, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
        }
    }

    companion object {
        private const val KEY_STORE_CODE = "store_code"

        fun newInstance(storeCode: String?) = StoreCouponFloatBoxFragment().apply {
            arguments = Bundle().apply { putString(KEY_STORE_CODE, storeCode) }
        }
    }
}
