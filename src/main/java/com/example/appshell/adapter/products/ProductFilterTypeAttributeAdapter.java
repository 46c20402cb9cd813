/*
 * Binds one option per cell: the name, a selected state that mirrors the option's checked flag,
 * and whether the cell takes space at all. Options whose show flag is false are made GONE and also
 * given zero height, so they leave no empty gap in the grid.
 */
package com.example.appshell.adapter.products;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CacheAttrOptionsFilterVO;

/**
 * The options of one filter attribute in a grid; checked options are highlighted and options not
 * marked to show take no space.
 */
public class ProductFilterTypeAttributeAdapter extends BaseRvAdapter<CacheAttrOptionsFilterVO> {

    public ProductFilterTypeAttributeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_filter_option;
    }

    /**
     * Reads the option straight from the backing list, so a caller holding a tapped position gets
     * the same object this adapter binds and can change its flags in place.
     */
    public CacheAttrOptionsFilterVO get(int position) {
        return mData.get(position);
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CacheAttrOptionsFilterVO data) {
        holder.setText(R.id.tv_name, checkStr(data.getName()));
        holder.getView(R.id.tv_name).setSelected(data.isChecked());
        holder.itemView.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Height is set on every bind in both directions because rows are recycled: a view that
        // was collapsed for a hidden option must get WRAP_CONTENT back when it is bound to a shown
        // one.
        lp.height = data.isShow() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        holder.itemView.setLayoutParams(lp);
    }
}
