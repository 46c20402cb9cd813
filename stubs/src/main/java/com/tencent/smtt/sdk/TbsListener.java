// Stand-in for Tencent X5/TBS (not served by Maven Central): answers as a device without this service would.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
