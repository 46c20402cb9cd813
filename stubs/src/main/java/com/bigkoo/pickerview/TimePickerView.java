// Stand-in for Android-PickerView 3.x (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/** Picks a day with the platform date dialog and reports it at midnight. */
public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder mBuilder;
    private DatePickerDialog mDialog;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        Calendar c = mBuilder.date != null ? mBuilder.date : Calendar.getInstance();
        // The platform DatePickerDialog chooses only a year, month and day here; the library draws
        // its own wheel views for the date.
        mDialog = new DatePickerDialog(mBuilder.context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            if (mBuilder.listener != null) mBuilder.listener.onTimeSelect(picked.getTime(), view);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }
}
