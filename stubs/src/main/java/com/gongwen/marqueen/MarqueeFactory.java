// Stand-in for marquee (com.gongwen.marqueen, not served by Maven Central): only the members this app calls.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Turns each data item into the view a {@link MarqueeView} flips through. */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private List<E> mDatas = new ArrayList<>();
    private final List<T> mViews = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        mViews.clear();
        for (E data : mDatas) mViews.add(generateMarqueeItemView(data));
    }

    public List<E> getData() {
        return mDatas;
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }
}
