/*
 * Drives the product list screen for a ProductView. Nearly every call is passed unchanged to a
 * ProductFilterHelper built around the same view, so filter, brand, series and route-parameter
 * state lives there rather than here. Only the coupon overload works on its own: it turns a
 * coupon's product_items into list rows and writes them to the view directly, without going
 * through the helper.
 */
package com.example.appshell.mvp.presenter.iml;

import com.example.appshell.entity.CacheAttrsFilterVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.entity.CouponProductVo;
import com.example.appshell.mvp.presenter.ProductPresenter;
import com.example.appshell.mvp.view.ProductView;
import com.example.appshell.utils.BeanCloneUtil;

import java.util.List;

public class ProductPresenterIml implements ProductPresenter {
    /**
     * The screen this presenter reports to; the same view is handed to mFilter, so both write into
     * one view.
     */
    private final ProductView mView;
    /**
     * Created once in the constructor and never replaced, so all delegated calls share the
     * helper's state.
     */
    private final ProductFilterHelper mFilter;

    public ProductPresenterIml(ProductView view) {
        mView = view;
        mFilter = new ProductFilterHelper(view);
    }

    @Override
    public void initRouteParams() {
        // The helper always gets the fixed argument "1" from this path; callers cannot pass
        // another value.
        mFilter.initRouteParams("1");
    }

    @Override
    public void setProductListData() {
        mFilter.setProductListData();
    }

    /** 优惠券可用商品转为列表条目 */
    @Override
    public void setProductListData(CouponProductVo couponProductVo) {
        // A null coupon gives no list at all; otherwise product_items is parsed by
        // BeanCloneUtil.stringToArray into CacheProductVO rows.
        List<CacheProductVO> products = null == couponProductVo ? null
                : BeanCloneUtil.stringToArray(couponProductVo.getProduct_items(), CacheProductVO[].class);
        // The total is set before the rows, and a null list counts as 0. For example, a coupon
        // whose items parse to three rows sets 3 and then passes those three rows.
        mView.setProductListTotalNumber(null == products ? 0 : products.size());
        mView.setProductListData(products);
    }

    @Override
    public void setFilterProductAttrData() {
        mFilter.setFilterProductAttrData();
    }

    @Override
    public void setFilterProductBrandAllData() {
        mFilter.setFilterProductBrandAllData();
    }

    @Override
    public void setFilterProductSeriesData() {
        mFilter.setFilterProductSeriesData();
    }

    @Override
    public void handlerFilterProductSeriesRequest() {
        mFilter.handlerFilterProductSeriesRequest();
    }

    @Override
    public void setFilterCondition() {
        mFilter.setFilterCondition();
    }

    @Override
    public void setFilterTopViewState() {
        mFilter.setFilterTopViewState();
    }

    @Override
    public void resetFilterSlideViewState() {
        mFilter.resetFilterSlideViewState();
    }

    @Override
    public void initTypeFilterViewState() {
        mFilter.initTypeFilterViewState();
    }

    @Override
    public void initExtensionFilterViewState() {
        mFilter.initExtensionFilterViewState();
    }

    @Override
    public void initSeriesFilterViewState() {
        mFilter.initSeriesFilterViewState();
    }

    @Override
    public void initBrandAllFilterViewState() {
        mFilter.initBrandAllFilterViewState();
    }

    @Override
    public void getCacheAttrsFilterVOData(List<CacheAttrsFilterVO> attrsFilterVOs) {
        mFilter.getCacheAttrsFilterVOData(attrsFilterVOs);
    }

    @Override
    public void initBrandAllReset(List<CacheAttrsFilterVO> attrsFilterVOs) {
        mFilter.initBrandAllReset(attrsFilterVOs);
    }
}
