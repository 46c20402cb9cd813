/*
 * Paged list delegate for CustomerTopic rows. DataListDelegateExt drives the RecyclerView and the
 * refresh layout and asks the listener for each page. This subclass only binds CustomerTopic items
 * to ButlerEvaluationStoreViewBinder.
 */
package com.example.appshell.storerelated.delegate;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.storerelated.data.CustomerTopic;
import com.example.appshell.storerelated.interfaces.onLoadDataListener;
import com.example.appshell.storerelated.viewbinder.ButlerEvaluationStoreViewBinder;
import com.example.appshell.topics.delegate.DataListDelegateExt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 门店/管家评价列表
 */
public class CommonListDelegate extends DataListDelegateExt {
    /**
     * The listener receives page requests; the caller feeds the results back through dataLoaded or
     * dataError, as StoreSeedingFragment does.
     */
    public CommonListDelegate(RecyclerView recyclerView, SmartRefreshLayout refreshLayout, onLoadDataListener listener) {
        super(recyclerView, refreshLayout, listener);
    }

    @Override
    protected void register(MultiTypeAdapter adapter) {
        adapter.register(CustomerTopic.class, new ButlerEvaluationStoreViewBinder());
    }
}
