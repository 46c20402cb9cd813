/*
 * Binds a ConstraintLayout root containing two ShapeableImageViews, six TextViews and an inner
 * ConstraintLayout. inflate creates the layout detached, attaches it only if asked, and then binds
 * the new root. bind resolves the nine children by id, one at a time and in declaration order,
 * then casts the root. The first missing child produces a NullPointerException that names its id,
 * and the children after it are not checked.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBackstageSignUserBinding implements ViewBinding {
  /**
   * This is the inflated or supplied root. Unlike some bindings, none of the exposed fields points
   * back to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * This is a ConstraintLayout nested inside the root, found by id rather than being the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final TextView skuDescription;

  @NonNull
  public final ShapeableImageView skuImage;

  @NonNull
  public final TextView skuPrice;

  @NonNull
  public final TextView title;

  private ItemBackstageSignUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView datetime, @NonNull TextView name,
      @NonNull TextView phone, @NonNull ConstraintLayout productContainer,
      @NonNull TextView skuDescription, @NonNull ShapeableImageView skuImage,
      @NonNull TextView skuPrice, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.datetime = datetime;
    this.name = name;
    this.phone = phone;
    this.productContainer = productContainer;
    this.skuDescription = skuDescription;
    this.skuImage = skuImage;
    this.skuPrice = skuPrice;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackstageSignUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false means the root is neither attached nor given params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackstageSignUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, so the inflater returns the new root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_backstage_sign_user, parent, false);
    if (attachToParent) {
      // The root is attached by hand, after inflation, only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackstageSignUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break id names the first view not found. For example, if
    // avatar, datetime and name exist but phone does not, id is R.id.phone and the five later
    // lookups are skipped.
    missingId: {
      id = R.id.avatar;
      // The result of findViewById is cast to the declared type. If a view with this id exists but
      // is not a ShapeableImageView, a ClassCastException is thrown here rather than the
      // missing-view message.
      ShapeableImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = rootView.findViewById(id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.product_container;
      ConstraintLayout productContainer = rootView.findViewById(id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.sku_description;
      TextView skuDescription = rootView.findViewById(id);
      if (skuDescription == null) {
        break missingId;
      }

      id = R.id.sku_image;
      ShapeableImageView skuImage = rootView.findViewById(id);
      if (skuImage == null) {
        break missingId;
      }

      id = R.id.sku_price;
      TextView skuPrice = rootView.findViewById(id);
      if (skuPrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only at this point, after all nine children are found. A root of another
      // type throws ClassCastException even when every child is present.
      return new ItemBackstageSignUserBinding((ConstraintLayout) rootView, avatar, datetime, name,
          phone, productContainer, skuDescription, skuImage, skuPrice, title);
    }
    // getResourceName maps the failing int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
