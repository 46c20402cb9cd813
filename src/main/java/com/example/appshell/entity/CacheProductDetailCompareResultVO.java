/*
 * Extends the product detail with an image URL and a checked flag that callers can toggle, and
 * keeps both through parceling. The constructor lets the parent read its fields first and then
 * reads its own two. This matches writeToParcel, which writes the parent part before appending
 * image_url and checked.
 */
package com.example.appshell.entity;

import android.os.Parcel;

public class CacheProductDetailCompareResultVO extends CacheProductDetailVO {
    private String image_url;
    private boolean checked;

    protected CacheProductDetailCompareResultVO(Parcel in) {
        super(in);
        image_url = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        checked = in.readByte() != 0;
    }

    /**
     * This CREATOR must be used to read this type, because the parent's CREATOR would stop before
     * image_url and checked and leave them unread.
     */
    public static final Creator<CacheProductDetailCompareResultVO> CREATOR = new Creator<CacheProductDetailCompareResultVO>() {
        @Override
        public CacheProductDetailCompareResultVO createFromParcel(Parcel in) {
            return new CacheProductDetailCompareResultVO(in);
        }

        @Override
        public CacheProductDetailCompareResultVO[] newArray(int size) {
            return new CacheProductDetailCompareResultVO[size];
        }
    };

    public String getImage_url() {
        return image_url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(image_url);
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
