/*
 * Contract for the shopping cart presenter: switching the operate type, check-all state and
 * totals, the products to pay for and the ids to delete, and keeping large-type and small-type
 * states in step.
 */
package com.example.appshell.mvp.presenter;

import com.example.appshell.entity.CShopCartProductVO;

import java.util.List;

public interface ShopCartPresenter {
    void changeOperateType();

    void setAllCheckedView();

    void setTotalCount();

    boolean isAllChecked();

    int calculatePayCheckTotalCount();

    int calculateEditCheckTotalCount();

    List<CShopCartProductVO> calculatePayProduct();

    List<Long> calculateDeleteAllData();

    void updatePriceOrCountStatus();

    void updateLargeTypeStatus();

    void updateSmallTypeStatus();

    void updateLargeTypeStatusAfterDelete();

    void deleteSmallType();
}
