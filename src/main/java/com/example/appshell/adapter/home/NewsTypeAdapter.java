/*
 * Binds news categories into item_news_type grid cells, showing only each category's title; the
 * adapter is created from a Fragment rather than an Activity.
 */
package com.example.appshell.adapter.home;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CSNewsTypeVO;

/**
 * 资讯分类格子
 */
public class NewsTypeAdapter extends BaseRvAdapter<CSNewsTypeVO> {

    public NewsTypeAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_news_type;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CSNewsTypeVO data) {
        // Only the title is bound, and no click listener is attached in this method.
        holder.setText(R.id.tv_news_type, checkStr(data.getTitle()));
    }
}
