/*
 * Lists products waiting to be compared, each with name, price, image, a select toggle and a
 * delete button. Both controls call back into the hosting CompareActivity, which decides what to
 * compare and what to delete.
 */
package com.example.appshell.adapter.products;

import android.app.Activity;
import android.widget.ImageView;

import com.example.appshell.R;
import com.example.appshell.activity.product.CompareActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.CacheProductDetailCompareResultVO;
import com.example.appshell.utils.NumberUtils;

/**
 * 待对比商品：勾选两件进行对比，可删除
 */
public class CompareAdapter extends BaseRvAdapter<CacheProductDetailCompareResultVO> {

    public CompareAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_compare;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CacheProductDetailCompareResultVO data) {
        holder.setText(R.id.tv_name, checkStr(data.getName()));
        holder.setText(R.id.tv_price, "¥" + NumberUtils.formatPriceWithComma(data.getSale_price()));
        GlideManage.displayImage(mContext, data.getImage_url(), (ImageView) holder.getView(R.id.iv_image));
        holder.getView(R.id.tv_select).setSelected(data.isChecked());
        holder.getView(R.id.tv_select).setOnClickListener(v -> {
            // Flipped before buildCondition runs, so the activity sees this item's new checked
            // state.
            data.setChecked(!data.isChecked());
            // Uses the holder's current adapter position, not the bound one, which may be stale
            // after removals.
            notifyItemChanged(holder.getAdapterPosition());
            ((CompareActivity) mActivity).buildCondition(data);
        });
        holder.getView(R.id.tv_delete).setOnClickListener(v -> ((CompareActivity) mActivity).delete(data));
    }

    /**
     * Only drops the item from the data; the caller must notify the list before the row
     * disappears.
     */
    public void remove(CacheProductDetailCompareResultVO item) {
        mData.remove(item);
    }
}
