// Stand-in for WeChat OpenSDK (not served by Maven Central): answers as a device without this service would.
package com.tencent.mm.opensdk.modelbase;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_SENDMESSAGE_TO_WX = 2;
    int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
}
