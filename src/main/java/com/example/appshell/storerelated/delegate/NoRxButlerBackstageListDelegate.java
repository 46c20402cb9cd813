/*
 * Uses the same CustomerTopic binding as CommonListDelegate, but builds on NoRxDataListDelegate
 * instead of DataListDelegateExt. Page requests still go to the onLoadDataListener passed in.
 */
package com.example.appshell.storerelated.delegate;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.storerelated.data.CustomerTopic;
import com.example.appshell.storerelated.interfaces.onLoadDataListener;
import com.example.appshell.storerelated.viewbinder.ButlerEvaluationStoreViewBinder;
import com.example.appshell.topics.delegate.NoRxDataListDelegate;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 我的门店评价列表
 */
public class NoRxButlerBackstageListDelegate extends NoRxDataListDelegate {
    /**
     * The listener is asked for each page; the refresh layout and recycler are handed unchanged to
     * the base delegate.
     */
    public NoRxButlerBackstageListDelegate(RecyclerView recyclerView, SmartRefreshLayout refreshLayout, onLoadDataListener listener) {
        super(recyclerView, refreshLayout, listener);
    }

    @Override
    protected void register(MultiTypeAdapter adapter) {
        adapter.register(CustomerTopic.class, new ButlerEvaluationStoreViewBinder());
    }
}
