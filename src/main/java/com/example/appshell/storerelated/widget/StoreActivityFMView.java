/*
 * Builds one marquee row per store activity, showing its title, for the scrolling activity list.
 */
package com.example.appshell.storerelated.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.entity.StoreActivityVo;
import com.gongwen.marqueen.MarqueeFactory;

/**
 * 门店列表中滚动显示的门店活动
 */
public class StoreActivityFMView extends MarqueeFactory<RelativeLayout, StoreActivityVo> {
    private final LayoutInflater inflater;

    public StoreActivityFMView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected RelativeLayout generateMarqueeItemView(StoreActivityVo data) {
        // Inflating without a parent ignores the root's XML layout parameters, so sizing is left
        // to the marquee view that hosts the row.
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.item_store_activity_marquee, null);
        ((TextView) view.findViewById(R.id.tv_marquee_title)).setText(data.getTITLE());
        return view;
    }
}
