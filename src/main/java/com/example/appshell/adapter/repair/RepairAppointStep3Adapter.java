/*
 * Turns each string into a tag view for a FlowLayout. The tag layout is inflated against the
 * parent without being attached, and the string is set as its text.
 */
package com.example.appshell.adapter.repair;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.appshell.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 维修预约的可选项（随表附件、故障类型）作为标签
 */
public class RepairAppointStep3Adapter extends TagAdapter<String> {

    private final Activity mActivity;

    public RepairAppointStep3Adapter(Activity activity, List<String> items) {
        super(items);
        mActivity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, String item) {
        // attachToRoot is false because the FlowLayout adds the returned view itself; the parent
        // is passed only so that the layout params are applied.
        TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_filter_tag, parent, false);
        tv.setText(item);
        return tv;
    }
}
