/*
 * Binds the five required views of the activity_store_selector layout: a CommonStatusGroup, a
 * RecyclerView, a SmartRefreshLayout, a MaterialToolbar and a TextView. The inflate overloads
 * build the layout and delegate to bind. bind checks each id in order and either builds the
 * binding or throws naming the first id it could not find.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.CommonStatusGroup;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStoreSelectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CommonStatusGroup common;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvStoreCity;

  /**
   * Private and reached only from bind once all five views are found, so no field is ever null.
   */
  private ActivityStoreSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommonStatusGroup common, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvStoreCity) {
    this.rootView = rootView;
    this.common = common;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.tvStoreCity = tvStoreCity;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root, not the parent, is what bind
    // receives. The parent, if any, only shapes layout params.
    View root = inflater.inflate(R.layout.activity_store_selector, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSelectorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks here with id holding the failed id. For example, if smart_refresh and
    // toolbar are both missing, smart_refresh is reported because it is checked first.
    missingId: {
      id = R.id.common;
      CommonStatusGroup common = (CommonStatusGroup) rootView.findViewById(id);
      if (common == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_store_city;
      TextView tvStoreCity = (TextView) rootView.findViewById(id);
      if (tvStoreCity == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException after all
      // children were found.
      return new ActivityStoreSelectorBinding((CoordinatorLayout) rootView, common, recyclerView,
          smartRefresh, toolbar, tvStoreCity);
    }
    // Resolves the int id to its resource name so the NullPointerException message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
