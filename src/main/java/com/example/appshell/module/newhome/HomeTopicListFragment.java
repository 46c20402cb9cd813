/*
 * Shows one topic tab of the home screen as a two-column staggered grid with pull-to-refresh.
 * newInstance stores the tab code in the arguments. onViewCreated binds the views and calls
 * initData, which makes sure the layout manager exists, hands the list and refresh layout to a
 * HomeTopicListDelegate for that code, and subscribes so that each TopicHomeChangeEvent makes the
 * delegate reload. scrollTop lets a holder jump the list back to its first item.
 */
package com.example.appshell.module.newhome;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.example.appshell.R;
import com.example.appshell.base.fragment.BaseFragment;
import com.example.appshell.topics.delegate.HomeTopicListDelegate;
import com.example.appshell.topics.event.TopicHomeChangeEvent;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.widget.HomeBackground;
import com.example.appshell.widget.recyclerview.decoration.CommonItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeTopicListFragment extends BaseFragment implements FastScroller {
    private static final String KEY_CODE = "code";

    public static HomeTopicListFragment newInstance(String code) {
        Bundle args = new Bundle();
        args.putString(KEY_CODE, code);
        HomeTopicListFragment fragment = new HomeTopicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_topics)
    SmartRefreshLayout refreshTopics;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData reads recyclerView and refreshTopics, so the views must be bound first.
        initButterKnife();
        initData();

        // This runs after initData, so the delegate is already attached when the background and
        // item decoration are set; the layout manager check finds the grid initData installed.
        recyclerView.setHasFixedSize(true);
        recyclerView.setBackground(new HomeBackground(getContext().getApplicationContext()));
        if (recyclerView.getLayoutManager() == null) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        }
        recyclerView.addItemDecoration(new CommonItemDecoration(requireContext()));

    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to an empty code when the fragment has no arguments.
        String code = "";
        if (getArguments() != null) {
            code = getArguments().getString(KEY_CODE);
        }
        // Installed here so the RecyclerView already has its grid layout when it is handed to the
        // delegate below.
        if (recyclerView.getLayoutManager() == null) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        }
        // The "发现" tab shows the "推荐" topics
        if ("发现".equals(code)) code = "推荐";

        // Only the subscription lambda below keeps the delegate, so every event refreshes this
        // same instance.
        final HomeTopicListDelegate delegate = new HomeTopicListDelegate(recyclerView, refreshTopics, QMUtil.checkStr(code));
        delegate.attach(this);
        // The subscription is disposed when this view is destroyed; until then every
        // TopicHomeChangeEvent reloads this tab.
        RxBus.flowable(TopicHomeChangeEvent.class).as(AutoDisposableUtils.bindLifecycle(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)).subscribe(topicHomeChangeEvent -> {
            delegate.refresh();
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_home_topic_list;
    }

    @Override
    public void scrollTop() {
        // Jumps to the first item without animation.
        recyclerView.scrollToPosition(0);
    }
}
