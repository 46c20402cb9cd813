/*
 * Holds a phone value and linked account identifiers as six read-only strings: WeChat open and
 * union ids, QQ open and union ids, and a Weibo open id. It makes them Parcelable, and
 * writeToParcel and the Parcel constructor must agree on the field order.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CSocialAccountVO implements Parcelable {
    private String PHONE;
    private String WECHAT_OPENID;
    private String WECHAT_UNIONID;
    private String QQ_OPENID;
    private String QQ_UNIONID;
    private String WEIBO_OPENID;

    /**
     * The order is PHONE, then the WECHAT, QQ and WEIBO ids. Because all six fields are strings,
     * swapping two lines on only one side would silently exchange their values rather than fail.
     */
    protected CSocialAccountVO(Parcel in) {
        PHONE = in.readString();
        WECHAT_OPENID = in.readString();
        WECHAT_UNIONID = in.readString();
        QQ_OPENID = in.readString();
        QQ_UNIONID = in.readString();
        WEIBO_OPENID = in.readString();
    }

    public static final Creator<CSocialAccountVO> CREATOR = new Creator<CSocialAccountVO>() {
        @Override
        public CSocialAccountVO createFromParcel(Parcel in) {
            return new CSocialAccountVO(in);
        }

        @Override
        public CSocialAccountVO[] newArray(int size) {
            return new CSocialAccountVO[size];
        }
    };

    public String getPHONE() {
        return PHONE;
    }

    public String getWECHAT_OPENID() {
        return WECHAT_OPENID;
    }

    public String getWECHAT_UNIONID() {
        return WECHAT_UNIONID;
    }

    public String getQQ_OPENID() {
        return QQ_OPENID;
    }

    public String getQQ_UNIONID() {
        return QQ_UNIONID;
    }

    public String getWEIBO_OPENID() {
        return WEIBO_OPENID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field may be null; writeString and readString carry null through unchanged.
        dest.writeString(PHONE);
        dest.writeString(WECHAT_OPENID);
        dest.writeString(WECHAT_UNIONID);
        dest.writeString(QQ_OPENID);
        dest.writeString(QQ_UNIONID);
        dest.writeString(WEIBO_OPENID);
    }
}
