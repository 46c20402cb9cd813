// Stand-in for AutoDispose 1.x (not served by Maven Central): only the members this app calls.
package com.uber.autodispose.android.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

/** The scope ends at the given event, or at the event that closes the state current at subscription. */
public final class AndroidLifecycleScopeProvider implements ScopeProvider {
    private final Lifecycle lifecycle;
    private final Lifecycle.Event untilEvent;

    private AndroidLifecycleScopeProvider(Lifecycle lifecycle, Lifecycle.Event untilEvent) {
        this.lifecycle = lifecycle;
        this.untilEvent = untilEvent;
    }

    public static AndroidLifecycleScopeProvider from(LifecycleOwner owner) {
        return new AndroidLifecycleScopeProvider(owner.getLifecycle(), null);
    }

    public static AndroidLifecycleScopeProvider from(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        return new AndroidLifecycleScopeProvider(owner.getLifecycle(), untilEvent);
    }

    @Override
    public CompletableSource requestScope() {
        return Completable.create(emitter -> {
            Lifecycle.State state = lifecycle.getCurrentState();
            // A destroyed lifecycle ends the scope at once and quietly in this stub, where
            // AutoDispose ends it with a LifecycleEndedException error.
            if (state == Lifecycle.State.DESTROYED) {
                emitter.onComplete();
                return;
            }
            Lifecycle.Event end = untilEvent != null ? untilEvent
                    : state == Lifecycle.State.RESUMED ? Lifecycle.Event.ON_PAUSE
                    : state == Lifecycle.State.STARTED ? Lifecycle.Event.ON_STOP : Lifecycle.Event.ON_DESTROY;
            boolean[] added = {false};
            LifecycleEventObserver observer = (source, event) -> {
                // Events replayed while the observer is being added are ignored.
                if (added[0] && (event == end || event == Lifecycle.Event.ON_DESTROY)) emitter.onComplete();
            };
            lifecycle.addObserver(observer);
            added[0] = true;
            emitter.setCancellable(() -> {
                if (Looper.myLooper() == Looper.getMainLooper()) lifecycle.removeObserver(observer);
                else new Handler(Looper.getMainLooper()).post(() -> lifecycle.removeObserver(observer));
            });
        });
    }
}
