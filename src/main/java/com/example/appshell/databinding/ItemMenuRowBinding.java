/*
 * Gives typed access to the item_menu_row layout's LinearLayout root, the all_product_btn TextView
 * and the recycler_view RecyclerView. inflate builds the layout and passes its root to bind, which
 * checks both children in order and throws if one is missing.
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

public final class ItemMenuRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allProductBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemMenuRowBinding(@NonNull LinearLayout rootView, @NonNull TextView allProductBtn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.allProductBtn = allProductBtn;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is left detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the layout root; when attachToParent is true, parent
    // must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // all_product_btn is checked before recycler_view, so if both are absent the error names
    // all_product_btn.
    missingId: {
      id = R.id.all_product_btn;
      TextView allProductBtn = rootView.findViewById(id);
      if (allProductBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though both children
      // were found.
      return new ItemMenuRowBinding((LinearLayout) rootView, allProductBtn, recyclerView);
    }
    // Builds the exception message from the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
