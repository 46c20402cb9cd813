/*
 * Binds each hot activity's title and image path into the shared image-and-title row; the view
 * lookup is cast to ImageView, so the layout's iv_image must be an ImageView.
 */
package com.example.appshell.adapter.home;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.HAdvertisementVO;

/**
 * 首页热门活动
 */
public class HActivityAdapter extends BaseRvAdapter<HAdvertisementVO> {

    public HActivityAdapter(Fragment context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        // Same row layout and bindings as NewsAdvertisementAdapter; only the constructor's context
        // type differs.
        return R.layout.item_image_title;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, HAdvertisementVO data) {
        holder.setText(R.id.tv_title, checkStr(data.getTitle()));
        GlideManage.displayImage(mContext, data.getImgPath(), (ImageView) holder.getView(R.id.iv_image));
    }
}
