/*
 * The contract of the product list screen, covering sorting, the filter drawer and adverts. The
 * view answers queries for its current filters, price bounds, page index, request parameters and
 * list data. It starts network requests itself through its send methods and is told what to show
 * through its set methods. ProductPresenterIml hands the view to ProductFilterHelper for almost
 * all of this, and calls the list setters directly for coupon goods. PointMallView extends this
 * contract.
 */
package com.example.appshell.mvp.view;

import android.os.Bundle;

import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.CacheAttrOptionsFilterVO;
import com.example.appshell.entity.CacheAttrsFilterVO;
import com.example.appshell.entity.CacheProductFilterVO;
import com.example.appshell.entity.CacheProductListVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.entity.CacheSeriesFilterVO;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.request.CacheProductParamVO;

import java.util.List;

/**
 * 商品列表页(排序、筛选侧栏、广告)
 */
public interface ProductView {
    void buildTopFilterCondition();

    void closeDrawerLayout(int type);

    List<HAdvertisementVO> getAdvertisementData();

    Bundle getBundleParams();

    int getFilterItemCount();

    CacheAttrsFilterVO getFilterItemData(int pos);

    CacheProductFilterVO getFilterProductAttrData();

    List<CBrandVO> getFilterProductBrandAllData();

    List<CBrandVO> getFilterProductBrandAllDataByAdapter();

    String[] getFilterProductBrandIndexData();

    List<CacheAttrOptionsFilterVO> getFilterProductCommonDataByAdapter();

    List<CacheAttrsFilterVO> getFilterProductExtensionDataByAdapter();

    /**
     * Price bounds come back as Strings, matching the two String parameters of
     * setFilterPriceViewState.
     */
    String getFilterProductMaxPriceData();

    String getFilterProductMinPriceData();

    List<CacheSeriesFilterVO> getFilterProductSeriesData();

    CacheAttrsFilterVO getFilterProductTypeLargeData();

    int getPageIndex();

    CacheProductListVO getProductListData();

    CacheProductParamVO getProductRequestParamData();

    void initDrawerLayout();

    void openDrawerLayout();

    void removeFilterProductAttrData(int pos);

    void resetAll();

    void resetFilterCommonViewState();

    void resetFilterPriceViewState();

    void resetPageAndSendRequest(boolean isShowLoading);

    void resetTopFilterViewState();

    void sendAdvertisementAndActivityRequest();

    void sendAdvertisementTopRequest();

    void sendAdvertisementTopWithBrandCodeRequest(List<String> brandCodes);

    void sendAllTypeRequest();

    void sendGetProductFilterAllBrandRequest();

    void sendProductAttrOptionsCacheRequest();

    void sendProductAttrOptionsCacheRequest(CacheAttrOptionsFilterVO cacheAttrOptionsFilterVO);

    void sendProductListCacheRequest();

    void sendProductSeriesCacheRequest(String brandId);

    void setBannerData(boolean isBrand);

    void setFilterBrandAllViewState(CacheAttrOptionsFilterVO cacheAttrOptionsFilterVO);

    void setFilterCommonLargeViewState();

    void setFilterCommonSmallViewState();

    void setFilterExtensionViewState();

    void setFilterPriceViewState(String minP, String maxP);

    void setFilterProductAttrData(List<CacheAttrsFilterVO> filterProductAttrVOs);

    void setFilterProductBrandAllData(List<CBrandVO> brandAllVOs);

    void setFilterProductSeriesData(CacheAttrsFilterVO cacheAttrsFilterVO);

    void setFilterProductTypeData(CacheAttrsFilterVO filterVOTitle);

    void setFilterTypeLargeViewState();

    void setFilterViewState(boolean isShow);

    /**
     * May receive null: ProductPresenterIml passes null when the coupon is missing or its items
     * parse to no list.
     */
    void setProductListData(List<CacheProductVO> productVOs);

    /**
     * ProductPresenterIml calls this before setProductListData, passing 0 when the list is null.
     */
    void setProductListTotalNumber(int total);

    void setRequestParams(CacheProductParamVO requestParams);

    void setSearchHintText(String searchContent);

    void setTopFilterViewState();
}
