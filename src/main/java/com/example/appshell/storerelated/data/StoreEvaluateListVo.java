/*
 * Pairs an int APPROVALCOUNT with a CustomerTopic list. The count stays 0 and the list stays null
 * until they are filled reflectively.
 */
package com.example.appshell.storerelated.data;

import java.util.List;

public class StoreEvaluateListVo {
    private int APPROVALCOUNT;
    private List<CustomerTopic> STOREEVALUATELIST;

    public int getAPPROVALCOUNT() {
        return APPROVALCOUNT;
    }

    public List<CustomerTopic> getSTOREEVALUATELIST() {
        return STOREEVALUATELIST;
    }
}
