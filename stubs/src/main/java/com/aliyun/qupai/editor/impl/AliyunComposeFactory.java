// Stand-in for Aliyun short-video SDK (not served by Maven Central): answers as a device without this service would.
package com.aliyun.qupai.editor.impl;

public class AliyunComposeFactory {
    public static AliyunVodCompose createAliyunVodCompose() {
        return new AliyunVodCompose();
    }
}
