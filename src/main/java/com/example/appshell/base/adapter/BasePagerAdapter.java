/*
 * Base for view-based pager adapters, where each page is inflated from the subclass layout, filled
 * by the subclass getView and tied to one entry of mData. instantiateItem adds the view to the
 * container and returns that same view as the page key. isViewFromObject compares the key by
 * identity, and destroyItem removes it. add, addAll and clear edit mData only, so the caller must
 * notify the pager afterwards.
 */
package com.example.appshell.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {

    protected Activity mActivity;
    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    protected onItemClickListener<T> mOnItemClickListener;

    public interface onItemClickListener<T> {
        void onItemCLick(int position, T data);
    }

    public BasePagerAdapter(Activity activity) {
        mActivity = activity;
        mContext = activity;
    }

    protected abstract int getLayoutResourceId();

    public abstract void getView(View view, int position, T data);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // attachToRoot is false because the view is added explicitly below; inflating attached and
        // then calling addView would fail because the view would already have a parent.
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutResourceId(), container, false);
        final T data = mData.get(position);
        // The position and item are captured when the page is created, so a click reports those
        // values even if mData has changed since, until the page is rebuilt.
        view.setOnClickListener(v -> {
            if (null != mOnItemClickListener)
                mOnItemClickListener.onItemCLick(position, data);
        });
        getView(view, position, data);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is destroyed and re-created on notifyDataSetChanged, so any edit to mData
        // shows, at the cost of rebuilding unchanged pages.
        return POSITION_NONE;
    }

    public List<T> getData() {
        return mData;
    }

    public void add(T t) {
        mData.add(t);
    }

    public void addAll(List<T> list) {
        if (null != list)
            mData.addAll(list);
    }

    public void clear() {
        mData.clear();
    }

    public void setOnItemClickListener(onItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }
}
