/*
 * Binds the activity_order_rate layout to five typed views: a back image, a publish button, a
 * RecyclerView inside a SwipeRefreshLayout-typed field, and a toolbar held as a ConstraintLayout.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up the IDs in a
 * fixed order and throws with the first missing ID's resource name if any is absent.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ActivityOrderRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Typed ConstraintLayout rather than a nested binding; the assignment in bind throws
   * ClassCastException if the view with this ID is of another type.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityOrderRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull Button btnPublish,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.btnPublish = btnPublish;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root and bind is run on it; attaching
    // happens afterwards, and a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRateBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so its value after a break names the failed lookup.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      Button btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Both the root and the toolbar field are ConstraintLayouts here; the root cast fails with
      // ClassCastException if the tree is rooted in another type.
      return new ActivityOrderRateBinding((ConstraintLayout) rootView, back, btnPublish,
          recyclerView, refreshLayout, toolbar);
    }
    // Example: if back and btn_publish resolve but recyclerView is missing, id is
    // R.id.recyclerView and the message names it, even when refreshLayout or toolbar are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
