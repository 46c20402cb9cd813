/*
 * Copies the screen's incoming bundle and, when it carries an ad request, adds that request
 * converted into the product-list parameter type so the inherited list screen can use it.
 */
package com.example.appshell.activity.product;

import android.os.Bundle;

import com.example.appshell.entity.ProductsAdRequestVO;
import com.example.appshell.entity.request.CacheProductParamVO;
import com.example.appshell.utils.gson.JsonUtils;

/**
 * 广告商品列表(app_type 24)：广告给出的查询条件按商品列表的入口参数处理
 */
public class ProductsAdActivity extends ProductsActivity {

    @Override
    public Bundle getBundleParams() {
        // The copy constructor makes a new Bundle, so adding the converted entry leaves
        // getBundle()'s bundle unchanged.
        Bundle bundle = new Bundle(getBundle());
        ProductsAdRequestVO request = bundle.getParcelable(ProductsAdRequestVO.class.getSimpleName());
        if (request != null) {
            // The conversion goes through JSON text, so values carry over only where field names
            // match.
            bundle.putParcelable(CacheProductParamVO.class.getSimpleName(), JsonUtils.toObject(JsonUtils.toJson(request), CacheProductParamVO.class));
        }
        return bundle;
    }
}
