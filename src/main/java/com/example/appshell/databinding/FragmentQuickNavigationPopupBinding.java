/*
 * Binds the views of the fragment_quick_navigation_popup layout, whose root is a FrameLayout, to
 * typed public fields. inflate builds the tree and passes its root to bind. bind looks up fourteen
 * ids in order and stops at the first one not found, throwing a NullPointerException that names
 * it. The root field is not found by lookup: bind takes it from the root view itself, so root and
 * getRoot() return the same object.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.appshell.R;

public final class FragmentQuickNavigationPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnCart;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final LinearLayout btnMessage;

  @NonNull
  public final LinearLayout btnSanCode;

  @NonNull
  public final LinearLayout btnService;

  @NonNull
  public final FrameLayout flScanCode;

  @NonNull
  public final AppCompatImageView iconCart;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final LinearLayout quickContainer;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The same FrameLayout object as rootView, taken from the view passed to bind rather than found
   * by id.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Found through the root_container lookup. It is never the same object as root, since root is a
   * FrameLayout and this field must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView staffAreaTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind creates instances, after each looked-up view has been checked for null.
   */
  private FragmentQuickNavigationPopupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnCart, @NonNull AppCompatImageButton btnClose,
      @NonNull LinearLayout btnMessage, @NonNull LinearLayout btnSanCode,
      @NonNull LinearLayout btnService, @NonNull FrameLayout flScanCode,
      @NonNull AppCompatImageView iconCart, @NonNull AppCompatImageView messageIcon,
      @NonNull LinearLayout quickContainer, @NonNull RecyclerView recyclerview,
      @NonNull FrameLayout root, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView staffAreaTitle, @NonNull TextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.btnClose = btnClose;
    this.btnMessage = btnMessage;
    this.btnSanCode = btnSanCode;
    this.btnService = btnService;
    this.flScanCode = flScanCode;
    this.iconCart = iconCart;
    this.messageIcon = messageIcon;
    this.quickContainer = quickContainer;
    this.recyclerview = recyclerview;
    this.root = root;
    this.rootContainer = rootContainer;
    this.staffAreaTitle = staffAreaTitle;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickNavigationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickNavigationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root. Attaching stays
    // false so the returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_quick_navigation_popup, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickNavigationPopupBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Example: if btn_close is absent, the block exits right after btn_cart is found, with id set
    // to R.id.btn_close, and btn_message onward are never searched.
    missingId: {
      id = R.id.btn_cart;
      LinearLayout btnCart = rootView.findViewById(id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_message;
      LinearLayout btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_san_code;
      LinearLayout btnSanCode = rootView.findViewById(id);
      if (btnSanCode == null) {
        break missingId;
      }

      id = R.id.btn_service;
      LinearLayout btnService = rootView.findViewById(id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.fl_scan_code;
      FrameLayout flScanCode = rootView.findViewById(id);
      if (flScanCode == null) {
        break missingId;
      }

      id = R.id.icon_cart;
      AppCompatImageView iconCart = rootView.findViewById(id);
      if (iconCart == null) {
        break missingId;
      }

      id = R.id.message_icon;
      AppCompatImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.quick_container;
      LinearLayout quickContainer = rootView.findViewById(id);
      if (quickContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // This cast runs before the lookups that follow it. A root that is not a FrameLayout
      // therefore throws ClassCastException here, even if root_container or a later id is also
      // absent.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.root_container;
      ConstraintLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.staff_area_title;
      TextView staffAreaTitle = rootView.findViewById(id);
      if (staffAreaTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts give the same object, which is stored as
      // both rootView and root.
      return new FragmentQuickNavigationPopupBinding((FrameLayout) rootView, btnCart, btnClose,
          btnMessage, btnSanCode, btnService, flScanCode, iconCart, messageIcon, quickContainer,
          recyclerview, root, rootContainer, staffAreaTitle, title, viewPager);
    }
    // Converts the id of the first failed lookup into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
