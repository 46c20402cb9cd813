package com.example.appshell.entity;

public class CShopCartProductVO {
    private long PKID;
    private int CART_TYPE;
    private int BUY_NUM;
    private int AVAILABLE_NUM;
    private boolean editChecked;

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
}
