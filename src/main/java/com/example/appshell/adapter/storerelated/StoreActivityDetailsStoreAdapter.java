/*
 * Binds active-store items into the retail store row layout: a store image loaded with Glide, the
 * distance when it is known, a star bar and a numeric score, then the name, address and brand.
 * Each view is set on every bind, so recycled rows carry no stale state.
 */
package com.example.appshell.adapter.storerelated;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.appshell.R;
import com.example.appshell.storerelated.data.ActiveStoreVo;
import com.example.appshell.storerelated.widget.EvaluationUtils;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.QMUtil;

import java.util.List;

public class StoreActivityDetailsStoreAdapter extends BaseQuickAdapter<ActiveStoreVo, BaseViewHolder> {
    Context mContext;

    public StoreActivityDetailsStoreAdapter(Context context, List<ActiveStoreVo> list) {
        super(R.layout.item_retailstore, list);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ActiveStoreVo item) {
        Glide.with(mContext).load(item.getIMAGES()).into((ImageView) helper.getView(R.id.iv_rsImg));//图片
        // The distance appears only when it is positive; in BaseQuickAdapter, setGone(id, true)
        // makes the view visible and false makes it gone.
        if(item.getDistance()>0){
            helper.setGone(R.id.tv_rsDistance,true);
            helper.setText(R.id.tv_rsDistance,"距离您"+ NumberUtils.translateDistance(item.getDistance()));
        }else{
            helper.setGone(R.id.tv_rsDistance,false);
        }

        //设立星评
        helper.setVisible(R.id.ll_store_star, true);// 星级标签等级
        // The layout has two rating views; this row hides rating_bar and shows rc_level.
        helper.setGone(R.id.rating_bar, false).setGone(R.id.rc_level, true);
        RatingBar tv_store_rating = (RatingBar) helper.getView(R.id.rc_level);         // 星小部件
        // The score is turned into a string by concatenation with "" because evaluationNumber
        // takes text, and the same string is shown as the number beside the stars.
        tv_store_rating.setRating(EvaluationUtils.evaluationNumber("" + item.getSCORE()));// 星小部件

        helper.setText(R.id.tv_rsNumber, "" + item.getSCORE());

        // Name and address go through checkStr, while the brand is inserted with %s after a fixed
        // prefix.
        helper.setText(R.id.tv_rsName,QMUtil.checkStr(item.getSTORE_NAME()));//名字
        helper.setText(R.id.tv_rsAddress,QMUtil.checkStr(item.getADDRESS()));//地址
        helper.setText(R.id.tv_rsBrand, String.format("经营品牌：%s",item.getBRAND()));//品牌
    }
}
