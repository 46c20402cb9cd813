/*
 * Describes one media entry: a nested size set in img_src, base and big strings, and an optional
 * videoUrl that isVideo checks. It parcels the nested CacheProductImageTypeVO first and then the
 * three strings, in the same order the Parcel constructor reads them. The setters for img_src and
 * videoUrl return this so they can be chained.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CacheProductImageVO implements Parcelable {
    private CacheProductImageTypeVO img_src;
    private String base;
    private String big;
    private String videoUrl;

    public CacheProductImageVO() {
    }

    protected CacheProductImageVO(Parcel in) {
        // readParcelable needs the nested type's class loader to resolve the class name that
        // writeParcelable stored. A null img_src round-trips as null.
        img_src = in.readParcelable(CacheProductImageTypeVO.class.getClassLoader());
        base = in.readString();
        big = in.readString();
        videoUrl = in.readString();
    }

    public static final Creator<CacheProductImageVO> CREATOR = new Creator<CacheProductImageVO>() {
        @Override
        public CacheProductImageVO createFromParcel(Parcel in) {
            return new CacheProductImageVO(in);
        }

        @Override
        public CacheProductImageVO[] newArray(int size) {
            return new CacheProductImageVO[size];
        }
    };

    public CacheProductImageTypeVO getImg_src() {
        return img_src;
    }

    public CacheProductImageVO setImg_src(CacheProductImageTypeVO img_src) {
        this.img_src = img_src;
        return this;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public CacheProductImageVO setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    /**
     * Returns true only for a non-null, non-empty videoUrl. "" counts as no video, while a blank "
     * " counts as a video because nothing is trimmed.
     */
    public boolean isVideo() {
        return videoUrl != null && !videoUrl.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes flags on so the nested object is written under the same write flags as this one.
        dest.writeParcelable(img_src, flags);
        dest.writeString(base);
        dest.writeString(big);
        dest.writeString(videoUrl);
    }
}
