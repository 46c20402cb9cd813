/*
 * Acts as both the page creator and the page. createHolder returns a fresh instance through
 * newHolder, so each page keeps its own imageView. A subclass changes the page type by overriding
 * newHolder alone.
 */
package com.example.appshell.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.HAdvertisementVO;

/**
 * Banner page showing one ad picture edge to edge; as a creator it makes one such page per ad.
 */
public class BannerViewHolder implements CBViewHolderCreator<Holder<HAdvertisementVO>>, Holder<HAdvertisementVO> {

    protected ImageView imageView;

    @Override
    public Holder<HAdvertisementVO> createHolder() {
        return newHolder();
    }

    protected BannerViewHolder newHolder() {
        return new BannerViewHolder();
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HAdvertisementVO data) {
        // Relies on createView having run first on this same instance, since only createView sets
        // imageView.
        GlideManage.displayImage(context, data.getImgPath(), imageView);
    }
}
