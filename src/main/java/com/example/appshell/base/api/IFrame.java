/*
 * Contract for the setup steps a screen runs, plus its class name.
 */
package com.example.appshell.base.api;

public interface IFrame {
    void initView();

    void initButterKnife();

    void initEventBus();

    void initData();

    String getClassName();
}
