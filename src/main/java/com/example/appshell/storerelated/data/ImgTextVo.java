/*
 * Holds one image-and-text entry of an activity: floor id, bound-data type and content, image URL,
 * text and sort number, plus skuName and skuImage. It is Parcelable. The Parcel constructor and
 * writeToParcel share one order (two ints, three strings, an int, two strings), which must stay
 * identical.
 */
package com.example.appshell.storerelated.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ImgTextVo implements Parcelable {
    private int ACTIVITY_FLOOR_ID;
    private int BIND_DATA_TYPE;
    /**
     * Writable, like CONTENT, SORT_NO and the sku fields; ACTIVITY_FLOOR_ID, BIND_DATA_TYPE and
     * IMG_URL have getters only.
     */
    private String BIND_DATA_CONTENT;
    private String IMG_URL;
    private String CONTENT;
    /**
     * Has a setter and goes into the Parcel, but has no getter.
     */
    private int SORT_NO;
    private String skuName;
    private String skuImage;

    public ImgTextVo() {
    }

    public int getACTIVITY_FLOOR_ID() {
        return ACTIVITY_FLOOR_ID;
    }

    public int getBIND_DATA_TYPE() {
        return BIND_DATA_TYPE;
    }

    public String getBIND_DATA_CONTENT() {
        return BIND_DATA_CONTENT;
    }

    public void setBIND_DATA_CONTENT(String BIND_DATA_CONTENT) {
        this.BIND_DATA_CONTENT = BIND_DATA_CONTENT;
    }

    public String getIMG_URL() {
        return IMG_URL;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public void setSORT_NO(int SORT_NO) {
        this.SORT_NO = SORT_NO;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    /**
     * A field added to writeToParcel must be read at the same point here, or every later field
     * reads shifted data.
     */
    protected ImgTextVo(Parcel in) {
        ACTIVITY_FLOOR_ID = in.readInt();
        BIND_DATA_TYPE = in.readInt();
        BIND_DATA_CONTENT = in.readString();
        IMG_URL = in.readString();
        CONTENT = in.readString();
        SORT_NO = in.readInt();
        skuName = in.readString();
        skuImage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ACTIVITY_FLOOR_ID);
        dest.writeInt(BIND_DATA_TYPE);
        dest.writeString(BIND_DATA_CONTENT);
        dest.writeString(IMG_URL);
        dest.writeString(CONTENT);
        dest.writeInt(SORT_NO);
        dest.writeString(skuName);
        dest.writeString(skuImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImgTextVo> CREATOR = new Creator<ImgTextVo>() {
        @Override
        public ImgTextVo createFromParcel(Parcel in) {
            return new ImgTextVo(in);
        }

        @Override
        public ImgTextVo[] newArray(int size) {
            return new ImgTextVo[size];
        }
    };
}
