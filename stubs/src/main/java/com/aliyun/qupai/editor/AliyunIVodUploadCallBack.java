// Stand-in for Aliyun short-video SDK (not served by Maven Central): answers as a device without this service would.
package com.aliyun.qupai.editor;

public interface AliyunIVodUploadCallBack {
    void onUploadSucceed();

    void onUploadFailed(String code, String message);

    void onUploadProgress(long uploadedSize, long totalSize);
}
