// Stand-in for WeChat OpenSDK (not served by Maven Central): answers as a device without this service would.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
