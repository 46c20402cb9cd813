/*
 * Wraps one advertisement so it can be bound and routed as a single menu cell.
 */
package com.example.appshell.module.point.row.column;

import com.example.appshell.entity.HAdvertisementVO;

/**
 * 菜单行里的一格，对应一个广告
 */
public class MenuColumn {

    public final HAdvertisementVO ad;

    public MenuColumn(HAdvertisementVO ad) {
        this.ad = ad;
    }
}
