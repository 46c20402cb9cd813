/*
 * Serves a ViewPager from a caller-supplied list of fragments and a parallel list of titles, kept
 * aligned by index. add and remove edit both lists at the same position and then notify the pager.
 * getItemPosition always answers POSITION_NONE, so every page is rebuilt after such a change
 * instead of staying at a stale index.
 */
package com.example.appshell.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Stored by reference, not copied, so edits made to this list from outside also change the
     * pager; notifyDataSetChanged must follow them.
     */
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public BaseFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    public void add(int position, String title, Fragment fragment) {
        mFragments.add(position, fragment);
        mTitles.add(position, title);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mFragments.remove(position);
        mTitles.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than the fragment list, and a missing entry yields a null
        // title; e.g. 3 fragments with 2 titles leave page 2 untitled.
        return null == mTitles || position >= mTitles.size() ? null : mTitles.get(position);
    }
}
