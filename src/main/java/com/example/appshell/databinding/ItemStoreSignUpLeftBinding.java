/*
 * Binds one item_store_sign_up_left row: a LinearLayout root and its tvSelect TextView. inflate
 * creates the row and calls bind. bind also works on a row created elsewhere and fails with a
 * NullPointerException naming tv_select when that view is absent.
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
 * View binding for R.layout.item_store_sign_up_left: one selectable day or time slot of the
 * sign-up time dialog.
 */
public final class ItemStoreSignUpLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelect;

  private ItemStoreSignUpLeftBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSignUpLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSignUpLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the row's layout params unless attachToParent is true. In that
    // case the row is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_sign_up_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreSignUpLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      return new ItemStoreSignUpLeftBinding((LinearLayout) rootView, tvSelect);
    }
    // tv_select is the only id checked, so its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
