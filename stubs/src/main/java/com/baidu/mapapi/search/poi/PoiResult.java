// Stand-in for Baidu Map SDK (not served by Maven Central): answers as a device without this service would.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/** A failed search: the result holds no places. */
public class PoiResult {
    public List<PoiInfo> getAllPoi() {
        return null;
    }
}
