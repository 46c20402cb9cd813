/*
 * Lists news home items in the news row and opens the detail page on tap. The click listener is
 * set once, in the constructor. It turns the tapped CSNewsHomeVO into a CSNewsItemVO, the type the
 * detail page receives here, carrying id, title, image and start.
 */
package com.example.appshell.adapter.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.activity.home.NewsDetailActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.CSNewsHomeVO;
import com.example.appshell.entity.CSNewsItemVO;

/**
 * 资讯首页的文章列表；点击打开文章详情
 */
public class NewsHomeAdapter extends BaseRvAdapter<CSNewsHomeVO> {

    public NewsHomeAdapter(Fragment fragment) {
        super(fragment);
        setOnItemClickListener((holder, position, data) -> {
            Bundle bundle = new Bundle();
            // The detail page gets 2 under the key type, together with the item under its class's
            // simple name.
            bundle.putInt("type", 2);
            bundle.putParcelable(CSNewsItemVO.class.getSimpleName(), new CSNewsItemVO().setId(data.getId())
                    .setTitle(data.getTitle()).setImage(data.getImage()).setStart(data.getStart()));
            // Started from the fragment rather than from the context; mContext only serves to
            // build the intent.
            fragment.startActivity(new Intent(mContext, NewsDetailActivity.class).putExtras(bundle));
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_news;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CSNewsHomeVO data) {
        holder.setText(R.id.tv_newsTitle, checkStr(data.getTitle()));
        holder.setText(R.id.tv_newsDate, checkStr(data.getStart()));
        GlideManage.displayImage(mContext, data.getImage(), (ImageView) holder.getView(R.id.iv_newsImage));
    }
}
