/*
 * Full detail of one order, read-only here: codes and status ints, times as strings, delivery way
 * and cost, and nested objects for the shipping address, appointment, invoice, line items and
 * benefit list. Unlike CMyOrderVO it is not Parcelable, and it reuses CMyOrderProductVO for its
 * items, so an item has the same shape in the list and the detail. Fields without values stay at
 * 0, false or null.
 */
package com.example.appshell.entity;

import java.util.List;

public class COrderDetailVO {
    private String CODE;
    private int ORDER_TYPE;
    private String ORDER_CATEGORY;
    private int WEB_STATUS;
    private int SUPPLIERSYS;
    /**
     * ORDER_TIME and PAYMENT_LIMIT_TIME are kept as strings; nothing here parses them or checks
     * the limit.
     */
    private String ORDER_TIME;
    private String PAYMENT_LIMIT_TIME;
    private int DELIVERY_WAY;
    private double DELIVERY_COST;
    /**
     * Each nested holder is null until set from outside, so check it before reading its fields.
     */
    private COrderDetailAddressVO SHIPPING_ADDRESS;
    private COrderDetailAppointVO APPOINTMENT_INFO;
    private COrderDetailInvoiceVO INVOICE_INFO;
    private List<CMyOrderProductVO> ORDER_ITEMS;
    private String CUSTOMER_MESSAGE;
    /**
     * The totals are display strings, unlike the double DELIVERY_COST; this class never recomputes
     * them from ORDER_ITEMS.
     */
    private String SHOW_TOTAL;
    private String SHOW_GOODS_TOTAL;
    private boolean IS_EXPRESS_BUTTON;
    private boolean IS_SIGNFOREXPRESS_BUTTON;
    private int ISREWARD;
    private String ORDER_EVALUATE_ID;
    /**
     * Three more strings kept as given, apart from the STORE_NAME and EWMPHONE inside
     * APPOINTMENT_INFO.
     */
    private String EWMSTORENAME;
    private String EWMNAMEPHONE;
    private String EWMPHONE;
    private List<COrderDetailEnefitrVo> ORDER_BENEFITR_LIST;

    public String getCODE() {
        return CODE;
    }

    public int getORDER_TYPE() {
        return ORDER_TYPE;
    }

    public String getORDER_CATEGORY() {
        return ORDER_CATEGORY;
    }

    public int getWEB_STATUS() {
        return WEB_STATUS;
    }

    public int getSUPPLIERSYS() {
        return SUPPLIERSYS;
    }

    public String getORDER_TIME() {
        return ORDER_TIME;
    }

    public String getPAYMENT_LIMIT_TIME() {
        return PAYMENT_LIMIT_TIME;
    }

    public int getDELIVERY_WAY() {
        return DELIVERY_WAY;
    }

    public double getDELIVERY_COST() {
        return DELIVERY_COST;
    }

    public COrderDetailAddressVO getSHIPPING_ADDRESS() {
        return SHIPPING_ADDRESS;
    }

    public COrderDetailAppointVO getAPPOINTMENT_INFO() {
        return APPOINTMENT_INFO;
    }

    public COrderDetailInvoiceVO getINVOICE_INFO() {
        return INVOICE_INFO;
    }

    public List<CMyOrderProductVO> getORDER_ITEMS() {
        return ORDER_ITEMS;
    }

    public String getCUSTOMER_MESSAGE() {
        return CUSTOMER_MESSAGE;
    }

    public String getSHOW_TOTAL() {
        return SHOW_TOTAL;
    }

    public String getSHOW_GOODS_TOTAL() {
        return SHOW_GOODS_TOTAL;
    }

    public boolean isIS_EXPRESS_BUTTON() {
        return IS_EXPRESS_BUTTON;
    }

    public boolean isIS_SIGNFOREXPRESS_BUTTON() {
        return IS_SIGNFOREXPRESS_BUTTON;
    }

    public int getISREWARD() {
        return ISREWARD;
    }

    public String getORDER_EVALUATE_ID() {
        return ORDER_EVALUATE_ID;
    }

    public String getEWMSTORENAME() {
        return EWMSTORENAME;
    }

    public String getEWMNAMEPHONE() {
        return EWMNAMEPHONE;
    }

    public String getEWMPHONE() {
        return EWMPHONE;
    }

    public List<COrderDetailEnefitrVo> getORDER_BENEFITR_LIST() {
        return ORDER_BENEFITR_LIST;
    }
}
