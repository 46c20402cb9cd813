/*
 * Holds a list of per-SKU stock records under the INVENTORYS field and returns it through a single
 * getter.
 */
package com.example.appshell.entity;

import java.util.List;

public class COrderProductStockListVO {
    private List<COrderProductStockVO> INVENTORYS;

    public List<COrderProductStockVO> getINVENTORYS() {
        return INVENTORYS;
    }
}
