/*
 * Shows topic search results for a keyword that arrives as an intent extra. onCreate writes the
 * keyword into the search field, gives it to a list delegate that drives a two-column staggered
 * grid and refresh layout, and records it in the topics search history. Pressing the keyboard's
 * search key with a non-blank term swaps the delegate's keyword, refreshes the list, hides the
 * keyboard and records the new term. Dragging the list also hides the keyboard, and tapping the
 * search field or the back button closes the screen.
 */
package com.example.appshell.topics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.entity.SearchHistory;
import com.example.appshell.topics.delegate.SearchTopicsListDelegate;
import com.example.appshell.topics.tool.SearchHistoryRepository;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.widget.recyclerview.decoration.CommonItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchTopicResultActivity extends BaseActivity {

    @BindView(R.id.et_topics_search)
    TextView etTopicsSearch;
    @BindView(R.id.refresh_topics)
    SmartRefreshLayout refreshTopics;
    @BindView(R.id.rv_topics)
    RecyclerView rvTopics;

    /**
     * start puts the keyword under this extra name and onCreate reads it back under the same name,
     * so both must keep using it.
     */
    private static final String KEY_KEYWORD = "key_keyword";

    private String keyword;

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchTopicResultActivity.class);
        intent.putExtra(KEY_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic_result);
        // Bound fields are null until this runs, and it must come after setContentView so the
        // views exist.
        ButterKnife.bind(this);
        setLightModeEnable(true);

        rvTopics.addItemDecoration(new CommonItemDecoration(this));
        rvTopics.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the start of a user drag hides the keyboard; flings and settling do not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyBoardUtils.closeSoftKeybord(SearchTopicResultActivity.this);
                }
            }
        });

        // This is null when the activity is launched without the extra, and the field then keeps
        // its layout text.
        keyword = getIntent().getStringExtra(KEY_KEYWORD);
        if (keyword != null) {
            etTopicsSearch.setText(keyword);
        }

        rvTopics.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvTopics.setHasFixedSize(true);

        // The keyword is set before attach, the same set-then-load order the search action uses
        // with refresh.
        SearchTopicsListDelegate delegate = new SearchTopicsListDelegate(rvTopics, refreshTopics);
        delegate.setKeyword(keyword);
        delegate.attach(this);

        SearchHistoryRepository.TOPICS.save(new SearchHistory(keyword));

        etTopicsSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Input is trimmed, so "  cats " searches "cats"; blank input returns true and
                // consumes the action without searching.
                String s = etTopicsSearch.getText().toString().trim();
                if (s.isEmpty()) return true;
                delegate.setKeyword(s);
                delegate.refresh();
                KeyBoardUtils.closeSoftKeybord(SearchTopicResultActivity.this);
                SearchHistoryRepository.TOPICS.save(new SearchHistory(s));
            }
            return false;
        });
    }

    /**
     * Tapping the field closes this screen rather than editing in place.
     */
    @OnClick(R.id.et_topics_search)
    public void onClickSearch() {
        finish();
    }

    @OnClick(R.id.btn_search_topic_back)
    public void onClickCancel() {
        finish();
    }
}
