/*
 * Contract for the points-mall product list presenter. It covers route parameters, the product
 * list, the top category bar, and the side filter with type, extension attribute, brand and series
 * rows. It also covers resets of the category and of the filter drawer. getCacheAttrsFilterVOData
 * hands over attribute rows for later resets.
 */
package com.example.appshell.mvp.presenter;

import com.example.appshell.entity.CacheAttrsFilterVO;

import java.util.List;

public interface PointMallPresenter {
    void initRouteParams();

    void setProductListData();

    void setProductCategoryListData();

    void setProductCategoryFilterData();

    void resetCategory();

    void resetCategoryFilterData();

    void setTypeFilterExtensionAttrCondition();

    void setFilterProductAttrData();

    void setFilterProductBrandAllData();

    void setFilterProductSeriesData();

    void handlerFilterProductSeriesRequest();

    void setFilterCondition();

    void setFilterTopViewState();

    void resetFilterSlideViewState();

    void initTypeFilterViewState();

    void initExtensionFilterViewState();

    void initSeriesFilterViewState();

    void initBrandAllFilterViewState();

    void getCacheAttrsFilterVOData(List<CacheAttrsFilterVO> attrsFilterVOs);
}
