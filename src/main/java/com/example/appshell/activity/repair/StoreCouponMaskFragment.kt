/*
 * Lists the coupons a store offers and claims all of them in one request. onCreateView sets up the
 * list and starts load. load stores the reply in coupons and enables the claim button only when
 * there is at least one coupon. receive checks login and sends every code held in coupons. Both
 * calls go through post, which wraps an operation name and its JSON parameters for one shared
 * endpoint.
 */
package com.example.appshell.activity.repair

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.common.SPManage
import com.example.appshell.databinding.FragmentStoreCouponListBinding
import com.example.appshell.entity.CMyCouponsListVO
import com.example.appshell.entity.CMyCouponsVO
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.topics.tool.CheckLoginUtils
import com.example.appshell.utils.ToastUtil
import com.example.appshell.utils.gson.JsonUtils

/**
 * 门店优惠券弹层：列出门店可领的券，一键领取(需登录)
 */
class StoreCouponMaskFragment : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; network callbacks reach it through ?.
     * so a reply after the view is gone changes nothing on screen.
     */
    private var binding: FragmentStoreCouponListBinding? = null
    private val adapter = MultiTypeAdapter()
    /**
     * Last list loaded; receive claims exactly these codes, so nothing is claimed until load has
     * succeeded.
     */
    private var coupons: List<CMyCouponsVO> = emptyList()

    /**
     * Read from the arguments on each use; requireArguments throws if the dialog was not built
     * with newInstance.
     */
    private val storeCode get() = requireArguments().getString(KEY_STORE_CODE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStoreCouponListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.title.text = "门店优惠券"
        binding.subtitle.text = "到店消费可用"
        adapter.register(CMyCouponsVO::class.java, CouponBinder())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.button.text = "一键领取"
        binding.button.setOnClickListener { receive() }
        binding.bottomAnchor.setOnClickListener { dismiss() }
        load()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog's window exists; the transparent drawable lets the
        // layout's own background show, and the window fills the width while its height follows
        // the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The operation name goes in the form field url and the JSON-encoded map in param, so both
     * requests here share this single endpoint.
     */
    private fun post(op: String, param: Map<String, Any?>, callback: ResultCallback<CMyCouponsListVO>) {
        OkHttpRequest.Builder()
            .params(hashMapOf("url" to op, "param" to JsonUtils.toJson(param)))
            .url("https://app.shop.example/shop/api/callApi/sendPostV3")
            .postValiForm(callback)
    }

    private fun load() {
        // The token is null when no user is stored, and it is then put into the map as null.
        val token = SPManage.getInstance(requireContext()).userInfo?.token
        post("Coupon/GetStoreCoupons", hashMapOf("STORE_CODE" to storeCode, "TOKEN" to token),
            object : ResultCallback<CMyCouponsListVO>(requireContext(), APIType.CENTER_BACKGROUND, ErrorType.NONE) {
                override fun onResponse(response: CMyCouponsListVO?) {
                    // A null reply or a null list becomes an empty list, which leaves the claim
                    // button disabled.
                    coupons = response?.getCUSTOMER_COUPONS().orEmpty()
                    adapter.items = coupons
                    adapter.notifyDataSetChanged()
                    binding?.button?.isEnabled = coupons.isNotEmpty()
                }
            })
    }

    private fun receive() {
        // Returns without any request when notLogin reports that no user is logged in.
        if (CheckLoginUtils.notLogin(requireContext())) return
        val token = SPManage.getInstance(requireContext()).userInfo?.token
        // Example: three loaded coupons give COUPON_CODES as a list of their three codes in list
        // order.
        val codes = coupons.map { it.getCOUPON_CODE() }
        post("Coupon/ReceiveStoreCoupons", hashMapOf("STORE_CODE" to storeCode, "TOKEN" to token, "COUPON_CODES" to codes),
            object : ResultCallback<CMyCouponsListVO>(requireContext(), APIType.CENTER_BACKGROUND) {
                override fun onResponse(response: CMyCouponsListVO?) {
                    ToastUtil.showMessage(context, "领取成功")
                    // Allows state loss so that a reply arriving after the host saved its state
                    // can still close the dialog without throwing.
                    dismissAllowingStateLoss()
                }
            })
    }

    /**
     * Each row is a bare padded TextView with the coupon's name and type name separated by two
     * spaces; missing parts show as empty text.
     */
    private class CouponBinder : ItemViewBinder<CMyCouponsVO, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            val text = TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(32, 24, 32, 24)
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: CMyCouponsVO) {
            (holder.itemView as TextView).text = "${item.getNAME().orEmpty()}  ${item.getTYPE_NAME().orEmpty()}"
        }
    }

    companion object {
        private const val KEY_STORE_CODE = "store_code"

        fun newInstance(storeCode: String?) = StoreCouponMaskFragment().apply {
            arguments = Bundle().apply { putString(KEY_STORE_CODE, storeCode) }
        }
    }
}
