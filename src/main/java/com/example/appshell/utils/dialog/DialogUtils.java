/*
 * Builds and shows ready-made dialogs and pickers from the bigkoo alertview and pickerview
 * libraries. Sheets and alerts go through show and return the AlertView so the caller can dismiss
 * it later. Pickers are built, filled with their data and shown in one call, with no handle
 * returned. The listener passed in is the only way a choice comes back.
 */
package com.example.appshell.utils.dialog;

import android.app.Activity;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 常用弹窗：底部选项、确认框、日期与联动选择
 */
public class DialogUtils {

    /**
     * Reports the picked index together with its text, so callers need not look the text up again.
     */
    public interface OptionsOneOutListener {
        void onOptionOut(int options, String tvName);
    }

    /**
     * Cancelable is set on every AlertView here, so each can be closed without pressing a button.
     */
    private static AlertView show(AlertView alertView) {
        alertView.setCancelable(true).show();
        return alertView;
    }

    public static AlertView showActionSheetDialog(Activity activity, OnItemClickListener listener, String... items) {
        // The items appear as the sheet's entries in the order given, along with a fixed 取消 cancel
        // button.
        return show(new AlertView(null, null, "取消", null, items, activity, AlertView.Style.ActionSheet, listener));
    }

    public static AlertView showImageDialog(Activity activity, OnItemClickListener listener) {
        return showActionSheetDialog(activity, listener, "拍照", "从相册选择");
    }

    public static AlertView showAlertDialog(Activity activity, String msg, OnItemClickListener listener) {
        // Both buttons go in the others array, 取消 first and 确定 second, so the listener tells them
        // apart by that order.
        return show(new AlertView("提示", msg, null, null, new String[]{"取消", "确定"}, activity, AlertView.Style.Alert, listener));
    }

    public static AlertView showAlertDialog(Activity activity, String title, String msg, String button) {
        // One button and no listener, so the dialog only informs and the tap reports to no one.
        return show(new AlertView(title, msg, null, null, new String[]{button}, activity, AlertView.Style.Alert, null));
    }

    public static AlertView showAlertDeleteDialog(Activity activity, OnItemClickListener listener) {
        return showAlertDialog(activity, "确定删除吗？", listener);
    }

    public static AlertView showAlertCancelDialog(Activity activity, OnItemClickListener listener) {
        return showAlertDialog(activity, "确定取消订单吗？", listener);
    }

    public static void showDateDialog(Activity activity, TimePickerView.OnTimeSelectListener listener) {
        // The picker opens on the current date, read when the call is made.
        new TimePickerView.Builder(activity, listener).setDate(Calendar.getInstance()).build().show();
    }

    public static void showDateTimeDialog(Activity activity, TimePickerView.OnTimeSelectListener listener) {
        // Opens the same picker as showDateDialog, with no further settings.
        showDateDialog(activity, listener);
    }

    public static void showOneLinkage(Activity activity, String title, final ArrayList<String> items, int selected, final OptionsOneOutListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(activity, (options1, options2, options3, v) -> {
            // The index is checked against items first, so an index outside the list gives no
            // callback.
            if (null != listener && options1 >= 0 && options1 < items.size())
                listener.onOptionOut(options1, items.get(options1));
        }).setTitleText(title).setSelectOptions(selected, 0).build();
        picker.setPicker(items);
        picker.show();
    }

    public static void showTwoLinkage(Activity activity, String title, ArrayList<String> items1, ArrayList<ArrayList<String>> items2,
                                      int option1, int option2, boolean cancelable, OptionsPickerView.OnOptionsSelectListener listener) {
        // items2 holds one list of second-column entries for each entry of items1, matched by
        // index; option1 and option2 are selected on open.
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(activity, listener).setTitleText(title).setSelectOptions(option1, option2).build();
        picker.setPicker(items1, items2);
        picker.show();
    }

    public static void showTreeLinkage(Activity activity, String title, ArrayList<String> items1, ArrayList<ArrayList<String>> items2,
                                       ArrayList<ArrayList<ArrayList<String>>> items3, boolean cancelable, OptionsPickerView.OnOptionsSelectListener listener) {
        // Opens with the first entry of each column selected.
        showTreeLinkage(activity, title, items1, items2, items3, 0, 0, 0, cancelable, listener);
    }

    public static void showTreeLinkage(Activity activity, String title, ArrayList<String> items1, ArrayList<ArrayList<String>> items2,
                                       ArrayList<ArrayList<ArrayList<String>>> items3, int option1, int option2, int option3,
                                       boolean cancelable, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(activity, listener).setTitleText(title).setSelectOptions(option1, option2, option3).build();
        picker.setPicker(items1, items2, items3);
        picker.show();
    }
}
