// Stand-in for Baidu Map SDK (not served by Maven Central): answers as a device without this service would.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/** The places a search found; null when it found none. */
public class PoiResult {
    private final List<PoiInfo> places;

    public PoiResult() {
        this(null);
    }

    PoiResult(List<PoiInfo> places) {
        this.places = places == null || places.isEmpty() ? null : places;
    }

    public List<PoiInfo> getAllPoi() {
        return places;
    }
}
