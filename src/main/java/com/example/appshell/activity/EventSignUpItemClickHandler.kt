/*
 * Handles item clicks in the sign-up list. For a btn_hexiao click it shows a dialog, and that
 * dialog's confirm button hands this handler and the item position to EventSignUpConfirmListener.
 */
package com.example.appshell.activity

import android.view.View

import androidx.appcompat.app.AlertDialog

class EventSignUpItemClickHandler(
        private val activity: EventSignUpListActivity
) : Function2<View, Int, Unit> {
    override fun invoke(view: View, position: Int) {
        // Clicks on views with any other id are ignored.
        when (view.id) {
            com.example.appshell.R.id.btn_hexiao -> {
                // Confirm is set on the negative slot and cancel on the positive one. Cancel has a
                // null listener, so it only dismisses the dialog.
                AlertDialog.Builder(
                        activity,
                        com.example.appshell.R.style.Theme_Dialog_BuyJiFen
                )
                        .setMessage("确认核销吗?")
                        .setNegativeButton(
                                "确认",
                                EventSignUpConfirmListener(this, position)
                        )
                        .setPositiveButton("取消", null)
                        .show()
            }
        }
    }

}
