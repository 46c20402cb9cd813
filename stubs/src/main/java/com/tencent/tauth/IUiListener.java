// Stand-in for QQ Connect SDK (not served by Maven Central): answers as a device without this service would.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
