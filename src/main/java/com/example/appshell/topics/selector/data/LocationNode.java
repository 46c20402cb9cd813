/*
 * Selector entry that exposes its wrapped BDLocation publicly and derives its label from that
 * location.
 */
package com.example.appshell.topics.selector.data;

import com.baidu.location.BDLocation;

/**
 * The entry for the current location; named after its district, or its city without one.
 */
public final class LocationNode implements SelectableNode {

    public final BDLocation location;

    public LocationNode(BDLocation location) {
        this.location = location;
    }

    @Override
    public String name() {
        String district = location.getDistrict();
        // An empty district counts as missing, so a location whose district is empty shows its
        // city.
        return district == null || district.isEmpty() ? location.getCity() : district;
    }
}
