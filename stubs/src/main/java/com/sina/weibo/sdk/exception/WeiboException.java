// Stand-in for Sina Weibo SDK (not served by Maven Central): answers as a device without this service would.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
