/*
 * A ViewPager page transformer that fades pages by their distance from the centre, then hands the
 * same page and position to an optional wrapped transformer, so fading can combine with another
 * effect such as scaling.
 */
package com.example.appshell.widget.viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 两侧页面半透明，可叠加另一个变换
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.5f;
    private final ViewPager.PageTransformer mPageTransformer;

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        mPageTransformer = pageTransformer;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // position is the page's offset in page widths: 0 gives alpha 1, ±0.5 gives 0.5 + 0.5 ×
        // 0.5 = 0.75, and anything past ±1 stays at 0.5.
        page.setAlpha(position < -1 || position > 1 ? MIN_ALPHA : MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position)));
        if (null != mPageTransformer)
            mPageTransformer.transformPage(page, position);
    }
}
