/*
 * Swaps in the common_tb_nestedsv_img layout, which must still contain common_pullrefreshNestedSv
 * for the parent, and exposes its back-to-top image once the parent's onCreate has built the
 * views.
 */
package com.example.appshell.base.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.example.appshell.R;

/**
 * 带回到顶部按钮(iv_productSlideTop)的 BaseTbNestSvActivity
 */
public abstract class BaseTbImgNestSvActivity extends BaseTbNestSvActivity {

    protected ImageView iv_productSlideTop;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.common_tb_nestedsv_img;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iv_productSlideTop = findViewById(R.id.iv_productSlideTop);
    }
}
