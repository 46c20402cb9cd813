// Stand-in for TuSDK (not served by Maven Central): answers as a device without this service would.
package org.lasque.tusdk.core;

import android.content.Context;
import android.widget.Toast;

import org.lasque.tusdk.core.seles.tusdk.FilterManager;

/** No filter resources are installed, so the filter manager never finishes initialising. */
public class TuSdk {
    private static final MessageHub MESSAGE_HUB = new MessageHub();

    public static void enableDebugLog(boolean enable) {
    }

    /**
     * The app key is not checked and nothing is loaded, where TuSDK authorises the app and loads
     * its resources here.
     */
    public static void init(Context context, String appKey) {
    }

    public static void checkFilterManager(FilterManager.FilterManagerDelegate delegate) {
    }

    public static MessageHub messageHub() {
        return MESSAGE_HUB;
    }

    /** Shows the SDK's status messages as toasts. */
    public static class MessageHub {
        public void setStatus(Context context, int stringId) {
            Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
        }

        public void showSuccess(Context context, int stringId) {
            Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
        }
    }
}
