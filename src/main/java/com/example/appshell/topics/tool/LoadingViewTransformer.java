/*
 * Shows the loading view when a Single is subscribed, and hides it when the Single succeeds, fails
 * or is disposed.
 */
package com.example.appshell.topics.tool;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoadingViewTransformer<T> implements SingleTransformer<T, T> {
    private final LoadingView loadingView;
    private final String message;

    public LoadingViewTransformer(LoadingView loadingView, String message) {
        this.loadingView = loadingView;
        this.message = message;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        // Both calls are posted to the main thread because subscription and termination can happen
        // on any thread. Because they are posted, hideLoading can arrive after the subscriber has
        // already handled a result.
        return upstream
                .doOnSubscribe(d -> AndroidSchedulers.mainThread().scheduleDirect(() -> loadingView.showLoading(message)))
                .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(loadingView::hideLoading));
    }
}
