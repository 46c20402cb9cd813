/*
 * Binds the item_registration_activity layout to typed fields: a ConstraintLayout root holding a
 * card, an image and five text views. Either inflate overload builds the view tree and passes it
 * to bind. Bind resolves each child by ID and creates the instance through the private
 * constructor. Bind can also be called on a tree that was inflated elsewhere.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ItemRegistrationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvHomeShop;

  @NonNull
  public final ImageView ivStoreActivityImg;

  @NonNull
  public final TextView tvActivityType;

  @NonNull
  public final TextView tvStoreActivityName;

  @NonNull
  public final TextView tvStoreActivityTime;

  @NonNull
  public final TextView tvStoreBtn;

  @NonNull
  public final TextView tvStoreSign;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ItemRegistrationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvHomeShop, @NonNull ImageView ivStoreActivityImg,
      @NonNull TextView tvActivityType, @NonNull TextView tvStoreActivityName,
      @NonNull TextView tvStoreActivityTime, @NonNull TextView tvStoreBtn,
      @NonNull TextView tvStoreSign) {
    this.rootView = rootView;
    this.cvHomeShop = cvHomeShop;
    this.ivStoreActivityImg = ivStoreActivityImg;
    this.tvActivityType = tvActivityType;
    this.tvStoreActivityName = tvStoreActivityName;
    this.tvStoreActivityTime = tvStoreActivityTime;
    this.tvStoreBtn = tvStoreBtn;
    this.tvStoreSign = tvStoreSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false. The parent is still passed so that
    // layout params are built from it, and the manual addView below keeps the return value as the
    // inflated root. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_registration_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check skips the return and reaches the code after the block while id still
    // holds the ID that failed. For example, if the card is found but the image is not, id is
    // R.id.iv_store_activity_img.
    missingId: {
      id = R.id.cv_home_shop;
      CardView cvHomeShop = rootView.findViewById(id);
      if (cvHomeShop == null) {
        break missingId;
      }

      id = R.id.iv_store_activity_img;
      ImageView ivStoreActivityImg = rootView.findViewById(id);
      if (ivStoreActivityImg == null) {
        break missingId;
      }

      id = R.id.tv_activity_type;
      TextView tvActivityType = rootView.findViewById(id);
      if (tvActivityType == null) {
        break missingId;
      }

      id = R.id.tv_store_activity_name;
      TextView tvStoreActivityName = rootView.findViewById(id);
      if (tvStoreActivityName == null) {
        break missingId;
      }

      id = R.id.tv_store_activity_time;
      TextView tvStoreActivityTime = rootView.findViewById(id);
      if (tvStoreActivityTime == null) {
        break missingId;
      }

      id = R.id.tv_store_btn;
      TextView tvStoreBtn = rootView.findViewById(id);
      if (tvStoreBtn == null) {
        break missingId;
      }

      id = R.id.tv_store_sign;
      TextView tvStoreSign = rootView.findViewById(id);
      if (tvStoreSign == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. It throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemRegistrationActivityBinding((ConstraintLayout) rootView, cvHomeShop,
          ivStoreActivityImg, tvActivityType, tvStoreActivityName, tvStoreActivityTime, tvStoreBtn,
          tvStoreSign);
    }
    // getResourceName returns the qualified form package:id/entry, such as
    // com.example.appshell:id/iv_store_activity_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
