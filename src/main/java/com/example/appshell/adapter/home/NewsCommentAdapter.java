/*
 * Binds one news comment per row: a rounded avatar from its url, the user name, the creation time
 * and the content text.
 */
package com.example.appshell.adapter.home;

import android.app.Activity;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CSNewsCommentVO;

/**
 * 资讯评论：头像、昵称、时间和内容
 */
public class NewsCommentAdapter extends BaseRvAdapter<CSNewsCommentVO> {

    public NewsCommentAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_news_comment;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CSNewsCommentVO data) {
        // The avatar URL goes through checkStr before the holder loads it with rounding.
        holder.displayAvaterWithRound(R.id.iv_avatar, checkStr(data.getUrl()));
        // When checkObject flags the user name, the row shows the anonymous-user label instead of
        // the name.
        holder.setText(R.id.tv_name, checkObject(data.getUsername()) ? "匿名用户" : data.getUsername());
        holder.setText(R.id.tv_time, checkStr(data.getCrdate()));
        holder.setText(R.id.tv_content, checkStr(data.getContent()));
    }
}
