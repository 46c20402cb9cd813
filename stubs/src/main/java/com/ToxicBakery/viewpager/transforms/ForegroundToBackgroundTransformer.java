// Stand-in for ViewPagerTransforms (served only for the support ViewPager): only the members this app calls.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** The leaving page shrinks into the background while the next one slides over it. */
public class ForegroundToBackgroundTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        float scale = position < 0 ? Math.max(0.5f, 1f + position * 0.5f) : 1f;
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(position < 0 ? -page.getWidth() * position : 0f);
        page.setAlpha(1f);
    }
}
