/*
 * Lists points spent, using the same row layout and the same fields as the earnings list.
 */
package com.example.appshell.adapter.mine;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.InteralCustomVo;

/**
 * 积分支出明细：用途、时间和花费的积分
 */
public class MineInteralDetailsOutAdapter extends BaseRvAdapter<InteralCustomVo.ListBean> {

    public MineInteralDetailsOutAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_integral_detail;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, InteralCustomVo.ListBean data) {
        holder.setText(R.id.tv_title, checkStr(data.getREMARK()));
        holder.setText(R.id.tv_time, checkStr(data.getCREATE_TIME()));
        // A minus sign goes before the points text, so 50 shows as -50; the value itself is shown
        // unchanged after the sign.
        holder.setText(R.id.tv_points, "-" + checkStr(data.getINTEGRAL()));
    }
}
