/*
 * Pairs a list of WRetailStoreVO in STORE_LIST with one PageInfoVO in PAGE. Both have only
 * getters, so they stay null until filled from outside the class.
 */
package com.example.appshell.entity;

import java.util.List;

public class WRetailStoreListVO {
    private List<WRetailStoreVO> STORE_LIST;
    private PageInfoVO PAGE;

    public List<WRetailStoreVO> getSTORE_LIST() {
        return STORE_LIST;
    }

    public PageInfoVO getPAGE() {
        return PAGE;
    }
}
