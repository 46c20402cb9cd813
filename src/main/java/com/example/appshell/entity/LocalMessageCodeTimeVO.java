/*
 * Stores three long timestamps, one each for the login, bind-mobile and forgot-password message
 * codes. Each flow keeps its own value, and setting one never changes the others. All three are 0
 * until set, and the unit is whatever callers pass.
 */
package com.example.appshell.entity;

public class LocalMessageCodeTimeVO {
    private long loginMessageCodeTime;
    private long bindMobileMessageCodeTime;
    private long forgetPasswordMessageCodeTime;

    public long getLoginMessageCodeTime() {
        return loginMessageCodeTime;
    }

    public void setLoginMessageCodeTime(long loginMessageCodeTime) {
        this.loginMessageCodeTime = loginMessageCodeTime;
    }

    public long getBindMobileMessageCodeTime() {
        return bindMobileMessageCodeTime;
    }

    public void setBindMobileMessageCodeTime(long bindMobileMessageCodeTime) {
        this.bindMobileMessageCodeTime = bindMobileMessageCodeTime;
    }

    public long getForgetPasswordMessageCodeTime() {
        return forgetPasswordMessageCodeTime;
    }

    public void setForgetPasswordMessageCodeTime(long forgetPasswordMessageCodeTime) {
        this.forgetPasswordMessageCodeTime = forgetPasswordMessageCodeTime;
    }
}
