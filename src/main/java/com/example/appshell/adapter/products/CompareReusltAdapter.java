/*
 * Shows the comparison result as rows of one attribute name with the two products' values side by
 * side, all text passed through checkStr.
 */
package com.example.appshell.adapter.products;

import android.app.Activity;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CompareVO;

/**
 * 对比结果：一行一个属性，两件商品的值并列
 */
public class CompareReusltAdapter extends BaseRvAdapter<CompareVO> {

    public CompareReusltAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_compare_result;
    }

    /**
     * Rows are text only and nothing in them is clickable, so no listener is set.
     */
    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CompareVO data) {
        holder.setText(R.id.tv_name, checkStr(data.getName()));
        holder.setText(R.id.tv_value1, checkStr(data.getValue1()));
        holder.setText(R.id.tv_value2, checkStr(data.getValue2()));
    }
}
