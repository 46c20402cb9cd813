/*
 * TopicListDelegate whose only change is putting ORDER with the constant value NEWEST into the
 * parameter map it is handed; it puts no LABELNAME.
 */
package com.example.appshell.topics.delegate;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Map;

/**
 * 首页最新话题
 */
public class NewestHomeTopicListDelegate extends TopicListDelegate {

    public NewestHomeTopicListDelegate(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(recyclerView, refreshLayout);
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("ORDER", "NEWEST");
    }
}
