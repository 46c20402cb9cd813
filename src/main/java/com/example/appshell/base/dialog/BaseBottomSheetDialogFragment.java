/*
 * Bottom-sheet dialog fragment that builds its dialog with the fragment's theme and gives the
 * window a transparent background, so only the subclass content is drawn. Subclasses supply that
 * content through onCreateView; nothing else is overridden.
 */
package com.example.appshell.base.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 底部弹出对话框基类：背景透明，内容由子类 onCreateView 提供
 */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        if (null != dialog.getWindow())
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }
}
