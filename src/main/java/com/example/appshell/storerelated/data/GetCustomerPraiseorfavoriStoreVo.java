/*
 * Wraps a read-only STORELIST of StoreListVo, which is null if never filled.
 */
package com.example.appshell.storerelated.data;

import java.util.List;

public class GetCustomerPraiseorfavoriStoreVo {
    private List<StoreListVo> STORELIST;

    public List<StoreListVo> getSTORELIST() {
        return STORELIST;
    }
}
