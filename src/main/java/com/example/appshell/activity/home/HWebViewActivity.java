/*
 * Web page for an ad: the ad's app_data is loaded as the address under the ad's title, and the
 * screen closes when the ad or its app_data is missing.
 */
package com.example.appshell.activity.home;

import com.example.appshell.entity.HAdvertisementVO;

/**
 * 广告网页(jumpType 1/4)：地址在广告的app_data里
 */
public class HWebViewActivity extends UrlConfigurationActivity {

    @Override
    public void initData() {
        HAdvertisementVO vo = getIntent().getParcelableExtra(HAdvertisementVO.class.getSimpleName());
        if (checkObject(vo) || checkObject(vo.getApp_data())) {
            finish();
            return;
        }
        load(vo.getTitle(), vo.getApp_data());
    }
}
