/*
 * Shows brand groups, each row a heading with the group's name over a nested three-column grid of
 * the group's child brands. Every bind builds a fresh inner adapter from the group's child list. A
 * tap on a brand flips the selected flag on the brand object itself, so the selection lives in the
 * shared data rather than in either adapter, and it survives rebinding.
 */
package com.example.appshell.adapter.products;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CBrandVO;

/**
 * Brands grouped by letter (see CBrandVOGroup): the letter, then the group's brands, each of
 * which a tap selects or unselects.
 */
public class SelectBrandGroupAdapter extends BaseRvAdapter<CBrandVO> {

    public SelectBrandGroupAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_brand_group;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CBrandVO group) {
        holder.setText(R.id.tv_group, checkStr(group.getNAME()));
        // A new inner adapter per bind means that a recycled row never keeps the brands of the
        // group it showed before.
        BrandAdapter brands = new BrandAdapter(mActivity);
        brands.addAll(group.getChildBrands());
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_brands);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Nested scrolling is off so that the outer list does the scrolling and the inner grid
        // does not scroll on its own.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(brands);
    }

    private static class BrandAdapter extends BaseRvAdapter<CBrandVO> {
        BrandAdapter(Activity activity) {
            super(activity);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.item_filter_option;
        }

        @Override
        public void onBindViewHolder(BaseRvViewHolder holder, int position, CBrandVO brand) {
            holder.setText(R.id.tv_name, checkStr(brand.getNAME()));
            holder.getView(R.id.tv_name).setSelected(brand.isSelected());
            holder.itemView.setOnClickListener(v -> {
                // notifyDataSetChanged rebinds only this group's grid, so the highlight follows
                // the flag that was just flipped.
                brand.setSelected(!brand.isSelected());
                notifyDataSetChanged();
            });
        }
    }
}
