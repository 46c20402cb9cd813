/*
 * The contract of the product detail screen. It supplies its Context, the loaded detail and
 * recommendation records, and two two-dimensional String tables. It is given gallery images, big
 * image URLs, a separate type-6 image list, base attributes, the recommendations with their total,
 * and news items.
 */
package com.example.appshell.mvp.view;

import android.content.Context;

import com.example.appshell.entity.CSNewsItemVO;
import com.example.appshell.entity.CacheProductDetailVO;
import com.example.appshell.entity.CacheProductImageVO;
import com.example.appshell.entity.CacheProductRecommendListVO;
import com.example.appshell.entity.CacheProductVO;

import java.util.List;

/**
 * 商品详情
 */
public interface ProductDetailView {
    Context getContextData();

    CacheProductDetailVO getProductDetailData();

    CacheProductRecommendListVO getProductRecommendListData();

    String[][] getProductDetailHighFunctionData();

    String[][] getProductDetailMutliData();

    void setProductDetailImageData(List<CacheProductImageVO> productImages);

    void setProductDetailBigImageData(List<String> productBigImages);

    void setProductDetailImageType6Data(List<CacheProductImageVO> productImageVOs);

    void setProductDetailBaseAttrData(CacheProductDetailVO productDetailVO);

    void setProductRecommendListTotalNumber(int totalNumber);

    void setProductRecommendListData(List<CacheProductVO> productVOs);

    void setNews(List<CSNewsItemVO> contactItemVOS);
}
