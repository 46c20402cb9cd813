/*
 * Creates banner holders for ConvenientBanner. Each holder makes one center-cropped ImageView and
 * keeps it in a field. On every update it loads that ad's image path into the view through
 * GlideManage.
 */
package com.example.appshell.storerelated.viewbinder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.HAdvertisementVO;

/**
 * 门店列表顶部广告图
 */
public class BannerStoreListViewHolder implements CBViewHolderCreator<Holder<HAdvertisementVO>> {

    @Override
    public Holder<HAdvertisementVO> createHolder() {
        return new Holder<HAdvertisementVO>() {
            private ImageView image;

            @Override
            public View createView(Context context) {
                // Stored because UpdateUI runs later, once per position, against this same
                // ImageView.
                image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return image;
            }

            @Override
            public void UpdateUI(Context context, int position, HAdvertisementVO data) {
                // Every update loads the image path again into the reused view, so a recycled page
                // shows its new ad.
                GlideManage.displayImage(context, data.getImgPath(), image);
            }
        };
    }
}
