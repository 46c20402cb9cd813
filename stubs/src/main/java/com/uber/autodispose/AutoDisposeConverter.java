// Stand-in for AutoDispose 1.x (not served by Maven Central): only the members this app calls.
package com.uber.autodispose;

import io.reactivex.CompletableConverter;
import io.reactivex.FlowableConverter;
import io.reactivex.MaybeConverter;
import io.reactivex.ObservableConverter;
import io.reactivex.SingleConverter;

public interface AutoDisposeConverter<T> extends ObservableConverter<T, ObservableSubscribeProxy<T>>,
        FlowableConverter<T, FlowableSubscribeProxy<T>>, SingleConverter<T, SingleSubscribeProxy<T>>,
        MaybeConverter<T, MaybeSubscribeProxy<T>>, CompletableConverter<CompletableSubscribeProxy> {
}
