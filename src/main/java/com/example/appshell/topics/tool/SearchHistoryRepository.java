/*
 * Keeps one keyword list per enum constant in SharedPreferences, joined by newlines under the
 * constant's name. Every change goes through publish, which writes the prefs and pushes the new
 * list to a BehaviorProcessor. Subscribers therefore get the current list at once, then every
 * later change.
 */
package com.example.appshell.topics.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.appshell.BaseApplication;
import com.example.appshell.entity.SearchHistory;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地搜索历史，最近的在前，最多 10 条
 */
public enum SearchHistoryRepository {
    TOPICS, INVENTORY;

    private static final int MAX = 10;
    /**
     * Created lazily on the first publish; the first call to flowable loads the saved list to seed
     * it.
     */
    private BehaviorProcessor<List<SearchHistory>> processor;

    private SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    private List<String> keywords() {
        String saved = prefs().getString(name(), "");
        List<String> list = new ArrayList<>();
        // Empty pieces are dropped, so nothing saved yields an empty list.
        for (String s : saved.split("\n")) if (!s.isEmpty()) list.add(s);
        return list;
    }

    private synchronized void publish(List<String> keywords) {
        prefs().edit().putString(name(), String.join("\n", keywords)).apply();
        List<SearchHistory> list = new ArrayList<>();
        for (String s : keywords) list.add(new SearchHistory(s));
        if (processor == null) processor = BehaviorProcessor.create();
        processor.onNext(list);
    }

    public synchronized Flowable<List<SearchHistory>> flowable() {
        if (processor == null) publish(keywords());
        return processor.onBackpressureLatest();
    }

    public void save(SearchHistory history) {
        String keyword = history.toString();
        // Newlines become spaces because newline is the storage separator; blank keywords are
        // ignored.
        if (keyword == null || (keyword = keyword.replace('\n', ' ').trim()).isEmpty()) return;
        List<String> list = keywords();
        // Removing before inserting at 0 moves a repeated keyword to the front instead of
        // duplicating it. Example: [a, b, c] plus b gives [b, a, c]. An eleventh keyword drops the
        // oldest.
        list.remove(keyword);
        list.add(0, keyword);
        publish(list.size() > MAX ? list.subList(0, MAX) : list);
    }

    public void clear() {
        publish(new ArrayList<>());
    }
}
