/*
 * Contract for logging a message at debug, verbose, info, warning or error level.
 */
package com.example.appshell.base.api;

public interface ILog {
    void logD(String msg);

    void logV(String msg);

    void logI(String msg);

    void logW(String msg);

    void logE(String msg);
}
