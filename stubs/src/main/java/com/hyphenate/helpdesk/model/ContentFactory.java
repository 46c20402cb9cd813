// Stand-in for Easemob Kefu (Hyphenate helpdesk) SDK (not served by Maven Central): answers as a device without this service would.
package com.hyphenate.helpdesk.model;

public class ContentFactory {
    public static VisitorTrack createVisitorTrack(String content) {
        return new VisitorTrack();
    }
}
