/*
 * Overrides newHolder so the creator builds rounded pages, reusing the parent's center-cropped
 * image view and loading the same ad path through the rounded GlideManage call.
 */
package com.example.appshell.adapter.home;

import android.content.Context;

import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.HAdvertisementVO;

/**
 * Banner page whose ad picture has rounded corners.
 */
public class BannerCircularBeadViewHolder extends BannerViewHolder {

    @Override
    protected BannerViewHolder newHolder() {
        return new BannerCircularBeadViewHolder();
    }

    @Override
    public void UpdateUI(Context context, int position, HAdvertisementVO data) {
        GlideManage.displayImageWithRound(context, data.getImgPath(), imageView);
    }
}
