/*
 * Receives startLoc's single result; onFailure may receive a null location.
 */
package com.example.appshell.ttpapi.map.callback;

import com.baidu.location.BDLocation;

public interface LoctionResultListener {
    void onSuccess(BDLocation data);

    void onFailure(BDLocation data);
}
