/*
 * Drives the points-mall product list. Route parameters, the product list, brands, series,
 * attribute rows and drawer state go to a ProductFilterHelper built on the same view. This class
 * handles the mall-specific parts itself: the search keyword from the points search page, the top
 * category bar, and the attribute request for the chosen product type.
 */
package com.example.appshell.mvp.presenter.iml;

import android.os.Bundle;

import com.example.appshell.entity.CacheAttrsFilterVO;
import com.example.appshell.entity.CacheProductCategoryObjVO;
import com.example.appshell.entity.CacheProductChannelCategoryListVO;
import com.example.appshell.entity.LocalHistorySearchVO;
import com.example.appshell.entity.request.CacheProductParamVO;
import com.example.appshell.mvp.presenter.PointMallPresenter;
import com.example.appshell.mvp.view.PointMallView;
import com.example.appshell.utils.QMUtil;

import java.util.List;

public class PointMallPresenterIml implements PointMallPresenter {
    private final PointMallView mView;
    /**
     * The helper is built on the same view, so both objects act on one set of view state and
     * request parameters.
     */
    private final ProductFilterHelper mFilter;

    public PointMallPresenterIml(PointMallView view) {
        mView = view;
        mFilter = new ProductFilterHelper(view);
    }

    /** 积分商城的渠道为 2；从积分搜索页来时带上搜索词 */
    @Override
    public void initRouteParams() {
        // The helper runs first so request parameters exist before the keyword is added; channel 2
        // is used only when the route parameters carry no channel.
        mFilter.initRouteParams("2");
        Bundle bundle = mView.getBundleParams();
        // The search term is stored under the simple name of LocalHistorySearchVO; with no bundle
        // or no entry, the parameters stay as the helper set them.
        LocalHistorySearchVO search = null == bundle ? null : bundle.getParcelable(LocalHistorySearchVO.class.getSimpleName());
        CacheProductParamVO params = mView.getProductRequestParamData();
        // The keyword goes onto whatever parameters object the view returns after the helper has
        // stored its own.
        if (null != search && null != params)
            params.setKeyword(search.getName());
    }

    @Override
    public void setProductListData() {
        mFilter.setProductListData();
    }

    /** 顶部分类：接口返回的分类列表 */
    @Override
    public void setProductCategoryListData() {
        CacheProductChannelCategoryListVO listVO = mView.getProductCategoryListData();
        // Without a reply, the view receives null instead of a list.
        mView.setProductCategoryListData(null == listVO ? null : listVO.getList());
    }

    /** 选中一个分类后按分类重新请求 */
    @Override
    public void setProductCategoryFilterData() {
        CacheProductCategoryObjVO category = mView.getProductCategoryFilterData();
        CacheProductParamVO params = mView.getProductRequestParamData();
        // With no chosen category or no parameters, nothing changes and no request is sent.
        if (null == category || null == params)
            return;
        // Code and name replace any earlier category. The title, popup state and a reload from the
        // first page follow in that order.
        params.setCategory_code(category.getCODE()).setCategoryName(category.getNAME());
        mView.setRequestParams(params);
        mView.setProductCategoryTitle(category.getNAME());
        mView.setProductCategoryPopupWindowState();
        mView.resetPageAndSendRequest(true);
    }

    @Override
    public void resetCategory() {
        // Only the title changes here; resetCategoryFilterData clears the code and name. A full
        // clear needs both calls, and neither one reloads.
        mView.setProductCategoryTitle("全部");
    }

    @Override
    public void resetCategoryFilterData() {
        CacheProductParamVO params = mView.getProductRequestParamData();
        if (null != params)
            params.setCategory_code(null).setCategoryName(null);
    }

    /** 商品类型变化后，重新取该类型的扩展属性 */
    @Override
    public void setTypeFilterExtensionAttrCondition() {
        CacheAttrsFilterVO typeVO = mView.getFilterProductTypeLargeData();
        // Only the first selected option of the type row is used, and its attr_key is the product
        // type code set by the helper. With no selection, the request without arguments is sent.
        if (null != typeVO && !QMUtil.isEmpty(typeVO.getSelectAttrOptions()))
            mView.sendProductAttrOptionsCacheRequest(typeVO.getSelectAttrOptions().get(0));
        else
            mView.sendProductAttrOptionsCacheRequest();
    }

    @Override
    public void setFilterProductAttrData() {
        // This and the remaining methods delegate unchanged to the shared helper.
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
}
