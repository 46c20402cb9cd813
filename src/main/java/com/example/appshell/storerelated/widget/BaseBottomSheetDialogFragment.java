package com.example.appshell.storerelated.widget;

/**
 * 门店相关底部弹框的基类（展开方式由子类设置）
 */
public class BaseBottomSheetDialogFragment extends com.example.appshell.base.dialog.BaseBottomSheetDialogFragment {
}
