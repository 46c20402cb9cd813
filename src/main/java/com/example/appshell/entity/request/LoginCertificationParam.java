package com.example.appshell.entity.request;

public class LoginCertificationParam {
    private String MOBILE;
    private String VERIFYCODE;
    private String CHANNEL;
    private String SUBCHANNEL;
    private String OPENID;
    private String UNIONID;
    private String NICKNAME;
    private String USERIMAGE;
    private String SOCIAL_TYPE;

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public void setVERIFYCODE(String VERIFYCODE) {
        this.VERIFYCODE = VERIFYCODE;
    }

    public void setCHANNEL(String CHANNEL) {
        this.CHANNEL = CHANNEL;
    }

    public void setSUBCHANNEL(String SUBCHANNEL) {
        this.SUBCHANNEL = SUBCHANNEL;
    }

    public void setOPENID(String OPENID) {
        this.OPENID = OPENID;
    }

    public void setUNIONID(String UNIONID) {
        this.UNIONID = UNIONID;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public void setUSERIMAGE(String USERIMAGE) {
        this.USERIMAGE = USERIMAGE;
    }

    public void setSOCIAL_TYPE(String SOCIAL_TYPE) {
        this.SOCIAL_TYPE = SOCIAL_TYPE;
    }
}
