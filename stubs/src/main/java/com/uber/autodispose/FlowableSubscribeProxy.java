// Stand-in for AutoDispose 1.x (not served by Maven Central): only the members this app calls.
package com.uber.autodispose;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FlowableSubscribeProxy<T> {
    private final Flowable<T> source;

    /**
     * Unlike AutoDispose, no scope is held here, so subscriptions never end with one.
     */
    FlowableSubscribeProxy(Flowable<T> source) {
        this.source = source;
    }

    public Disposable subscribe() {
        return source.subscribe();
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return source.subscribe(onNext);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return source.subscribe(onNext, onError);
    }

    public void subscribe(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
