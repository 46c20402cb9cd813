// Stand-in for TuSDK (not served by Maven Central): answers as a device without this service would.
package org.lasque.tusdk.core.activity;

public class ActivityObserver {
    public static final ActivityObserver ins = new ActivityObserver();
    /**
     * Stored but never read in this stub.
     */
    private Class<?> mainActivityClazz;

    public void setMainActivityClazz(Class<?> clazz) {
        mainActivityClazz = clazz;
    }
}
