/*
 * Process-wide publisher for product filter changes. Screens register a
 * ProductFilterObserverListener, and each notify method forwards brand lists or attribute filters
 * to every registered observer in registration order.
 */
package com.example.appshell.base.callback;

import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.CacheAttrOptionsFilterVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品筛选的观察者管理：筛选控件改变后通知所有已注册的页面
 */
public class ProductFilterManage {
    private static ProductFilterManage instance;
    /**
     * Observers are held strongly until unregistered, so each one must unregister when done or the
     * singleton keeps it reachable.
     */
    private final List<ProductFilterObserverListener> mObservers = new ArrayList<>();

    public static synchronized ProductFilterManage getInstance() {
        if (null == instance)
            instance = new ProductFilterManage();
        return instance;
    }

    public void registerObserver(ProductFilterObserverListener observer) {
        // Duplicates are ignored, so registering twice still yields one callback per notify, and a
        // single unregister removes it.
        if (!mObservers.contains(observer))
            mObservers.add(observer);
    }

    public void unregisterObserver(ProductFilterObserverListener observer) {
        mObservers.remove(observer);
    }

    public void notifyInitBrandDataSetChanged(List<CBrandVO> brandVOs) {
        // Iterating over a copy lets an observer register or unregister during the callback
        // without a ConcurrentModificationException.
        for (ProductFilterObserverListener observer : new ArrayList<>(mObservers))
            observer.initFilterBrandData(brandVOs);
    }

    public void notifyBrandDataSetChanged(List<CBrandVO> selectBrandVOs) {
        for (ProductFilterObserverListener observer : new ArrayList<>(mObservers))
            observer.updateFilterBrandData(selectBrandVOs);
    }

    public void notifyAttributeDataSetChanged(CacheAttrOptionsFilterVO filterVO) {
        for (ProductFilterObserverListener observer : new ArrayList<>(mObservers))
            observer.updateFilterAttributeData(filterVO);
    }
}
