/*
 * Callbacks that ProductFilterManage invokes: one for the initial brand list, one for the selected
 * brands, and one for attribute filter changes.
 */
package com.example.appshell.base.callback;

import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.CacheAttrOptionsFilterVO;

import java.util.List;

/**
 * 产品筛选侧栏的数据变化
 */
public interface ProductFilterObserverListener {
    void initFilterBrandData(List<CBrandVO> brandVOs);

    void updateFilterBrandData(List<CBrandVO> selectBrandVOs);

    void updateFilterAttributeData(CacheAttrOptionsFilterVO filterVO);
}
