/*
 * Binds the item_registration_user layout to typed fields: a ConstraintLayout root with a
 * ShapeableImageView, three LinearLayouts and nine TextViews. Inflate creates the tree and
 * delegates to bind. Bind finds all thirteen children by ID, in a fixed order, before building the
 * instance. Any view that is missing aborts the build with an exception that names the view, so a
 * constructed binding never holds a null field.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRegistrationUserBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose covariant return type lets callers use it as a
   * ConstraintLayout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout personalContainer;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView signDate;

  @NonNull
  public final TextView signName;

  @NonNull
  public final TextView staffName;

  @NonNull
  public final TextView staffNameGuide;

  @NonNull
  public final TextView staffNameGuideText;

  @NonNull
  public final TextView staffNameText;

  @NonNull
  public final TextView tvRegistrationWriteOff;

  @NonNull
  public final TextView tvShopDate;

  /**
   * Arguments arrive in the order that bind looks them up. Adding a view to the layout means
   * adding a field here, a parameter, and a lookup in bind.
   */
  private ItemRegistrationUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llName, @NonNull LinearLayout personalContainer,
      @NonNull TextView phone, @NonNull TextView signDate, @NonNull TextView signName,
      @NonNull TextView staffName, @NonNull TextView staffNameGuide,
      @NonNull TextView staffNameGuideText, @NonNull TextView staffNameText,
      @NonNull TextView tvRegistrationWriteOff, @NonNull TextView tvShopDate) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.llAvatar = llAvatar;
    this.llName = llName;
    this.personalContainer = personalContainer;
    this.phone = phone;
    this.signDate = signDate;
    this.signName = signName;
    this.staffName = staffName;
    this.staffNameGuide = staffNameGuide;
    this.staffNameGuideText = staffNameGuideText;
    this.staffNameText = staffNameText;
    this.tvRegistrationWriteOff = tvRegistrationWriteOff;
    this.tvShopDate = tvShopDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot create layout params for the root. The root's
    // layout_ attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so layout params are resolved against it but
    // the view is not added yet. The addView call that follows does the attaching only when asked,
    // and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_registration_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationUserBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: any break leaves the block with id set to the lookup that just returned null.
    // Only a complete pass reaches the return.
    missingId: {
      id = R.id.avatar;
      // findViewById is generic, so the assignment itself casts the result. A view with this ID
      // but of another type throws ClassCastException here instead of breaking out.
      ShapeableImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.personal_container;
      LinearLayout personalContainer = rootView.findViewById(id);
      if (personalContainer == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sign_date;
      TextView signDate = rootView.findViewById(id);
      if (signDate == null) {
        break missingId;
      }

      id = R.id.sign_name;
      TextView signName = rootView.findViewById(id);
      if (signName == null) {
        break missingId;
      }

      id = R.id.staff_name;
      TextView staffName = rootView.findViewById(id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.staff_name_guide;
      TextView staffNameGuide = rootView.findViewById(id);
      if (staffNameGuide == null) {
        break missingId;
      }

      id = R.id.staff_name_guide_text;
      TextView staffNameGuideText = rootView.findViewById(id);
      if (staffNameGuideText == null) {
        break missingId;
      }

      id = R.id.staff_name_text;
      TextView staffNameText = rootView.findViewById(id);
      if (staffNameText == null) {
        break missingId;
      }

      id = R.id.tv_registration_write_off;
      TextView tvRegistrationWriteOff = rootView.findViewById(id);
      if (tvRegistrationWriteOff == null) {
        break missingId;
      }

      id = R.id.tv_shop_date;
      TextView tvShopDate = rootView.findViewById(id);
      if (tvShopDate == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only now, after all child lookups have passed. A
      // root of another type throws ClassCastException.
      return new ItemRegistrationUserBinding((ConstraintLayout) rootView, avatar, llAvatar, llName,
          personalContainer, phone, signDate, signName, staffName, staffNameGuide,
          staffNameGuideText, staffNameText, tvRegistrationWriteOff, tvShopDate);
    }
    // Turns the failed integer ID into its resource name for the message. If these resources do
    // not know the ID, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
