/*
 * Bottom sheet that emails a lucky-draw winner list. It validates the typed address and builds the
 * request from the host activity's intent extras plus the user's token. It then posts the request
 * through the gateway in a coroutine tied to this fragment's lifecycle.
 */
package com.example.appshell.storerelated.activity

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.example.appshell.activity.LuckyDrawListListActivity
import com.example.appshell.databinding.FragmentExportToEmailDialogBinding
import com.example.appshell.storerelated.viewmodel.postGateway
import com.example.appshell.storerelated.widget.BaseBottomSheetDialogFragment
import com.example.appshell.topics.tool.ReactiveUser
import com.example.appshell.utils.ToastUtil

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * 抽奖名单导出到邮箱；活动、转盘、门店取自所在页面的参数
 */
class PrizeExportToMailBoxFragment : BaseBottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; the click handlers read it afterwards.
     */
    private lateinit var binding: FragmentExportToEmailDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExportToEmailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.send.setOnClickListener { send() }
    }

    private fun send() {
        val email = binding.email.text.toString().trim()
        // The address is trimmed first, so surrounding spaces pass. Anything the platform email
        // pattern rejects stops here with a toast.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtil.showMessage(requireContext(), "请输入正确的邮箱")
            return
        }
        // Without extras an empty bundle is used, so both ids go out as 0 and the store code as
        // null.
        val extras = requireActivity().intent.extras ?: Bundle()
        val param = mapOf(
            "ACTIVITY_ID" to extras.getInt(LuckyDrawListListActivity.KEY_ACTIVITY_ID),
            "TURNTABLE_ID" to extras.getInt(LuckyDrawListListActivity.KEY_TURNTABLE_ID),
            "STORE_CODE" to extras.getString(LuckyDrawListListActivity.KEY_STORE_CODE),
            "EMAIL" to email,
            "TOKEN" to ReactiveUser.getUser()?.token
        )
        // Disabled while the request runs so repeated taps do not send twice. Only the failure
        // path enables it again.
        binding.send.isEnabled = false
        lifecycleScope.launch {
            try {
                postGateway("Store/ExportActivityWinningList", param)
                ToastUtil.showMessage(requireContext(), "已发送至邮箱")
                dismiss()
            } catch (e: Exception) {
                // Cancellation, such as when the fragment is destroyed, is rethrown so it is not
                // shown as a send failure and no view is touched.
                if (e is CancellationException) throw e
                binding.send.isEnabled = true
                // The exception's own message is preferred; the fixed text covers exceptions that
                // have no message.
                ToastUtil.showMessage(requireContext(), e.message ?: "发送失败")
            }
        }
    }
}
