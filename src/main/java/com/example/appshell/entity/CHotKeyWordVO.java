/*
 * A single search keyword that can travel in a Parcel. Only a protected Parcel constructor is
 * declared, so outside this package and its subclasses new instances come from CREATOR.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CHotKeyWordVO implements Parcelable {
    private String KEY_WORD;

    protected CHotKeyWordVO(Parcel in) {
        KEY_WORD = in.readString();
    }

    public static final Creator<CHotKeyWordVO> CREATOR = new Creator<CHotKeyWordVO>() {
        @Override
        public CHotKeyWordVO createFromParcel(Parcel in) {
            return new CHotKeyWordVO(in);
        }

        @Override
        public CHotKeyWordVO[] newArray(int size) {
            return new CHotKeyWordVO[size];
        }
    };

    public String getKEY_WORD() {
        return KEY_WORD;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one string is the whole write and the whole read; a null keyword round-trips as
        // null.
        dest.writeString(KEY_WORD);
    }
}
