/*
 * Builds the parallel lists a three-level province/city/district picker needs from the province
 * tree cached by SPManage, and maps saved area ids back to picker indexes.
 * sendGetProviceCityDistrictRequest fetches the area tree from the server and caches its
 * provinces, so it must succeed once before setProvinceCityDistricts has anything to read. Through
 * setCity/setDistrict or their Empty variants, each province appends exactly one entry to every
 * level list. Placeholder entries with empty names fill any level that has no children, so index i
 * in one list always matches index i in the others.
 */
package com.example.appshell.utils;

import android.app.Activity;
import android.content.Context;

import com.example.appshell.common.SPManage;
import com.example.appshell.entity.CityVO;
import com.example.appshell.entity.CountryListVO;
import com.example.appshell.entity.CountryVO;
import com.example.appshell.entity.DistrictVO;
import com.example.appshell.entity.ProvinceVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListener;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * @description: 省市区地址数据工具类
 */
public class AreaUtils {
    /**
     * Any list argument may be null and is then skipped. The others are appended to, never
     * cleared, so callers must pass empty lists. When nothing is cached, all lists stay unchanged.
     * For example, province A with city X (districts d1, d2) and city Y (no districts) gives
     * options1Items [A], options2Items [[X, Y]] and options3Items [[[d1, d2], [""]]].
     */
    public static void setProvinceCityDistricts(Context mContext,
                                                List<ProvinceVO> provinces,
                                                List<List<CityVO>> cities,
                                                List<List<List<DistrictVO>>> districts,
                                                List<String> options1Items,
                                                List<ArrayList<String>> options2Items,
                                                List<ArrayList<ArrayList<String>>> options3Items) {
        List<ProvinceVO> provinceLists = SPManage.getInstance(mContext).getProvinces();
        if (QMUtil.isEmpty(provinceLists)) {
            return;
        }
        if (provinces != null) {
            provinces.addAll(provinceLists);
        }

        for (ProvinceVO pb : provinceLists) {
            if (null != options1Items) {
                options1Items.add(pb.getAREA_NAME());
            }
            List<CityVO> cityLists = pb.getCHILDREN();
            if (QMUtil.isNotEmpty(cityLists)) {
                setCity(cityLists, cities, districts, options2Items, options3Items);
            } else {
                setCityEmpty(cities, districts, options2Items, options3Items);
            }
        }
    }

    private static void setCity(List<CityVO> cityLists,
                                List<List<CityVO>> cities,
                                List<List<List<DistrictVO>>> districts,
                                List<ArrayList<String>> options2Items,
                                List<ArrayList<ArrayList<String>>> options3Items) {
        if (cities != null) {
            // cities receives the province's own city list, while the names below are copied into
            // new lists.
            cities.add(cityLists);
        }
        ArrayList<String> optionCityNames = new ArrayList<>();
        // 该省的所有城市区县封装集合
        ArrayList<List<DistrictVO>> optionCityDistricts = new ArrayList<>();
        ArrayList<ArrayList<String>> optionCityDistrictNames = new ArrayList<>();
        for (CityVO vo : cityLists) {
            optionCityNames.add(vo.getAREA_NAME());
            // setDistrict adds exactly one entry per city, even one without districts, so the
            // district lists stay aligned with cityLists.
            setDistrict(vo, optionCityDistricts, optionCityDistrictNames);
        }
        if (null != options2Items) {
            options2Items.add(optionCityNames);
        }
        if (null != districts) {
            districts.add(optionCityDistricts);
        }
        if (null != options3Items) {
            options3Items.add(optionCityDistrictNames);
        }
    }

    private static void setCityEmpty(List<List<CityVO>> cities,
                                     List<List<List<DistrictVO>>> districts,
                                     List<ArrayList<String>> options2Items,
                                     List<ArrayList<ArrayList<String>>> options3Items) {
        // 无城市的情况
        List<CityVO> CityLists = new ArrayList<>();
        // A single city with an empty name stands in for the missing cities, so the picker still
        // has one entry in the second column for this province, and the district level gets one
        // empty entry beneath it.
        CityVO cityVO = new CityVO();
        cityVO.setAREA_NAME("");
        CityLists.add(cityVO);

        ArrayList<String> optionCityNames = new ArrayList<>();
        optionCityNames.add("");

        if (null != cities) {
            cities.add(CityLists);
        }
        if (null != options2Items) {
            options2Items.add(optionCityNames);
        }

        // 无城市  地区也赋值空的数据
        List<List<DistrictVO>> optionCityDistrictsNoData = new ArrayList<>();
        List<DistrictVO> districtVOS = new ArrayList<>();
        DistrictVO districtVO = new DistrictVO();
        districtVO.setAREA_NAME("");
        districtVOS.add(districtVO);
        optionCityDistrictsNoData.add(districtVOS);

        ArrayList<ArrayList<String>> optionCityDistrictNamesNoData = new ArrayList<>();
        ArrayList<String> optionCityDistrictNamesNoDataSub = new ArrayList<>();
        optionCityDistrictNamesNoDataSub.add("");
        optionCityDistrictNamesNoData.add(optionCityDistrictNamesNoDataSub);

        if (null != districts) {
            districts.add(optionCityDistrictsNoData);
        }
        if (null != options3Items) {
            options3Items.add(optionCityDistrictNamesNoData);
        }

    }

