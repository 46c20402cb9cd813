// Stand-in for Aliyun short-video SDK (not served by Maven Central): answers as a device without this service would.
package com.aliyun.qupai.editor;

public interface AliyunIComposeCallBack {
    void onComposeError(int errorCode);

    void onComposeProgress(int progress);

    void onComposeCompleted();
}
