/*
 * Shows each hot brand's title in the simple text row's tv_text; its binding matches
 * HBrandRecommendAdapter, so both lists look alike and differ only in the data given to them.
 */
package com.example.appshell.adapter.home;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.HBrandVO;

/**
 * 首页热门品牌
 */
public class HHotBrandAdapter extends BaseRvAdapter<HBrandVO> {

    public HHotBrandAdapter(Fragment context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_simple_text;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, HBrandVO data) {
        holder.setText(R.id.tv_text, checkStr(data.getBrandTitle()));
    }
}
