/*
 * Binds WRetailStoreVO items into item_retailstore rows. BaseRvAdapter takes the layout id from
 * getLayoutResourceId and calls onBindViewHolder with the item for each position. Each row shows
 * the first store image, distance, name, address, star score and brands. When the store has
 * activities, a MarqueeView cycles through them and opens the activity detail screen on tap.
 * Optional parts are set to visible or gone in both branches, so a recycled row does not keep
 * another store's state.
 */
package com.example.appshell.adapter.home;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.StoreActivityVo;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.storerelated.activity.StoreActivityDetailsActivity;
import com.example.appshell.storerelated.widget.EvaluationUtils;
import com.example.appshell.storerelated.widget.StoreActivityFMView;
import com.example.appshell.utils.NumberUtils;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

public class RetailStoreAdapter extends BaseRvAdapter<WRetailStoreVO> {

    public RetailStoreAdapter(Activity context) {
        super(context);
    }

    public RetailStoreAdapter(Fragment context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_retailstore;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, WRetailStoreVO bean) {
        List<String> imgUrls = bean.getLIST_IMG_URL();
        // Only the first URL of the list is shown. When the list fails checkObject, an empty URL
        // is still passed, so displayStoreImage runs on every bind.
        if(!checkObject(imgUrls)){
            holder.displayStoreImage(R.id.iv_rsImg,checkStr(imgUrls.get(0)));
        }else{
            holder.displayStoreImage(R.id.iv_rsImg,"");
        }
        // A distance of zero or below hides the label. For example, 0 hides it, while a positive
        // value is shown as 距离您 followed by the NumberUtils.translateDistance text.
        if(bean.getDistance() > 0){
            holder.setVisibity(R.id.tv_rsDistance,View.VISIBLE);
            holder.setText(R.id.tv_rsDistance,"距离您" + NumberUtils.translateDistance(bean.getDistance()));
        }else {
            holder.setVisibity(R.id.tv_rsDistance,View.GONE);
        }
        holder.setText(R.id.tv_rsName,checkStr(bean.getStoreName()));
        holder.setText(R.id.tv_rsAddress,checkStr(bean.getAddress()));
        // 星级评价
        LinearLayout mLlStarScoreLayout = (LinearLayout) holder.getView(R.id.ll_store_star);
        // The star block appears only when SCORE passes checkObject. The same SCORE string drives
        // both the RatingBar, through EvaluationUtils.evaluationNumber, and the numeric label.
        if (!checkObject(bean.getSCORE())) {
            RatingBar mRatingBar = (RatingBar) holder.getView(R.id.rating_bar);
            mLlStarScoreLayout.setVisibility(View.VISIBLE);
            mRatingBar.setRating(EvaluationUtils.evaluationNumber(bean.getSCORE()));
            holder.setText(R.id.tv_rating_score, bean.getSCORE());
        } else {
            mLlStarScoreLayout.setVisibility(View.GONE);
        }
        // Only the brand label's text is set here; its visibility is left unchanged.
        holder.setText(R.id.tv_rsbrand,String.format("经营品牌：%s",bean.getBrands()));
        // 活动和公告
        LinearLayout contentLayout = (LinearLayout) holder.getView(R.id.ll_rsContent);
        List<StoreActivityVo> activitylist = bean.getACTIVITYLIST();
        if (activitylist == null || activitylist.size() == 0) {
            contentLayout.setVisibility(View.GONE);

        } else {
            contentLayout.setVisibility(View.VISIBLE);
            // A new StoreActivityFMView factory is built and loaded with this store's list on each
            // bind. It replaces whatever factory a recycled row's MarqueeView held.
            MarqueeView tvActivityName = (MarqueeView) holder.getView(R.id.tv_rs_activity_name);
            MarqueeFactory<android.widget.RelativeLayout, StoreActivityVo> marqueeFactory = new StoreActivityFMView(holder.getItemView().getContext());
            marqueeFactory.setData(activitylist);
            tvActivityName.setMarqueeFactory(marqueeFactory);
            // Flipping starts only with two or more activities; a single one stays as a static
            // line.
            if (activitylist.size() > 1) {
                tvActivityName.startFlipping();
            }
            // The listener is replaced on each bind and captures this bind's bean. A tap opens the
            // detail screen with the tapped entry's ACTIVITY_ID, the constant 1 and this row's
            // store code.
            tvActivityName.setOnItemClickListener(new OnItemClickListener<RelativeLayout, StoreActivityVo>() {
                @Override
                public void onItemClickListener(RelativeLayout mView, StoreActivityVo mData, int mPosition) {
                    // 跳转活动详情
                    StoreActivityDetailsActivity.start(mView.getContext(), mData.getACTIVITY_ID(), 1,bean.getStoreCode());
                }
            });
        }

    }
}
