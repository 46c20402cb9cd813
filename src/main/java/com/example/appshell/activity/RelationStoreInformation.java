/*
 * An immutable parcelable that carries the related-store query from the caller to
 * RelationStoreActivity. It holds a store code, a store type, and an optional longitude and
 * latitude, which are null when there is no location.
 */
package com.example.appshell.activity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 关联门店页的查询条件：当前门店及用户位置（未定位时为空）
 */
public class RelationStoreInformation implements Parcelable {
    private final String storeCode;
    private final int storeType;
    /**
     * Boxed Double, so null can stand for "no location". The activity checks only the longitude
     * before it sends both values.
     */
    private final Double longitude;
    private final Double latitude;

    public RelationStoreInformation(String storeCode, int storeType, Double longitude, Double latitude) {
        this.storeCode = storeCode;
        this.storeType = storeType;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other mixes up the values.
     */
    protected RelationStoreInformation(Parcel in) {
        storeCode = in.readString();
        storeType = in.readInt();
        // readValue and writeValue carry a type tag, so a null Double comes back as null.
        // writeDouble could not do that.
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    public String getStoreCode() {
        return storeCode;
    }

    public int getStoreType() {
        return storeType;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeCode);
        dest.writeInt(storeType);
        dest.writeValue(longitude);
        dest.writeValue(latitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RelationStoreInformation> CREATOR = new Creator<RelationStoreInformation>() {
        @Override
        public RelationStoreInformation createFromParcel(Parcel in) {
            return new RelationStoreInformation(in);
        }

        @Override
        public RelationStoreInformation[] newArray(int size) {
            return new RelationStoreInformation[size];
        }
    };
}
