/*
 * Base for paged lists of topic cards. A subclass supplies its filter keys through putParams, and
 * load merges them with PAGE_INDEX and PAGE_SIZE, posts Topic/GetTopicList, unwraps the response
 * and passes the result to the inherited dataLoaded or dataError on the main thread. Tapping a
 * card opens the topic detail screen for that item's TOPIC_ID.
 */
package com.example.appshell.topics.delegate;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.topics.TopicDetailActivity;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.Topic;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.net.ErrorConsumer;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.viewbinder.ProductTopicViewBinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 话题卡片分页列表，条件由子类给出
 */
public abstract class TopicListDelegate extends DataListDelegateExt {

    public TopicListDelegate(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(recyclerView, refreshLayout, null);
    }

    protected abstract void putParams(Map<String, Object> params);

    @Override
    protected void register(MultiTypeAdapter adapter) {
        // The click handler looks the item up by position in the inherited items list and casts it
        // to Topic, which is the only type this adapter registers.
        adapter.register(Topic.class, new ProductTopicViewBinder((view, position) ->
                TopicDetailActivity.start(view.getContext(), ((Topic) items.get(position)).getTOPIC_ID())));
    }

    @Override
    protected void load(int page) {
        setLoadingPage(page);
        Map<String, Object> params = new HashMap<>();
        // Subclass keys go in first, so any PAGE_INDEX or PAGE_SIZE a subclass put would be
        // overwritten by the paging values.
        putParams(params);
        params.put("PAGE_INDEX", page);
        params.put("PAGE_SIZE", PAGE_SIZE);
        // The subscription is disposed at the owner's ON_DESTROY, so a response arriving after
        // that never reaches dataLoaded. On failure, ErrorConsumer runs before dataError.
        ApiProvider.getTopicApi().getTopicList(RequestParam.build(params))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .as(AutoDisposableUtils.bindLifecycle(owner, Lifecycle.Event.ON_DESTROY))
                .subscribe(this::dataLoaded, this::dataError);
    }
}
