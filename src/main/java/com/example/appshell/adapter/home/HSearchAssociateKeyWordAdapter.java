/*
 * Shows each suggested keyword from a search as one text row, filling tv_text of the simple text
 * layout with the assoic_word value.
 */
package com.example.appshell.adapter.home;

import android.app.Activity;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CacheAssociateKeyWord;

/**
 * 搜索联想词
 */
public class HSearchAssociateKeyWordAdapter extends BaseRvAdapter<CacheAssociateKeyWord> {

    /**
     * Takes an Activity rather than a Fragment, unlike the home adapters, since the base adapter
     * accepts either.
     */
    public HSearchAssociateKeyWordAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_simple_text;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CacheAssociateKeyWord data) {
        holder.setText(R.id.tv_text, checkStr(data.getAssoic_word()));
    }
}
