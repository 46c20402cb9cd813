/*
 * Holds a list of CacheProductCategoryObjVO category objects under one read-only getter.
 */
package com.example.appshell.entity;

import java.util.List;

public class CacheProductChannelCategoryListVO {
    private List<CacheProductCategoryObjVO> list;

    public List<CacheProductCategoryObjVO> getList() {
        return list;
    }
}
