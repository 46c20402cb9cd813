package com.example.appshell.topics.tool;

import com.example.appshell.base.activity.BaseActivity;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 请求期间显示 BaseActivity 的加载框
 */
public class WithLoadingTransformer<T> implements SingleTransformer<T, T> {
    private final BaseActivity activity;

    public WithLoadingTransformer(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream
                .doOnSubscribe(d -> activity.showLoading())
                .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(activity::dismissProgressDialog));
    }
}
