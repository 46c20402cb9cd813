/*
 * Carries the chosen City to subscribers; the field is final, so each city change needs a new
 * event.
 */
package com.example.appshell.storerelated.event;

import com.example.appshell.module.searchstore.item.City;

/**
 * 首页城市切换
 */
public class HomeFragmentEvent {
    public final City city;

    public HomeFragmentEvent(City city) {
        this.city = city;
    }
}
