/*
 * Opens the shared profile editor under a steward-specific title. Everything else is inherited
 * from EditProfileActivity, including what happens on save.
 */
package com.example.appshell.storerelated.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.appshell.topics.profile.EditProfileActivity;

/**
 * 管家后台--修改头像和资料；与种草个人资料编辑相同，保存后发出 TopicUserChangeEvent
 */
public class EditStewardProfileActivity extends EditProfileActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EditStewardProfileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so it replaces any title the parent sets there.
        setTitle("编辑管家资料");
    }
}
