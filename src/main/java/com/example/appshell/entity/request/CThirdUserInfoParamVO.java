/*
 * Holds socialType plus four identity strings with getters and chained setters, and can be passed
 * between Android components as a Parcelable. writeToParcel writes socialType and then the four
 * strings. The Parcel constructor reads them back in that same order, and CREATOR calls that
 * constructor.
 */
package com.example.appshell.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

public class CThirdUserInfoParamVO implements Parcelable {
    private int socialType;
    private String openId;
    private String unionId;
    private String nickName;
    private String headImgUrl;

    public CThirdUserInfoParamVO() {
    }

    /**
     * The read order must match writeToParcel exactly. All four string fields are Strings, so a
     * swap between them would not fail but would silently put each value in the wrong field.
     */
    protected CThirdUserInfoParamVO(Parcel in) {
        socialType = in.readInt();
        openId = in.readString();
        unionId = in.readString();
        nickName = in.readString();
        headImgUrl = in.readString();
    }

    public static final Creator<CThirdUserInfoParamVO> CREATOR = new Creator<CThirdUserInfoParamVO>() {
        @Override
        public CThirdUserInfoParamVO createFromParcel(Parcel in) {
            return new CThirdUserInfoParamVO(in);
        }

        @Override
        public CThirdUserInfoParamVO[] newArray(int size) {
            return new CThirdUserInfoParamVO[size];
        }
    };

    /**
     * Getters return the stored values. Each setter returns this, so an instance can be filled in
     * one chain.
     */
    public int getSocialType() {
        return socialType;
    }

    public CThirdUserInfoParamVO setSocialType(int socialType) {
        this.socialType = socialType;
        return this;
    }

    public String getOpenId() {
        return openId;
    }

    public CThirdUserInfoParamVO setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    public String getUnionId() {
        return unionId;
    }

    public CThirdUserInfoParamVO setUnionId(String unionId) {
        this.unionId = unionId;
        return this;
    }

    public String getNickName() {
        return nickName;
    }

    public CThirdUserInfoParamVO setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public CThirdUserInfoParamVO setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. writeString accepts null, so unset strings arrive as null in the copy.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(socialType);
        dest.writeString(openId);
        dest.writeString(unionId);
        dest.writeString(nickName);
        dest.writeString(headImgUrl);
    }
}
