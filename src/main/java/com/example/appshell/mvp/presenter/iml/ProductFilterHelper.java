/*
 * Holds the filter logic shared by the product list screens. The view owns the data and adapters;
 * this helper reads server replies and adapter state through ProductView. It turns them into
 * CacheAttrsFilterVO rows through a JSON round trip. Then it writes the user's choices into the
 * CacheProductParamVO request and asks the view to reload. It keeps two pieces of state: the
 * attribute rows handed over for resets, and the product type code the type row last wrote.
 */
package com.example.appshell.mvp.presenter.iml;

import android.os.Bundle;

import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.CacheAttrOptionsFilterVO;
import com.example.appshell.entity.CacheAttrsFilterVO;
import com.example.appshell.entity.CacheBrandFilterVO;
import com.example.appshell.entity.CacheProductCategoryVO;
import com.example.appshell.entity.CacheProductFilterVO;
import com.example.appshell.entity.CacheProductListVO;
import com.example.appshell.entity.CacheProductTypeVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.request.CacheProductParamVO;
import com.example.appshell.mvp.view.ProductView;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表与积分商城共用的筛选逻辑：属性分组、品牌、系列、价格区间与筛选条件
 */
class ProductFilterHelper {
    /**
     * Every read and write goes through this view; the helper holds no list data of its own
     * besides mOriginalAttrs.
     */
    private final ProductView mView;
    /**
     * Set by getCacheAttrsFilterVOData and used by initBrandAllReset when no live rows are passed.
     */
    private List<CacheAttrsFilterVO> mOriginalAttrs;
    /** 品类一行上次写入请求的品类代码 */
    private String mRowTypeCode;

    ProductFilterHelper(ProductView view) {
        mView = view;
    }

    /** 入口参数：广告或菜单带来的查询条件 */
    void initRouteParams(String channelId) {
        // Route parameters are read under the full class name of HAdvertisementVO. Any other
        // parcel type is ignored and fresh parameters are used.
        Bundle bundle = mView.getBundleParams();
        CacheProductParamVO params = null;
        if (null != bundle) {
            Object routeParams = bundle.getParcelable(HAdvertisementVO.class.getName());
            if (routeParams instanceof CacheProductParamVO)
                params = (CacheProductParamVO) routeParams;
        }
        if (null == params)
            params = new CacheProductParamVO();
        // A channel brought by the route is kept; channelId only fills a blank one.
        if (QMUtil.isEmpty(params.getChannel_id()))
            params.setChannel_id(channelId);
        mView.setRequestParams(params);
        // A category name from the route becomes the search hint.
        if (!QMUtil.isEmpty(params.getCategoryName()))
            mView.setSearchHintText(params.getCategoryName());
    }

    void setProductListData() {
        CacheProductListVO listVO = mView.getProductListData();
        CacheProductCategoryVO category = null == listVO ? null : listVO.getProduct_list();
        List<CacheProductVO> products = null == category ? null : category.getList();
        // 总数取各品类的 total 之和，而非本页条数
        int total = 0;
        // The total adds each type's count, so types of 12 and 30 give 42 even when this page
        // holds 20 products; with no type info it is 0.
        if (null != category && null != category.getProduct_type())
            for (CacheProductTypeVO type : category.getProduct_type())
                total += type.getTotal();
        mView.setProductListTotalNumber(total);
        mView.setProductListData(products);
    }

    /** 按 attr_key 把属性选项分组 */
    void setFilterProductAttrData() {
        // With no reply or no options, the attribute rows already shown stay untouched.
        CacheProductFilterVO filterVO = mView.getFilterProductAttrData();
        if (null == filterVO || QMUtil.isEmpty(filterVO.getOptions()))
            return;
        // LinkedHashMap keeps first-seen order, so option keys color, size, color give a color row
        // with two options, then a size row with one.
        Map<String, List<CacheAttrOptionsFilterVO>> groups = new LinkedHashMap<>();
        for (CacheAttrOptionsFilterVO option : filterVO.getOptions()) {
            String key = QMUtil.checkStr(option.getAttr_key());
            if (!groups.containsKey(key))
                groups.put(key, new ArrayList<>());
            groups.get(key).add(option);
        }
        List<CacheAttrsFilterVO> attrs = new ArrayList<>();
        // 品牌一行不列选项，点开品牌抽屉选择
        if (!QMUtil.isEmpty(filterVO.getBrand()))
            attrs.add(attr("brand_code", "品牌", null));
        // The brand row, when present, stays first and has no options; every other group is
        // non-empty, so get(0) always has an option to name the row.
        for (Map.Entry<String, List<CacheAttrOptionsFilterVO>> group : groups.entrySet())
            attrs.add(attr(group.getKey(), group.getValue().get(0).getAttr_name(), group.getValue()));
        mView.setFilterProductAttrData(attrs);
    }

