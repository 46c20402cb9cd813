/*
 * An address entry with two ints and six strings that can travel through a Parcel; all fields are
 * read-only through getters, so an instance changes only by being filled from outside or rebuilt
 * from a Parcel.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WAddressManageVO implements Parcelable {
    private int AddressId;
    /**
     * Stored as an int, not a boolean; the getter returns the raw number.
     */
    private int Is_Default_Address;
    private String Name;
    private String Telephone;
    private String Region;
    private String City;
    private String District;
    private String Street;

    public WAddressManageVO() {
    }

    public int getAddressId() {
        return AddressId;
    }

    public int getIs_Default_Address() {
        return Is_Default_Address;
    }

    public String getName() {
        return Name;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getRegion() {
        return Region;
    }

    public String getCity() {
        return City;
    }

    public String getDistrict() {
        return District;
    }

    public String getStreet() {
        return Street;
    }

    /**
     * Reads mirror writeToParcel: the two ints first, then Name, Telephone, Region, City,
     * District, Street; swapping two strings here would silently exchange their values, since both
     * sides are strings.
     */
    protected WAddressManageVO(Parcel in) {
        AddressId = in.readInt();
        Is_Default_Address = in.readInt();
        Name = in.readString();
        Telephone = in.readString();
        Region = in.readString();
        City = in.readString();
        District = in.readString();
        Street = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(AddressId);
        dest.writeInt(Is_Default_Address);
        dest.writeString(Name);
        dest.writeString(Telephone);
        dest.writeString(Region);
        dest.writeString(City);
        dest.writeString(District);
        dest.writeString(Street);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR to rebuild entries; newArray returns a null-filled
     * array of the requested size.
     */
    public static final Creator<WAddressManageVO> CREATOR = new Creator<WAddressManageVO>() {
        @Override
        public WAddressManageVO createFromParcel(Parcel in) {
            return new WAddressManageVO(in);
        }

        @Override
        public WAddressManageVO[] newArray(int size) {
            return new WAddressManageVO[size];
        }
    };
}
