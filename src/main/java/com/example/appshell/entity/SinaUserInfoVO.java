/*
 * Three user strings with getters only; each stays null unless set from outside the class.
 */
package com.example.appshell.entity;

public class SinaUserInfoVO {
    private String uid;
    private String screen_name;
    private String avatar_large;

    public String getUid() {
        return uid;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public String getAvatar_large() {
        return avatar_large;
    }
}
