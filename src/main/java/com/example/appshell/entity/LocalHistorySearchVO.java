/*
 * Records one search history entry, a name with an integer type and channel_id, and is Parcelable
 * so it can be written to and read from a Parcel. The setters return this, so an entry can be
 * built in one chained expression.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalHistorySearchVO implements Parcelable {
    private String name;
    private int type;
    private int channel_id;

    public LocalHistorySearchVO() {
    }

    /**
     * Reads a string and then two ints, matching writeToParcel. type must come before channel_id
     * on both sides, or the two ints swap silently.
     */
    protected LocalHistorySearchVO(Parcel in) {
        name = in.readString();
        type = in.readInt();
        channel_id = in.readInt();
    }

    public static final Creator<LocalHistorySearchVO> CREATOR = new Creator<LocalHistorySearchVO>() {
        @Override
        public LocalHistorySearchVO createFromParcel(Parcel in) {
            return new LocalHistorySearchVO(in);
        }

        @Override
        public LocalHistorySearchVO[] newArray(int size) {
            return new LocalHistorySearchVO[size];
        }
    };

    public String getName() {
        return name;
    }

    public LocalHistorySearchVO setName(String name) {
        this.name = name;
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * type and channel_id are 0 until set, and 0 is parcelled like any other value.
     */
    public LocalHistorySearchVO setType(int type) {
        this.type = type;
        return this;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public LocalHistorySearchVO setChannel_id(int channel_id) {
        this.channel_id = channel_id;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(channel_id);
    }
}
