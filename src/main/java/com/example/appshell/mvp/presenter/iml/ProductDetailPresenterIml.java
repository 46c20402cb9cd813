/*
 * Splits a product detail reply into the lists the detail screen shows. The carousel gets every
 * image, including videos. The content list gets only the non-video images, and the big-image list
 * gets their large URLs. Base attributes go to the view last. The recommendation count and list
 * come from the recommendation reply, with zero when there is none.
 */
package com.example.appshell.mvp.presenter.iml;

import com.example.appshell.entity.CacheProductDetailVO;
import com.example.appshell.entity.CacheProductImageVO;
import com.example.appshell.entity.CacheProductRecommendListVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.mvp.presenter.ProductDetailPresenter;
import com.example.appshell.mvp.view.ProductDetailView;
import com.example.appshell.utils.QMUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailPresenterIml implements ProductDetailPresenter {
    private final ProductDetailView mView;

    public ProductDetailPresenterIml(ProductDetailView view) {
        mView = view;
    }

    /** 轮播图(含视频)、大图列表、图文详情与基本信息 */
    @Override
    public void setProductDetailData() {
        CacheProductDetailVO detail = mView.getProductDetailData();
        if (null == detail)
            return;
        // A missing image list is treated as empty, so the view still receives empty lists instead
        // of null.
        List<CacheProductImageVO> images = null == detail.getImages() ? new ArrayList<>() : detail.getImages();
        List<String> bigImages = new ArrayList<>();
        List<CacheProductImageVO> contentImages = new ArrayList<>();
        for (CacheProductImageVO image : images) {
            // Videos stay in the carousel list but are left out of the content and big-image
            // lists; three images with one video give 3, 2 and at most 2 entries.
            if (image.isVideo())
                continue;
            contentImages.add(image);
            // The large URL nested in img_src wins over the image's own big field; empty URLs are
            // skipped.
            String big = null != image.getImg_src() ? image.getImg_src().getBig() : image.getBig();
            if (!QMUtil.isEmpty(big))
                bigImages.add(big);
        }
        mView.setProductDetailImageData(images);
        mView.setProductDetailBigImageData(bigImages);
        mView.setProductDetailImageType6Data(contentImages);
        mView.setProductDetailBaseAttrData(detail);
    }

    @Override
    public void setProductRecommendListData() {
        CacheProductRecommendListVO recommend = mView.getProductRecommendListData();
        List<CacheProductVO> products = null == recommend ? null : recommend.getProduct_list();
        // The count is taken from the same list that is passed on, so the two always agree.
        mView.setProductRecommendListTotalNumber(null == products ? 0 : products.size());
        mView.setProductRecommendListData(products);
    }
}
