/*
 * Shows comment image URLs in a grid, loading each one into the row's image view through
 * GlideManage with the adapter's context. There is no placeholder handling here, so what an empty
 * URL shows is left to GlideManage.
 */
package com.example.appshell.adapter.repair;

import android.app.Activity;
import android.widget.ImageView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;

/**
 * 评价里的图片九宫格
 */
public class StoreCommentImgAdapter extends BaseRvAdapter<String> {

    public StoreCommentImgAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_waterfall_image;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, String url) {
        GlideManage.displayImage(mContext, url, (ImageView) holder.getView(R.id.iv_image));
    }
}
