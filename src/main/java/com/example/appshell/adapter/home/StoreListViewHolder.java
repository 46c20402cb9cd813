/*
 * Standalone RecyclerView holder that binds a WRetailStoreVO into a store row with the same parts
 * as RetailStoreAdapter: first image, distance, name, address, star score, brands and a scrolling
 * activity list. The caller builds it around an inflated row view and calls onBindViewHolder with
 * each item. Here, unlike RetailStoreAdapter, images come from getImage and the brand label is
 * hidden when brands is empty.
 */
package com.example.appshell.adapter.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.StoreActivityVo;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.storerelated.activity.StoreActivityDetailsActivity;
import com.example.appshell.storerelated.widget.EvaluationUtils;
import com.example.appshell.storerelated.widget.StoreActivityFMView;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.QMUtil;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

public class StoreListViewHolder extends RecyclerView.ViewHolder {

    public StoreListViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The view is looked up by id on every call rather than cached. An id missing from the row
     * layout gives null and a NullPointerException on setText.
     */
    void setText(int resid, String text) {
        TextView tv = itemView.findViewById(resid);
        tv.setText(text);
    }

    /**
     * Uses the same per-call lookup as setText. v is one of the View visibility constants, such as
     * VISIBLE or GONE.
     */
    void setVisibity(int resid, int v) {
        View view = itemView.findViewById(resid);
        view.setVisibility(v);
    }

    public void onBindViewHolder(WRetailStoreVO bean) {
        List<String> imgs = bean.getImage();
        // Only the first image is shown. With a null or empty list, an empty URL is still passed
        // to GlideManage, so the image view is loaded on every bind.
        if (imgs != null && imgs.size() > 0) {
            GlideManage.displayStoreImage(itemView.getContext(),imgs.get(0), (ImageView) itemView.findViewById(R.id.iv_rsImg));
        } else {
            GlideManage.displayStoreImage(itemView.getContext(),"", (ImageView) itemView.findViewById(R.id.iv_rsImg));
        }
        // Non-positive distances hide the label; for example, 0 shows no distance. Positive values
        // are formatted by NumberUtils.translateDistance after the 距离您 prefix.
        if (bean.getDistance() > 0) {
            setVisibity(R.id.tv_rsDistance, View.VISIBLE);
            setText(R.id.tv_rsDistance, "距离您" + NumberUtils.translateDistance(bean.getDistance()));
        } else {
            setVisibity(R.id.tv_rsDistance, View.GONE);
        }
        setText(R.id.tv_rsName, QMUtil.checkStr(bean.getStoreName()));
        setText(R.id.tv_rsAddress, QMUtil.checkStr(bean.getAddress()));
        // 星级评价
        LinearLayout mLlStarScoreLayout = itemView.findViewById(R.id.ll_store_star);
        // A null or empty SCORE hides the whole star block. Otherwise the same text feeds both the
        // RatingBar and the score label.
        if (!TextUtils.isEmpty(bean.getSCORE())) {
            RatingBar mRatingBar = itemView.findViewById(R.id.rating_bar);
            mLlStarScoreLayout.setVisibility(View.VISIBLE);
            mRatingBar.setRating(EvaluationUtils.evaluationNumber(bean.getSCORE()));
            setText(R.id.tv_rating_score, bean.getSCORE());
        } else {
            mLlStarScoreLayout.setVisibility(View.GONE);
        }
        // Visibility is decided from the raw brands value, so a null or empty brands value hides
        // the label even though its text is still formatted on the next line.
        setVisibity(R.id.tv_rsbrand, TextUtils.isEmpty(bean.getBrands()) ? View.GONE : View.VISIBLE);
        setText(R.id.tv_rsbrand, String.format("经营品牌：%s", bean.getBrands()));
        // 活动和公告
        LinearLayout contentLayout = itemView.findViewById(R.id.ll_rsContent);
        List<StoreActivityVo> activitylist = bean.getACTIVITYLIST();
        if (activitylist == null || activitylist.size() == 0) {
            contentLayout.setVisibility(View.GONE);

        } else {
            contentLayout.setVisibility(View.VISIBLE);
            MarqueeView tvActivityName = itemView.findViewById(R.id.tv_rs_activity_name);
            // A fresh factory per bind replaces the activities of any store previously bound to
            // this MarqueeView.
            MarqueeFactory<android.widget.RelativeLayout, StoreActivityVo> marqueeFactory = new StoreActivityFMView(itemView.getContext());
            marqueeFactory.setData(activitylist);
            tvActivityName.setMarqueeFactory(marqueeFactory);
            // Only lists of two or more entries scroll.
            if (activitylist.size() > 1) {
                tvActivityName.startFlipping();
            }
            // Tapping an entry opens its activity detail with the entry's ACTIVITY_ID, the
            // constant 1 and the store code of the bean captured at this bind.
            tvActivityName.setOnItemClickListener(new OnItemClickListener<RelativeLayout, StoreActivityVo>() {
                @Override
                public void onItemClickListener(RelativeLayout mView, StoreActivityVo mData, int mPosition) {
                    // 跳转活动详情
                    StoreActivityDetailsActivity.start(mView.getContext(), mData.getACTIVITY_ID(), 1, bean.getStoreCode());
                }
            });
        }
    }
}
