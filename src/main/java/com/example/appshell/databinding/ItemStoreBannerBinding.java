/*
 * Binds the item_store_banner layout, a ConstraintLayout root holding a RecyclerView and an
 * IndefinitePagerIndicator, to typed fields. Inflate builds the tree and bind resolves both
 * children by ID. Bind fails with a NullPointerException that names the first view not found.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public final class ItemStoreBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndefinitePagerIndicator pagerIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind, after both children were found, so neither field is ever null.
   */
  private ItemStoreBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndefinitePagerIndicator pagerIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, the root was already added to parent above. The binding still
    // wraps the inflated root, not the parent.
    return bind(root);
  }

  @NonNull
  public static ItemStoreBannerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The indicator is looked up first. If both views are absent, only pager_indicator is
    // reported.
    missingId: {
      id = R.id.pager_indicator;
      IndefinitePagerIndicator pagerIndicator = rootView.findViewById(id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is some other view
      // type.
      return new ItemStoreBannerBinding((ConstraintLayout) rootView, pagerIndicator, recyclerView);
    }
    // Reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
