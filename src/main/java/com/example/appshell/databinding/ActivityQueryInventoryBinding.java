/*
 * Holds typed references to the views of the inventory query activity layout, whose root is a
 * FrameLayout. Either inflate method inflates the layout without letting the inflater attach it,
 * optionally adds it to a parent, and then calls bind. bind can also be called directly on a view
 * that is already inflated. bind checks every required ID in a fixed order and builds an instance
 * only when none is missing, so callers can use every field without null checks.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ActivityQueryInventoryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view handed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnBackWhite;

  @NonNull
  public final TextView btnOtherStores;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView btnSameAreaStores;

  @NonNull
  public final CardView cardOtherStores;

  @NonNull
  public final CardView cardSameAreaStores;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A ConstraintLayout Group is a helper that acts on the views it references, for example by
   * changing their visibility together. It is found by ID like any other view here.
   */
  @NonNull
  public final Group groupSelf;

  @NonNull
  public final RecyclerView rvOtherStores;

  @NonNull
  public final RecyclerView rvSameAreaStores;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final LinearLayout timeBar;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup and no
   * ClassCastException can arise for it.
   */
  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarWhite;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOurShopName;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSkuCode;

  @NonNull
  public final TextView tvStoreCode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view6;

  /**
   * Called only from bind, after all lookups have succeeded, so no argument reaching it is null.
   */
  private ActivityQueryInventoryBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnBackWhite, @NonNull TextView btnOtherStores,
      @NonNull TextView btnRefresh, @NonNull TextView btnSameAreaStores,
      @NonNull CardView cardOtherStores, @NonNull CardView cardSameAreaStores,
      @NonNull CardView cardView, @NonNull ConstraintLayout content, @NonNull Group groupSelf,
      @NonNull RecyclerView rvOtherStores, @NonNull RecyclerView rvSameAreaStores,
      @NonNull NestedScrollView scrollView, @NonNull TextView textView20,
      @NonNull TextView textView23, @NonNull TextView textView24, @NonNull LinearLayout timeBar,
      @NonNull View toolbarBackground, @NonNull ConstraintLayout toolbarWhite,
      @NonNull TextView tvInventory, @NonNull TextView tvLocation, @NonNull TextView tvOurShopName,
      @NonNull TextView tvRefresh, @NonNull TextView tvSkuCode, @NonNull TextView tvStoreCode,
      @NonNull TextView tvTime, @NonNull View view6) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackWhite = btnBackWhite;
    this.btnOtherStores = btnOtherStores;
    this.btnRefresh = btnRefresh;
    this.btnSameAreaStores = btnSameAreaStores;
    this.cardOtherStores = cardOtherStores;
    this.cardSameAreaStores = cardSameAreaStores;
    this.cardView = cardView;
    this.content = content;
    this.groupSelf = groupSelf;
    this.rvOtherStores = rvOtherStores;
    this.rvSameAreaStores = rvSameAreaStores;
    this.scrollView = scrollView;
    this.textView20 = textView20;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.timeBar = timeBar;
    this.toolbarBackground = toolbarBackground;
    this.toolbarWhite = toolbarWhite;
    this.tvInventory = tvInventory;
    this.tvLocation = tvLocation;
    this.tvOurShopName = tvOurShopName;
    this.tvRefresh = tvRefresh;
    this.tvSkuCode = tvSkuCode;
    this.tvStoreCode = tvStoreCode;
    this.tvTime = tvTime;
    this.view6 = view6;
  }

  /**
   * Returns the view bind was given, narrowed to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while using false for attachment lets the inflater size the root's layout
    // params for that parent but still return the layout's own root. The attachment itself happens
    // in the next step.
    View root = inflater.inflate(R.layout.activity_query_inventory, parent, false);
    // If attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing ID in lookup order. A view whose class does
   * not match its field's type fails with ClassCastException at that field's assignment.
   */
  @NonNull
  public static ActivityQueryInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block through break, so the code after it runs only on failure,
    // with id set to the failing ID.
    missingId: {
      // id is updated before every lookup so the error path can name it. For example, if
      // btn_back_white is missing, id is R.id.btn_back_white at the break, and the thrown message
      // ends with that ID's resource name.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_white;
      ImageButton btnBackWhite = rootView.findViewById(id);
      if (btnBackWhite == null) {
        break missingId;
      }

      id = R.id.btn_other_stores;
      TextView btnOtherStores = rootView.findViewById(id);
      if (btnOtherStores == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_same_area_stores;
      TextView btnSameAreaStores = rootView.findViewById(id);
      if (btnSameAreaStores == null) {
        break missingId;
      }

      id = R.id.card_other_stores;
      CardView cardOtherStores = rootView.findViewById(id);
      if (cardOtherStores == null) {
        break missingId;
      }

      id = R.id.card_same_area_stores;
      CardView cardSameAreaStores = rootView.findViewById(id);
      if (cardSameAreaStores == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // This ID comes from another package's R class rather than the app's own, so the layout's
      // content view has to carry that package's ID for the lookup to succeed.
      id = com.lihang.R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.group_self;
      Group groupSelf = rootView.findViewById(id);
      if (groupSelf == null) {
        break missingId;
      }

      id = R.id.rv_other_stores;
      RecyclerView rvOtherStores = rootView.findViewById(id);
      if (rvOtherStores == null) {
        break missingId;
      }

      id = R.id.rv_same_area_stores;
      RecyclerView rvSameAreaStores = rootView.findViewById(id);
      if (rvSameAreaStores == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.time_bar;
      LinearLayout timeBar = rootView.findViewById(id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      View toolbarBackground = rootView.findViewById(id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbar_white;
      ConstraintLayout toolbarWhite = rootView.findViewById(id);
      if (toolbarWhite == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = rootView.findViewById(id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_our_shop_name;
      TextView tvOurShopName = rootView.findViewById(id);
      if (tvOurShopName == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_sku_code;
      TextView tvSkuCode = rootView.findViewById(id);
      if (tvSkuCode == null) {
        break missingId;
      }

      id = R.id.tv_store_code;
      TextView tvStoreCode = rootView.findViewById(id);
      if (tvStoreCode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded. The cast requires the view passed to bind to be a
      // FrameLayout, or a ClassCastException is thrown.
      return new ActivityQueryInventoryBinding((FrameLayout) rootView, btnBack, btnBackWhite,
          btnOtherStores, btnRefresh, btnSameAreaStores, cardOtherStores, cardSameAreaStores,
          cardView, content, groupSelf, rvOtherStores, rvSameAreaStores, scrollView, textView20,
          textView23, textView24, timeBar, toolbarBackground, toolbarWhite, tvInventory,
          tvLocation, tvOurShopName, tvRefresh, tvSkuCode, tvStoreCode, tvTime, view6);
    }
    // Converts the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
