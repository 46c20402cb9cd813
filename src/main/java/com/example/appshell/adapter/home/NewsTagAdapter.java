/*
 * Turns one keyword string into tags for a flow layout, each tag drawn as a small coloured
 * TextView built in code.
 */
package com.example.appshell.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.appshell.utils.DensityUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 资讯关键词标签；关键词以逗号或空格分隔
 */
public class NewsTagAdapter extends TagAdapter<String> {

    private final Context mContext;

    public NewsTagAdapter(Context context, String keywords) {
        // Trims the string, then splits on runs of ASCII commas, full-width commas or whitespace,
        // so "a, b，c  d" gives the four tags a, b, c and d; the result is copied into an ArrayList
        // rather than kept as the fixed-size Arrays.asList view.
        super(new ArrayList<>(Arrays.asList(keywords.trim().split("[,，\\s]+"))));
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        TextView tv = new TextView(mContext);
        int padding = DensityUtils.dp2px(mContext, 6);
        // Side padding is twice the 6dp value and top/bottom padding is half of it using integer
        // division: if 6dp is 18px, that gives 36px on the sides and 9px above and below.
        tv.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        tv.setTextSize(12);
        tv.setTextColor(Color.parseColor("#c0986b"));
        tv.setText(tag);
        return tv;
    }
}
