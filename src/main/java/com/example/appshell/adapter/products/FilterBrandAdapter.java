/*
 * Each row shows a property title and its brand tags in a TagFlowLayout, built with a fresh
 * FilterTagAdapter on every bind. Selection changes are not read here; the fragment is told to
 * read them again itself.
 */
package com.example.appshell.adapter.products;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CBrandAttrOptionsVO;
import com.example.appshell.fragment.product.FilterBrandFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Brand tags grouped in rows; a change of the chosen brands is handed to FilterBrandFragment,
 * which reads every row's selection.
 */
public class FilterBrandAdapter extends BaseRvAdapter<CBrandAttrOptionsVO> {

    public FilterBrandAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_filter_property;
    }

    /**
     * Lets FilterBrandFragment reach a row's data when it collects the chosen brands.
     */
    public CBrandAttrOptionsVO get(int position) {
        return mData.get(position);
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CBrandAttrOptionsVO data) {
        holder.setText(R.id.tv_title, checkStr(data.getPropertyName()));
        TagFlowLayout flow = (TagFlowLayout) holder.getView(R.id.tfl_filterParent);
        FilterTagAdapter tags = new FilterTagAdapter(mContext, data.getTagVOs());
        // Applies the row's stored selection, so a rebound row shows its earlier chips.
        if (data.getSelectedList() != null) tags.setSelectedList(data.getSelectedList());
        flow.setAdapter(tags);
        // The selected set is ignored; the fragment, which must be a FilterBrandFragment, is only
        // told that something changed.
        flow.setOnSelectListener(selected -> ((FilterBrandFragment) mFragment).onItemTagClick());
    }
}
