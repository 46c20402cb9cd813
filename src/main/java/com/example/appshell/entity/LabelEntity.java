/*
 * Carries one TITLE string and is Parcelable, writing and reading just that string.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelEntity implements Parcelable {
    private String TITLE;

    /**
     * This protected, Parcel-based constructor is the only declared one, so outside code obtains
     * instances through CREATOR.
     */
    protected LabelEntity(Parcel in) {
        TITLE = in.readString();
    }

    public static final Creator<LabelEntity> CREATOR = new Creator<LabelEntity>() {
        @Override
        public LabelEntity createFromParcel(Parcel in) {
            return new LabelEntity(in);
        }

        @Override
        public LabelEntity[] newArray(int size) {
            return new LabelEntity[size];
        }
    };

    public String getTITLE() {
        return TITLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null TITLE is written as null and read back as null.
        dest.writeString(TITLE);
    }
}
