// Stand-in for JPush (not served by Maven Central): answers as a device without this service would.
package cn.jpush.android.api;

import android.content.Context;

/** No push service is reachable, so nothing registers and no message ever arrives. */
public class JPushInterface {
    public static void init(Context context) {
    }
}
