/*
 * Binds each ActiveStoreVo into a layout_activity_store_select_item row. Each row shows the store
 * name, a star rating and a numeric score both taken from REAL_SCORE, the distance text, and a
 * selected or unselected check icon. The adapter only reads the isSelected flag and never changes
 * it.
 */
package com.example.appshell.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.appshell.R;
import com.example.appshell.storerelated.data.ActiveStoreVo;
import com.example.appshell.storerelated.widget.EvaluationUtils;
import com.example.appshell.utils.NumberUtils;

import java.util.List;

public class StoreActivityJoinListDialogAdapter extends BaseQuickAdapter<ActiveStoreVo, BaseViewHolder> {

    public StoreActivityJoinListDialogAdapter(Context context, List<ActiveStoreVo> data) {
        super(R.layout.layout_activity_store_select_item, data);
        // mContext is not declared in this class. Assigning it here gives the base adapter's field
        // the caller's context before any row is bound.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveStoreVo item) {
        //设置门店名称
        helper.setText(R.id.tv_store_name, item.getSTORE_NAME());
        //设置星级评价
        RatingBar mRatingBar = helper.getView(R.id.rating_bar);
        // String concatenation turns REAL_SCORE, whatever its type, into text for
        // evaluationNumber. The score label on the next line shows that same text.
        mRatingBar.setRating(EvaluationUtils.evaluationNumber(""+item.getREAL_SCORE()));
        helper.setText(R.id.tv_rating_score, item.getREAL_SCORE()+"");
        //设置距离
        helper.setText(R.id.tv_store_distance, NumberUtils.translateDistance(item.getDistance()));
        // Both branches set the icon, so a recycled holder never keeps the previous row's
        // selection state.
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_store_select, R.drawable.ic_compare_selected);
        } else {
            helper.setImageResource(R.id.iv_store_select, R.drawable.ic_store_eva_unchecked);
        }
    }
}
