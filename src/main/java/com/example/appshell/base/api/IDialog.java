/*
 * Contract for showing a progress HUD, optionally styled, dismissing it, and posting or removing a
 * handler message.
 */
package com.example.appshell.base.api;

import com.kaopiz.kprogresshud.KProgressHUD;

public interface IDialog {
    void showProgressDialog(String msg);

    void showProgressDialog(String msg, KProgressHUD.Style mStyle);

    void dismissProgressDialog();

    void sendMessageByHandler();

    void removeMessageByHandler();
}
