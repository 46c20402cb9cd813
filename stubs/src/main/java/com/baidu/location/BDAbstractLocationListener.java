// Stand-in for Baidu Location SDK (not served by Maven Central): answers as a device without this service would.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
