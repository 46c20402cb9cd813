/*
 * Binds each popular watch into the product row with its name, price and picture. The price goes
 * through checkStr like the name, with no number formatting here.
 */
package com.example.appshell.adapter.home;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.HWatchVO;

/**
 * 首页人气腕表
 */
public class HTopWatchAdapter extends BaseRvAdapter<HWatchVO> {

    public HTopWatchAdapter(Fragment context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_product;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, HWatchVO data) {
        holder.setText(R.id.tv_name, checkStr(data.getName()));
        holder.setText(R.id.tv_price, checkStr(data.getPrice()));
        // The image comes from image_url and is loaded through GlideManage with the base adapter's
        // mContext.
        GlideManage.displayImage(mContext, data.getImage_url(), (ImageView) holder.getView(R.id.iv_image));
    }
}
