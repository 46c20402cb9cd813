/*
 * Builds a two-product comparison from parcels in the view's bundle. It sends both products to the
 * view as base data, then forms five label and value rows. Every row goes to the view, and the
 * rows whose two values differ go separately. Nothing reaches the view when the bundle or either
 * product is missing.
 */
package com.example.appshell.mvp.presenter.iml;

import android.os.Bundle;

import com.example.appshell.entity.CacheProductDetailCompareResultVO;
import com.example.appshell.entity.CompareVO;
import com.example.appshell.mvp.presenter.ComparePresenter;
import com.example.appshell.mvp.view.CompareView;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.QMUtil;

import java.util.ArrayList;
import java.util.List;

public class ComparePresenterIml implements ComparePresenter {
    private final CompareView mView;

    public ComparePresenterIml(CompareView view) {
        mView = view;
    }

    /** 两件商品逐项对比；不同项另成一组供"只看不同" */
    @Override
    public void setCompareData() {
        Bundle bundle = mView.getBundleData();
        if (null == bundle)
            return;
        CacheProductDetailCompareResultVO p1 = bundle.getParcelable("product1");
        CacheProductDetailCompareResultVO p2 = bundle.getParcelable("product2");
        // Both products are required; with only one, the screen gets neither base data nor rows.
        if (null == p1 || null == p2)
            return;
        mView.setCompareBaseData(p1, p2);
        // Each row is label, first value, second value; prices are compared as formatted text with
        // the currency sign.
        String[][] rows = {
                {"品牌", QMUtil.checkStr(p1.getBrand_name()), QMUtil.checkStr(p2.getBrand_name())},
                {"型号", QMUtil.checkStr(p1.getCode()), QMUtil.checkStr(p2.getCode())},
                {"名称", QMUtil.checkStr(p1.getName()), QMUtil.checkStr(p2.getName())},
                {"价格", "¥" + NumberUtils.formatPriceWithComma(p1.getSale_price()), "¥" + NumberUtils.formatPriceWithComma(p2.getSale_price())},
                {"标签", QMUtil.checkStr(p1.getMain_label()), QMUtil.checkStr(p2.getMain_label())},
        };
        List<CompareVO> all = new ArrayList<>();
        List<CompareVO> distinct = new ArrayList<>();
        for (String[] row : rows) {
            CompareVO vo = new CompareVO().setName(row[0]).setValue1(row[1]).setValue2(row[2]);
            all.add(vo);
            // Plain string equality decides: names "A" and "A" stay out of distinct, while prices
            // 100 and 120 put the price row in it. Rows in distinct are the same objects as in
            // all.
            if (!row[1].equals(row[2]))
                distinct.add(vo);
        }
        // The full list is sent before the differing subset.
        mView.setCompareExtensionAttrData(all);
        mView.setCompareExtensionDistinctAttrData(distinct);
    }
}
