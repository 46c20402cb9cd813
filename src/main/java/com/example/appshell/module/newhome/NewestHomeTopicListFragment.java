/*
 * Shows a home-screen topic list without any tab code, as a two-column staggered grid with
 * pull-to-refresh. onViewCreated binds the views and calls initData. initData makes sure the grid
 * layout manager exists, attaches a NewestHomeTopicListDelegate to the list and refresh layout,
 * and subscribes so that each TopicHomeChangeEvent reloads it. scrollTop returns the list to its
 * first item.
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
import com.example.appshell.topics.delegate.NewestHomeTopicListDelegate;
import com.example.appshell.topics.event.TopicHomeChangeEvent;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.widget.HomeBackground;
import com.example.appshell.widget.recyclerview.decoration.CommonItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewestHomeTopicListFragment extends BaseFragment implements FastScroller {

    /**
     * The arguments bundle is empty; it only makes getArguments() non-null.
     */
    public static NewestHomeTopicListFragment newInstance() {
        Bundle args = new Bundle();
        NewestHomeTopicListFragment fragment = new NewestHomeTopicListFragment();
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
        // Views are bound before initData because it reads recyclerView and refreshTopics.
        initButterKnife();
        initData();

        recyclerView.setHasFixedSize(true);
        // getContext() is not null-checked; during onViewCreated the fragment is attached.
        recyclerView.setBackground(new HomeBackground(getContext().getApplicationContext()));
        // initData already installed the grid, so this check normally finds a manager and skips.
        if (recyclerView.getLayoutManager() == null) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        }
        recyclerView.addItemDecoration(new CommonItemDecoration(requireContext()));

    }

    @Override
    public void initData() {
        super.initData();
        if (recyclerView.getLayoutManager() == null) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        }

        // Only the subscription lambda below keeps the delegate, so every event refreshes this
        // same instance.
        final NewestHomeTopicListDelegate delegate = new NewestHomeTopicListDelegate(recyclerView, refreshTopics);
        delegate.attach(this);
        // Every TopicHomeChangeEvent reloads the list until the view's ON_DESTROY disposes the subscription.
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
        // Jumps straight to position 0 without smooth scrolling.
        recyclerView.scrollToPosition(0);
    }
}
