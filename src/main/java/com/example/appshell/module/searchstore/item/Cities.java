/*
 * Builds the flat CITIES list and the HOT_CITIES selection once, when the class loads, from the
 * provinces stored by SPManage. A province whose name contains one of the municipality names
 * becomes a single City. Its cityId is the first child's id, or 0 if it has no children. Every
 * other province adds one City per child. HOT_CITIES then takes, for each hotCities name in order,
 * the first City whose name contains it. If no provinces are stored, both lists stay empty.
 */
package com.example.appshell.module.searchstore.item;

import com.example.appshell.BaseApplication;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.CityVO;
import com.example.appshell.entity.ProvinceVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 所有的城市
 */
public final class Cities {

    // 直辖市
    private final static List<String> municipality = new ArrayList<>(Arrays.asList("天津", "北京", "重庆", "上海"));

    // 热门城市
    private final static List<String> hotCities = new ArrayList<>(Arrays.asList("天津", "北京", "广州", "合肥", "南京", "苏州", "深圳", "重庆", "厦门", "武汉", "西安", "成都"));

    public final static List<City> CITIES = new ArrayList<>();
    public final static HotCities HOT_CITIES = new HotCities();

    static {

        List<ProvinceVO> provinces = SPManage.getInstance(BaseApplication.getInstance()).getProvinces();
        if (provinces != null) {
            for (ProvinceVO province : provinces) {
                boolean b = false;
                int cityId = 0;
                for (int i = 0; i < municipality.size(); i++) {
                    if (province.getAREA_NAME().contains(municipality.get(i))) {
                        // Removing the matched name, followed at once by the break, means each
                        // municipality name matches at most one province.
                        municipality.remove(i);
                        if (province.getCHILDREN() != null && province.getCHILDREN().size() > 0) {
                            // cityId stays 0 when the province has no children.
                            cityId = province.getCHILDREN().get(0).getAREA_ID();
                        }
                        CITIES.add(new City(province.getAREA_NAME(), province.getAREA_ID(), cityId));
                        b = true;
                        break;
                    }
                }

                if (!b) {
                    List<CityVO> children = province.getCHILDREN();
                    if (children != null) {
                        for (CityVO child : children) {
                            CITIES.add(new City(child.getAREA_NAME(), province.getAREA_ID(), child.getAREA_ID()));
                        }
                    }
                }
            }

            // Hot-city order follows hotCities, not CITIES. A name with no matching City is
            // skipped, and the HotCity gets the short hotCities name rather than the full City
            // name.
            for (String hotCity : hotCities) {
                for (City city : CITIES) {
                    if (city.name.contains(hotCity)) {
                        HOT_CITIES.add(new HotCity(hotCity, city.provinceId, city.cityId));
                        break;
                    }
                }
            }


        }
    }

}
