/*
 * Contract for cancelling a screen's outstanding network requests.
 */
package com.example.appshell.base.api;

public interface IRequest {
    void cancelRequest();
}
