// Stand-in for AutoDispose 1.x (not served by Maven Central): only the members this app calls.
package com.uber.autodispose;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.SerialDisposable;

/** A subscription made through a proxy is disposed when the provider's scope completes; one made after that gets nothing. */
public final class AutoDispose {
    private AutoDispose() {
    }

    public static <T> AutoDisposeConverter<T> autoDisposable(final ScopeProvider provider) {
        return new AutoDisposeConverter<T>() {
            @Override
            public ObservableSubscribeProxy<T> apply(Observable<T> upstream) {
                return new ObservableSubscribeProxy<>(Observable.defer(() -> {
                    SerialDisposable main = new SerialDisposable();
                    Disposable end = watch(provider, main);
                    if (main.isDisposed()) return Observable.never();
                    return upstream.doOnSubscribe(main::replace).doFinally(end::dispose);
                }));
            }

            @Override
            public FlowableSubscribeProxy<T> apply(Flowable<T> upstream) {
                return new FlowableSubscribeProxy<>(Flowable.defer(() -> {
                    SerialDisposable main = new SerialDisposable();
                    Disposable end = watch(provider, main);
                    if (main.isDisposed()) return Flowable.never();
                    return upstream.doOnSubscribe(s -> main.replace(Disposables.fromSubscription(s))).doFinally(end::dispose);
                }));
            }

            @Override
            public SingleSubscribeProxy<T> apply(Single<T> upstream) {
                return new SingleSubscribeProxy<>(Single.defer(() -> {
                    SerialDisposable main = new SerialDisposable();
                    Disposable end = watch(provider, main);
                    if (main.isDisposed()) return Single.never();
                    return upstream.doOnSubscribe(main::replace).doFinally(end::dispose);
                }));
            }

            @Override
            public MaybeSubscribeProxy<T> apply(Maybe<T> upstream) {
                return new MaybeSubscribeProxy<>(Maybe.defer(() -> {
                    SerialDisposable main = new SerialDisposable();
                    Disposable end = watch(provider, main);
                    if (main.isDisposed()) return Maybe.never();
                    return upstream.doOnSubscribe(main::replace).doFinally(end::dispose);
                }));
            }

            @Override
            public CompletableSubscribeProxy apply(Completable upstream) {
                return new CompletableSubscribeProxy(Completable.defer(() -> {
                    SerialDisposable main = new SerialDisposable();
                    Disposable end = watch(provider, main);
                    if (main.isDisposed()) return Completable.never();
                    return upstream.doOnSubscribe(main::replace).doFinally(end::dispose);
                }));
            }
        };
    }

    private static Disposable watch(ScopeProvider provider, Disposable main) {
        // When the scope fails, the subscription is only disposed here and the subscriber hears
        // nothing, whereas AutoDispose itself passes that error to the subscriber's onError.
        return Completable.wrap(provider.requestScope()).subscribe(main::dispose, e -> main.dispose());
    }
}
