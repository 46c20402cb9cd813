/*
 * Four user strings with getters only; each is null until set from outside this class, and the
 * getters return them unchanged.
 */
package com.example.appshell.entity;

public class QqUserInfoVO {
    private String openid;
    private String unionid;
    private String nickname;
    private String figureurl_qq_2;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }
}
