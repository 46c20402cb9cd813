/*
 * Opens the capture and pick screen with a cap on selectable items, which defaults to 9. When the
 * caller is PublishActivity, the screen is started for a result under REQUEST_IMAGE so the picks
 * come back there; any other caller starts it plainly.
 */
package com.example.appshell.topics;

import android.app.Activity;
import android.content.Intent;

import com.example.appshell.topics.tutu.TuHostActivity;

/**
 * 发布话题的拍摄/选图入口；在发布页内选图时把结果交回发布页
 */
public final class RecordRouter {
    private static final int MAX_IMAGE = 9;

    private RecordRouter() {
    }

    public static void startRecordTutu(Activity activity) {
        startRecordTutu(activity, MAX_IMAGE);
    }

    public static void startRecordTutu(Activity activity, int maxCount) {
        Intent intent = new Intent(activity, TuHostActivity.class).putExtra(TuHostActivity.KEY_MAX_COUNT, maxCount);
        if (activity instanceof PublishActivity) {
            activity.startActivityForResult(intent, PublishActivity.REQUEST_IMAGE);
        } else {
            activity.startActivity(intent);
        }
    }
}
