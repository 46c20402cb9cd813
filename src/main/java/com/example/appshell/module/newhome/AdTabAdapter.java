/*
 * Binds the home page's top tabs from advertisement records. The tab text comes from each title
 * through checkStr, and the base adapter inflates the layout named by getLayoutResourceId.
 */
package com.example.appshell.module.newhome;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.HAdvertisementVO;

/**
 * 首页顶部横向 Tab；第 0 个是本地的"精选"，显示为选中
 */
public class AdTabAdapter extends BaseRvAdapter<HAdvertisementVO> {

    public AdTabAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_ad_tab;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, HAdvertisementVO data) {
        TextView tab = (TextView) holder.getView(R.id.tv_tab);
        tab.setText(checkStr(data.getTitle()));
        // Styling depends only on position, never on the data, so whichever item is first in the
        // list is the one drawn bold and selected.
        tab.setTypeface(position == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tab.setSelected(position == 0);
    }
}
