/*
 * Collects every value of one order and can be passed between Android components as a Parcelable.
 * Chained setters, each returning this, fill the fields. Only the invoice group also has getters.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * uses that constructor. ORDER_ITEMS is parcelled through COrderProductParamsVO.CREATOR, so that
 * element type must stay Parcelable.
 */
package com.example.appshell.entity.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.example.appshell.entity.COrderProductParamsVO;

import java.util.List;

public class COrderParamsVO implements Parcelable {
    private String TOKEN;
    private int CART_TYPE;
    private int SOURCE;
    private String PAYMENT_TYPE;
    private int DELIVERY_WAY;
    private String STORE_CODE;
    private String EMPLOYEE_MOBILE;
    private String APPOINTMENT_CUSTOMER_NAME;
    private String APPOINTMENT_CUSTOMER_MOBILE;
    /**
     * A long, so it is parcelled with writeLong and readLong. Switching it to int without changing
     * both methods would misalign every later field.
     */
    private long CUSTOMER_ADDRESS_PKID;
    /**
     * IS_NEED_INVOICE and INVOICE_TYPE are ints that default to 0. Nothing in the class ties the
     * INVOICE_ string fields to their values.
     */
    private int IS_NEED_INVOICE;
    private int INVOICE_TYPE;
    private String INVOICE_TITLE;
    private String INVOICE_IDENTIFY_NO;
    private String INVOICE_ADDRESS;
    private String INVOICE_MOBILE;
    private String INVOICE_BANK;
    private String INVOICE_ACCOUNT_NO;
    private List<COrderProductParamsVO> ORDER_ITEMS;
    /**
     * Boxed Double, so null (not set) stays distinct from 0.0. That distinction is why it travels
     * by writeValue and readValue rather than writeDouble.
     */
    private Double DELIVERY_COST;
    private String CUSTOMER_MESSAGE;
    private String COUPON_NUMBER;

    /**
     * Needed because declaring the protected Parcel constructor removes the implicit no-argument
     * one. Objects built here start with null, 0 and 0L fields.
     */
    public COrderParamsVO() {
    }

    /**
     * Mirrors writeToParcel field for field. Any change to the order or type in one method must be
     * matched in the other, or later reads pick up the wrong bytes.
     */
    protected COrderParamsVO(Parcel in) {
        TOKEN = in.readString();
        CART_TYPE = in.readInt();
        SOURCE = in.readInt();
        PAYMENT_TYPE = in.readString();
        DELIVERY_WAY = in.readInt();
        STORE_CODE = in.readString();
        EMPLOYEE_MOBILE = in.readString();
        APPOINTMENT_CUSTOMER_NAME = in.readString();
        APPOINTMENT_CUSTOMER_MOBILE = in.readString();
        CUSTOMER_ADDRESS_PKID = in.readLong();
        IS_NEED_INVOICE = in.readInt();
        INVOICE_TYPE = in.readInt();
        INVOICE_TITLE = in.readString();
        INVOICE_IDENTIFY_NO = in.readString();
        INVOICE_ADDRESS = in.readString();
        INVOICE_MOBILE = in.readString();
        INVOICE_BANK = in.readString();
        INVOICE_ACCOUNT_NO = in.readString();
        // createTypedArrayList builds each element with COrderProductParamsVO.CREATOR and returns
        // null if a null list was written.
        ORDER_ITEMS = in.createTypedArrayList(COrderProductParamsVO.CREATOR);
        // readValue returns either a Double or null. The cast is safe because writeValue recorded
        // the type.
        DELIVERY_COST = (Double) in.readValue(Double.class.getClassLoader());
        CUSTOMER_MESSAGE = in.readString();
        COUPON_NUMBER = in.readString();
    }

    public static final Creator<COrderParamsVO> CREATOR = new Creator<COrderParamsVO>() {
        @Override
        public COrderParamsVO createFromParcel(Parcel in) {
            return new COrderParamsVO(in);
        }

        @Override
        public COrderParamsVO[] newArray(int size) {
            return new COrderParamsVO[size];
        }
    };

