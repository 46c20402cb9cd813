/*
 * Checks form fields and shows a toast for the first problem. Every method returns true when the
 * input fails and false when it passes. Text is trimmed first, so a field of spaces counts as
 * empty.
 */
package com.example.appshell.utils.form;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.example.appshell.utils.ToastUtil;

/**
 * 表单校验：不通过时提示并返回 true
 */
public class FormUtils {

    public static boolean validate(Context context, String[] names, EditText[] views) {
        for (int i = 0; i < views.length; i++) {
            // names must run parallel to views and be at least as long; checking stops at the
            // first empty field.
            if (validate(context, new String[]{names[i]}, views[i]))
                return true;
        }
        return false;
    }

    public static boolean validate(Context context, String[] names, TextView view) {
        if (TextUtils.isEmpty(view.getText().toString().trim())) {
            ToastUtil.showToast(context, names[0] + "不能为空");
            return true;
        }
        return false;
    }

    public static boolean validate(Context context, String[] regexes, String[] names, EditText view) {
        String text = view.getText().toString().trim();
        for (int i = 0; i < regexes.length; i++) {
            // matches needs the whole trimmed text to fit, e.g. the regex \d{11} rejects 138;
            // names[i] labels the regex that failed.
            if (!text.matches(regexes[i])) {
                ToastUtil.showToast(context, names[i] + "格式不正确");
                return true;
            }
        }
        return false;
    }
}
