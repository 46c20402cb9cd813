/*
 * Waits to show the home-page advertisement dialogs until MainActivity is resumed. It adds a
 * one-time lifecycle observer that calls showCustomerServiceDialog at the first ON_RESUME and then
 * removes itself. If the activity is destroyed first, the observer is removed and nothing is
 * shown.
 */
package com.example.appshell.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.example.appshell.entity.HAdvertisementVO;

import java.util.List;

/**
 * MainActivity 的辅助：弹窗广告等到首页处于前台时再弹出
 */
public final class MainActivityExt {
    public static final MainActivityExt INSTANCE = new MainActivityExt();

    private MainActivityExt() {
    }

    public void awaitShowAds(MainActivity activity, List<HAdvertisementVO> ads) {
        // Returns early on a null or empty list, so no observer is added when there is nothing to
        // show.
        if (ads == null || ads.isEmpty()) return;
        // 已在前台时添加观察者会立即收到 ON_RESUME
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The observer removes itself before it shows the dialog, so later resumes
                    // never show the same ads again.
                    source.getLifecycle().removeObserver(this);
                    activity.showCustomerServiceDialog(ads);
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }
}
