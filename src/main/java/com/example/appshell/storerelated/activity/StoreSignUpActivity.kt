/*
 * Lets a customer sign up for a store activity. The screen shows the activity and store passed in
 * the launch Intent, takes a name, and takes an arrival date and time period that arrive as a
 * StoreSignUpEvent on RxBus. The last event's values are kept in arrivalDate, periodTime and
 * dateConfigId. Those values are handed back to the time dialog when it is reopened, and they form
 * the request in signUp. signUp checks the name and the slot locally and posts them to
 * Store/ActivitySignUp. On success it broadcasts SignUpToStoreEvent, opens
 * StoreSignUpStatusActivity and closes this screen.
 */
package com.example.appshell.storerelated.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Lifecycle

import com.example.appshell.base.activity.BaseActivity
import com.example.appshell.databinding.ActivityStoreSignUpBinding
import com.example.appshell.entity.SimpleResultVo
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.storerelated.event.SignUpToStoreEvent
import com.example.appshell.storerelated.event.StoreSignUpEvent
import com.example.appshell.storerelated.widget.StoreSignUpTimeDialog
import com.example.appshell.topics.tool.AutoDisposableUtils
import com.example.appshell.topics.tool.RxBus
import com.example.appshell.utils.ToastUtil
import com.example.appshell.utils.gson.JsonUtils

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 门店活动报名：填写姓名、选择到店时间后提交
 */
class StoreSignUpActivity : BaseActivity() {
    private lateinit var binding: ActivityStoreSignUpBinding
    private lateinit var activityVo: StoreActivityListVo
    private var storeCode: String? = null
    private var arrivalDate: String? = null
    private var periodTime: String? = null
    /**
     * Stays -1 until the first StoreSignUpEvent arrives. That same event is the only source of
     * arrivalDate and periodTime, which signUp requires, so a request only goes out after an event
     * has replaced this value.
     */
    private var dateConfigId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreSignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLightModeEnable(true)
        // Non-null assertion: actionStart always puts this extra, and a launch without it throws
        // here before any view is wired.
        activityVo = intent.getParcelableExtra(KEY_ACTIVITY)!!
        storeCode = intent.getStringExtra(KEY_STORE_CODE)
        binding.toolbar.tvTitle.text = "活动报名"
        binding.toolbar.btnBack.setOnClickListener { finish() }
        binding.tvStoreName.text = intent.getStringExtra(KEY_STORE_NAME)
        binding.tvStoreAddress.text = activityVo.getTITLE()
        binding.tvStoreAddressTime.text = String.format("活动时间：%s 至 %s", activityVo.getBDATE(), activityVo.getEDATE())
        binding.llTime.setOnClickListener { showTimeDialog() }
        binding.btnSignUp.setOnClickListener { signUp() }
        // Each StoreSignUpEvent overwrites the whole selection. Events are observed on the main
        // thread because the handler writes to tvStoreTime. The stream is bound to this activity's
        // lifecycle with ON_DESTROY passed as the end event.
        RxBus.flowable(StoreSignUpEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDisposableUtils.bindLifecycle<StoreSignUpEvent>(this, Lifecycle.Event.ON_DESTROY))
            .subscribe {
                arrivalDate = it.arrivalDate
                periodTime = it.periodTime
                dateConfigId = it.dateconfigId
                binding.tvStoreTime.text = "${it.arrivalDate} ${it.periodTime}"
            }
    }

    /**
     * Hands the dialog the activity, the store code and the current selection. Before any choice,
     * timeLeft and timeRight are null and timeId is -1.
     */
    private fun showTimeDialog() {
        StoreSignUpTimeDialog().apply {
            arguments = Bundle().apply {
                putParcelable("actVo", activityVo)
                putString("timeLeft", arrivalDate)
                putString("timeRight", periodTime)
                putInt("timeId", dateConfigId)
                putString("storeCode", storeCode)
            }
        }.show(supportFragmentManager, null)
    }

    private fun signUp() {
        // Trimmed, so a name made only of spaces counts as empty.
        val name = binding.etUserName.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtil.showMessage(this, "请填写姓名")
            return
        }
        // This check runs after the name check, so a form missing both only reports the name.
        if (arrivalDate.isNullOrEmpty() || periodTime.isNullOrEmpty()) {
            ToastUtil.showMessage(this, "请选择到店时间")
            return
        }
        // ACTION is always "0" here. DATECONFIGPKID comes from the same event as SIGNUP_TIME and
        // TIMEINTERVAL, so the three stay consistent. TOKEN is null when userInfo is null.
        val param = mapOf(
            "ACTIVITY_ID" to activityVo.getPKID(), "TOKEN" to userInfo?.token, "ACTION" to "0",
            "SIGNUP_TIME" to arrivalDate, "TIMEINTERVAL" to periodTime, "DATECONFIGPKID" to dateConfigId,
            "STORE_CODE" to storeCode, "TRUE_NAME" to name
        )
        // The endpoint path and the JSON-encoded map travel as the two form fields url and param
        // of one gateway POST.
        OkHttpRequest.Builder()
            .params(hashMapOf("url" to "Store/ActivitySignUp", "param" to JsonUtils.toJson(param)))
            .url("https://app.retail.example/shop/api/callApi/sendPostV3")
            .postValiForm(object : ResultCallback<SimpleResultVo>(this, APIType.APP) {
                override fun onResponse(result: SimpleResultVo?) {
                    // Success needs both MESSAGE_CODE "1" and STATUS 1. A null result, or a
                    // mismatch in either, falls to the toast, which shows the server's text and
                    // may itself be null.
                    if (result?.getMESSAGE()?.getMESSAGE_CODE() == "1" && result.getRESULT()?.getSTATUS() == 1) {
                        RxBus.post(SignUpToStoreEvent())
                        // Passes the activity's PKID, which the status screen sends as
                        // ACTIVITY_ID. The finish that follows keeps back navigation from
                        // returning to the filled form.
                        StoreSignUpStatusActivity.actionStart(this@StoreSignUpActivity, activityVo.getPKID(), result.getRESULT().getMINI_PAGEPATH())
                        finish()
                    } else {
                        ToastUtil.showMessage(this@StoreSignUpActivity, result?.getMESSAGE()?.getMESSAGE_TEXT())
                    }
                }
            })
    }

    companion object {
        private const val KEY_ACTIVITY = "key_activity"
        private const val KEY_STORE_CODE = "key_store_code"
        private const val KEY_STORE_NAME = "key_store_name"

        fun actionStart(activity: Activity, vo: StoreActivityListVo, storeCode: String?, storeName: String?) {
            activity.startActivity(Intent(activity, StoreSignUpActivity::class.java)
                .putExtra(KEY_ACTIVITY, vo).putExtra(KEY_STORE_CODE, storeCode).putExtra(KEY_STORE_NAME, storeName))
        }
    }
}
