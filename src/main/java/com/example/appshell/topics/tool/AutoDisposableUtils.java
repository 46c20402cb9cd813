/*
 * Builds AutoDispose converters for .as(...) that tie a subscription to a LifecycleOwner. The
 * one-argument form disposes at the event opposite to the current state, for example ON_STOP when
 * subscribed after ON_START. The other form disposes at the given event.
 */
package com.example.appshell.topics.tool;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public final class AutoDisposableUtils {
    private AutoDisposableUtils() {
    }

    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
    }

    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, untilEvent));
    }
}
