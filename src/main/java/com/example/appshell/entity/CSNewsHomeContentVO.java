/*
 * Wraps a single id string as a Parcelable; writeToParcel and the Parcel constructor each handle
 * only that one field, so there is no ordering to keep in step.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CSNewsHomeContentVO implements Parcelable {
    private String id;

    /**
     * The only constructor is protected and takes a Parcel; a null id written by writeToParcel is
     * read back as null.
     */
    protected CSNewsHomeContentVO(Parcel in) {
        id = in.readString();
    }

    public static final Creator<CSNewsHomeContentVO> CREATOR = new Creator<CSNewsHomeContentVO>() {
        @Override
        public CSNewsHomeContentVO createFromParcel(Parcel in) {
            return new CSNewsHomeContentVO(in);
        }

        @Override
        public CSNewsHomeContentVO[] newArray(int size) {
            return new CSNewsHomeContentVO[size];
        }
    };

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}
