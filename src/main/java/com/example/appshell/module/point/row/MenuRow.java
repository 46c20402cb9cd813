/*
 * Holds the advertisement list for one row; the constructor keeps the same list reference it was
 * given.
 */
package com.example.appshell.module.point.row;

import com.example.appshell.entity.HAdvertisementVO;

import java.util.List;

/**
 * 一行横向滑动的广告菜单
 */
public class MenuRow {

    public final List<HAdvertisementVO> ads;

    public MenuRow(List<HAdvertisementVO> ads) {
        this.ads = ads;
    }
}
