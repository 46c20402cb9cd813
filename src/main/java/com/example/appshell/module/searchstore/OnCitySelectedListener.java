/*
 * Receives the City whose cell was tapped; NewCityViewBinder converts a NewCity to a City before
 * calling it.
 */
package com.example.appshell.module.searchstore;

import com.example.appshell.module.searchstore.item.City;

public interface OnCitySelectedListener {
    void onSelected(City city);
}
