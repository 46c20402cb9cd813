/*
 * Fills the top of the spec sheet from each product detail the shared view model publishes: code,
 * name, price and the first still image. A null emission, which is the view model's failure
 * signal, or a missing product is ignored. In that case the header keeps whatever it showed
 * before.
 */
package com.example.appshell.activity.product;

import android.view.View;

import androidx.lifecycle.Observer;

import com.example.appshell.common.GlideManage;
import com.example.appshell.databinding.FragmentProductsDetailsSpecBinding;
import com.example.appshell.entity.CacheProductDetailObjVO;
import com.example.appshell.entity.CacheProductDetailVO;
import com.example.appshell.entity.CacheProductImageVO;
import com.example.appshell.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格弹层顶部：当前SKU的图片、价格与编码
 */
public class ProductsDetailsSpecSkuObserver implements Observer<CacheProductDetailObjVO> {
    private final ProductsDetailsSpecFragment fragment;
    private final View view;

    public ProductsDetailsSpecSkuObserver(ProductsDetailsSpecFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(CacheProductDetailObjVO vo) {
        if (vo == null || vo.getProduct() == null)
            return;
        CacheProductDetailVO product = vo.getProduct();
        FragmentProductsDetailsSpecBinding binding = fragment.getBinding();
        binding.tvPdgCode.setText(product.getCode());
        // The template check ignores case, and a null product_tpl simply counts as not points. A
        // points product shows e.g. "200积分" with the currency unit hidden; any other product shows
        // the comma-formatted sale price.
        boolean jifen = fragment.getTPL_JIFEN().equalsIgnoreCase(product.getProduct_tpl());
        binding.tvPdPriceUnit.setVisibility(jifen ? View.GONE : View.VISIBLE);
        binding.tvPdgPdPrice.setText(jifen ? product.getPoints() + "积分" : NumberUtils.formatPriceWithComma(product.getSale_price()));
        binding.tvProductUserNeed.setText(product.getName());
        // Video entries and entries without img_src are skipped. The full list goes to the
        // big-image viewer, so opening it at index 0 starts at the image shown in the header.
        List<String> images = new ArrayList<>();
        if (product.getImages() != null) {
            for (CacheProductImageVO image : product.getImages()) {
                if (!image.isVideo() && image.getImg_src() != null)
                    images.add(image.getImg_src().getBig());
            }
        }
        // With no usable image, the previous image and its click listener stay as they were.
        if (!images.isEmpty()) {
            GlideManage.displayImage(view.getContext(), images.get(0), binding.ivPdgPdimg);
            binding.ivPdgPdimg.setOnClickListener(v -> fragment.openBigImageActivity(0, images));
        }
    }
}
