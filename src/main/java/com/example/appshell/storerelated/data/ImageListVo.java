/*
 * Holds the URLs for one image or media item, plus two local fields, uploadLogo and
 * backgroundColor. It is Parcelable, so lists of it can travel in Intents. Only SOURCE_URL,
 * uploadLogo and backgroundColor have setters; the other URLs are only read. The Parcel
 * constructor and writeToParcel use the same order (six strings, one byte, one int) and must
 * change together.
 */
package com.example.appshell.storerelated.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageListVo implements Parcelable {
    private String SOURCE_URL;
    private String LIST_IMG_URL;
    private String MEDIA_URL;
    private String MEDIA_COVER;
    private String MINI_IMG_URL;
    private String MINI_TOPIC_COVER;
    private boolean uploadLogo;
    private int backgroundColor;

    public ImageListVo() {
    }

    public String getSOURCE_URL() {
        return SOURCE_URL;
    }

    public void setSOURCE_URL(String SOURCE_URL) {
        this.SOURCE_URL = SOURCE_URL;
    }

    public String getLIST_IMG_URL() {
        return LIST_IMG_URL;
    }

    public String getMEDIA_URL() {
        return MEDIA_URL;
    }

    public String getMEDIA_COVER() {
        return MEDIA_COVER;
    }

    public String getMINI_IMG_URL() {
        return MINI_IMG_URL;
    }

    public String getMINI_TOPIC_COVER() {
        return MINI_TOPIC_COVER;
    }

    public boolean isUploadLogo() {
        return uploadLogo;
    }

    /**
     * Returns this so calls can be chained, for example new ImageListVo().setUploadLogo(true) as
     * one expression.
     */
    public ImageListVo setUploadLogo(boolean uploadLogo) {
        this.uploadLogo = uploadLogo;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    protected ImageListVo(Parcel in) {
        SOURCE_URL = in.readString();
        LIST_IMG_URL = in.readString();
        MEDIA_URL = in.readString();
        MEDIA_COVER = in.readString();
        MINI_IMG_URL = in.readString();
        MINI_TOPIC_COVER = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        uploadLogo = in.readByte() != 0;
        backgroundColor = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SOURCE_URL);
        dest.writeString(LIST_IMG_URL);
        dest.writeString(MEDIA_URL);
        dest.writeString(MEDIA_COVER);
        dest.writeString(MINI_IMG_URL);
        dest.writeString(MINI_TOPIC_COVER);
        dest.writeByte((byte) (uploadLogo ? 1 : 0));
        dest.writeInt(backgroundColor);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<ImageListVo> CREATOR = new Creator<ImageListVo>() {
        @Override
        public ImageListVo createFromParcel(Parcel in) {
            return new ImageListVo(in);
        }

        @Override
        public ImageListVo[] newArray(int size) {
            return new ImageListVo[size];
        }
    };
}
