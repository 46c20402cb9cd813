/*
 * Hosts a CitySelectorFragment as the whole content and passes it the launch intent's extras
 * unchanged as its arguments.
 */
package com.example.appshell.module.searchstore;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * 城市选择页；结果以 "city" 返回，extras 原样交给 CitySelectorFragment（如 no_save）
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class CitySelectorActivity extends Hilt_CitySelectorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy. A null extras bundle leaves the fragment with no arguments.
        if (savedInstanceState == null) {
            CitySelectorFragment fragment = new CitySelectorFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
