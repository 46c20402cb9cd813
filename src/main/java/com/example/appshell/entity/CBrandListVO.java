/*
 * Wraps a list of CBrandVO; the list stays null unless set from outside.
 */
package com.example.appshell.entity;

import java.util.List;

public class CBrandListVO {
    private List<CBrandVO> BRAND_LIST;

    public List<CBrandVO> getBRAND_LIST() {
        return BRAND_LIST;
    }
}
