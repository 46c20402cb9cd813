/*
 * User profile fields that can be sent through a Parcel; the Parcel constructor and writeToParcel
 * move all twenty fields in one fixed order. Only Token and Nickname have setters; every other
 * field is exposed read-only and changes only by filling the object from outside or rebuilding it
 * from a Parcel.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoVO implements Parcelable {
    private String Token;
    /**
     * A long, so it is parceled with writeLong and readLong; switching one side to int would
     * misalign every later field.
     */
    private long UserId;
    private String StaffId;
    private String Head;
    private String Nickname;
    private String Name;
    private String Phone;
    private String MemberLevel;
    private String MemberLevelText;
    private String MemberNo;
    private String Gender;
    private String Dob;
    private String Email;
    private String Province;
    private String ProvinceId;
    private String City;
    private String CityId;
    private String Area;
    private boolean isHousekeeper;
    private int IsNeedReAuth;

    public UserInfoVO() {
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public long getUserId() {
        return UserId;
    }

    public String getStaffId() {
        return StaffId;
    }

    public String getHead() {
        return Head;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String Nickname) {
        this.Nickname = Nickname;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getMemberLevel() {
        return MemberLevel;
    }

    public String getMemberLevelText() {
        return MemberLevelText;
    }

    public String getMemberNo() {
        return MemberNo;
    }

    public String getGender() {
        return Gender;
    }

    public String getDob() {
        return Dob;
    }

    public String getEmail() {
        return Email;
    }

    public String getProvince() {
        return Province;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public String getCity() {
        return City;
    }

    public String getCityId() {
        return CityId;
    }

    public String getArea() {
        return Area;
    }

    public boolean isHousekeeper() {
        return isHousekeeper;
    }

    /**
     * Returned as the raw int; this class gives its values no meaning.
     */
    public int getIsNeedReAuth() {
        return IsNeedReAuth;
    }

    /**
     * Reads must mirror writeToParcel exactly: Token, then the long UserId, then sixteen strings,
     * then one byte and one int. Reading a string where the long was written would corrupt every
     * later field.
     */
    protected UserInfoVO(Parcel in) {
        Token = in.readString();
        UserId = in.readLong();
        StaffId = in.readString();
        Head = in.readString();
        Nickname = in.readString();
        Name = in.readString();
        Phone = in.readString();
        MemberLevel = in.readString();
        MemberLevelText = in.readString();
        MemberNo = in.readString();
        Gender = in.readString();
        Dob = in.readString();
        Email = in.readString();
        Province = in.readString();
        ProvinceId = in.readString();
        City = in.readString();
        CityId = in.readString();
        Area = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isHousekeeper = in.readByte() != 0;
        IsNeedReAuth = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Token);
        dest.writeLong(UserId);
        dest.writeString(StaffId);
        dest.writeString(Head);
        dest.writeString(Nickname);
        dest.writeString(Name);
        dest.writeString(Phone);
        dest.writeString(MemberLevel);
        dest.writeString(MemberLevelText);
        dest.writeString(MemberNo);
        dest.writeString(Gender);
        dest.writeString(Dob);
        dest.writeString(Email);
        dest.writeString(Province);
        dest.writeString(ProvinceId);
        dest.writeString(City);
        dest.writeString(CityId);
        dest.writeString(Area);
        // Example: true is written as byte 1 and read back through the != 0 test as true; false
        // goes out as 0.
        dest.writeByte((byte) (isHousekeeper ? 1 : 0));
        dest.writeInt(IsNeedReAuth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public static CREATOR lets Android recreate the object, e.g. from an Intent extra, through
     * the Parcel constructor.
     */
    public static final Creator<UserInfoVO> CREATOR = new Creator<UserInfoVO>() {
        @Override
        public UserInfoVO createFromParcel(Parcel in) {
            return new UserInfoVO(in);
        }

        @Override
        public UserInfoVO[] newArray(int size) {
            return new UserInfoVO[size];
        }
    };
}
