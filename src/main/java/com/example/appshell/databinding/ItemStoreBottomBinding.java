/*
 * Binds one item_store_bottom row: a LinearLayout root and its prize TextView. inflate creates the
 * row and hands it to bind. bind also accepts a row inflated elsewhere, such as one created for a
 * list, and throws when tv_store_prize cannot be found.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * View binding for R.layout.item_store_bottom: one lottery row of the store activity sheet.
 */
public final class ItemStoreBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStorePrize;

  private ItemStoreBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStorePrize) {
    this.rootView = rootView;
    this.tvStorePrize = tvStorePrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the row layout params for that parent without adding it.
    // Adding happens only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_store_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_store_prize;
      TextView tvStorePrize = rootView.findViewById(id);
      if (tvStorePrize == null) {
        break missingId;
      }

      return new ItemStoreBottomBinding((LinearLayout) rootView, tvStorePrize);
    }
    // The only id tried is tv_store_prize, so this message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
