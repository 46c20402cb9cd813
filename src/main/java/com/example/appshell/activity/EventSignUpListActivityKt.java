/*
 * Opens the sign-up list for a store activity, passing its PKID as the activity id, its store
 * code, and its title as the screen title.
 */
package com.example.appshell.activity;

import android.app.Activity;

import com.example.appshell.storerelated.data.StoreActivityListVo;

/**
 * 打开活动报名名单
 */
public final class EventSignUpListActivityKt {
    private EventSignUpListActivityKt() {
    }

    public static void lunchEventSignUpListActivity(StoreActivityListVo activityVo, Activity activity) {
        EventSignUpListActivity.start(activity, activityVo.getPKID(), activityVo.getSTORE_CODE(), activityVo.getTITLE());
    }
}
