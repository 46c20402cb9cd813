/*
 * Binds each ad below a news article into the image-and-title row: the title into tv_title and the
 * image path into iv_image through GlideManage.
 */
package com.example.appshell.adapter.home;

import android.app.Activity;
import android.widget.ImageView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.HAdvertisementVO;

/**
 * 资讯详情底部的广告
 */
public class NewsAdvertisementAdapter extends BaseRvAdapter<HAdvertisementVO> {

    /**
     * Built with an Activity, while HActivityAdapter binds the same fields from a Fragment.
     */
    public NewsAdvertisementAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_image_title;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, HAdvertisementVO data) {
        holder.setText(R.id.tv_title, checkStr(data.getTitle()));
        GlideManage.displayImage(mContext, data.getImgPath(), (ImageView) holder.getView(R.id.iv_image));
    }
}
