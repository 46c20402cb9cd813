/*
 * Runs an inventory product search screen with three mutually exclusive panels: search history,
 * live suggestions and paged results. Typing in the field loads suggestions, and clearing it shows
 * history. Choosing a history entry, a suggestion or the IME search action calls goSearch.
 * goSearch records the keyword, saves it to history and posts a paged query. Both network calls
 * report back through onResponse, keyed by request code. setStatus switches the visible panel and
 * cancels pending requests; page and keyword together drive load-more.
 */
package com.example.appshell.module.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.entity.InventorySearchResult;
import com.example.appshell.entity.InventorySearchSuggestion;
import com.example.appshell.entity.SearchHistory;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.SearchHistoryRepository;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.utils.loadmore.LoadMoreDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public class SearchInventoryActivity extends BaseActivity {
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.group_search_history)
  Group groupSearchHistory;
  @BindView(R.id.rv_search_result)
  RecyclerView rvSearchResult;
  @BindView(R.id.rv_search_suggestions)
  RecyclerView rvSearchSuggestions;
  @BindView(R.id.rv_search_history)
  RecyclerView rvSearchHistory;
  @BindView(R.id.tv_history)
  TextView tvHistory;
  @BindView(R.id.btn_clear_history)
  TextView btnClearHistory;
  /**
   * The panel currently shown, or null before the first setStatus call. setStatus compares against
   * it to skip redundant switches.
   */
  private Status status;
  private MultiTypeAdapter historyAdapter;
  private MultiTypeAdapter suggestionsAdapter;
  private MultiTypeAdapter resultAdapter;
  private OkHttpRequest suggestionsRequest;
  private OkHttpRequest searchRequest;

  /**
   * The next page to request. Every new search resets it to 1 before calling goSearch, and
   * onResponse increments it only while more results remain.
   */
  private int page = 1;

  private LoadMoreDelegate loadMoreDelegate;

  public static void start(Context context) {
    Intent starter = new Intent(context, SearchInventoryActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_inventory_inquiry_search);
    ButterKnife.bind(this);
    setLightModeEnable(true);
    initButterKnife();

    historyAdapter = new MultiTypeAdapter();
    // Clicking a history entry starts a fresh search from page 1, using the entry's toString as
    // the keyword.
    historyAdapter.register(SearchHistory.class, new InventorySearchHistoryViewBinder((view, position) -> {
      page = 1;
      goSearch(historyAdapter.getItems().get(position).toString());
    }));
    rvSearchHistory.setAdapter(historyAdapter);

    suggestionsAdapter = new MultiTypeAdapter();
    suggestionsAdapter.register(InventorySearchSuggestion.class, new SearchSuggestionsViewBinder((view, position) -> {
      page = 1;
      goSearch(suggestionsAdapter.getItems().get(position).toString());
    }));
    rvSearchSuggestions.setAdapter(suggestionsAdapter);

    resultAdapter = new MultiTypeAdapter();
    resultAdapter.register(InventorySearchResult.ItemsBean.class, new InventoryProductViewBinder());
    // The load-more delegate wraps resultAdapter and becomes the RecyclerView's adapter. Its
    // callback reruns goSearch with the current keyword and leaves page untouched, so it fetches
    // the next page.
    loadMoreDelegate = new LoadMoreDelegate(rvSearchResult, resultAdapter, () -> goSearch(keyword));
    rvSearchResult.setAdapter(loadMoreDelegate);

    // The history list changes only through this subscription, which is disposed at ON_DESTROY.
    // onBtnClearHistoryClicked and the save in goSearch never touch historyAdapter directly.
    SearchHistoryRepository.INVENTORY.flowable()
      .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
      .subscribe(list -> {
        historyAdapter.setItems(list);
        historyAdapter.notifyDataSetChanged();
      });

    // Only the IME search action is consumed, and it starts a new search from page 1. Any other
    // action returns false and keeps its default handling.
    etSearch.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        page = 1;
        goSearch(etSearch.getText().toString().trim());
        return true;
      }
      return false;
    });

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text switches back to history. Text equal to the last searched keyword is skipped;
        // this happens when goSearch writes the keyword into the field, so no suggestions load
        // over fresh results.
        String keyword = s.toString().trim();
        if (keyword.isEmpty()) {
          setStatus(Status.History);
        } else {
          if (!keyword.equals(SearchInventoryActivity.this.keyword)) {
            loadSuggestions(keyword);
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    setStatus(Status.History);
  }

  /**
   * setStatus runs before the new request is assigned. Its cancelAllRequest therefore cancels only
   * older requests, never this one. The request uses code 1, matching the suggestions branch of
   * onResponse.
   */
  private void loadSuggestions(String keyword) {
    setStatus(Status.Suggestions);
    Map<String, Object> params = new HashMap<>();
    params.put("keyword", keyword);
    suggestionsRequest = new OkHttpRequest.Builder()
      .params2(params)
      .url("https://www.shop.example/api/product/getAssoicWordsForStock")
      .postJson(new IResultCallback<>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE)
        .setResultCallbackListener(1, this));
  }

  private void cancelSuggestionsRequest() {
    if (suggestionsRequest != null) {
      suggestionsRequest.cancel();
      suggestionsRequest = null;
    }
  }

  private void cancelAllRequest() {
    cancelSuggestionsRequest();
    cancelSearchRequest();
  }

  /**
   * The last keyword sent to the search API. The text watcher and the load-more callback both read
   * it.
   */
  private String keyword;

  /**
   * Blank keywords are ignored. The caller decides the page: 1 for a new search, or the current
   * value for load-more.
   */
  private void goSearch(String keyword) {
    if (TextUtils.isEmpty(keyword)) {
      return;
    }
    // Must be set before setText below, because setText fires onTextChanged. That callback
    // compares the new text against this field to avoid loading suggestions.
    this.keyword = keyword;
    setStatus(Status.Result);
    UIUtil.hideKeyboard(this);
    etSearch.setText(keyword);
    etSearch.setSelection(keyword.length());
    // Runs on every call, including each load-more page, so the same keyword is saved once per
    // page fetched.
    SearchHistoryRepository.INVENTORY.save(new SearchHistory(keyword));
    Map<String, Object> params = new HashMap<>();
    params.put("query", keyword);
    params.put("page_index", page);
    params.put("page_size", pageSize);
    // Request code 2 selects the result branch of onResponse.
    searchRequest = new OkHttpRequest.Builder()
      .params2(params)
      .url("https://www.shop.example/api/product/getSearchResultForStock")
      .postJson(new IResultCallback<>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE)
        .setResultCallbackListener(2, this));
  }

  /**
   * The page size sent as page_size. onResponse finds the end of the results by comparing the
   * loaded count with the server's total, not with this value.
   */
  private int pageSize = 20;

  private void cancelSearchRequest() {
    if (searchRequest != null) {
      searchRequest.cancel();
    }
  }

  @Override
  public void onResponse(int requestCode, String json) {
    switch (requestCode) {
      case 1:
        List<InventorySearchSuggestion> list1 = JsonUtils.toList(json, InventorySearchSuggestion.class);
        if (list1 != null) {
          suggestionsAdapter.setItems(list1);
          suggestionsAdapter.notifyDataSetChanged();
        }
        break;
      case 2:
        InventorySearchResult result = JsonUtils.toObject(json, InventorySearchResult.class);
        if (result != null) {
          // Page 1 replaces the list. Later pages copy the old items and the new ones into a list
          // sized for both.
          if (page == 1) {
            resultAdapter.setItems(result.getItems());
          } else {
            List<Object> items = new ArrayList<>(resultAdapter.getItems().size() + result.getItems().size());
            items.addAll(resultAdapter.getItems());
            items.addAll(result.getItems());
            resultAdapter.setItems(items);
          }
          resultAdapter.notifyDataSetChanged();
          // Example: with a count of 45 and full pages of 20, pages 1 and 2 leave 20 and 40 items,
          // both below 45, so page advances. Page 3 reaches 45 and ends loading.
          if (resultAdapter.getItems().size() < result.getCount()) {
            page++;
            loadMoreDelegate.loadMoreComplete();
          } else {
            loadMoreDelegate.loadMoreNoMore();
          }
        } else {
          // An unparsable response leaves page unchanged, so the next load-more requests the same
          // page again.
          loadMoreDelegate.loadMoreComplete();
        }
        // An empty list after any search response, including an unparsable first page, opens
        // EmptyActivity.
        if (resultAdapter.getItems().isEmpty()) {
          EmptyActivity.start(this);
        }
        break;
      default:
        break;
    }
  }

  @OnClick(R.id.btn_cancel)
  public void onBtnCancelClicked() {
    finish();
  }

  @OnClick(R.id.btn_clear_history)
  public void onBtnClearHistoryClicked() {
    SearchHistoryRepository.INVENTORY.clear();
  }

  /**
   * Returns early when the status is unchanged, so neither visibility nor pending requests are
   * touched. Otherwise it shows exactly one panel and then cancels both requests.
   */
  public void setStatus(Status status) {
    if (status == this.status) {
      return;
    }
    this.status = status;
    switch (status) {
      case History:
        groupSearchHistory.setVisibility(View.VISIBLE);
        rvSearchSuggestions.setVisibility(View.GONE);
        rvSearchResult.setVisibility(View.GONE);
        break;
      case Suggestions:
        rvSearchSuggestions.setVisibility(View.VISIBLE);
        groupSearchHistory.setVisibility(View.GONE);
        rvSearchResult.setVisibility(View.GONE);
        break;
      case Result:
        rvSearchResult.setVisibility(View.VISIBLE);
        groupSearchHistory.setVisibility(View.GONE);
        rvSearchSuggestions.setVisibility(View.GONE);
        break;
    }
    cancelAllRequest();
  }

  /**
   * One value per panel; setStatus keeps exactly one panel visible at a time.
   */
  enum Status {
    History,
    Suggestions,
    Result
  }
}
