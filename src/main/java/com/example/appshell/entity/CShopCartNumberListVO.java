/*
 * Holds the CART_LIST of per-cart number entries and exposes it through one getter without
 * copying.
 */
package com.example.appshell.entity;

import java.util.List;

public class CShopCartNumberListVO {
    private List<CShopCartNumberVO> CART_LIST;

    public List<CShopCartNumberVO> getCART_LIST() {
        return CART_LIST;
    }
}
