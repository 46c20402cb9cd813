package com.example.appshell.module.searchstore.item;

import java.util.ArrayList;

/**
 * 热门城市列表，作为一行显示
 */
public class HotCities extends ArrayList<HotCity> {
}
