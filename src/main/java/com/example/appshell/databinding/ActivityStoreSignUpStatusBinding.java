/*
 * Gives typed access to the views of the sign-up status layout, with the toolbar held as a nested
 * IncludeToolbarBinding. The inflate overloads build the tree from
 * R.layout.activity_store_sign_up_status and pass its root to bind, and bind can also be called on
 * an existing tree. bind searches the root for nineteen required IDs in a fixed order and stops at
 * the first one absent with an exception naming it. Otherwise it passes all the views to the
 * private constructor, which stores them in final fields that do not change afterwards.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * Each field is fixed at construction, so a binding stays tied to the one view tree it was built
 * from; binding another tree needs a new instance.
 */
public final class ActivityStoreSignUpStatusBinding implements ViewBinding {
  /**
   * Top of the tree as returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final ImageView ivDetailSignUpCode;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llDetailLuckyDraw;

  /**
   * Typed as ConstraintLayout although named like the LinearLayout fields, so the view with this
   * ID must be a ConstraintLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llDetailSignUp;

  @NonNull
  public final LinearLayout llDetailSignUpCode;

  @NonNull
  public final TextView storeName;

  /**
   * Nested binding for the included toolbar, built in bind from the view found under R.id.toolbar.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvDetailSignUpAddress;

  @NonNull
  public final TextView tvDetailSignUpAddressText;

  @NonNull
  public final TextView tvDetailSignUpName;

  @NonNull
  public final TextView tvDetailSignUpNameText;

  @NonNull
  public final TextView tvDetailSignUpPhone;

  @NonNull
  public final TextView tvDetailSignUpPhoneText;

  @NonNull
  public final TextView tvDetailSignUpTime;

  @NonNull
  public final TextView tvDetailSignUpTimeText;

  @NonNull
  public final TextView tvSignUpMap;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreAddressTime;

  private ActivityStoreSignUpStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAddress, @NonNull ImageView ivDetailSignUpCode,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llDetailLuckyDraw,
      @NonNull ConstraintLayout llDetailSignUp, @NonNull LinearLayout llDetailSignUpCode,
      @NonNull TextView storeName, @NonNull IncludeToolbarBinding toolbar,
      @NonNull TextView tvDetailSignUpAddress, @NonNull TextView tvDetailSignUpAddressText,
      @NonNull TextView tvDetailSignUpName, @NonNull TextView tvDetailSignUpNameText,
      @NonNull TextView tvDetailSignUpPhone, @NonNull TextView tvDetailSignUpPhoneText,
      @NonNull TextView tvDetailSignUpTime, @NonNull TextView tvDetailSignUpTimeText,
      @NonNull TextView tvSignUpMap, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreAddressTime) {
    this.rootView = rootView;
    this.cvAddress = cvAddress;
    this.ivDetailSignUpCode = ivDetailSignUpCode;
    this.llAddress = llAddress;
    this.llDetailLuckyDraw = llDetailLuckyDraw;
    this.llDetailSignUp = llDetailSignUp;
    this.llDetailSignUpCode = llDetailSignUpCode;
    this.storeName = storeName;
    this.toolbar = toolbar;
    this.tvDetailSignUpAddress = tvDetailSignUpAddress;
    this.tvDetailSignUpAddressText = tvDetailSignUpAddressText;
    this.tvDetailSignUpName = tvDetailSignUpName;
    this.tvDetailSignUpNameText = tvDetailSignUpNameText;
    this.tvDetailSignUpPhone = tvDetailSignUpPhone;
    this.tvDetailSignUpPhoneText = tvDetailSignUpPhoneText;
    this.tvDetailSignUpTime = tvDetailSignUpTime;
    this.tvDetailSignUpTimeText = tvDetailSignUpTimeText;
    this.tvSignUpMap = tvSignUpMap;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreAddressTime = tvStoreAddressTime;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, the same object on every
   * call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityStoreSignUpStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSignUpStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attaching is left to the
    // addView call below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_store_sign_up_status, parent, false);
    // A true flag with a null parent throws NullPointerException here, so callers asking to attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so rootView must contain all nineteen IDs
   * and must itself be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityStoreSignUpStatusBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it still holds the ID whose view was missing.
    int id;
    // Any break jumps past the return to the exception code; the checks run in field order, so
    // with two IDs absent only the first is reported, for example cv_address before
    // tv_sign_up_map.
    missingId: {
      id = R.id.cv_address;
      CardView cvAddress = rootView.findViewById(id);
      if (cvAddress == null) {
        break missingId;
      }

      id = R.id.iv_detail_sign_up_code;
      ImageView ivDetailSignUpCode = rootView.findViewById(id);
      if (ivDetailSignUpCode == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_detail_lucky_draw;
      LinearLayout llDetailLuckyDraw = rootView.findViewById(id);
      if (llDetailLuckyDraw == null) {
        break missingId;
      }

      id = R.id.ll_detail_sign_up;
      ConstraintLayout llDetailSignUp = rootView.findViewById(id);
      if (llDetailSignUp == null) {
        break missingId;
      }

      id = R.id.ll_detail_sign_up_code;
      LinearLayout llDetailSignUpCode = rootView.findViewById(id);
      if (llDetailSignUpCode == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      // Looked up as a plain View; the null check must come before the nested bind below, which is
      // handed this view directly.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      id = R.id.tv_detail_sign_up_address;
      TextView tvDetailSignUpAddress = rootView.findViewById(id);
      if (tvDetailSignUpAddress == null) {
        break missingId;
      }

      id = R.id.tv_detail_sign_up_address_text;
      TextView tvDetailSignUpAddressText = rootView.findViewById(id);
      if (tvDetailSignUpAddressText == null) {
        break missingId;
      }

      id = R.id.tv_detail_sign_up_name;
      TextView tvDetailSignUpName = rootView.findViewById(id);
      if (tvDetailSignUpName == null) {
        break missingId;
      }

      id = R.id.tv_detail_sign_up_name_text;
      TextView tvDetailSignUpNameText = rootView.findViewById(id);
      if (tvDetailSignUpNameText == null) {
        break missingId;
      }

      id = R.id.tv_detail_sign_up_phone;
      TextView tvDetailSignUpPhone = rootView.findViewById(id);
      if (tvDetailSignUpPhone == null) {
        break missingId;
      }

      id = R.id.tv_detail_sign_up_phone_text;
      TextView tvDetailSignUpPhoneText = rootView.findViewById(id);
      if (tvDetailSignUpPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_detail_sign_up_time;
      TextView tvDetailSignUpTime = rootView.findViewById(id);
      if (tvDetailSignUpTime == null) {
        break missingId;
      }

      id = R.id.tv_detail_sign_up_time_text;
      TextView tvDetailSignUpTimeText = rootView.findViewById(id);
      if (tvDetailSignUpTimeText == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_map;
      TextView tvSignUpMap = rootView.findViewById(id);
      if (tvSignUpMap == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = rootView.findViewById(id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_address_time;
      TextView tvStoreAddressTime = rootView.findViewById(id);
      if (tvStoreAddressTime == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded, so every argument here is non-null.
      return new ActivityStoreSignUpStatusBinding((ConstraintLayout) rootView, cvAddress,
          ivDetailSignUpCode, llAddress, llDetailLuckyDraw, llDetailSignUp, llDetailSignUpCode,
          storeName, binding_toolbar, tvDetailSignUpAddress, tvDetailSignUpAddressText,
          tvDetailSignUpName, tvDetailSignUpNameText, tvDetailSignUpPhone, tvDetailSignUpPhoneText,
          tvDetailSignUpTime, tvDetailSignUpTimeText, tvSignUpMap, tvStoreAddress,
          tvStoreAddressTime);
    }
    // Turns the leftover numeric ID into its resource name, so the message identifies which view
    // the layout lacks instead of showing only a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
