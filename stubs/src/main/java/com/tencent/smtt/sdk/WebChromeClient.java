// Stand-in for Tencent X5/TBS (not served by Maven Central): answers as a device without this service would.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
