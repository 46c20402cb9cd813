// Stand-in for Aliyun short-video SDK (not served by Maven Central): answers as a device without this service would.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    SCALE, FILL
}
