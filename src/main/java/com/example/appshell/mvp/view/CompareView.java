/*
 * The contract of the product comparison screen. It supplies its launch Bundle and is given the
 * two base records. Extension attributes arrive either as two raw extension records or as prepared
 * CompareVO rows, and the distinct rows come through a separate call.
 */
package com.example.appshell.mvp.view;

import android.os.Bundle;

import com.example.appshell.entity.CacheProductDetailCompareResultVO;
import com.example.appshell.entity.CacheProductExtensionVO;
import com.example.appshell.entity.CompareVO;

import java.util.List;

/**
 * 商品对比结果
 */
public interface CompareView {
    Bundle getBundleData();

    void setCompareBaseData(CacheProductDetailCompareResultVO product1, CacheProductDetailCompareResultVO product2);

    void setCompareExtensionAttrData(List<CompareVO> compareVOs);

    void setCompareExtensionAttrData(CacheProductExtensionVO extension1, CacheProductExtensionVO extension2);

    void setCompareExtensionDistinctAttrData(List<CompareVO> compareVOs);
}
