/*
 * A tab screen of a store's activities, started with a store code and a store record. Each tab's
 * page is a ButlerStoreBackstageActivityFragment, given the matching value from DATE_TYPES and
 * both extras. The action button opens AddBackstageActivityActivity with a new activity prefilled
 * from the store. The tab layout and actionButton come from TabPagerActivity.
 */
package com.example.appshell.storerelated.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.storerelated.data.StoreActivityListVo;
import com.example.appshell.storerelated.fragment.ButlerStoreBackstageActivityFragment;

/**
 * 管家后台--门店活动管理：按时间分类的活动列表，可新增活动
 */
public class ButlerStoreBackstageActivitiesActivity extends TabPagerActivity {
    private static final String KEY_STORE_CODE = "key_store_code";
    private static final String KEY_STORE_VO = "key_store_vo";
    /**
     * Kept in step with DATE_TYPES by index: tab 0 sends 3, tab 1 sends 1 and tab 2 sends 2, so
     * both arrays must keep the same length and order.
     */
    private static final String[] TABS = {"全部", "进行中", "已结束"};
    private static final int[] DATE_TYPES = {3, 1, 2};

    public static void start(Activity activity, String storeCode, WRetailStoreVO store) {
        activity.startActivity(new Intent(activity, ButlerStoreBackstageActivitiesActivity.class)
                .putExtra(KEY_STORE_CODE, storeCode).putExtra(KEY_STORE_VO, store));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("门店活动");
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText("新增");
        // newActivity runs on each tap, so each opening of the add screen gets its own record.
        actionButton.setOnClickListener(v -> AddBackstageActivityActivity.start(this, newActivity(), "新增活动",
                getIntent().getStringExtra(KEY_STORE_CODE), true));
    }

    /** A new activity starts at the store's address and region. */
    private StoreActivityListVo newActivity() {
        StoreActivityListVo vo = new StoreActivityListVo();
        WRetailStoreVO store = getIntent().getParcelableExtra(KEY_STORE_VO);
        // Without a store extra, the new activity starts with no address or region.
        if (store == null) return vo;
        vo.setADDRESS(store.getAddress());
        vo.setPROVINCE(store.getAreaProvince());
        vo.setPROVINCE_ID(store.getAreaProvinceId());
        vo.setCITY(store.getAreaCity());
        vo.setCITY_ID(store.getAreaCityId());
        vo.setDISTRICT(store.getAreaDistrict());
        vo.setDISTRICT_ID(store.getAreaDistrictId());
        return vo;
    }

    @Override
    protected String[] getTabs() {
        return TABS;
    }

    @Override
    protected Fragment getPage(int position) {
        // Extras are read for each page, so every tab gets the same store code and store.
        return ButlerStoreBackstageActivityFragment.newInstance(DATE_TYPES[position],
                getIntent().getStringExtra(KEY_STORE_CODE), getIntent().getParcelableExtra(KEY_STORE_VO));
    }
}
