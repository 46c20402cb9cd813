/*
 * Read-only wrapper around a CustomerTopic list; the getter returns null when the list was never
 * set.
 */
package com.example.appshell.storerelated.data;

import java.util.List;

public class StaffEvaluateListByStoreCodeVo {
    private List<CustomerTopic> STOREEVALUATELIST;

    public List<CustomerTopic> getSTOREEVALUATELIST() {
        return STOREEVALUATELIST;
    }
}
