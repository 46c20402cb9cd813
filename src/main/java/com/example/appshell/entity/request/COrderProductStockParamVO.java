/*
 * Describes one entry as CHANNEL_ID plus SKU_CODE, set through chained setters. Entries are
 * collected in COrderProductStockListParamVO.SKU_LIST.
 */
package com.example.appshell.entity.request;

public class COrderProductStockParamVO {
    private int CHANNEL_ID;
    private String SKU_CODE;

    public COrderProductStockParamVO setCHANNEL_ID(int CHANNEL_ID) {
        this.CHANNEL_ID = CHANNEL_ID;
        return this;
    }

    public COrderProductStockParamVO setSKU_CODE(String SKU_CODE) {
        this.SKU_CODE = SKU_CODE;
        return this;
    }
}
