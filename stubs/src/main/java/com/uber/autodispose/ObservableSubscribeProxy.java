// Stand-in for AutoDispose 1.x (not served by Maven Central): only the members this app calls.
package com.uber.autodispose;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ObservableSubscribeProxy<T> {
    /**
     * Subscribes straight to the source, so unlike AutoDispose nothing disposes the subscription
     * when a scope ends.
     */
    private final Observable<T> source;

    ObservableSubscribeProxy(Observable<T> source) {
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

    public void subscribe(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
