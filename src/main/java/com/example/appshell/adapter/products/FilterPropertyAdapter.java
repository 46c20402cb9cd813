/*
 * Binds one attribute row with its tag chips, building a fresh FilterTagAdapter each time. On
 * every selection change the chosen chip positions are stored on the attribute. Their TagVOs go,
 * with the attribute key, to the parent fragment, which must be a ProductFilterDialog.
 */
package com.example.appshell.adapter.products;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.dialog.ProductFilterDialog;
import com.example.appshell.entity.CProductAttrOptionsVO;
import com.example.appshell.entity.TagVO;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One product attribute per row with its tags; choosing tags makes the hosting
 * ProductFilterDialog filter by them.
 */
public class FilterPropertyAdapter extends BaseRvAdapter<CProductAttrOptionsVO> {

    public FilterPropertyAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_filter_property;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CProductAttrOptionsVO data) {
        holder.setText(R.id.tv_title, checkStr(data.getProduct_attr_name()));
        TagFlowLayout flow = (TagFlowLayout) holder.getView(R.id.tfl_filterParent);
        FilterTagAdapter tags = new FilterTagAdapter(mContext, data.getTagVOs());
        // Applies the stored positions, so a recycled or rebound row keeps its chips selected.
        if (data.getSelectedList() != null) tags.setSelectedList(data.getSelectedList());
        flow.setAdapter(tags);
        flow.setOnSelectListener(selected -> {
            List<TagVO> chosen = new ArrayList<>();
            // Positions and tags fill in the set's iteration order; an empty set, as when the last
            // chip is cleared, stores an empty array and sends an empty tag list.
            int[] positions = new int[selected.size()];
            int i = 0;
            for (Integer p : selected) {
                chosen.add(data.getTagVOs().get(p));
                positions[i++] = p;
            }
            // Saved on the data object rather than the view, because the row's view and tag
            // adapter are replaced on every bind.
            data.setSelectedList(positions);
            ((ProductFilterDialog) mFragment.getParentFragment()).buildCondition(data.getProduct_attr_key(), chosen);
        });
    }
}
