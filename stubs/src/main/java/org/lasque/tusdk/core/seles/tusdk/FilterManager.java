// Stand-in for TuSDK (not served by Maven Central): answers as a device without this service would.
package org.lasque.tusdk.core.seles.tusdk;

public class FilterManager {
    public interface FilterManagerDelegate {
        void onFilterManagerInited(FilterManager manager);
    }
}
