/*
 * The cart screen contract that ShopCartPresenterIml reads selection state from and writes counts
 * and totals into. The presenter also edits the returned lists in place.
 */
package com.example.appshell.mvp.view;

import android.text.Spannable;

import com.example.appshell.adapter.products.ShoppingCartItemAdapter;
import com.example.appshell.entity.CShopCartProductVO;
import com.example.appshell.entity.CShopCartTypeVO;
import com.example.appshell.entity.request.COrderPreParamVO;

import java.util.List;

/**
 * 购物车：operateType 3 结算模式，2 编辑(删除)模式
 */
public interface ShopCartView {
    /**
     * May return null, which the presenter treats as an empty cart. Types and their CART_GOODS
     * lists are removed from in place on deletion.
     */
    List<CShopCartTypeVO> getShopCartData();

    int getOperateType();

    /**
     * Only the PKID of the returned product is used to find the rows to remove; null cancels the
     * delete.
     */
    CShopCartProductVO getDeleteProductData();

    /**
     * Read as the state before a check-all tap; the presenter applies the opposite.
     */
    boolean getAllCheckedStatus();

    void notifyShopCartDataSetChanged();

    void setEmptyView();

    /**
     * Receives either a points label or a ¥ cash total.
     */
    void setTotalPriceView(Spannable totalPrice);

    void setTitleTotalCountView(int titleTotalCount);

    void setBottomTotalCountView(int bottomTotalCount);

    void setCheckAllView(boolean allCheckedStatus);

    void updatePriceOrCountStatus();

    void updateLargeTypeStatus();

    void updateSmallTypeStatus();

    void updateLargeTypeStatusAfterDelete();

    void deleteSmallType(CShopCartProductVO cShopCartDeleteProductVO);

    void deleteAllForSelect();

    void updateLocalStatus(int type, CShopCartProductVO cShopCartProductVO, ShoppingCartItemAdapter.OnUpdateDataResultListener listener);

    COrderPreParamVO buildSubmitShopCartParam(List<CShopCartProductVO> cShopCartProductVOS);
}
