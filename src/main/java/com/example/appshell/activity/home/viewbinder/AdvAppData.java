/*
 * Carries the ad position to list and an optional title for AdvertisingPageActivity, filled from
 * JSON.
 */
package com.example.appshell.activity.home.viewbinder;

/**
 * 广告落地页(app_type 15)的app_data：要展示的广告位
 */
public class AdvAppData {
    private String position;
    private String title;

    public String getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
