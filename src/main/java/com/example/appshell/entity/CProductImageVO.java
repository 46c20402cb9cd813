/*
 * Wraps a single IMG_SRC string so it can be passed around as a Parcelable.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CProductImageVO implements Parcelable {
    private String IMG_SRC;

    /**
     * This protected constructor, which reads from a Parcel, is the only constructor; the class
     * declares no no-argument one.
     */
    protected CProductImageVO(Parcel in) {
        IMG_SRC = in.readString();
    }

    public static final Creator<CProductImageVO> CREATOR = new Creator<CProductImageVO>() {
        @Override
        public CProductImageVO createFromParcel(Parcel in) {
            return new CProductImageVO(in);
        }

        @Override
        public CProductImageVO[] newArray(int size) {
            return new CProductImageVO[size];
        }
    };

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the one field that the Parcel constructor reads; a null IMG_SRC comes back as
        // null.
        dest.writeString(IMG_SRC);
    }
}
