/*
 * Defers a subclass's first request until its view exists and it is actually on screen. Visibility
 * can come from a pager's user-visible hint or from show and hide. Three flags track visibility,
 * view readiness and whether the load has run, and lazyLoad calls sendRequest once when all three
 * allow it. A destroyed view resets readiness and the load flag, so a recreated view loads again.
 */
package com.example.appshell.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 懒加载基类：可见且视图已创建时调用一次 lazyLoad
 */
public abstract class BaseLazyFragment extends BaseFragment {

    protected boolean isVisible;
    protected boolean isPrepared;
    protected boolean isLoad;

    protected abstract void sendRequest();

    protected void lazyLoad() {
        if (!isVisible || !isPrepared || isLoad) return;
        sendRequest();
        isLoad = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser)
            lazyLoad();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        // The hint can arrive before the view exists, and lazyLoad then returned early. Visibility
        // is recomputed here so that the deferred load runs now.
        isVisible = getUserVisibleHint() && !isHidden();
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (!hidden)
            lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoad = false;
    }
}
