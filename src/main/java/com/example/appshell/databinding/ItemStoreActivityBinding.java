/*
 * Binds the item_store_activity layout to typed fields: a ConstraintLayout root holding a card, an
 * image and five TextViews. The inflate overloads build the tree and hand it to bind. Bind finds
 * each child by ID in a fixed order and either returns a fully populated instance or throws at the
 * first view that is absent.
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

public final class ItemStoreActivityBinding implements ViewBinding {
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
  public final TextView tvStoreActivitySort;

  @NonNull
  public final TextView tvStoreActivityTime;

  @NonNull
  public final TextView tvStoreBtn;

  /**
   * Parameter order matches the lookup order in bind. Every argument is guaranteed non-null
   * because bind breaks out before reaching the constructor otherwise.
   */
  private ItemStoreActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvHomeShop, @NonNull ImageView ivStoreActivityImg,
      @NonNull TextView tvActivityType, @NonNull TextView tvStoreActivityName,
      @NonNull TextView tvStoreActivitySort, @NonNull TextView tvStoreActivityTime,
      @NonNull TextView tvStoreBtn) {
    this.rootView = rootView;
    this.cvHomeShop = cvHomeShop;
    this.ivStoreActivityImg = ivStoreActivityImg;
    this.tvActivityType = tvActivityType;
    this.tvStoreActivityName = tvStoreActivityName;
    this.tvStoreActivitySort = tvStoreActivitySort;
    this.tvStoreActivityTime = tvStoreActivityTime;
    this.tvStoreBtn = tvStoreBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view manually keeps the returned root as the
    // item view. When attachToParent is true, a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_store_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup, so when a break exits this block it holds exactly the ID
    // that was not found. For example, if tv_store_activity_sort is missing, that name is
    // reported.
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

      id = R.id.tv_store_activity_sort;
      TextView tvStoreActivitySort = rootView.findViewById(id);
      if (tvStoreActivitySort == null) {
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

      // Reached only when all seven children exist. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemStoreActivityBinding((ConstraintLayout) rootView, cvHomeShop,
          ivStoreActivityImg, tvActivityType, tvStoreActivityName, tvStoreActivitySort,
          tvStoreActivityTime, tvStoreBtn);
    }
    // getResourceName yields package:id/entry. It throws Resources.NotFoundException if the ID is
    // not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
