// Stand-in for Baidu Mobile Stat (not served by Maven Central): answers as a device without this service would.
package com.baidu.mobstat;

import android.content.Context;

/** Records nothing: there is no analytics service to send to. */
public class StatService {
    public static void setDebugOn(boolean debugOn) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void start(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
