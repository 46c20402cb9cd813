/*
 * Holds the include_orderdetail2 layout as typed views: a LinearLayout root, an image, four
 * LinearLayout fields, a RatingBar and seven TextViews. bind looks up twelve children by id and
 * throws with the name of the first one missing. The field llOdDeliveryTypeStore is not looked up
 * at all; it is set to the root itself, so it and getRoot return the same object. inflate creates
 * the tree and always finishes through bind.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class IncludeOrderdetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOdStoreImg;

  /**
   * This is the same reference as rootView, not a separate child. Changes made through either
   * field act on the one root view.
   */
  @NonNull
  public final LinearLayout llOdDeliveryTypeStore;

  @NonNull
  public final LinearLayout llOdStoreEmployeeMobile;

  @NonNull
  public final LinearLayout llOdStoreInfo;

  @NonNull
  public final LinearLayout llStoreStar;

  /**
   * The field is typed as RatingBar, so the layout must declare a RatingBar or subclass under
   * rb_comment_star for the assignment in bind to succeed.
   */
  @NonNull
  public final RatingBar rbCommentStar;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvOdStoreAddress;

  @NonNull
  public final TextView tvOdStoreEmployeeMobile;

  @NonNull
  public final TextView tvOdStoreName;

  @NonNull
  public final TextView tvOdStoreUserMobile;

  @NonNull
  public final TextView tvOdStoreUserName;

  @NonNull
  public final TextView tvStoreScore;

  private IncludeOrderdetail2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOdStoreImg, @NonNull LinearLayout llOdDeliveryTypeStore,
      @NonNull LinearLayout llOdStoreEmployeeMobile, @NonNull LinearLayout llOdStoreInfo,
      @NonNull LinearLayout llStoreStar, @NonNull RatingBar rbCommentStar,
      @NonNull TextView tvCallPhone, @NonNull TextView tvOdStoreAddress,
      @NonNull TextView tvOdStoreEmployeeMobile, @NonNull TextView tvOdStoreName,
      @NonNull TextView tvOdStoreUserMobile, @NonNull TextView tvOdStoreUserName,
      @NonNull TextView tvStoreScore) {
    this.rootView = rootView;
    this.ivOdStoreImg = ivOdStoreImg;
    this.llOdDeliveryTypeStore = llOdDeliveryTypeStore;
    this.llOdStoreEmployeeMobile = llOdStoreEmployeeMobile;
    this.llOdStoreInfo = llOdStoreInfo;
    this.llStoreStar = llStoreStar;
    this.rbCommentStar = rbCommentStar;
    this.tvCallPhone = tvCallPhone;
    this.tvOdStoreAddress = tvOdStoreAddress;
    this.tvOdStoreEmployeeMobile = tvOdStoreEmployeeMobile;
    this.tvOdStoreName = tvOdStoreName;
    this.tvOdStoreUserMobile = tvOdStoreUserMobile;
    this.tvOdStoreUserName = tvOdStoreUserName;
    this.tvStoreScore = tvStoreScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderdetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-based layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderdetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params. Attaching happens through addView below, so
    // passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_orderdetail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderdetail2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves its id in `id`.
    int id;
    missingId: {
      // Lookups follow constructor order. If several ids are absent, the one reported is the
      // earliest in this sequence, starting with iv_odStoreImg.
      id = R.id.iv_odStoreImg;
      ImageView ivOdStoreImg = rootView.findViewById(id);
      if (ivOdStoreImg == null) {
        break missingId;
      }

      // No id is set or checked here, so bind cannot fail on this field. The cast runs before the
      // remaining lookups, so a root that is not a LinearLayout throws ClassCastException here,
      // even if later ids are also missing.
      LinearLayout llOdDeliveryTypeStore = (LinearLayout) rootView;

      // id is reassigned before each lookup. If it were not, a failure would report the name of an
      // earlier, successful lookup.
      id = R.id.ll_odStoreEmployeeMobile;
      LinearLayout llOdStoreEmployeeMobile = rootView.findViewById(id);
      if (llOdStoreEmployeeMobile == null) {
        break missingId;
      }

      id = R.id.ll_odStoreInfo;
      LinearLayout llOdStoreInfo = rootView.findViewById(id);
      if (llOdStoreInfo == null) {
        break missingId;
      }

      id = R.id.ll_store_star;
      LinearLayout llStoreStar = rootView.findViewById(id);
      if (llStoreStar == null) {
        break missingId;
      }

      id = R.id.rb_comment_star;
      RatingBar rbCommentStar = rootView.findViewById(id);
      if (rbCommentStar == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      TextView tvCallPhone = rootView.findViewById(id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_odStoreAddress;
      TextView tvOdStoreAddress = rootView.findViewById(id);
      if (tvOdStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_odStoreEmployeeMobile;
      TextView tvOdStoreEmployeeMobile = rootView.findViewById(id);
      if (tvOdStoreEmployeeMobile == null) {
        break missingId;
      }

      id = R.id.tv_odStoreName;
      TextView tvOdStoreName = rootView.findViewById(id);
      if (tvOdStoreName == null) {
        break missingId;
      }

      id = R.id.tv_odStoreUserMobile;
      TextView tvOdStoreUserMobile = rootView.findViewById(id);
      if (tvOdStoreUserMobile == null) {
        break missingId;
      }

      id = R.id.tv_odStoreUserName;
      TextView tvOdStoreUserName = rootView.findViewById(id);
      if (tvOdStoreUserName == null) {
        break missingId;
      }

      id = R.id.tv_store_score;
      TextView tvStoreScore = rootView.findViewById(id);
      if (tvStoreScore == null) {
        break missingId;
      }

      // The root goes into this call twice, once as rootView and once as llOdDeliveryTypeStore,
      // both cast from the same view.
      return new IncludeOrderdetail2Binding((LinearLayout) rootView, ivOdStoreImg,
          llOdDeliveryTypeStore, llOdStoreEmployeeMobile, llOdStoreInfo, llStoreStar, rbCommentStar,
          tvCallPhone, tvOdStoreAddress, tvOdStoreEmployeeMobile, tvOdStoreName,
          tvOdStoreUserMobile, tvOdStoreUserName, tvStoreScore);
    }
    // Reached only by a break, so id is the id whose lookup returned null. Its resource name is
    // what appears in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
