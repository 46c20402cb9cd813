/*
 * One order line item: SKU code and name, channel, quantity, image path, bonus int and sale price.
 * Only SUPPLIERSYS and WEB_STATUS have setters, so those two can be changed after the item is
 * filled; the rest are read-only here and default to 0 or null.
 */
package com.example.appshell.entity;

public class CMyOrderProductVO {
    private String SKU_CODE;
    private int CHANNEL_ID;
    private int QUANTITY;
    private int SUPPLIERSYS;
    private int WEB_STATUS;
    private String LIST_IMG_SRC;
    private String SKU_NAME;
    private int BONUS_ALLOWED;
    private double SALE_PRICE;

    public String getSKU_CODE() {
        return SKU_CODE;
    }

    public int getCHANNEL_ID() {
        return CHANNEL_ID;
    }

    public int getQUANTITY() {
        return QUANTITY;
    }

    public int getSUPPLIERSYS() {
        return SUPPLIERSYS;
    }

    public void setSUPPLIERSYS(int SUPPLIERSYS) {
        this.SUPPLIERSYS = SUPPLIERSYS;
    }

    public int getWEB_STATUS() {
        return WEB_STATUS;
    }

    public void setWEB_STATUS(int WEB_STATUS) {
        this.WEB_STATUS = WEB_STATUS;
    }

    public String getLIST_IMG_SRC() {
        return LIST_IMG_SRC;
    }

    public String getSKU_NAME() {
        return SKU_NAME;
    }

    public int getBONUS_ALLOWED() {
        return BONUS_ALLOWED;
    }

    public double getSALE_PRICE() {
        return SALE_PRICE;
    }
}
