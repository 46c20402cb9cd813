/*
 * Binds each news item into an item_news row: the title and a date as text, and the image loaded
 * through GlideManage into the row's image view.
 */
package com.example.appshell.adapter.home;

import android.app.Activity;
import android.widget.ImageView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.CSNewsItemVO;

/**
 * 资讯列表行：图片、标题、发布时间
 */
public class NewsItemAdapter extends BaseRvAdapter<CSNewsItemVO> {

    public NewsItemAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_news;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CSNewsItemVO data) {
        holder.setText(R.id.tv_newsTitle, checkStr(data.getTitle()));
        // The date slot is filled from getStart, so this list shows the item's start value; the
        // related-articles adapter fills the same slot from getCrdate instead.
        holder.setText(R.id.tv_newsDate, checkStr(data.getStart()));
        GlideManage.displayImage(mContext, data.getImage(), (ImageView) holder.getView(R.id.iv_newsImage));
    }
}
