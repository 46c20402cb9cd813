/*
 * Pairs one page of product collection entries with the PAGE paging info; both getters return the
 * stored references, which are null until filled from outside.
 */
package com.example.appshell.entity;

import java.util.List;

public class CProductCollectionListVO {
    private List<CProductCollectionVO> ProductCollections;
    private PageInfoVO PAGE;

    public List<CProductCollectionVO> getProductCollections() {
        return ProductCollections;
    }

    public PageInfoVO getPAGE() {
        return PAGE;
    }
}
