/*
 * Gives typed access to the item_map_store layout's CardView root and its five child views: one
 * image and four text views. inflate builds the layout and passes its root to bind; bind finds the
 * children in field order and builds an instance only if none is missing.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ItemMapStoreBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStoreImage;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStoreLocation;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreTag;

  private ItemMapStoreBinding(@NonNull CardView rootView, @NonNull ImageView ivStoreImage,
      @NonNull TextView tvDistance, @NonNull TextView tvStoreLocation,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreTag) {
    this.rootView = rootView;
    this.ivStoreImage = ivStoreImage;
    this.tvDistance = tvDistance;
    this.tvStoreLocation = tvStoreLocation;
    this.tvStoreName = tvStoreName;
    this.tvStoreTag = tvStoreTag;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CardView root, not parent; adding to
    // parent happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_map_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from iv_store_image to tv_store_tag and stop at the first miss, so id then holds
    // that missing view's id.
    missingId: {
      id = R.id.iv_store_image;
      ImageView ivStoreImage = rootView.findViewById(id);
      if (ivStoreImage == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_store_location;
      TextView tvStoreLocation = rootView.findViewById(id);
      if (tvStoreLocation == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_tag;
      TextView tvStoreTag = rootView.findViewById(id);
      if (tvStoreTag == null) {
        break missingId;
      }

      // The root view must be a CardView; any other root type throws ClassCastException here.
      return new ItemMapStoreBinding((CardView) rootView, ivStoreImage, tvDistance, tvStoreLocation,
          tvStoreName, tvStoreTag);
    }
    // Converts the missing id to its resource name, so the thrown message names the absent view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