    /**
     * Each setter stores its argument and returns this, so a whole order can be filled in one
     * chained expression.
     */
    public COrderParamsVO setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
        return this;
    }

    public COrderParamsVO setCART_TYPE(int CART_TYPE) {
        this.CART_TYPE = CART_TYPE;
        return this;
    }

    public COrderParamsVO setSOURCE(int SOURCE) {
        this.SOURCE = SOURCE;
        return this;
    }

    public COrderParamsVO setPAYMENT_TYPE(String PAYMENT_TYPE) {
        this.PAYMENT_TYPE = PAYMENT_TYPE;
        return this;
    }

    public COrderParamsVO setDELIVERY_WAY(int DELIVERY_WAY) {
        this.DELIVERY_WAY = DELIVERY_WAY;
        return this;
    }

    public COrderParamsVO setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
        return this;
    }

    public COrderParamsVO setEMPLOYEE_MOBILE(String EMPLOYEE_MOBILE) {
        this.EMPLOYEE_MOBILE = EMPLOYEE_MOBILE;
        return this;
    }

    public COrderParamsVO setAPPOINTMENT_CUSTOMER_NAME(String APPOINTMENT_CUSTOMER_NAME) {
        this.APPOINTMENT_CUSTOMER_NAME = APPOINTMENT_CUSTOMER_NAME;
        return this;
    }

    public COrderParamsVO setAPPOINTMENT_CUSTOMER_MOBILE(String APPOINTMENT_CUSTOMER_MOBILE) {
        this.APPOINTMENT_CUSTOMER_MOBILE = APPOINTMENT_CUSTOMER_MOBILE;
        return this;
    }

    public COrderParamsVO setCUSTOMER_ADDRESS_PKID(long CUSTOMER_ADDRESS_PKID) {
        this.CUSTOMER_ADDRESS_PKID = CUSTOMER_ADDRESS_PKID;
        return this;
    }

    /**
     * Getters exist only for IS_NEED_INVOICE and the INVOICE_ fields. The other order values can
     * be set but are not readable through methods of this class.
     */
    public int getIS_NEED_INVOICE() {
        return IS_NEED_INVOICE;
    }

    public COrderParamsVO setIS_NEED_INVOICE(int IS_NEED_INVOICE) {
        this.IS_NEED_INVOICE = IS_NEED_INVOICE;
        return this;
    }

    public int getINVOICE_TYPE() {
        return INVOICE_TYPE;
    }

    public COrderParamsVO setINVOICE_TYPE(int INVOICE_TYPE) {
        this.INVOICE_TYPE = INVOICE_TYPE;
        return this;
    }

    public String getINVOICE_TITLE() {
        return INVOICE_TITLE;
    }

    public COrderParamsVO setINVOICE_TITLE(String INVOICE_TITLE) {
        this.INVOICE_TITLE = INVOICE_TITLE;
        return this;
    }

    public String getINVOICE_IDENTIFY_NO() {
        return INVOICE_IDENTIFY_NO;
    }

    public COrderParamsVO setINVOICE_IDENTIFY_NO(String INVOICE_IDENTIFY_NO) {
        this.INVOICE_IDENTIFY_NO = INVOICE_IDENTIFY_NO;
        return this;
    }

    public String getINVOICE_ADDRESS() {
        return INVOICE_ADDRESS;
    }

    public COrderParamsVO setINVOICE_ADDRESS(String INVOICE_ADDRESS) {
        this.INVOICE_ADDRESS = INVOICE_ADDRESS;
        return this;
    }

    public String getINVOICE_MOBILE() {
        return INVOICE_MOBILE;
    }

    public COrderParamsVO setINVOICE_MOBILE(String INVOICE_MOBILE) {
        this.INVOICE_MOBILE = INVOICE_MOBILE;
        return this;
    }

    public String getINVOICE_BANK() {
        return INVOICE_BANK;
    }

    public COrderParamsVO setINVOICE_BANK(String INVOICE_BANK) {
        this.INVOICE_BANK = INVOICE_BANK;
        return this;
    }

    public String getINVOICE_ACCOUNT_NO() {
        return INVOICE_ACCOUNT_NO;
    }

    public COrderParamsVO setINVOICE_ACCOUNT_NO(String INVOICE_ACCOUNT_NO) {
        this.INVOICE_ACCOUNT_NO = INVOICE_ACCOUNT_NO;
        return this;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list change the order items this
     * object holds and parcels.
     */
    public COrderParamsVO setORDER_ITEMS(List<COrderProductParamsVO> ORDER_ITEMS) {
        this.ORDER_ITEMS = ORDER_ITEMS;
        return this;
    }

    public COrderParamsVO setDELIVERY_COST(Double DELIVERY_COST) {
        this.DELIVERY_COST = DELIVERY_COST;
        return this;
    }

    public COrderParamsVO setCUSTOMER_MESSAGE(String CUSTOMER_MESSAGE) {
        this.CUSTOMER_MESSAGE = CUSTOMER_MESSAGE;
        return this;
    }

    public COrderParamsVO setCOUPON_NUMBER(String COUPON_NUMBER) {
        this.COUPON_NUMBER = COUPON_NUMBER;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Changing the order of these writes requires the same change in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TOKEN);
        dest.writeInt(CART_TYPE);
        dest.writeInt(SOURCE);
        dest.writeString(PAYMENT_TYPE);
        dest.writeInt(DELIVERY_WAY);
        dest.writeString(STORE_CODE);
        dest.writeString(EMPLOYEE_MOBILE);
        dest.writeString(APPOINTMENT_CUSTOMER_NAME);
        dest.writeString(APPOINTMENT_CUSTOMER_MOBILE);
        dest.writeLong(CUSTOMER_ADDRESS_PKID);
        dest.writeInt(IS_NEED_INVOICE);
        dest.writeInt(INVOICE_TYPE);
        dest.writeString(INVOICE_TITLE);
        dest.writeString(INVOICE_IDENTIFY_NO);
        dest.writeString(INVOICE_ADDRESS);
        dest.writeString(INVOICE_MOBILE);
        dest.writeString(INVOICE_BANK);
        dest.writeString(INVOICE_ACCOUNT_NO);
        // writeTypedList writes each element through its own writeToParcel, and writes a null
        // marker if ORDER_ITEMS is null.
        dest.writeTypedList(ORDER_ITEMS);
        // writeValue adds a type tag, which allows a null DELIVERY_COST.
        dest.writeValue(DELIVERY_COST);
        dest.writeString(CUSTOMER_MESSAGE);
        dest.writeString(COUPON_NUMBER);
    }
}
