/*
 * Supplies TagFlowLayout with one TextView chip per TagVO, inflated from item_filter_tag and
 * labelled with the tag's name.
 */
package com.example.appshell.adapter.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.entity.TagVO;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Filter tags as chips in a flow layout; a chip shows the tag's name.
 */
public class FilterTagAdapter extends TagAdapter<TagVO> {

    private final Context mContext;

    public FilterTagAdapter(Context context, List<TagVO> tags) {
        super(tags);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, TagVO tag) {
        // Inflated with the parent but not attached, so the chip gets the flow layout's layout
        // params and the flow layout attaches it itself.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_filter_tag, parent, false);
        tv.setText(tag.getName());
        return tv;
    }
}
