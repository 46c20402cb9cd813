// Stand-in for AutoDispose 1.x (not served by Maven Central): only the members this app calls.
package com.uber.autodispose;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

public class SingleSubscribeProxy<T> {
    /**
     * Subscribes straight to the source, so unlike AutoDispose nothing disposes the subscription
     * when a scope ends.
     */
    private final Single<T> source;

    SingleSubscribeProxy(Single<T> source) {
        this.source = source;
    }

    public Disposable subscribe() {
        return source.subscribe();
    }

    public Disposable subscribe(Consumer<? super T> onSuccess) {
        return source.subscribe(onSuccess);
    }

    public Disposable subscribe(BiConsumer<? super T, ? super Throwable> onCallback) {
        return source.subscribe(onCallback);
    }

    public Disposable subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return source.subscribe(onSuccess, onError);
    }

    public void subscribe(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
