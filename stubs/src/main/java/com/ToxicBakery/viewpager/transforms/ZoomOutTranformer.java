// Stand-in for ViewPagerTransforms (served only for the support ViewPager): only the members this app calls.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** Pages shrink and fade as they slide away from the centre. */
public class ZoomOutTranformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        float away = Math.min(Math.abs(position), 1f);
        float scale = 1f - 0.15f * away;
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.5f * away);
        page.setTranslationX(0f);
    }
}
