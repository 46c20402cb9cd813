/*
 * Abstract subclass that adds no behaviour to DataListDelegateExt and only passes its three
 * constructor arguments up, so subclasses still have to implement register.
 */
package com.example.appshell.topics.delegate;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.storerelated.interfaces.onLoadDataListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 不经 Rx 的分页列表，请求方式由调用方决定
 */
public abstract class NoRxDataListDelegate extends DataListDelegateExt {
    public NoRxDataListDelegate(RecyclerView recyclerView, SmartRefreshLayout refreshLayout, onLoadDataListener listener) {
        super(recyclerView, refreshLayout, listener);
    }
}
