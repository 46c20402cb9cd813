/*
 * Binds the views of SearchInventoryActivity for Butter Knife, matching its @BindView fields and
 * @OnClick methods. The constructor finds each required view by id, casts it, and stores it in the
 * activity. It attaches debounced listeners for btn_clear_history and btn_cancel, routing them to
 * onBtnClearHistoryClicked and onBtnCancelClicked. unbind can run once: it nulls the fields and
 * removes both listeners, and a second call throws.
 */
package com.example.appshell.module.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class SearchInventoryActivity_ViewBinding implements Unbinder {
  private SearchInventoryActivity target;

  /**
   * Kept only so that unbind can detach the click listeners; btn_cancel has no field on the
   * activity.
   */
  private View btnClearHistoryView;

  private View btnCancelView;

  /**
   * Searches the whole window from the decor view, so every bound id must exist in the activity's
   * layout.
   */
  public SearchInventoryActivity_ViewBinding(SearchInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchInventoryActivity_ViewBinding(final SearchInventoryActivity target, View source) {
    this.target = target;

    View view;
    target.groupSearchHistory = Utils.findRequiredViewAsType(source, R.id.group_search_history, "field 'groupSearchHistory'", Group.class);
    target.rvSearchSuggestions = Utils.findRequiredViewAsType(source, R.id.rv_search_suggestions, "field 'rvSearchSuggestions'", RecyclerView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    // This view serves as both the btnClearHistory field and the clear-history click target. It is
    // fetched once, then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory' and method 'onBtnClearHistoryClicked'");
    target.btnClearHistory = Utils.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'", TextView.class);
    btnClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClearHistoryClicked();
      }
    });
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchInventoryActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupSearchHistory = null;
    target.rvSearchSuggestions = null;
    target.rvSearchResult = null;
    target.etSearch = null;
    target.tvHistory = null;
    target.btnClearHistory = null;
    target.rvSearchHistory = null;

    // Removes the listeners so the views stop referencing anonymous classes that capture the
    // activity.
    btnClearHistoryView.setOnClickListener(null);
    btnClearHistoryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
