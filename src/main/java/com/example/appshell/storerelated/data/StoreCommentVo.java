/*
 * StoreSeedingFragment fills this from a JSON response via JsonUtils.toObject. It carries the
 * CustomerTopic list, the paging info and two public int counts that have no getters.
 */
package com.example.appshell.storerelated.data;

import com.example.appshell.entity.PageInfoVO;

import java.util.List;

public class StoreCommentVo {
    private List<CustomerTopic> STOREEVALUATELIST;
    private PageInfoVO PAGE;
    public int APPROVALCOUNT;
    public int EVALUATEDCOUNT;

    public List<CustomerTopic> getSTOREEVALUATELIST() {
        return STOREEVALUATELIST;
    }

    public PageInfoVO getPAGE() {
        return PAGE;
    }
}
