/*
 * Binds the seven views of the include_store_search_bar layout: two Buttons, an AppCompatEditText,
 * a nested LinearLayout, two TextViews, and the root LinearLayout itself. The inflate methods
 * create the layout detached, optionally add it to a parent, and pass the new root to bind. bind
 * finds each child by id and fails on the first one absent. The root is never looked up; it is
 * cast directly, so the layout's top element must be a LinearLayout.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class IncludeStoreSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final AppCompatEditText etStoreSearch;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llRetailStoreSearchBar;

  @NonNull
  public final TextView tvRsCityName;

  @NonNull
  public final TextView tvStoreBrand;

  private IncludeStoreSearchBarBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull AppCompatEditText etStoreSearch,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llRetailStoreSearchBar,
      @NonNull TextView tvRsCityName, @NonNull TextView tvStoreBrand) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.etStoreSearch = etStoreSearch;
    this.llCity = llCity;
    this.llRetailStoreSearchBar = llRetailStoreSearchBar;
    this.tvRsCityName = tvRsCityName;
    this.tvStoreBrand = tvStoreBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStoreSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false yields a root that has no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStoreSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so it can supply
    // layout params for the root, and attaching is done by hand below when the caller asks for it.
    View root = inflater.inflate(R.layout.include_store_search_bar, parent, false);
    if (attachToParent) {
      // The view is added only when attachToParent is true, so with false the caller decides where
      // the root goes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStoreSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names the first missing view.
    // Views later in the sequence are not checked once one is missing.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_store_search;
      AppCompatEditText etStoreSearch = rootView.findViewById(id);
      if (etStoreSearch == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      // The search bar is the root cast, not a lookup, so it can never be missing. A root of any
      // other type throws ClassCastException here instead of the missing-view error.
      LinearLayout llRetailStoreSearchBar = (LinearLayout) rootView;

      id = R.id.tv_rsCityName;
      TextView tvRsCityName = rootView.findViewById(id);
      if (tvRsCityName == null) {
        break missingId;
      }

      id = R.id.tv_store_brand;
      TextView tvStoreBrand = rootView.findViewById(id);
      if (tvStoreBrand == null) {
        break missingId;
      }

      return new IncludeStoreSearchBarBinding((LinearLayout) rootView, btnReset, btnSearch,
          etStoreSearch, llCity, llRetailStoreSearchBar, tvRsCityName, tvStoreBrand);
    }
    // Only reached through a break, when id holds the id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
