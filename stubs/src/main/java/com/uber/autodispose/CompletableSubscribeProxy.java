// Stand-in for AutoDispose 1.x (not served by Maven Central): only the members this app calls.
package com.uber.autodispose;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class CompletableSubscribeProxy {
    private final Completable source;

    /**
     * Holds no scope, unlike AutoDispose: subscriptions here are never disposed when a scope ends.
     */
    CompletableSubscribeProxy(Completable source) {
        this.source = source;
    }

    public Disposable subscribe() {
        return source.subscribe();
    }

    public Disposable subscribe(Action onComplete) {
        return source.subscribe(onComplete);
    }

    public Disposable subscribe(Action onComplete, Consumer<? super Throwable> onError) {
        return source.subscribe(onComplete, onError);
    }

    public void subscribe(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
