/*
 * Mutable holder for a topic draft: title, text, picked local images, products, stores, brands, a
 * map point and a label. Each field has a plain getter and setter with no checks, so any field,
 * list or not, may be null until it is set.
 */
package com.example.appshell.topics.data;

import com.baidu.mapapi.search.core.PoiInfo;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.entity.LabelEntity;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.topoicpublish.LocalImage;

import java.util.List;

public class PublishDraftData {
    private String title;
    private String content;
    private List<LocalImage> images;
    private List<CacheProductVO> products;
    private List<WRetailStoreVO> stores;
    private List<CBrandVO> selectedBrands;
    /**
     * A PoiInfo from the Baidu map SDK's search results, held as given.
     */
    private PoiInfo selectedPoi;
    /**
     * Only one label is kept per draft, unlike the brand, store and product lists.
     */
    private LabelEntity labelEntity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<LocalImage> getImages() {
        return images;
    }

    /**
     * Stores the list reference itself, so later edits to the caller's list also show up in the
     * draft.
     */
    public void setImages(List<LocalImage> images) {
        this.images = images;
    }

    public List<CacheProductVO> getProducts() {
        return products;
    }

    public void setProducts(List<CacheProductVO> products) {
        this.products = products;
    }

    public List<WRetailStoreVO> getStores() {
        return stores;
    }

    public void setStores(List<WRetailStoreVO> stores) {
        this.stores = stores;
    }

    public List<CBrandVO> getSelectedBrands() {
        return selectedBrands;
    }

    public void setSelectedBrands(List<CBrandVO> selectedBrands) {
        this.selectedBrands = selectedBrands;
    }

    public PoiInfo getSelectedPoi() {
        return selectedPoi;
    }

    public void setSelectedPoi(PoiInfo selectedPoi) {
        this.selectedPoi = selectedPoi;
    }

    public LabelEntity getLabelEntity() {
        return labelEntity;
    }

    public void setLabelEntity(LabelEntity labelEntity) {
        this.labelEntity = labelEntity;
    }
}
