/*
 * Contract for showing a toast message, with an optional duration.
 */
package com.example.appshell.base.api;

public interface IToast {
    void showToast(String msg);

    void showToast(String msg, int duration);
}
