/*
 * Represents one line in a shopping cart: its PKID, CART_TYPE, quantities, name, price, image and
 * points, plus two selection flags. The values are read-only except CART_TYPE and BUY_NUM, which
 * callers may change. checked and editChecked start false and change only through their setters.
 */
package com.example.appshell.entity;

public class CShopCartProductVO {
    private long PKID;
    private int CART_TYPE;
    private int BUY_NUM;
    private int AVAILABLE_NUM;
    /**
     * editChecked and checked are independent flags; setting one never touches the other.
     */
    private boolean editChecked;
    private String PRODUCT_NAME;
    private int BONUS_ALLOWED;
    private double SALE_PRICE;
    private String PRODUCT_IMG;
    private int POINTS;
    private boolean checked;

    public long getPKID() {
        return PKID;
    }

    public int getCART_TYPE() {
        return CART_TYPE;
    }

    public void setCART_TYPE(int CART_TYPE) {
        this.CART_TYPE = CART_TYPE;
    }

    public int getBUY_NUM() {
        return BUY_NUM;
    }

    public int getAVAILABLE_NUM() {
        return AVAILABLE_NUM;
    }

    public boolean isEditChecked() {
        return editChecked;
    }

    public void setEditChecked(boolean editChecked) {
        this.editChecked = editChecked;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public int getBONUS_ALLOWED() {
        return BONUS_ALLOWED;
    }

    public double getSALE_PRICE() {
        return SALE_PRICE;
    }

    public String getPRODUCT_IMG() {
        return PRODUCT_IMG;
    }

    public int getPOINTS() {
        return POINTS;
    }

    /**
     * Stores the new quantity as given; nothing here compares it with AVAILABLE_NUM or rejects
     * zero or negative values.
     */
    public void setBUY_NUM(int BUY_NUM) {
        this.BUY_NUM = BUY_NUM;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
