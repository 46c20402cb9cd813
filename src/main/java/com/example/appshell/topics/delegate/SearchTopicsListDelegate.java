/*
 * Narrows the shared topic list to a keyword search: the current keyword is added under KEYWORD to
 * every page request that the parent's load builds.
 */
package com.example.appshell.topics.delegate;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Map;

/**
 * 按关键字搜索话题
 */
public class SearchTopicsListDelegate extends TopicListDelegate {
    private String keyword;

    public SearchTopicsListDelegate(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(recyclerView, refreshLayout);
    }

    /**
     * Takes effect on the next load, because the keyword is read each time a page's params are
     * built.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("KEYWORD", keyword);
    }
}
