/*
 * Binds the activity_lucky_draw_logistics layout to eight typed view fields, among them a
 * ShapeableImageView, a LinearLayout container and four TextViews, with a private ConstraintLayout
 * root. Callers either use an inflate overload, which inflates the layout and then calls bind, or
 * call bind on a tree they already have. bind checks each ID in order inside a labeled block and
 * constructs the binding only if none is missing. Otherwise it reports the first absent ID by
 * resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityLuckyDrawLogisticsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout to match the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout frameToolbar;

  @NonNull
  public final LinearLayout personalContainer;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final TextView prizePhone;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which guarantees every argument was found before
   * construction.
   */
  private ActivityLuckyDrawLogisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageButton btnBack,
      @NonNull FrameLayout frameToolbar, @NonNull LinearLayout personalContainer,
      @NonNull TextView prizeName, @NonNull TextView prizePhone, @NonNull TextView tvLogistics,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnBack = btnBack;
    this.frameToolbar = frameToolbar;
    this.personalContainer = personalContainer;
    this.prizeName = prizeName;
    this.prizePhone = prizePhone;
    this.tvLogistics = tvLogistics;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckyDrawLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root carries no container layout params until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyDrawLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned value is the layout root; when attachToParent is
    // true the root is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.activity_lucky_draw_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyDrawLogisticsBinding bind(@NonNull View rootView) {
    // Each lookup writes id first, so a break leaves id naming the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, avatar first, and stop at the first null. If several views are
      // absent, only the earliest in this sequence is reported.
      id = R.id.avatar;
      ShapeableImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.frame_toolbar;
      FrameLayout frameToolbar = rootView.findViewById(id);
      if (frameToolbar == null) {
        break missingId;
      }

      id = R.id.personal_container;
      LinearLayout personalContainer = rootView.findViewById(id);
      if (personalContainer == null) {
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

      id = R.id.tv_logistics;
      TextView tvLogistics = rootView.findViewById(id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root of the inflated or supplied tree to be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new ActivityLuckyDrawLogisticsBinding((ConstraintLayout) rootView, avatar, btnBack,
          frameToolbar, personalContainer, prizeName, prizePhone, tvLogistics, tvTitle);
    }
    // Example: if avatar and btnBack resolve but frame_toolbar does not, id equals
    // R.id.frame_toolbar and the message names frame_toolbar, even when later views such as
    // prize_name are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
