// Stand-in for Baidu Map SDK (not served by Maven Central): answers as a device without this service would.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    MapStatusUpdate() {
    }
}
