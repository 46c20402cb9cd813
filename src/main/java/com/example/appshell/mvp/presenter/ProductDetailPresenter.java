/*
 * Contract for filling the product detail screen and its recommendation list.
 */
package com.example.appshell.mvp.presenter;

public interface ProductDetailPresenter {
    void setProductDetailData();

    void setProductRecommendListData();
}
