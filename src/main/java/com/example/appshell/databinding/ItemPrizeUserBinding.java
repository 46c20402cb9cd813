/*
 * Binds the item_prize_user layout, whose root is a ConstraintLayout, to typed references for
 * fifteen required children: one ShapeableImageView, three LinearLayouts and eleven TextViews.
 * Both inflate methods inflate the layout and end in bind. bind can also wrap a view that was
 * inflated elsewhere. bind resolves the children in a fixed order and creates the instance only
 * when every one is found. Otherwise it throws a NullPointerException that names the first absent
 * id.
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

public final class ItemPrizeUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayout llCrm;

  @NonNull
  public final LinearLayout llPrize;

  @NonNull
  public final LinearLayout personalContainer;

  @NonNull
  public final TextView prizeDate;

  @NonNull
  public final TextView prizeLogistics;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final TextView prizePhone;

  @NonNull
  public final TextView tvLevelCrm;

  @NonNull
  public final TextView tvLevelCrmText;

  @NonNull
  public final TextView tvLevelPrize;

  @NonNull
  public final TextView tvLevelPrizeText;

  @NonNull
  public final TextView tvNamePrize;

  @NonNull
  public final TextView tvNamePrizeText;

  @NonNull
  public final TextView tvPrizeWriteOff;

  /**
   * Private, so bind is the only creator, and bind has already confirmed that each of the fifteen
   * views exists. No field is ever null.
   */
  private ItemPrizeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull LinearLayout llCrm, @NonNull LinearLayout llPrize,
      @NonNull LinearLayout personalContainer, @NonNull TextView prizeDate,
      @NonNull TextView prizeLogistics, @NonNull TextView prizeName, @NonNull TextView prizePhone,
      @NonNull TextView tvLevelCrm, @NonNull TextView tvLevelCrmText,
      @NonNull TextView tvLevelPrize, @NonNull TextView tvLevelPrizeText,
      @NonNull TextView tvNamePrize, @NonNull TextView tvNamePrizeText,
      @NonNull TextView tvPrizeWriteOff) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.llCrm = llCrm;
    this.llPrize = llPrize;
    this.personalContainer = personalContainer;
    this.prizeDate = prizeDate;
    this.prizeLogistics = prizeLogistics;
    this.prizeName = prizeName;
    this.prizePhone = prizePhone;
    this.tvLevelCrm = tvLevelCrm;
    this.tvLevelCrmText = tvLevelCrmText;
    this.tvLevelPrize = tvLevelPrize;
    this.tvLevelPrizeText = tvLevelPrizeText;
    this.tvNamePrize = tvNamePrize;
    this.tvNamePrizeText = tvNamePrizeText;
    this.tvPrizeWriteOff = tvPrizeWriteOff;
  }

  /**
   * Returns the view that was passed to bind, which is the top of the inflated item.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_prize_user, parent, false);
    // parent is dereferenced only on this branch, so it must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeUserBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that it still holds the failing id after a break.
    int id;
    // The lookups run in field order, and each first stores its id in id. For example, if avatar,
    // ll_crm and ll_prize are found but personal_container is not, the fourth break leaves id
    // equal to R.id.personal_container and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_crm;
      LinearLayout llCrm = rootView.findViewById(id);
      if (llCrm == null) {
        break missingId;
      }

      id = R.id.ll_prize;
      LinearLayout llPrize = rootView.findViewById(id);
      if (llPrize == null) {
        break missingId;
      }

      id = R.id.personal_container;
      LinearLayout personalContainer = rootView.findViewById(id);
      if (personalContainer == null) {
        break missingId;
      }

      id = R.id.prize_date;
      TextView prizeDate = rootView.findViewById(id);
      if (prizeDate == null) {
        break missingId;
      }

      id = R.id.prize_logistics;
      TextView prizeLogistics = rootView.findViewById(id);
      if (prizeLogistics == null) {
        break missingId;
      }

      id = R.id.prize_name;
      TextView prizeName = rootView.findViewById(id);
      if (prizeName == null) {
        break missingId;
      }

      id = R.id.prize_phone;
      TextView prizePhone = rootView.findViewById(id);
      if (prizePhone == null) {
        break missingId;
      }

      id = R.id.tv_level_crm;
      TextView tvLevelCrm = rootView.findViewById(id);
      if (tvLevelCrm == null) {
        break missingId;
      }

      id = R.id.tv_level_crm_text;
      TextView tvLevelCrmText = rootView.findViewById(id);
      if (tvLevelCrmText == null) {
        break missingId;
      }

      id = R.id.tv_level_prize;
      TextView tvLevelPrize = rootView.findViewById(id);
      if (tvLevelPrize == null) {
        break missingId;
      }

      id = R.id.tv_level_prize_text;
      TextView tvLevelPrizeText = rootView.findViewById(id);
      if (tvLevelPrizeText == null) {
        break missingId;
      }

      id = R.id.tv_name_prize;
      TextView tvNamePrize = rootView.findViewById(id);
      if (tvNamePrize == null) {
        break missingId;
      }

      id = R.id.tv_name_prize_text;
      TextView tvNamePrizeText = rootView.findViewById(id);
      if (tvNamePrizeText == null) {
        break missingId;
      }

      id = R.id.tv_prize_write_off;
      TextView tvPrizeWriteOff = rootView.findViewById(id);
      if (tvPrizeWriteOff == null) {
        break missingId;
      }

      // Reached only when all fifteen views exist. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ItemPrizeUserBinding((ConstraintLayout) rootView, avatar, llCrm, llPrize,
          personalContainer, prizeDate, prizeLogistics, prizeName, prizePhone, tvLevelCrm,
          tvLevelCrmText, tvLevelPrize, tvLevelPrizeText, tvNamePrize, tvNamePrizeText,
          tvPrizeWriteOff);
    }
    // Turns the numeric id into its package:id/entry name, so the message reads like "Missing
    // required view with ID: …:id/personal_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
