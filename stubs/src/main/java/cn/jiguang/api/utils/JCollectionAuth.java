// Stand-in for JCore (not served by Maven Central): answers as a device without this service would.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    /**
     * Ignores the flag and stores nothing, whereas JCore keeps it as the user's consent to its
     * data collection.
     */
    public static void setAuth(Context context, boolean auth) {
    }
}
