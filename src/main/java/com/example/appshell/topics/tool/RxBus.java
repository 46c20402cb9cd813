/*
 * App-wide event bus: post pushes any object to all current subscribers, and flowable filters the
 * stream by class. Nothing is replayed, so events posted before a subscription are missed.
 */
package com.example.appshell.topics.tool;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 应用内事件总线
 */
public final class RxBus {
    /**
     * toSerialized lets post be called from several threads at once.
     */
    private static final FlowableProcessor<Object> BUS = PublishProcessor.create().toSerialized();

    private RxBus() {
    }

    public static void post(Object event) {
        BUS.onNext(event);
    }

    public static <T> Flowable<T> flowable(Class<T> type) {
        return BUS.ofType(type).onBackpressureBuffer();
    }
}
