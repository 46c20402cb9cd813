package com.example.appshell.module.searchstore;

import com.example.appshell.entity.NewCity;

import java.util.ArrayList;

/**
 * 服务端返回的热门城市，作为一行显示
 */
public class NewCities extends ArrayList<NewCity> {
}
