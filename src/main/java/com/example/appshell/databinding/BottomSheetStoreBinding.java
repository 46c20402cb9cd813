/*
 * Binds the bottom_sheet_store layout, a ConstraintLayout root with thirteen required children.
 * These include a close ImageButton, a LinearLayout with id empty, loading image and title, a
 * store cover image, and store name, city, address and phone texts. Three TextViews and one
 * ImageView are known only by numbered ids. Both inflate overloads delegate to bind, which finds
 * each child in declaration order. bind returns a binding only when none is missing, and throws a
 * NullPointerException naming the first absent id otherwise.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class BottomSheetStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Named after its layout id, empty; it is a LinearLayout reference, not a flag or a count.
   */
  @NonNull
  public final LinearLayout empty;

  /**
   * Like textView17, textView19 and textView21, this field is named after a numbered layout id, so
   * the name says nothing about its role.
   */
  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivStoreCover;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvLoadingTitle;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreCity;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePhone;

  /**
   * Private, so instances exist only after bind has found all thirteen children.
   */
  private BottomSheetStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull LinearLayout empty, @NonNull ImageView imageView14,
      @NonNull ImageView ivLoading, @NonNull ImageView ivStoreCover, @NonNull TextView textView17,
      @NonNull TextView textView19, @NonNull TextView textView21, @NonNull TextView tvLoadingTitle,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreCity, @NonNull TextView tvStoreName,
      @NonNull TextView tvStorePhone) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.empty = empty;
    this.imageView14 = imageView14;
    this.ivLoading = ivLoading;
    this.ivStoreCover = ivStoreCover;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.tvLoadingTitle = tvLoadingTitle;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreCity = tvStoreCity;
    this.tvStoreName = tvStoreName;
    this.tvStorePhone = tvStorePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is attached separately so bind gets the
    // layout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStoreBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Every step sets id before calling findViewById. If tv_store_name and tv_store_phone were
    // both missing, id would hold tv_store_name when the break fires, and that name would be
    // reported.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_store_cover;
      ImageView ivStoreCover = rootView.findViewById(id);
      if (ivStoreCover == null) {
        break missingId;
      }

      // The numbered text views are checked in ascending order, 17, 19, then 21, before the named
      // loading and store fields.
      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tv_loading_title;
      TextView tvLoadingTitle = rootView.findViewById(id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = rootView.findViewById(id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_city;
      TextView tvStoreCity = rootView.findViewById(id);
      if (tvStoreCity == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_phone;
      TextView tvStorePhone = rootView.findViewById(id);
      if (tvStorePhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout, after all thirteen
      // lookups have passed.
      return new BottomSheetStoreBinding((ConstraintLayout) rootView, btnClose, empty, imageView14,
          ivLoading, ivStoreCover, textView17, textView19, textView21, tvLoadingTitle,
          tvStoreAddress, tvStoreCity, tvStoreName, tvStorePhone);
    }
    // Reached only by a break; the resource name of the failing id is appended to a fixed prefix
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