    /** 品牌列表：接口返回的品牌转为 CBrandVO */
    void setFilterProductBrandAllData() {
        List<CBrandVO> brands = mView.getFilterProductBrandAllData();
        // The filter reply is used only when the view has no brand list, and an empty list is
        // still sent so the view gets a value.
        if (QMUtil.isEmpty(brands)) {
            CacheProductFilterVO filterVO = mView.getFilterProductAttrData();
            brands = new ArrayList<>();
            if (null != filterVO && null != filterVO.getBrand()) {
                for (CacheBrandFilterVO brand : filterVO.getBrand())
                    brands.add(new CBrandVO().setPKID(brand.getBrand_id()).setCODE(brand.getBrand_code()).setNAME(brand.getBrand_name()));
            }
        }
        mView.setFilterProductBrandAllData(brands);
    }

    void setFilterProductSeriesData() {
        // The fixed key SERIES lets handlerFilterProductSeriesRequest find and remove this row
        // later.
        mView.setFilterProductSeriesData(attr("SERIES", "系列", mView.getFilterProductSeriesData()));
    }

    /** 一行筛选属性：键、名称与选项(选项按 CacheAttrOptionsFilterVO 的字段转换) */
    private static CacheAttrsFilterVO attr(String key, String name, Object options) {
        // The map keys must match the JSON field names of CacheAttrsFilterVO. The options pass
        // through the same conversion, so plain maps become option objects.
        Map<String, Object> json = new HashMap<>();
        json.put("attr_key", key);
        json.put("attr_name", name);
        json.put("attr_options", options);
        return JsonUtils.toObject(JsonUtils.toJson(json), CacheAttrsFilterVO.class);
    }

    private List<CBrandVO> selectedBrands() {
        List<CBrandVO> selected = new ArrayList<>();
        // Selection is read from the adapter's current brand items, so it reflects the drawer as
        // shown.
        List<CBrandVO> brands = mView.getFilterProductBrandAllDataByAdapter();
        if (null != brands)
            for (CBrandVO brand : brands)
                if (brand.isSelected())
                    selected.add(brand);
        return selected;
    }

    /** 去掉已有的系列一行，只选了一个品牌时才加载该品牌的系列 */
    void handlerFilterProductSeriesRequest() {
        // The loop runs backwards so that removing a row does not shift the rows still to be
        // checked.
        for (int i = mView.getFilterItemCount() - 1; i >= 0; i--)
            if ("SERIES".equals(mView.getFilterItemData(i).getAttr_key()))
                mView.removeFilterProductAttrData(i);
        List<CBrandVO> selected = selectedBrands();
        // A series request goes out only for exactly one selected brand, keyed by its PKID; none
        // or several selected brands leave no series row.
        if (selected.size() == 1)
            mView.sendProductSeriesCacheRequest(String.valueOf(selected.get(0).getPKID()));
    }

    /** 把侧栏选择写入请求参数并从第一页重新请求 */
    void setFilterCondition() {
        CacheProductParamVO params = mView.getProductRequestParamData();
        // Fresh parameters are used when the view has none; setRequestParams stores them below.
        if (null == params)
            params = new CacheProductParamVO();
        List<String> brandCodes = new ArrayList<>();
        List<String> brandIds = new ArrayList<>();
        for (CBrandVO brand : selectedBrands()) {
            brandCodes.add(brand.getCODE());
            brandIds.add(String.valueOf(brand.getPKID()));
        }
        // Both brand lists are rebuilt on every call, so deselected brands drop out and an empty
        // selection sends empty lists.
        params.setBrand_code(brandCodes).setBrand_ids(brandIds);
        String min = QMUtil.checkStr(mView.getFilterProductMinPriceData());
        String max = QMUtil.checkStr(mView.getFilterProductMaxPriceData());
        // A minimum of "100" with an empty maximum sends "100-"; two empty bounds clear the price
        // condition.
        params.setPrice(min.isEmpty() && max.isEmpty() ? null : min + "-" + max);
        // Checked option codes are grouped by attr_key, so red and blue under color become one
        // list for color; the map is rebuilt each time, so unchecked options vanish.
        HashMap<String, List<String>> options = new HashMap<>();
        List<CacheAttrsFilterVO> attrs = mView.getFilterProductExtensionDataByAdapter();
        if (null != attrs) {
            for (CacheAttrsFilterVO attr : attrs) {
                if (null == attr.getAttr_options())
                    continue;
                for (CacheAttrOptionsFilterVO option : attr.getAttr_options()) {
                    if (!option.isChecked())
                        continue;
                    String key = QMUtil.checkStr(option.getAttr_key());
                    if (!options.containsKey(key))
                        options.put(key, new ArrayList<>());
                    options.get(key).add(option.getCode());
                }
            }
        }
        params.setProduct_type_options(options);
        // Each flag is "1" when checked and null otherwise, so unchecking clears it.
        params.setIs_new(common("新品")).setIs_hot(common("热销")).setIn_stock(common("有货"));
        CacheAttrsFilterVO type = mView.getFilterProductTypeLargeData();
        // The type row's selected option carries the product type code as its attr_key.
        String picked = null == type || QMUtil.isEmpty(type.getSelectAttrOptions()) ? null : type.getSelectAttrOptions().get(0).getAttr_key();
        // 品类一行选中的品类写入条件；清空后只去掉此前由这一行写入的品类，入口带来的品类不动
        if (null != picked || null != mRowTypeCode && mRowTypeCode.equals(params.getProduct_type_code()))
            params.setProduct_type_code(picked);
        // This code is remembered so a later clear removes only what this row wrote. A route type
        // T1 with nothing picked stays T1. Picking T2 writes T2, and clearing then sets null.
        mRowTypeCode = picked;
        // Parameters are stored before the price view, top conditions and drawer are updated, and
        // the reload comes last so it uses them.
        mView.setRequestParams(params);
        mView.setFilterPriceViewState(min, max);
        mView.buildTopFilterCondition();
        mView.closeDrawerLayout(1);
        mView.resetPageAndSendRequest(true);
    }

