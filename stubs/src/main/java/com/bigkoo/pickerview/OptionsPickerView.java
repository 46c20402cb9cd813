// Stand-in for Android-PickerView 3.x (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/** One to three linked wheels (the later ones list the children of the earlier choice). */
public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private int option1, option2, option3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            return setSelectOptions(option1, option2, 0);
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Builder mBuilder;
    private List<T> mItems1;
    private List<? extends List<T>> mItems2;
    private List<? extends List<? extends List<T>>> mItems3;
    private AlertDialog mDialog;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> items1) {
        setPicker(items1, null, null);
    }

    public void setPicker(List<T> items1, List<? extends List<T>> items2) {
        setPicker(items1, items2, null);
    }

    public void setPicker(List<T> items1, List<? extends List<T>> items2, List<? extends List<? extends List<T>>> items3) {
        mItems1 = items1;
        mItems2 = items2;
        mItems3 = items3;
    }

    public void show() {
        Context context = mBuilder.context;
        LinearLayout row = new LinearLayout(context);
        NumberPicker p1 = new NumberPicker(context);
        NumberPicker p2 = mItems2 == null ? null : new NumberPicker(context);
        NumberPicker p3 = mItems3 == null ? null : new NumberPicker(context);
        for (NumberPicker p : new NumberPicker[]{p1, p2, p3}) {
            if (p != null) row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(p1, mItems1, mBuilder.option1);
        if (p2 != null) fill(p2, child(mItems2, p1.getValue()), mBuilder.option2);
        if (p3 != null) fill(p3, child(child(mItems3, p1.getValue()), p2 == null ? 0 : p2.getValue()), mBuilder.option3);
        p1.setOnValueChangedListener((p, old, value) -> {
            if (p2 != null) fill(p2, child(mItems2, value), 0);
            if (p3 != null) fill(p3, child(child(mItems3, value), 0), 0);
        });
        if (p2 != null && p3 != null) {
            p2.setOnValueChangedListener((p, old, value) -> fill(p3, child(child(mItems3, p1.getValue()), value), 0));
        }
        // Shown as a platform AlertDialog holding NumberPicker wheels, with fixed button labels;
        // the library draws its own wheel views, by default in a panel added to the window rather
        // than in a dialog, and its builder lets callers set the button texts.
        mDialog = new AlertDialog.Builder(context)
                .setTitle(mBuilder.title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    if (mBuilder.listener != null) {
                        mBuilder.listener.onOptionsSelect(p1.getValue(), p2 == null ? 0 : p2.getValue(), p3 == null ? 0 : p3.getValue(), row);
                    }
                })
                .show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    private static <E> E child(List<? extends E> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private static void fill(NumberPicker picker, List<?> items, int selected) {
        int n = items == null ? 0 : items.size();
        String[] names = new String[Math.max(n, 1)];
        names[0] = "";
        for (int i = 0; i < n; i++) names[i] = String.valueOf(items.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(Math.max(0, Math.min(selected, names.length - 1)));
    }
}
