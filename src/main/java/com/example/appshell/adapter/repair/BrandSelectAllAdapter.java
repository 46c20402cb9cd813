/*
 * Lists repair brand sections, each a heading over a three-column grid of brand names. A section
 * whose hBrands list is non-null is the hot brands section and shows HBrandVO titles. Any other
 * section uses its ENG_NAME as the heading and shows the names of its child CBrandVOs. A tap in
 * either grid passes the brand to the hosting BrandActivity's handlerBrandRoute, so this adapter
 * only works inside that activity.
 */
package com.example.appshell.adapter.repair;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.activity.repair.BrandActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.HBrandVO;

/**
 * 维修品牌选择：热门品牌一节（hBrands），其余按字母分节（ENG_NAME 为字母，childBrands 为品牌）；
 * 点品牌即把它交给 BrandActivity 返回
 */
public class BrandSelectAllAdapter extends BaseRvAdapter<CBrandVO> {

    public BrandSelectAllAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_brand_group;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CBrandVO section) {
        // Only a null hBrands marks an ordinary section; a list that is empty but not null still
        // makes the section the hot one.
        boolean hot = section.gethBrands() != null;
        holder.setText(R.id.tv_group, hot ? "热门品牌" : checkStr(section.getENG_NAME()));
        // This cast throws ClassCastException if the adapter was built with any activity other
        // than BrandActivity.
        BrandActivity activity = (BrandActivity) mActivity;
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_brands);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setNestedScrollingEnabled(false);
        if (hot) {
            Names<HBrandVO> names = new Names<HBrandVO>(mActivity) {
                @Override
                String name(HBrandVO brand) {
                    return brand.getBrandTitle();
                }
            };
            names.addAll(section.gethBrands());
            names.setOnItemClickListener((h, p, brand) -> activity.handlerBrandRoute(brand));
            rv.setAdapter(names);
        } else {
            Names<CBrandVO> names = new Names<CBrandVO>(mActivity) {
                @Override
                String name(CBrandVO brand) {
                    return brand.getNAME();
                }
            };
            names.addAll(section.getChildBrands());
            names.setOnItemClickListener((h, p, brand) -> activity.handlerBrandRoute(brand));
            rv.setAdapter(names);
        }
    }

    /**
     * A shared grid of names. Each subclass supplies name() to pull the display text out of its
     * own item type, so one layout and one bind serve both brand types.
     */
    private abstract static class Names<T> extends BaseRvAdapter<T> {
        Names(Activity activity) {
            super(activity);
        }

        abstract String name(T item);

        @Override
        protected int getLayoutResourceId() {
            return R.layout.item_filter_option;
        }

        @Override
        public void onBindViewHolder(BaseRvViewHolder holder, int position, T data) {
            holder.setText(R.id.tv_name, checkStr(name(data)));
        }
    }
}
