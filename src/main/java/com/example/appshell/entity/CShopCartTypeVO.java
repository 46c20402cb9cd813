/*
 * Groups the cart lines of one CART_TYPE: the current CART_GOODS, a separately settable
 * OLD_CART_GOODS list, a CART_GOODS_COUNT, an attached UrlConfigurationVO, and group-level checked
 * and editChecked flags.
 */
package com.example.appshell.entity;

import java.util.List;

public class CShopCartTypeVO {
    private int CART_TYPE;
    private List<CShopCartProductVO> CART_GOODS;
    private List<CShopCartProductVO> OLD_CART_GOODS;
    /**
     * CART_GOODS_COUNT is stored on its own and never recomputed from CART_GOODS, so the two can
     * differ.
     */
    private int CART_GOODS_COUNT;
    private UrlConfigurationVO urlConfigurationVO;
    /**
     * These group flags are independent of the per-product flags in CShopCartProductVO; nothing
     * here passes a change from one to the other.
     */
    private boolean editChecked;
    private boolean checked;

    public int getCART_TYPE() {
        return CART_TYPE;
    }

    public List<CShopCartProductVO> getCART_GOODS() {
        return CART_GOODS;
    }

    public List<CShopCartProductVO> getOLD_CART_GOODS() {
        return OLD_CART_GOODS;
    }

    /**
     * Stores the given list reference, so later changes to that list are seen through
     * getOLD_CART_GOODS.
     */
    public void setOLD_CART_GOODS(List<CShopCartProductVO> OLD_CART_GOODS) {
        this.OLD_CART_GOODS = OLD_CART_GOODS;
    }

    public int getCART_GOODS_COUNT() {
        return CART_GOODS_COUNT;
    }

    public UrlConfigurationVO getUrlConfigurationVO() {
        return urlConfigurationVO;
    }

    public void setUrlConfigurationVO(UrlConfigurationVO urlConfigurationVO) {
        this.urlConfigurationVO = urlConfigurationVO;
    }

    public boolean isEditChecked() {
        return editChecked;
    }

    public void setEditChecked(boolean editChecked) {
        this.editChecked = editChecked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
