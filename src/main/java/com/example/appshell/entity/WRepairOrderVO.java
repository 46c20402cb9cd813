/*
 * Order fields built by chained setters and carried through a Parcel. Each setter stores its
 * argument and returns this, so a caller can fill many fields in one expression; nothing validates
 * the values. writeToParcel and the Parcel constructor move the sixteen fields in declaration
 * order, and CREATOR uses that constructor to rebuild the object elsewhere.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WRepairOrderVO implements Parcelable {
    /**
     * Settable but with no getter in this class; it still goes into the Parcel first.
     */
    private int MaintainId;
    /**
     * Like MaintainId, set through a fluent setter and parceled second, without a getter here.
     */
    private String ReserveType;
    private String ExpressAddress;
    private String ArrivalDate;
    private String CustomerName;
    private String CustomerGender;
    private String CustomerMobile;
    private String CustomerEmail;
    private String WatchBrand;
    /**
     * An int, parceled with writeInt between WatchBrand and BuyingDate, so that position must hold
     * an int on both sides.
     */
    private int SecMaintain;
    private String BuyingDate;
    private String BuyingLocation;
    private String Attachment;
    private String FaultType;
    private String FaultDesc;
    private String FaultImage;

    /**
     * Leaves ints at 0 and strings null until setters run.
     */
    public WRepairOrderVO() {
    }

    /**
     * Example: new WRepairOrderVO().setMaintainId(5).setCustomerName(n).setWatchBrand(b) returns
     * the same instance with three fields set.
     */
    public WRepairOrderVO setMaintainId(int MaintainId) {
        this.MaintainId = MaintainId;
        return this;
    }

    public WRepairOrderVO setReserveType(String ReserveType) {
        this.ReserveType = ReserveType;
        return this;
    }

    public String getExpressAddress() {
        return ExpressAddress;
    }

    public WRepairOrderVO setExpressAddress(String ExpressAddress) {
        this.ExpressAddress = ExpressAddress;
        return this;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public WRepairOrderVO setArrivalDate(String ArrivalDate) {
        this.ArrivalDate = ArrivalDate;
        return this;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public WRepairOrderVO setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
        return this;
    }

    public String getCustomerGender() {
        return CustomerGender;
    }

    public WRepairOrderVO setCustomerGender(String CustomerGender) {
        this.CustomerGender = CustomerGender;
        return this;
    }

    public String getCustomerMobile() {
        return CustomerMobile;
    }

    public WRepairOrderVO setCustomerMobile(String CustomerMobile) {
        this.CustomerMobile = CustomerMobile;
        return this;
    }

    public String getCustomerEmail() {
        return CustomerEmail;
    }

    public WRepairOrderVO setCustomerEmail(String CustomerEmail) {
        this.CustomerEmail = CustomerEmail;
        return this;
    }

    public String getWatchBrand() {
        return WatchBrand;
    }

    public WRepairOrderVO setWatchBrand(String WatchBrand) {
        this.WatchBrand = WatchBrand;
        return this;
    }

    public int getSecMaintain() {
        return SecMaintain;
    }

    public WRepairOrderVO setSecMaintain(int SecMaintain) {
        this.SecMaintain = SecMaintain;
        return this;
    }

    public String getBuyingDate() {
        return BuyingDate;
    }

    public WRepairOrderVO setBuyingDate(String BuyingDate) {
        this.BuyingDate = BuyingDate;
        return this;
    }

    public String getBuyingLocation() {
        return BuyingLocation;
    }

    public WRepairOrderVO setBuyingLocation(String BuyingLocation) {
        this.BuyingLocation = BuyingLocation;
        return this;
    }

    public String getAttachment() {
        return Attachment;
    }

    public WRepairOrderVO setAttachment(String Attachment) {
        // A plain string here; nothing checks its format.
        this.Attachment = Attachment;
        return this;
    }

    public String getFaultType() {
        return FaultType;
    }

    public WRepairOrderVO setFaultType(String FaultType) {
        this.FaultType = FaultType;
        return this;
    }

    public String getFaultDesc() {
        return FaultDesc;
    }

    public WRepairOrderVO setFaultDesc(String FaultDesc) {
        this.FaultDesc = FaultDesc;
        return this;
    }

    public String getFaultImage() {
        return FaultImage;
    }

    public WRepairOrderVO setFaultImage(String FaultImage) {
        this.FaultImage = FaultImage;
        return this;
    }

    /**
     * Reads mirror writeToParcel: an int, eight strings, an int, then six strings. If the write
     * side gained a field between WatchBrand and SecMaintain without a matching read, SecMaintain
     * would be read from that field's bytes and every later string would shift.
     */
    protected WRepairOrderVO(Parcel in) {
        MaintainId = in.readInt();
        ReserveType = in.readString();
        ExpressAddress = in.readString();
        ArrivalDate = in.readString();
        CustomerName = in.readString();
        CustomerGender = in.readString();
        CustomerMobile = in.readString();
        CustomerEmail = in.readString();
        WatchBrand = in.readString();
        SecMaintain = in.readInt();
        BuyingDate = in.readString();
        BuyingLocation = in.readString();
        Attachment = in.readString();
        FaultType = in.readString();
        FaultDesc = in.readString();
        FaultImage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here defines the parcel layout; keep it identical to the Parcel
        // constructor when adding or moving fields.
        dest.writeInt(MaintainId);
        // Null strings are written with a null marker, so unset fields come back null after the
        // round trip.
        dest.writeString(ReserveType);
        dest.writeString(ExpressAddress);
        dest.writeString(ArrivalDate);
        dest.writeString(CustomerName);
        dest.writeString(CustomerGender);
        dest.writeString(CustomerMobile);
        dest.writeString(CustomerEmail);
        dest.writeString(WatchBrand);
        dest.writeInt(SecMaintain);
        dest.writeString(BuyingDate);
        dest.writeString(BuyingLocation);
        dest.writeString(Attachment);
        dest.writeString(FaultType);
        dest.writeString(FaultDesc);
        dest.writeString(FaultImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public static CREATOR lets Android rebuild an order, for example from an Intent extra;
     * newArray only allocates a null-filled array.
     */
    public static final Creator<WRepairOrderVO> CREATOR = new Creator<WRepairOrderVO>() {
        @Override
        public WRepairOrderVO createFromParcel(Parcel in) {
            return new WRepairOrderVO(in);
        }

        @Override
        public WRepairOrderVO[] newArray(int size) {
            return new WRepairOrderVO[size];
        }
    };
}
