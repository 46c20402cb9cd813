/*
 * Wraps the item_qr_container root LinearLayout. This layout exposes no child views by id, so the
 * binding carries only the root that getRoot returns. inflate creates the tree and passes it to
 * bind.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * View binding for R.layout.item_qr_container, included as qr_container by
 * dialog_bottom_sheet_details.
 */
public final class ItemQrContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemQrContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qr_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrContainerBinding bind(@NonNull View rootView) {
    // No child ids are checked, so bind never throws NullPointerException. Only the cast can fail,
    // with ClassCastException, when the root is not a LinearLayout.
    return new ItemQrContainerBinding((LinearLayout) rootView);
  }
}
