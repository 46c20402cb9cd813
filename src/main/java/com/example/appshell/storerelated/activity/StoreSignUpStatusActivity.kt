/*
 * Shows a customer's sign-up for one activity. The activity id from the launch Intent is posted to
 * Store/GetCustomerActivitySignUpInfo inside lifecycleScope, and the outcome is pushed into the
 * signUp LiveData that InitDataObserver watches. That LiveData carries either a parsed
 * SignUpInformationVo or, when any exception is thrown, an error string.
 */
package com.example.appshell.storerelated.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.example.appshell.base.activity.BaseActivity
import com.example.appshell.databinding.ActivityStoreSignUpStatusBinding
import com.example.appshell.storerelated.viewmodel.postGateway
import com.example.appshell.utils.gson.JsonUtils

import kotlinx.coroutines.launch

/**
 * 我的报名信息：活动、到店时间、门店地址、签到码
 */
class StoreSignUpStatusActivity : BaseActivity() {
    lateinit var binding: ActivityStoreSignUpStatusBinding
    /**
     * Typed Any? because it holds either a SignUpInformationVo or an error message String.
     */
    private val signUp = MutableLiveData<Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreSignUpStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLightModeEnable(true)
        binding.toolbar.tvTitle.text = "我的报名信息"
        binding.toolbar.btnBack.setOnClickListener { finish() }
        // A missing extra gives 0, which is still sent as ACTIVITY_ID.
        val activityId = intent.getIntExtra(KEY_ACTIVITY_ID, 0)
        signUp.observe(this, InitDataObserver(this, activityId))
        lifecycleScope.launch {
            signUp.value = try {
                val json = postGateway("Store/GetCustomerActivitySignUpInfo", mapOf("ACTIVITY_ID" to activityId, "TOKEN" to userInfo?.token))
                JsonUtils.toObject(json, SignUpInformationVo::class.java)
            } catch (e: Exception) {
                // Falls back to a fixed message when the exception carries none.
                e.message ?: "获取报名信息失败"
            }
        }
    }

    companion object {
        private const val KEY_ACTIVITY_ID = "key_activity_id"

        fun actionStart(context: Context, activityId: Int, miniPath: String?) {
            val intent = Intent(context, StoreSignUpStatusActivity::class.java)
                .putExtra(KEY_ACTIVITY_ID, activityId).putExtra("key_mini_path", miniPath)
            // A non-Activity context has no task to join, so starting from one needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
