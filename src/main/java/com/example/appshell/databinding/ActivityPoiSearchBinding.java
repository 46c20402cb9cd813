/*
 * Binds the activity_poi_search layout, giving typed access to an ImageButton, an EditText, a
 * RecyclerView and two TextViews under a ConstraintLayout root. inflate creates the tree and bind
 * resolves all five ids in order. The binding is built only when every id is found; otherwise bind
 * throws with the name of the first missing id.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ActivityPoiSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Typed as TextView, not Button; since Button extends TextView, either class in the layout
   * satisfies the cast in bind.
   */
  @NonNull
  public final TextView btnNoAddress;

  @NonNull
  public final EditText etPoiSearch;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvCity;

  private ActivityPoiSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull TextView btnNoAddress, @NonNull EditText etPoiSearch,
      @NonNull RecyclerView rvAddress, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNoAddress = btnNoAddress;
    this.etPoiSearch = etPoiSearch;
    this.rvAddress = rvAddress;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back for bind. The parent, which
    // must be non-null when attachToParent is true, only supplies layout params until addView.
    View root = inflater.inflate(R.layout.activity_poi_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoiSearchBinding bind(@NonNull View rootView) {
    int id;
    // Exit path for the lookups: any null skips the constructor and falls through to the throw,
    // with id still holding the failing id.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_no_address;
      TextView btnNoAddress = rootView.findViewById(id);
      if (btnNoAddress == null) {
        break missingId;
      }

      id = R.id.et_poi_search;
      EditText etPoiSearch = rootView.findViewById(id);
      if (etPoiSearch == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout root is another type.
      return new ActivityPoiSearchBinding((ConstraintLayout) rootView, btnClose, btnNoAddress,
          etPoiSearch, rvAddress, tvCity);
    }
    // For example, without et_poi_search, id equals R.id.et_poi_search here and the message ends
    // with its resource name of the form package:id/et_poi_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
