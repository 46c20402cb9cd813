/*
 * Holds the CART_LIST grouped by cart type and returns it by reference from its getter.
 */
package com.example.appshell.entity;

import java.util.List;

public class CShopCartTypeListVO {
    private List<CShopCartTypeVO> CART_LIST;

    public List<CShopCartTypeVO> getCART_LIST() {
        return CART_LIST;
    }
}
