/*
 * Supplies the hot-city row layout and passes the selection listener unchanged to
 * AbsCityViewBinder.
 */
package com.example.appshell.module.searchstore.item;

import com.example.appshell.R;
import com.example.appshell.module.searchstore.OnCitySelectedListener;

public class HotCityViewBinder extends AbsCityViewBinder<HotCity> {

    public HotCityViewBinder(OnCitySelectedListener onCitySelectedListener) {
        super(onCitySelectedListener);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_hot_city;
    }
}
