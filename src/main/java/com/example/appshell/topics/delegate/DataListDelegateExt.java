/*
 * Tracks page numbers for a list: load records the page in flight as loadingPage, and dataLoaded
 * later commits it to page. Only one loadingPage is kept, so a reply is always filed under the
 * page requested last. attach wires the layout's listeners and starts the first refresh.
 */
package com.example.appshell.topics.delegate;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.storerelated.interfaces.onLoadDataListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表：下拉刷新、上拉加载，数据由 onLoadDataListener 请求后经 dataLoaded / dataError 交回
 */
public abstract class DataListDelegateExt {
    public static final int PAGE_SIZE = 10;

    protected final RecyclerView recyclerView;
    protected final SmartRefreshLayout refreshLayout;
    protected final MultiTypeAdapter adapter = new MultiTypeAdapter();
    protected final List<Object> items = new ArrayList<>();
    private final onLoadDataListener listener;
    protected LifecycleOwner owner;
    /**
     * Last page committed by dataLoaded, 0 before any data; load-more asks for page plus one.
     */
    private int page = 0;
    private int loadingPage = 1;

    public DataListDelegateExt(RecyclerView recyclerView, SmartRefreshLayout refreshLayout, onLoadDataListener listener) {
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.listener = listener;
        adapter.setItems(items);
        // Runs inside the constructor, so a subclass's own fields are not yet set when its
        // register executes.
        register(adapter);
    }

    protected abstract void register(MultiTypeAdapter adapter);

    public void attach(LifecycleOwner owner) {
        this.owner = owner;
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> refresh());
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        refresh();
    }

    public void refresh() {
        load(1);
    }

    protected void load(int page) {
        loadingPage = page;
        listener.onLoadData(page, PAGE_SIZE);
    }

    protected void setLoadingPage(int page) {
        loadingPage = page;
    }

    public void dataLoaded(List<?> list) {
        // Page 1 replaces the list, any other page appends.
        if (loadingPage == 1) items.clear();
        if (list != null) items.addAll(list);
        page = loadingPage;
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        // Example: 7 items gives no more data; exactly 10 keeps load-more open and clears an
        // earlier no-more state.
        if (list == null || list.size() < PAGE_SIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * page is left as it was, so the next load-more asks for the same page again.
     */
    public void dataError(Throwable throwable) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
