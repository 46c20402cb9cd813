/*
 * Supplies ConvenientBanner page holders. Each page is a vertical LinearLayout built from a list
 * of StoreActivityVo, one row per entry. UpdateUI rebuilds the rows with image, title and date
 * range, and each row opens StoreActivityDetailsActivity when tapped. Each row's height is
 * reported through OnItemHeightListener once it is laid out, so the host can size the banner.
 */
package com.example.appshell.storerelated.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.StoreActivityVo;
import com.example.appshell.storerelated.activity.StoreActivityDetailsActivity;

import java.util.List;

/**
 * 门店详情的活动轮播，每页至多两条活动
 */
public class StoreBannerActivityViewHolder implements CBViewHolderCreator<Holder<List<StoreActivityVo>>> {

    public interface OnItemHeightListener {
        void onItemHeight(int itemHeight);
    }

    private final OnItemHeightListener listener;

    public StoreBannerActivityViewHolder(OnItemHeightListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder<List<StoreActivityVo>> createHolder() {
        return new Holder<List<StoreActivityVo>>() {
            // Set in createView and reused by UpdateUI, so createView must run first for each
            // holder.
            private LinearLayout page;

            @Override
            public View createView(Context context) {
                page = new LinearLayout(context);
                page.setOrientation(LinearLayout.VERTICAL);
                return page;
            }

            @Override
            public void UpdateUI(Context context, int position, List<StoreActivityVo> data) {
                // Clearing first stops rows from an earlier bind piling up when the banner reuses
                // this page.
                page.removeAllViews();
                for (StoreActivityVo vo : data) {
                    View item = LayoutInflater.from(context).inflate(R.layout.item_store_banner_activity, page, false);
                    GlideManage.displayImage(context, vo.getIMG_URL(), (ImageView) item.findViewById(R.id.iv_banner_activity));
                    ((TextView) item.findViewById(R.id.tv_banner_activity_title)).setText(vo.getTITLE());
                    ((TextView) item.findViewById(R.id.tv_banner_activity_time)).setText(vo.getBDATE() + " - " + vo.getEDATE());
                    // When extra is missing, a null store code is passed on to the details screen.
                    String storeCode = vo.getExtra() == null ? null : vo.getExtra().getStoreCode();
                    item.setOnClickListener(v -> StoreActivityDetailsActivity.start(context, vo.getACTIVITY_ID(), 1, storeCode));
                    page.addView(item);
                    // The height is read in a post so that it runs after layout, since a view that
                    // has not been laid out yet reports zero. The listener fires once per row, and
                    // the last call carries the last row's height.
                    item.post(() -> listener.onItemHeight(item.getHeight()));
                }
            }
        };
    }
}
