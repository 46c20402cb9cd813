/*
 * A contact page for one staff member. newInstance stores a long id, and onViewCreated sends it as
 * STAFF_ID to the topic API. The reply is mapped to a HouseKeeper, and name, phone, store, address
 * and QR code are filled in on the main thread. The request is disposed when the view lifecycle
 * reaches ON_DESTROY, so a late reply never reaches show.
 */
package com.example.appshell.storerelated.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.example.appshell.R
import com.example.appshell.topics.data.HouseKeeper
import com.example.appshell.topics.data.ResponseDataMapper
import com.example.appshell.topics.data.param.KeeperParam
import com.example.appshell.topics.data.param.RequestParam
import com.example.appshell.topics.net.ApiProvider
import com.example.appshell.topics.net.ErrorConsumer
import com.example.appshell.topics.tool.AutoDisposableUtils
import com.example.appshell.utils.QrCodeUtils

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 管家主页--联系TA：电话、所属门店与二维码
 */
class ContactFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_steward_contact, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val param = KeeperParam()
        // requireArguments throws if the fragment was created without newInstance; a missing key
        // reads as 0.
        param.setSTAFF_ID(requireArguments().getLong(KEY_PK_ID).toString())
        // Errors go to ErrorConsumer and then to the empty handler in subscribe, which keeps
        // RxJava from raising them as unhandled, and the views keep their layout contents.
        // Disposal is tied to viewLifecycleOwner because show writes into this view.
        ApiProvider.getTopicApi().getWatchHousekeeperDetail(RequestParam.build(param))
            .map(ResponseDataMapper<HouseKeeper>())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(ErrorConsumer())
            .`as`(AutoDisposableUtils.bindLifecycle<HouseKeeper>(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe({ show(view, it) }, {})
    }

    private fun show(view: View, keeper: HouseKeeper) {
        view.findViewById<TextView>(R.id.tv_contact_name).text = keeper.getNAME()
        view.findViewById<TextView>(R.id.tv_contact_mobile).text = keeper.getMOBILE()
        view.findViewById<TextView>(R.id.tv_contact_store).text = keeper.getSTORE_NAME()
        view.findViewById<TextView>(R.id.tv_contact_address).text = keeper.getSTORE_ADDRESS()
        // A null or empty value leaves the QR image as the layout sets it.
        keeper.getQRCODEURL()?.takeIf { it.isNotEmpty() }?.let {
            view.findViewById<ImageView>(R.id.iv_contact_qr).setImageBitmap(QrCodeUtils.encodeAsBitmap(it, requireContext()))
        }
        view.findViewById<View>(R.id.btn_contact_call).setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + keeper.getMOBILE())))
        }
    }

    companion object {
        private const val KEY_PK_ID = "key_pk_id"

        fun newInstance(pkId: Long) = ContactFragment().apply {
            arguments = Bundle().apply { putLong(KEY_PK_ID, pkId) }
        }
    }
}
