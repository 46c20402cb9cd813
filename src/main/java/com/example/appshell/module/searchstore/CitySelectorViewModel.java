/*
 * Holds the city list in a MediatorLiveData that is rebuilt whenever the filter text or the
 * location changes. With an empty filter the list is the positioning cell, the hot cities, and
 * every city under pinyin group headers. With a filter it holds only the matching cities. All
 * cities come from the static Cities tables, which are copied before sorting and never modified.
 */
package com.example.appshell.module.searchstore;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.baidu.location.BDLocation;
import com.example.appshell.module.searchstore.item.Cities;
import com.example.appshell.module.searchstore.item.City;
import com.example.appshell.module.searchstore.item.Group;
import com.example.appshell.module.searchstore.item.PositioningCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 城市列表：定位城市、热门城市、按拼音分组的全部城市；输入过滤时只列出匹配的城市
 */
public class CitySelectorViewModel extends ViewModel {

    private final MutableLiveData<CharSequence> filter = new MutableLiveData<>("");
    private final MutableLiveData<BDLocation> location = new MutableLiveData<>();
    private final MediatorLiveData<List<Object>> data = new MediatorLiveData<>();
    /**
     * False until the location source first emits; after that the positioning cell shows a result
     * instead of POSITIONING.
     */
    private boolean positioned;

    public CitySelectorViewModel() {
        // The filter starts as "", so the first build runs as soon as data gains an active
        // observer, before any location arrives.
        data.addSource(filter, f -> build());
        data.addSource(location, l -> {
            // Set even when the emitted location is null, which then yields FAILED rather than
            // POSITIONING.
            positioned = true;
            build();
        });
    }

    public LiveData<List<Object>> getData() {
        return data;
    }

    public MutableLiveData<CharSequence> getFilter() {
        return filter;
    }

    public MutableLiveData<BDLocation> getLocation() {
        return location;
    }

    private void build() {
        // The key is trimmed and upper-cased, so " bj " is matched as "BJ". A key of only spaces
        // becomes empty and gives the full list.
        String key = filter.getValue() == null ? "" : filter.getValue().toString().trim().toUpperCase();
        List<City> cities = new ArrayList<>(Cities.CITIES);
        // Sorting a copy leaves Cities.CITIES in its original order, which positioningCity still
        // scans.
        Collections.sort(cities, (a, b) -> a.pinyin().compareTo(b.pinyin()));
        List<Object> items = new ArrayList<>();
        if (key.isEmpty()) {
            items.add(positioningCity());
            items.add(Cities.HOT_CITIES);
            String group = null;
            for (City city : cities) {
                // A Group header is added whenever groupKey differs from the previous city's, so a
                // key that reappeared later in the pinyin order would get a second header.
                if (!city.groupKey().equals(group)) {
                    group = city.groupKey();
                    items.add(new Group(group));
                }
                items.add(city);
            }
        } else {
            for (City city : cities) {
                // The name test is a substring match and the pinyin test a prefix match. A city is
                // added only once even when both tests pass.
                if (city.name.contains(key) || city.pinyin().startsWith(key)) items.add(city);
            }
        }
        data.setValue(items);
    }

    private PositioningCity positioningCity() {
        if (!positioned) return PositioningCity.POSITIONING;
        BDLocation l = location.getValue();
        // Every 市 is removed from the located city's name. A null location or null city gives an
        // empty name and therefore FAILED.
        String name = l == null || l.getCity() == null ? "" : l.getCity().replace("市", "");
        if (!name.isEmpty()) {
            for (City city : Cities.CITIES) {
                // The first contains-match in the unsorted table wins.
                if (city.name.contains(name)) return new PositioningCity(city.name, city.provinceId, city.cityId);
            }
        }
        return PositioningCity.FAILED;
    }
}
