/*
 * Keeps a stack of live Activities that addActivity pushes and removeActivity pops, and finishes
 * them by class, down to a class, or all at once. Only exit removes entries itself. The stack
 * therefore stays accurate only if each Activity removes itself.
 */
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

    public void finishActivity(Class<?>... classes) {
        // Iterating a snapshot array keeps the loop independent of changes to the stack while it
        // runs. An Activity that is already finishing is skipped.
        for (Activity activity : mActivityStack.toArray(new Activity[0])) {
            for (Class<?> cls : classes)
                if (activity.getClass().equals(cls) && !activity.isFinishing())
                    activity.finish();
        }
    }

    /** 关闭 cls 之上的所有页面 */
    public void finishToActivity(Class<?> cls) {
        // Walks down from the top and stops at the topmost instance of cls. With stack A, B, C, D
        // and cls B, D and C finish. If cls is absent, every Activity finishes.
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i);
            if (activity.getClass().equals(cls))
                break;
            if (!activity.isFinishing())
                activity.finish();
        }
    }

    public void exit() {
        for (Activity activity : mActivityStack.toArray(new Activity[0])) {
            if (!activity.isFinishing())
                activity.finish();
        }
        // The stack is emptied at once instead of waiting for each Activity to remove itself.
        mActivityStack.clear();
    }
}
