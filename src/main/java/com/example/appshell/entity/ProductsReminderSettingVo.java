/*
 * Collects four strings through setters and offers no getters, so this class only writes them; any
 * field never set stays null.
 */
package com.example.appshell.entity;

public class ProductsReminderSettingVo {
    private String CHANNEL_ID;
    private String SKU_CODE;
    private String ACTION;
    private String TOKEN;

    public void setCHANNEL_ID(String CHANNEL_ID) {
        this.CHANNEL_ID = CHANNEL_ID;
    }

    public void setSKU_CODE(String SKU_CODE) {
        this.SKU_CODE = SKU_CODE;
    }

    public void setACTION(String ACTION) {
        this.ACTION = ACTION;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }
}
