/*
 * Lists watch categories by their attribute value, one per row, in the simple text layout, whose
 * tv_text view it fills.
 */
package com.example.appshell.adapter.home;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.HClassifyVO;

/**
 * 首页腕表分类
 */
public class HClassifyAdapter extends BaseRvAdapter<HClassifyVO> {

    public HClassifyAdapter(Fragment context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_simple_text;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, HClassifyVO data) {
        // The row shows attr_value alone; nothing else of the item reaches the view.
        holder.setText(R.id.tv_text, checkStr(data.getAttr_value()));
    }
}
