package com.example.appshell.common;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * BaseActivity 的栈：按类关闭页面或退出全部页面
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getActivityManager(Context context) {
        if (null == instance)
            instance = new ActivityManager();
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : mActivityStack.toArray(new Activity[0])) {
            if (activity.getClass().equals(cls) && !activity.isFinishing())
                activity.finish();
        }
    }

    public void exit() {
        for (Activity activity : mActivityStack.toArray(new Activity[0])) {
            if (!activity.isFinishing())
                activity.finish();
        }
        mActivityStack.clear();
    }
}
