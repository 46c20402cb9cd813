/*
 * Wraps the fragment_store_map layout, rooted in a ConstraintLayout, in a holder for a guideline,
 * a map view, a RecyclerView of stores and a count TextView. The inflate overloads funnel into
 * bind. bind checks the ids in field order and throws with the name of the first one that is
 * absent.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.example.appshell.R;

public final class FragmentStoreMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * This holder only keeps the reference; none of the shown code makes lifecycle calls on the map
   * view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final TextView tvStoreCount;

  private FragmentStoreMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull MapView mapView, @NonNull RecyclerView rvStores,
      @NonNull TextView tvStoreCount) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.mapView = mapView;
    this.rvStores = rvStores;
    this.tvStoreCount = tvStoreCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false gives the root layout params suited to that parent,
    // without adding it yet.
    View root = inflater.inflate(R.layout.fragment_store_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreMapBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves its id in `id`.
    int id;
    missingId: {
      // A Guideline is looked up like any other child. The layout must give it this exact id, or
      // bind throws even though a guideline draws nothing.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rvStores;
      RecyclerView rvStores = rootView.findViewById(id);
      if (rvStores == null) {
        break missingId;
      }

      id = R.id.tvStoreCount;
      TextView tvStoreCount = rootView.findViewById(id);
      if (tvStoreCount == null) {
        break missingId;
      }

      // The holder is built only after all four lookups return non-null, so bind never returns a
      // partly filled holder.
      return new FragmentStoreMapBinding((ConstraintLayout) rootView, guideline, mapView, rvStores,
          tvStoreCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix joined with the resource name. For example, a missing rvStores
    // gives a name ending in id/rvStores.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
