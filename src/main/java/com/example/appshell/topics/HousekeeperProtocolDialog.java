/*
 * Asks a housekeeper once whether their topics should show their business card. It then records
 * that the question was answered and passes the choice on.
 */
package com.example.appshell.topics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.example.appshell.storerelated.activity.BulterBackstageActivityExt;

import io.paperdb.Paper;

/**
 * 管家发布话题时是否展示管家名片；选择后不再询问
 */
public class HousekeeperProtocolDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The application context outlives the dialog, so the button handlers can still use it
        // after the fragment is gone.
        Context context = requireContext().getApplicationContext();
        return new AlertDialog.Builder(requireContext())
                .setTitle("展示管家名片")
                .setMessage("开启后，您发布的话题将展示您的管家名片（姓名、门店与联系方式），方便顾客联系您。")
                .setPositiveButton("展示", (dialog, which) -> choose(context, true))
                .setNegativeButton("暂不展示", (dialog, which) -> choose(context, false))
                .create();
    }

    private static void choose(Context context, boolean show) {
        // The asked flag is written for either answer, before the update call is made.
        Paper.book().write("asked_show_housekeeper_card", true);
        BulterBackstageActivityExt.INSTANCE.updateShowBusinessCard(context, show, null);
    }
}
