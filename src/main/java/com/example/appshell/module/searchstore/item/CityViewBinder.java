/*
 * Supplies the row layout for plain City items and passes the selection listener unchanged to
 * AbsCityViewBinder.
 */
package com.example.appshell.module.searchstore.item;

import com.example.appshell.R;
import com.example.appshell.module.searchstore.OnCitySelectedListener;

public class CityViewBinder extends AbsCityViewBinder<City> {

    public CityViewBinder(OnCitySelectedListener onCitySelectedListener) {
        super(onCitySelectedListener);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_city_name;
    }
}
