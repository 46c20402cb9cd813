/*
 * Lists suggested search words as plain text rows, one per cached keyword, while the hosting page
 * owns and updates the list.
 */
package com.example.appshell.adapter.point;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.appshell.R;
import com.example.appshell.entity.CacheAssociateKeyWord;

import java.util.List;

/**
 * 推荐商品搜索的联想词；列表由页面维护
 */
public class RecommendSearchAdapter extends BaseQuickAdapter<CacheAssociateKeyWord, BaseViewHolder> {

    public RecommendSearchAdapter(Activity activity, List<CacheAssociateKeyWord> data) {
        super(R.layout.item_simple_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CacheAssociateKeyWord item) {
        // Each row shows only the keyword's getAssoic_word text, with no listener of its own.
        helper.setText(R.id.tv_text, item.getAssoic_word());
    }
}
