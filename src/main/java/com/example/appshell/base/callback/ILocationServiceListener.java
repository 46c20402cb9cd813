/*
 * Callback pair reporting whether turning on the location service succeeded.
 */
package com.example.appshell.base.callback;

public interface ILocationServiceListener {
    void onLocationServiceOpenSuccess();

    void onLocationServiceOpenFailure();
}
