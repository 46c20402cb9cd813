/*
 * Holds one key/value attribute pair as a Parcelable. Its chaining setters let a pair be built in
 * one expression, for example new HClassifyVO().setAttr_key(k).setAttr_value(v).
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HClassifyVO implements Parcelable {
    private String attr_key;
    private String attr_value;

    public HClassifyVO() {
    }

    /**
     * Reads attr_key and then attr_value, mirroring writeToParcel. Swapping the order on either
     * side would swap the two strings.
     */
    protected HClassifyVO(Parcel in) {
        attr_key = in.readString();
        attr_value = in.readString();
    }

    public static final Creator<HClassifyVO> CREATOR = new Creator<HClassifyVO>() {
        @Override
        public HClassifyVO createFromParcel(Parcel in) {
            return new HClassifyVO(in);
        }

        @Override
        public HClassifyVO[] newArray(int size) {
            return new HClassifyVO[size];
        }
    };

    public String getAttr_key() {
        return attr_key;
    }

    /**
     * Returns this rather than void so calls can chain. Either value may be null and is then
     * parcelled as null.
     */
    public HClassifyVO setAttr_key(String attr_key) {
        this.attr_key = attr_key;
        return this;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public HClassifyVO setAttr_value(String attr_value) {
        this.attr_value = attr_value;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attr_key);
        dest.writeString(attr_value);
    }
}