    /** 常规筛选(新品、热销、有货)选中时为 "1" */
    private String common(String name) {
        List<CacheAttrOptionsFilterVO> commons = mView.getFilterProductCommonDataByAdapter();
        if (null != commons)
            for (CacheAttrOptionsFilterVO option : commons)
                if (option.isChecked() && name.equals(option.getName()))
                    return "1";
        return null;
    }

    /**
     * The top conditions are rebuilt before the top view is refreshed, then the list is requested
     * again with false.
     */
    void setFilterTopViewState() {
        mView.buildTopFilterCondition();
        mView.setTopFilterViewState();
        mView.resetPageAndSendRequest(false);
    }

    void resetFilterSlideViewState() {
        // The adapter's rows are reset when present; otherwise the rows saved by
        // getCacheAttrsFilterVOData are.
        initBrandAllReset(mView.getFilterProductExtensionDataByAdapter());
        List<CBrandVO> brands = mView.getFilterProductBrandAllDataByAdapter();
        if (null != brands)
            for (CBrandVO brand : brands)
                brand.setSelected(false);
        mView.resetFilterCommonViewState();
        mView.resetFilterPriceViewState();
        mView.setFilterExtensionViewState();
        mView.setFilterBrandAllViewState(null);
    }

    /** 品类一行取首次列表回复的各品类；选项的 attr_key 为品类代码 */
    void initTypeFilterViewState() {
        CacheProductListVO listVO = mView.getProductListData();
        List<CacheProductTypeVO> types = null == listVO || null == listVO.getProduct_list() ? null : listVO.getProduct_list().getProduct_type();
        if (null == mView.getFilterProductTypeLargeData() && !QMUtil.isEmpty(types)) {
            List<Map<String, Object>> options = new ArrayList<>();
            for (CacheProductTypeVO type : types) {
                Map<String, Object> option = new HashMap<>();
                // The id is the option's position, so the first type gets 0.
                option.put("id", options.size());
                option.put("code", type.getCode());
                option.put("name", type.getName());
                option.put("attr_key", type.getCode());
                // Only the first nine types are shown at first, so twelve types show nine and hide
                // three.
                option.put("show", options.size() < 9);
                options.add(option);
            }
            mView.setFilterProductTypeData(attr("product_type_code", "类型", options));
        }
        mView.setFilterTypeLargeViewState();
    }

    void initExtensionFilterViewState() {
        mView.setFilterExtensionViewState();
    }

    void initSeriesFilterViewState() {
        mView.setFilterCommonSmallViewState();
    }

    void initBrandAllFilterViewState() {
        mView.setFilterBrandAllViewState(null);
    }

    /** 记下首次绑定的扩展属性，重置时恢复为未选 */
    void getCacheAttrsFilterVOData(List<CacheAttrsFilterVO> attrs) {
        // The list is kept by reference, so a later reset unchecks the same objects the view
        // holds.
        mOriginalAttrs = attrs;
    }

    void initBrandAllReset(List<CacheAttrsFilterVO> attrs) {
        // Null rows fall back to the saved list; if that is null too, nothing is reset.
        List<CacheAttrsFilterVO> target = null == attrs ? mOriginalAttrs : attrs;
        if (null == target)
            return;
        for (CacheAttrsFilterVO attr : target) {
            // Clears the chosen options and unchecks every option of each row; the list is not
            // reloaded.
            attr.setSelectAttrOptions(null);
            if (null != attr.getAttr_options())
                for (CacheAttrOptionsFilterVO option : attr.getAttr_options())
                    option.setChecked(false);
        }
    }
}
