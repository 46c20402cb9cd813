/*
 * Wraps the selection listener so that taps on the located-city row pass on only when a real
 * location exists.
 */
package com.example.appshell.module.searchstore.item;

import com.example.appshell.R;
import com.example.appshell.module.searchstore.OnCitySelectedListener;

/**
 * 定位城市行；定位中或定位失败时点击无效
 */
public class PositioningCityViewBinder extends AbsCityViewBinder<PositioningCity> {

    public PositioningCityViewBinder(OnCitySelectedListener onCitySelectedListener) {
        super(city -> {
            if (city instanceof PositioningCity && ((PositioningCity) city).isLocated()) {
                // Passed on as a new plain City with the same name and ids, so the listener never
                // receives the PositioningCity subtype.
                onCitySelectedListener.onSelected(new City(city.name, city.provinceId, city.cityId));
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.item_positioning_city;
    }
}
