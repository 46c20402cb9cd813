/*
 * Adds categories to the product list contract. The view reports the chosen category filter and
 * the loaded category list, starts the category and VIP point requests itself, and is given the
 * category list, its popup state and the title to show.
 */
package com.example.appshell.mvp.view;

import com.example.appshell.entity.CacheProductCategoryObjVO;
import com.example.appshell.entity.CacheProductChannelCategoryListVO;

import java.util.List;

/**
 * 积分商城：商品列表页加上分类
 */
public interface PointMallView extends ProductView {
    CacheProductCategoryObjVO getProductCategoryFilterData();

    CacheProductChannelCategoryListVO getProductCategoryListData();

    void sendGetProductCategoryListRequest();

    void sendGetUserVipPointRequest();

    void setProductCategoryListData(List<CacheProductCategoryObjVO> list);

    void setProductCategoryPopupWindowState();

    void setProductCategoryTitle(String title);
}
