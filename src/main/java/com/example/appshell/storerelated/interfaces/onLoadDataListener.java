/*
 * List delegates call this with the page number and page size to fetch next.
 */
package com.example.appshell.storerelated.interfaces;

/**
 * 列表按页请求数据
 */
public interface onLoadDataListener {
    void onLoadData(int page, int pageSize);
}
