/*
 * Lists topics from users the signed-in user follows. A DataListDelegateExt owns paging and calls
 * back onLoadData, which sends the token and the page numbers to the topic API and hands the
 * result or the error back to the same delegate. There are two refresh triggers: FollowEvent on
 * RxBus and AttentionEvent on EventBus, and both run delegate.refresh on the main thread. Both
 * subscriptions end with the view: the Rx stream is disposed on ON_DESTROY of the view lifecycle,
 * and the EventBus registration is removed in onDestroyView.
 */
package com.example.appshell.storerelated.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.storerelated.event.AttentionEvent;
import com.example.appshell.storerelated.interfaces.onLoadDataListener;
import com.example.appshell.storerelated.viewbinder.CustomerTopicViewBinder;
import com.example.appshell.topics.data.MySubscribeCustomerTopic;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.delegate.DataListDelegateExt;
import com.example.appshell.topics.event.FollowEvent;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.net.ErrorConsumer;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.tool.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页“关注”：已关注用户发布的话题
 */
public class MyDynamicsStoreFragment extends Fragment implements onLoadDataListener {
    /**
     * Set in onViewCreated. onLoadData and both event handlers use it, so none of them may run
     * before the view exists.
     */
    private DataListDelegateExt delegate;

    /**
     * list 与 storeId 不保存，对页面没有影响
     */
    public static MyDynamicsStoreFragment newInstance(List<MySubscribeCustomerTopic> list, Long storeId) {
        return new MyDynamicsStoreFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_seeding_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView rvTopics = view.findViewById(R.id.rv_topics);
        rvTopics.setLayoutManager(new LinearLayoutManager(getActivity()));
        delegate = new DataListDelegateExt(rvTopics, view.findViewById(R.id.refresh_topics), this) {
            @Override
            protected void register(MultiTypeAdapter adapter) {
                adapter.register(MySubscribeCustomerTopic.class, new CustomerTopicViewBinder());
            }
        };
        delegate.attach(getViewLifecycleOwner());
        // FollowEvent can arrive on any thread, so it is moved to the main thread before
        // refreshing. It is disposed with the view, so a recreated view subscribes afresh.
        RxBus.flowable(FollowEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY))
                .subscribe(event -> delegate.refresh());
        // Registered per view and unregistered in onDestroyView, which keeps one registration at a
        // time. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttentionEvent event) {
        delegate.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadData(int page, int pageSize) {
        UserInfoVO user = ReactiveUser.getUser();
        // 未登录时没有关注的人
        if (user == null) {
            delegate.dataLoaded(Collections.emptyList());
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", user.getToken());
        // page and pageSize are passed through exactly as the delegate requested them.
        params.put("PAGE_INDEX", page);
        params.put("PAGE_SIZE", pageSize);
        // ResponseDataMapper maps the response before the result moves to the main thread, where
        // the delegate is touched. ErrorConsumer sees an error first, then the subscriber forwards
        // it to dataError. Binding to ON_DESTROY drops a response that arrives after the view is
        // gone.
        ApiProvider.getTopicApi().getMySubscribeCustomerTopic(RequestParam.build(params))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .as(AutoDisposableUtils.bindLifecycle(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY))
                .subscribe(list -> delegate.dataLoaded(list), throwable -> delegate.dataError(throwable));
    }
}
