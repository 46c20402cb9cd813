/*
 * Wraps a list of COrderProductStockParamVO entries under SKU_LIST, set through a chained setter
 * that stores the caller's list reference.
 */
package com.example.appshell.entity.request;

import java.util.List;

public class COrderProductStockListParamVO {
    private List<COrderProductStockParamVO> SKU_LIST;

    public COrderProductStockListParamVO setSKU_LIST(List<COrderProductStockParamVO> SKU_LIST) {
        this.SKU_LIST = SKU_LIST;
        return this;
    }
}
