/*
 * Binds the common_list_layout layout, whose root is a SwipeRefreshLayout that also serves as
 * refreshLayout. Only one child, the RecyclerView, is looked up by id. A missing RecyclerView
 * makes bind throw a NullPointerException naming recycler_view.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class CommonListLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView; bind takes it from the root rather than searching by id.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private CommonListLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up when a break fires. With a single lookup, the only name the
    // error can report is recycler_view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup or null check: the root is the refresh layout, and this cast throws
      // ClassCastException if the root is of another type.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new CommonListLayoutBinding((SwipeRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // Only a missing recycler_view leads here, since the refresh layout step cannot break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
