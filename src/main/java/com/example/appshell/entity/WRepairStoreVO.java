/*
 * Four store strings and a list of image strings, read-only through getters and carried through a
 * Parcel.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WRepairStoreVO implements Parcelable {
    private String Id;
    private String Name;
    private String Address;
    private String Phone;
    private List<String> Image;

    public WRepairStoreVO() {
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getAddress() {
        return Address;
    }

    public String getPhone() {
        return Phone;
    }

    public List<String> getImage() {
        return Image;
    }

    /**
     * Reads in write order; createStringArrayList pairs with writeStringList, returning a new
     * ArrayList, or null when a null list was written.
     */
    protected WRepairStoreVO(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        Address = in.readString();
        Phone = in.readString();
        Image = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(Address);
        dest.writeString(Phone);
        // A null Image list is written as a negative length, which createStringArrayList turns
        // back into null, so absence survives the trip.
        dest.writeStringList(Image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the public static entry Android uses to rebuild stores from a Parcel.
     */
    public static final Creator<WRepairStoreVO> CREATOR = new Creator<WRepairStoreVO>() {
        @Override
        public WRepairStoreVO createFromParcel(Parcel in) {
            return new WRepairStoreVO(in);
        }

        @Override
        public WRepairStoreVO[] newArray(int size) {
            return new WRepairStoreVO[size];
        }
    };
}
