/*
 * Shows a product's parameters in a dialog as label and value lines. The product travels through
 * the fragment arguments as a JSON string and is rebuilt from them in initView, so the content is
 * restored when the fragment is recreated.
 */
package com.example.appshell.storerelated.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.entity.CacheProductDetailVO;
import com.example.appshell.utils.gson.JsonUtils;

/**
 * 商品参数
 */
public class ProductsPropertyDialog extends BaseDialogFragment {
    private static final String KEY_PRODUCT = "key_product";

    public static ProductsPropertyDialog newInstance(CacheProductDetailVO product) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PRODUCT, JsonUtils.toJson(product));
        return newInstance(ProductsPropertyDialog.class, bundle);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_products_property;
    }

    @Override
    public void initView() {
        mView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        CacheProductDetailVO product = JsonUtils.toObject(requireArguments().getString(KEY_PRODUCT), CacheProductDetailVO.class);
        // A missing or unparsable argument leaves only the close button wired.
        if (product == null) return;
        LinearLayout container = mView.findViewById(R.id.ll_property);
        String[][] rows = {{"品牌", product.getBrand_name()}, {"名称", product.getName()},
                {"型号", product.getAlias()}, {"商品编号", product.getCode()}};
        for (String[] row : rows) {
            // Rows whose value is null or empty are left out, so a product without a model shows
            // only the other lines; the padding is in pixels.
            if (TextUtils.isEmpty(row[1])) continue;
            TextView text = new TextView(mContext);
            text.setText(row[0] + "：" + row[1]);
            text.setPadding(0, 12, 0, 12);
            container.addView(text);
        }
    }
}
