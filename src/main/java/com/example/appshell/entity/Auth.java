/*
 * Holds a login result: three boolean flags and a token string, exposed through getters only, so
 * they stay false and null unless set from outside the class.
 */
package com.example.appshell.entity;

public class Auth {
    private boolean IS_CENSH_USER;
    private boolean IS_NEED_MOBILE_VERIFY;
    private boolean IS_NEED_COMPLETEINFORMATION;
    private String TOKEN;

    public boolean isIS_CENSH_USER() {
        return IS_CENSH_USER;
    }

    public boolean isIS_NEED_MOBILE_VERIFY() {
        return IS_NEED_MOBILE_VERIFY;
    }

    public boolean isIS_NEED_COMPLETEINFORMATION() {
        return IS_NEED_COMPLETEINFORMATION;
    }

    public String getTOKEN() {
        return TOKEN;
    }
}
