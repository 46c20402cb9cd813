/*
 * Registers lifecycle callbacks that append each activity when it is created and remove it when it
 * is destroyed. getTopActivity then walks this list from its newest end.
 */
package com.example.appshell.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities in the order they were created, so code without an activity at hand
 * (the token dialog, error handlers) can reach the top one.
 */
public class ActivityStack {

    /**
     * Holds strong references until onActivityDestroyed removes them.
     */
    private static final List<Activity> STACK = new ArrayList<>();

    public static void install(Application application) {
        // Cleared so install starts from an empty list.
        STACK.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                STACK.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Activity does not override equals, so this removes that exact instance.
                STACK.remove(activity);
            }
        });
    }

    /**
     * The newest activity that is not finishing, or null.
     */
    public static Activity getTopActivity() {
        for (int i = STACK.size() - 1; i >= 0; i--) {
            // Passes over activities that are finishing but not yet destroyed; returns null when
            // none exist or all are finishing.
            if (!STACK.get(i).isFinishing()) return STACK.get(i);
        }
        return null;
    }
}
