/*
 * Contract for the product list presenter. It covers route parameters and the product list, with
 * an overload taking a coupon product. It also covers the top and side filters for type, extension
 * attributes, brand and series. Attribute selections are reset through getCacheAttrsFilterVOData
 * and initBrandAllReset.
 */
package com.example.appshell.mvp.presenter;

import com.example.appshell.entity.CacheAttrsFilterVO;
import com.example.appshell.entity.CouponProductVo;

import java.util.List;

public interface ProductPresenter {
    void initRouteParams();

    void setProductListData();

    void setProductListData(CouponProductVo couponProductVo);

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

    void initBrandAllReset(List<CacheAttrsFilterVO> attrsFilterVOs);
}
