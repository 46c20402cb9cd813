// Stand-in for ViewPagerTransforms (served only for the support ViewPager): only the members this app calls.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** The plain slide: undoes what another transformer left on the page. */
public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        // Rotation, pivot and vertical offset are left as they are here, while the library's base
        // transformer also resets those before each page.
        page.setAlpha(1f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setTranslationX(0f);
    }
}
