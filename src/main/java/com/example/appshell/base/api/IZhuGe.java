/*
 * Contract for setup, teardown, and recording numbered actions with optional string key-value
 * data.
 */
package com.example.appshell.base.api;

import java.util.HashMap;

public interface IZhuGe {
    void initZhuGe();

    void setZhuGePoint(int action);

    void setZhuGePoint(int action, HashMap<String, String> map);

    void destroyZhuGe();
}
