/*
 * Binds the activity_hot_event layout to seven typed view fields plus a private ConstraintLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind, which can also be
 * called directly on an existing tree. bind resolves the IDs one by one in a fixed order and
 * returns a new instance only when all of them resolve. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHotEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout frameToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvStoreCity;

  @NonNull
  public final TextView tvTitle;

  /**
   * The stub reference is captured once; after the stub is inflated it is no longer part of the
   * hierarchy, so later code must use whatever view replaced it.
   */
  @NonNull
  public final ViewStub viewStub;

  private ActivityHotEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull FrameLayout frameToolbar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvStoreCity, @NonNull TextView tvTitle, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.frameToolbar = frameToolbar;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvStoreCity = tvStoreCity;
    this.tvTitle = tvTitle;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matched to parent.
    // Adding it afterwards keeps the returned root as the layout itself. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_hot_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotEventBinding bind(@NonNull View rootView) {
    // Because id is overwritten just before each findViewById, the value left after a break
    // identifies the exact lookup that returned null.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.frame_toolbar;
      FrameLayout frameToolbar = rootView.findViewById(id);
      if (frameToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_store_city;
      TextView tvStoreCity = rootView.findViewById(id);
      if (tvStoreCity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_stub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityHotEventBinding((ConstraintLayout) rootView, btnBack, frameToolbar,
          recyclerView, smartRefresh, tvStoreCity, tvTitle, viewStub);
    }
    // Example: with tv_store_city missing, the lookups for btnBack through smartRefresh pass, the
    // break happens at tv_store_city, and the message names that ID rather than tv_title or
    // view_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
