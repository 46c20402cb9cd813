// Stand-in for Easemob Kefu (Hyphenate helpdesk) SDK (not served by Maven Central): answers as a device without this service would.
package com.hyphenate.push;

import android.os.Handler;
import android.os.Looper;

/** Holds the handler push messages would go through; with no push service none is sent. */
public class EMPushHelper {
    private static EMPushHelper instance;
    private Handler h = new Handler(Looper.getMainLooper());

    public static synchronized EMPushHelper getInstance() {
        if (instance == null) instance = new EMPushHelper();
        return instance;
    }
}
