package com.example.appshell.storerelated.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries one store's identity, contact details, scores, distance and coordinates, plus a selected
 * flag, and can be passed through Intents as a Parcelable. A Parcel has no field names, so the
 * Parcel constructor and writeToParcel must keep exactly the same field order and types. A new
 * field has to be added at the same position in both.
 */
public class ActiveStoreVo implements Parcelable {
    private String STORE_CODE;
    private int STORE_ID;
    private String STORE_NAME;
    private int STORE_TYPE;
    private String ADDRESS;
    private String TEL;
    private String BRAND;
    private String IMAGES;
    private String SCORE;
    private String REAL_SCORE;
    private double Distance;
    private double LOCAL_X;
    private double LOCAL_Y;
    /**
     * The only field with a setter; every other value has only a getter.
     */
    private boolean selected;

    public ActiveStoreVo() {
    }

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public int getSTORE_ID() {
        return STORE_ID;
    }

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    public int getSTORE_TYPE() {
        return STORE_TYPE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getTEL() {
        return TEL;
    }

    public String getBRAND() {
        return BRAND;
    }

    public String getIMAGES() {
        return IMAGES;
    }

    public String getSCORE() {
        return SCORE;
    }

    public String getREAL_SCORE() {
        return REAL_SCORE;
    }

    public double getDistance() {
        return Distance;
    }

    public double getLOCAL_X() {
        return LOCAL_X;
    }

    public double getLOCAL_Y() {
        return LOCAL_Y;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reads in the order writeToParcel wrote: strings and ints, then three doubles, then one byte.
     */
    protected ActiveStoreVo(Parcel in) {
        STORE_CODE = in.readString();
        STORE_ID = in.readInt();
        STORE_NAME = in.readString();
        STORE_TYPE = in.readInt();
        ADDRESS = in.readString();
        TEL = in.readString();
        BRAND = in.readString();
        IMAGES = in.readString();
        SCORE = in.readString();
        REAL_SCORE = in.readString();
        Distance = in.readDouble();
        LOCAL_X = in.readDouble();
        LOCAL_Y = in.readDouble();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(STORE_CODE);
        dest.writeInt(STORE_ID);
        dest.writeString(STORE_NAME);
        dest.writeInt(STORE_TYPE);
        dest.writeString(ADDRESS);
        dest.writeString(TEL);
        dest.writeString(BRAND);
        dest.writeString(IMAGES);
        dest.writeString(SCORE);
        dest.writeString(REAL_SCORE);
        dest.writeDouble(Distance);
        dest.writeDouble(LOCAL_X);
        dest.writeDouble(LOCAL_Y);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Used by Android to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<ActiveStoreVo> CREATOR = new Creator<ActiveStoreVo>() {
        @Override
        public ActiveStoreVo createFromParcel(Parcel in) {
            return new ActiveStoreVo(in);
        }

        @Override
        public ActiveStoreVo[] newArray(int size) {
            return new ActiveStoreVo[size];
        }
    };
}
