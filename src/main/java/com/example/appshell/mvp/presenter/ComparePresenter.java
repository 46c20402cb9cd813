/*
 * Contract for filling the product comparison screen from the view's data.
 */
package com.example.appshell.mvp.presenter;

public interface ComparePresenter {
    void setCompareData();
}
