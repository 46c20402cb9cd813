// Stand-in for Baidu Map SDK (not served by Maven Central): answers as a device without this service would.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The context given to initialize, for the bitmap factory. */
    public static Context getContext() {
        return sContext;
    }
}
