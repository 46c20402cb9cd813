/*
 * Confirmation dialog that shows a housekeeper's phone number and, on confirm, opens the dialer
 * with it. The number travels in the fragment arguments.
 */
package com.example.appshell.topics

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * 联系管家：拨打管家电话
 */
class HouseKeeperDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null number becomes empty text, so the dialog and the tel: link still build.
        val mobile = requireArguments().getString(KEY_MOBILE).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle("联系管家")
            .setMessage(mobile)
            .setNegativeButton("取消", null)
            .setPositiveButton("拨打") { _, _ ->
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")))
            }
            .create()
    }

    companion object {
        private const val KEY_MOBILE = "key_mobile"

        /**
         * Use this factory so the number survives fragment recreation.
         */
        fun newInstance(mobile: String?) = HouseKeeperDialogFragment().apply {
            arguments = Bundle().apply { putString(KEY_MOBILE, mobile) }
        }
    }
}
