/*
 * Binds the include_store_address tree: a phone ImageButton and two TextViews for the store's
 * address and name, all under a LinearLayout root. inflate creates the tree and then defers to
 * bind. bind also accepts an existing tree and looks up the three ids in a fixed order. The
 * binding is created only when every view is found. Otherwise a NullPointerException names the
 * first id that was not found.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * View binding for R.layout.include_store_address: name, address and phone of the activity's store.
 */
public final class IncludeStoreAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibActivityStorePhone;

  @NonNull
  public final TextView tvActivityStoreAddress;

  @NonNull
  public final TextView tvActivityStoreName;

  private IncludeStoreAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibActivityStorePhone, @NonNull TextView tvActivityStoreAddress,
      @NonNull TextView tvActivityStoreName) {
    this.rootView = rootView;
    this.ibActivityStorePhone = ibActivityStorePhone;
    this.tvActivityStoreAddress = tvActivityStoreAddress;
    this.tvActivityStoreName = tvActivityStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStoreAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStoreAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params without attaching it. Attachment follows only
    // when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.include_store_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStoreAddressBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is phone button, address text, name text. Whichever of these is first
    // absent is the one reported below.
    missingId: {
      id = R.id.ib_activity_store_phone;
      ImageButton ibActivityStorePhone = rootView.findViewById(id);
      if (ibActivityStorePhone == null) {
        break missingId;
      }

      id = R.id.tv_activity_store_address;
      TextView tvActivityStoreAddress = rootView.findViewById(id);
      if (tvActivityStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_store_name;
      TextView tvActivityStoreName = rootView.findViewById(id);
      if (tvActivityStoreName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new IncludeStoreAddressBinding((LinearLayout) rootView, ibActivityStorePhone,
          tvActivityStoreAddress, tvActivityStoreName);
    }
    // Example: with the phone button present but tv_activity_store_address absent, id equals
    // R.id.tv_activity_store_address, and that name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
