/*
 * Binds the include_activity_store tree: a RecyclerView of joined stores and a "more" TextView
 * under a LinearLayout root. inflate builds the tree and calls bind, and bind may also be given a
 * tree that already exists. bind checks the two ids in order and builds the holder only when both
 * are present.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * View binding for R.layout.include_activity_store: the stores that join a store activity.
 */
public final class IncludeActivityStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvJoinedStore;

  @NonNull
  public final TextView tvMore;

  private IncludeActivityStoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvJoinedStore, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvJoinedStore = rvJoinedStore;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets the binding be created
    // from the root in both cases. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActivityStoreBinding bind(@NonNull View rootView) {
    int id;
    // rv_joined_store is checked before tv_more. When both are absent, the error therefore reports
    // rv_joined_store.
    missingId: {
      id = R.id.rv_joined_store;
      RecyclerView rvJoinedStore = rootView.findViewById(id);
      if (rvJoinedStore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      return new IncludeActivityStoreBinding((LinearLayout) rootView, rvJoinedStore, tvMore);
    }
    // id still holds the last id tried, which is the one that failed. Its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
