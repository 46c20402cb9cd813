/*
 * Uses views already in the ViewPager instead of creating pages. instantiateItem returns the child
 * at that position without adding it, and destroyItem leaves it attached, so every page stays in
 * the container.
 */
package com.example.appshell.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages a ViewPager through the child views declared for it in the layout XML: page i is child i.
 */
public class XmlPagerAdapter extends PagerAdapter {

    private final int count;

    /**
     * count must not exceed the container's child count, since instantiateItem looks children up
     * by index.
     */
    public XmlPagerAdapter(int count) {
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return container.getChildAt(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
