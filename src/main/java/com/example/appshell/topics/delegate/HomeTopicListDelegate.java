/*
 * TopicListDelegate that adds a single LABELNAME entry, taken from the label given at
 * construction, to the parameter map it is handed.
 */
package com.example.appshell.topics.delegate;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Map;

/**
 * 首页按标签的话题
 */
public class HomeTopicListDelegate extends TopicListDelegate {
    /**
     * Fixed for the delegate's life; showing another label needs a new delegate.
     */
    private final String label;

    public HomeTopicListDelegate(RecyclerView recyclerView, SmartRefreshLayout refreshLayout, String label) {
        super(recyclerView, refreshLayout);
        this.label = label;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("LABELNAME", label);
    }
}
