/*
 * Activity without a view that chains two screens. It opens the brand picker, then passes the
 * first chosen brand's code and the topic flag to product search, and finishes. Callers start it
 * with PublishActivity.REQUEST_PRODUCT as the request code.
 */
package com.example.appshell.topics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.appshell.entity.CBrandVO;
import com.example.appshell.topics.brand.SelectBrandActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联商品：先选品牌，再在 SearchProductActivity 中搜索该品牌的商品
 */
public class BrandFilterActivity extends AppCompatActivity {
    private static final String KEY_IS_TOPIC = "key_is_topic";
    private static final int REQUEST_BRAND = 1;

    public static void startForResult(Activity activity, boolean isTopic) {
        activity.startActivityForResult(new Intent(activity, BrandFilterActivity.class).putExtra(KEY_IS_TOPIC, isTopic), PublishActivity.REQUEST_PRODUCT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation, so a recreated activity waits for the pending result
        // instead of opening a second picker.
        if (savedInstanceState == null) SelectBrandActivity.startForResult(this, new ArrayList<>(), REQUEST_BRAND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            List<CBrandVO> brands = SelectBrandActivity.obtainResult(data);
            // An empty or missing selection still opens search, with a null brand code.
            String brandCode = brands == null || brands.isEmpty() ? null : brands.get(0).getCODE();
            SearchProductActivity.start(this, brandCode, getIntent().getBooleanExtra(KEY_IS_TOPIC, false));
        }
        // Runs for every result, so cancelling the brand picker simply closes this activity.
        finish();
    }
}
