/*
 * Exposes four string fields through getters only. There is no setter or constructor, so they stay
 * null until the private fields are filled from outside the class.
 */
package com.example.appshell.entity;

public class WeChatUserInfoVo {
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
