/*
 * Shows every topic linked to one product SKU in a two-column staggered grid, refreshed only by
 * pulling down. onCreate sets up the adapter over the shared topics list and calls load. Each load
 * replaces the list wholesale and ends the refresh indicator whether it succeeds or fails. Tapping
 * a card opens TopicDetailActivity for that topic's id.
 */
package com.example.appshell.topics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.topics.base.ToolbarActivity;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.Topic;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.data.param.SkuParam;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.net.ErrorConsumer;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.viewbinder.ProductTopicViewBinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品的全部种草话题
 */
public class SkuTopicsActivity extends ToolbarActivity {
    private static final String KEY_SKU = "key_sku";
    /**
     * The adapter is built over this same list, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private final List<Topic> topics = new ArrayList<>();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(topics);
    private SmartRefreshLayout refreshLayout;

    public static void start(Context context, String sku) {
        context.startActivity(new Intent(context, SkuTopicsActivity.class).putExtra(KEY_SKU, sku));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_list);
        setLightModeEnable(true);
        setTitle("种草");
        RecyclerView rvTopics = findViewById(R.id.rv_topics);
        rvTopics.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter.register(Topic.class, new ProductTopicViewBinder((view, position) ->
                TopicDetailActivity.start(view.getContext(), topics.get(position).getTOPIC_ID())));
        rvTopics.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_topics);
        // Load-more is off because the request has no paging; all topics arrive in one response.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> load());
        load();
    }

    private void load() {
        // doFinally ends the refresh indicator on success, error or disposal, so a failed pull
        // never leaves it spinning. The empty error handler follows ErrorConsumer's report.
        ApiProvider.getTopicApi().getTopicsBySku(RequestParam.build(new SkuParam(getIntent().getStringExtra(KEY_SKU))))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .doFinally(refreshLayout::finishRefresh)
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(list -> {
                    // Clearing first means a null TOPICS list empties the grid instead of keeping
                    // stale cards.
                    topics.clear();
                    if (list.getTOPICS() != null) topics.addAll(list.getTOPICS());
                    adapter.notifyDataSetChanged();
                }, e -> {
                });
    }
}
