// Stand-in for AutoDispose 1.x (not served by Maven Central): only the members this app calls.
package com.uber.autodispose;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MaybeSubscribeProxy<T> {
    /**
     * Subscribes straight to the source, so unlike AutoDispose nothing disposes the subscription
     * when a scope ends.
     */
    private final Maybe<T> source;

    MaybeSubscribeProxy(Maybe<T> source) {
        this.source = source;
    }

    public Disposable subscribe() {
        return source.subscribe();
    }

    public Disposable subscribe(Consumer<? super T> onSuccess) {
        return source.subscribe(onSuccess);
    }

    public Disposable subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return source.subscribe(onSuccess, onError);
    }

    public void subscribe(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
