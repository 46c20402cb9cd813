/*
 * Binds the include_activity_recommend tree and exposes its single RecyclerView next to the
 * LinearLayout root. inflate creates the tree and then defers to bind. bind, which also works on a
 * tree that was inflated elsewhere, resolves the list by id and fails fast if it is absent.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * View binding for R.layout.include_activity_recommend: the recommended products of a store
 * activity.
 */
public final class IncludeActivityRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendedStore;

  private IncludeActivityRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommendedStore) {
    this.rootView = rootView;
    this.rvRecommendedStore = rvRecommendedStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to the parent is done
    // explicitly, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.include_activity_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActivityRecommendBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required id, so any break here means rv_recommended_store was not found
    // under rootView.
    missingId: {
      id = R.id.rv_recommended_store;
      RecyclerView rvRecommendedStore = rootView.findViewById(id);
      if (rvRecommendedStore == null) {
        break missingId;
      }

      return new IncludeActivityRecommendBinding((LinearLayout) rootView, rvRecommendedStore);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