    private static void setDistrict(CityVO vo, List<List<DistrictVO>> optionCityDistricts, ArrayList<ArrayList<String>> optionCityDistrictNames) {
        List<DistrictVO> districtLists = vo.getCHILDREN();
        if (QMUtil.isNotEmpty(districtLists)) {
            optionCityDistricts.add(districtLists);
            // 该城市的所有地区列表
            ArrayList<String> cityAreaDisNames = new ArrayList<>();
            for (DistrictVO d : districtLists) {
                cityAreaDisNames.add(d.getAREA_NAME());
            }
            optionCityDistrictNames.add(cityAreaDisNames);
        } else {
            setDistrictEmpty(optionCityDistricts, optionCityDistrictNames);
        }
    }

    /**
     * Supplies one empty-name district, so a city without districts still gets a third-column
     * entry at its index.
     */
    private static void setDistrictEmpty(List<List<DistrictVO>> optionCityDistricts, ArrayList<ArrayList<String>> optionCityDistrictNames) {
        // 添加空的地区数据
        List<DistrictVO> districtLists = new ArrayList<>();
        DistrictVO districtVO = new DistrictVO();
        districtVO.setAREA_NAME("");
        districtLists.add(districtVO);
        optionCityDistricts.add(districtLists);

        ArrayList<String> optionCityDistrict = new ArrayList<>();
        optionCityDistrict.add("");
        optionCityDistrictNames.add(optionCityDistrict);
    }

    /**
     * Returns 0 when the id is not found, which is also the index of the first province, so a miss
     * looks like a match at 0.
     */
    public static int getSelectOptionsByProviceId(List<ProvinceVO> provinces, int proviceId) {
        for (int i = 0; i < provinces.size(); i++) {
            if (proviceId == provinces.get(i).getAREA_ID()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Any exception, such as a province index past the end of cities, is swallowed and gives 0, as
     * does an id that is not found.
     */
    public static  int getSelectOptionsByCityId(List<List<CityVO>> cities, int cityId, int selectOptionsByProviceId) {
        try {
            List<CityVO> cityVOs = cities.get(selectOptionsByProviceId);
            for (int i = 0; i < cityVOs.size(); i++) {
                if (cityId == cityVOs.get(i).getAREA_ID()) {
                    return i;
                }
            }
        } catch (Exception e) {

        }
        return 0;
    }

    public static int getSelectOptionsByDistrictId(List<List<List<DistrictVO>>> districts, int areaId, int selectOptionsByProvice, int selectOptionsByCity) {
     // Only the outer list and the province's list are checked for emptiness. Nothing is caught
     // here, so a city index past the end of the province's list throws IndexOutOfBoundsException.
     if (districts.size() > 0 && districts.get(selectOptionsByProvice).size() > 0) {
        List<DistrictVO> districtVOList = districts.get(selectOptionsByProvice).get(selectOptionsByCity);
        for (int i = 0; i < districtVOList.size(); i++) {
            if (areaId == districtVOList.get(i).getAREA_ID()) {
                return i;
            }
        }
     }
     return 0;
    }

    /**
     * 加载地址 省市区 数据
     */
    public static void sendGetProviceCityDistrictRequest(Activity activity, IResultCallbackListener listener) {
        // The application context is what the success callback uses to write the cache.
        final Context mContext = activity.getApplicationContext();
        // 省市区地址
        HashMap<String, String> params = new HashMap<>(2);
        HashMap<String, String> paramsRequest = new HashMap<>(2);
        // The API path goes in "url" and the request body as JSON in "param", and both are posted
        // as a form.
        paramsRequest.put("AREA_ID", "-1");
        params.put("url", "Common/GetArea");
        params.put("param", JsonUtils.toJson(paramsRequest));
        OkHttpRequest.Builder httpBuild = new OkHttpRequest.Builder();
        httpBuild.params(params)
                .url("https://app.shell-host.example/app/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(activity, ResultCallback.APIType.CENTER_BACKGROUND)
                        .setResultCallbackListener(1, new IResultCallbackListener() { // 请求成功的返回
                            @Override
                            public void onResponse(int requestCode, String resultResponse) {
                                // Only the first country's children are cached. If any level is
                                // empty, parsing stops silently and the listener is not called.
                                // The error and other callbacks below do nothing, so failures
                                // never reach the listener.
                                CountryListVO data = JsonUtils.toObject(resultResponse, CountryListVO.class);
                                if (QMUtil.isEmpty(data)) {
                                    return;
                                }
                                List<CountryVO> areaListsCountry = data.getAREAS();
                                if (QMUtil.isEmpty(areaListsCountry)) {
                                    return;
                                }
                                List<ProvinceVO> provinces = areaListsCountry.get(0).getCHILDREN();
                                if (QMUtil.isEmpty(provinces)) {
                                    return;
                                }
                                SPManage.getInstance(mContext).setProvinces(provinces);
                                // The cache is written before the listener runs, so the listener
                                // can call setProvinceCityDistricts straight away.
                                if (null != listener) {
                                    listener.onResponse(requestCode, resultResponse);
                                }
                            }

                            @Override
                            public void inProgress(int requestCode, float progress) {
                            }

                            @Override
                            public void onAfter(int requestCode) {
                            }

                            @Override
                            public void onBefore(int requestCode, Request request) {
                            }

                            @Override
                            public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
                            }

                            @Override
                            public void onSuccess(int requestCode, String resultResponse, XaResult<String> result) {
                            }

                            @Override
                            public void onUpDataTime(int requestCode, long time) {
                            }
                        }));
    }
}
