/*
 * Binds the item_retailstore layout to typed fields: a LinearLayout root with a FrameLayout, an
 * image, three nested LinearLayouts, a RatingBar, a MarqueeView and five TextViews. The inflate
 * overloads create the tree, and bind looks up all twelve children by ID. Bind then passes the
 * results to the private constructor, which stores each one in a final field. The root's type
 * differs from the other item bindings, so getRoot returns LinearLayout here.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.gongwen.marqueen.MarqueeView;

public final class ItemRetailstoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRs;

  @NonNull
  public final ImageView ivRsImg;

  @NonNull
  public final LinearLayout llRs;

  @NonNull
  public final LinearLayout llRsContent;

  @NonNull
  public final LinearLayout llStoreStar;

  @NonNull
  public final RatingBar rbCommentStar;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final MarqueeView tvRsActivityName;

  @NonNull
  public final TextView tvRsAddress;

  @NonNull
  public final TextView tvRsDistance;

  @NonNull
  public final TextView tvRsName;

  @NonNull
  public final TextView tvStoreScore;

  /**
   * Only bind calls this constructor, once every lookup has returned non-null. The root and all
   * twelve fields are final and never change afterwards.
   */
  private ItemRetailstoreBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRs,
      @NonNull ImageView ivRsImg, @NonNull LinearLayout llRs, @NonNull LinearLayout llRsContent,
      @NonNull LinearLayout llStoreStar, @NonNull RatingBar rbCommentStar, @NonNull TextView tvBrand,
      @NonNull MarqueeView tvRsActivityName, @NonNull TextView tvRsAddress,
      @NonNull TextView tvRsDistance, @NonNull TextView tvRsName, @NonNull TextView tvStoreScore) {
    this.rootView = rootView;
    this.flRs = flRs;
    this.ivRsImg = ivRsImg;
    this.llRs = llRs;
    this.llRsContent = llRsContent;
    this.llStoreStar = llStoreStar;
    this.rbCommentStar = rbCommentStar;
    this.tvBrand = tvBrand;
    this.tvRsActivityName = tvRsActivityName;
    this.tvRsAddress = tvRsAddress;
    this.tvRsDistance = tvRsDistance;
    this.tvRsName = tvRsName;
    this.tvStoreScore = tvStoreScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailstoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The root's layout_ attributes are not applied
    // until the view is later added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating so that this method always returns the item root,
    // never the parent. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_retailstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailstoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Every break jumps past the return to the code after the block, leaving id at the failed
    // lookup. For example, if rb_comment_star is absent, the exception names that ID even though
    // fl_rs through ll_store_star were found.
    missingId: {
      id = R.id.fl_rs;
      FrameLayout flRs = rootView.findViewById(id);
      if (flRs == null) {
        break missingId;
      }

      id = R.id.iv_rsImg;
      ImageView ivRsImg = rootView.findViewById(id);
      if (ivRsImg == null) {
        break missingId;
      }

      id = R.id.ll_rs;
      LinearLayout llRs = rootView.findViewById(id);
      if (llRs == null) {
        break missingId;
      }

      id = R.id.ll_rsContent;
      LinearLayout llRsContent = rootView.findViewById(id);
      if (llRsContent == null) {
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

      id = R.id.tv_brand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_rs_activity_name;
      // The result is assigned to MarqueeView, so the view with this ID must be that type or a
      // subclass. Otherwise, the assignment throws ClassCastException.
      MarqueeView tvRsActivityName = rootView.findViewById(id);
      if (tvRsActivityName == null) {
        break missingId;
      }

      id = R.id.tv_rsAddress;
      TextView tvRsAddress = rootView.findViewById(id);
      if (tvRsAddress == null) {
        break missingId;
      }

      id = R.id.tv_rsDistance;
      TextView tvRsDistance = rootView.findViewById(id);
      if (tvRsDistance == null) {
        break missingId;
      }

      id = R.id.tv_rsName;
      TextView tvRsName = rootView.findViewById(id);
      if (tvRsName == null) {
        break missingId;
      }

      id = R.id.tv_store_score;
      TextView tvStoreScore = rootView.findViewById(id);
      if (tvStoreScore == null) {
        break missingId;
      }

      // The cast succeeds only if the root itself is a LinearLayout. It is checked last, after all
      // child lookups.
      return new ItemRetailstoreBinding((LinearLayout) rootView, flRs, ivRsImg, llRs, llRsContent,
          llStoreStar, rbCommentStar, tvBrand, tvRsActivityName, tvRsAddress, tvRsDistance,
          tvRsName, tvStoreScore);
    }
    // Reached only through a break. The message uses the qualified resource name, for example
    // com.example.appshell:id/rb_comment_star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
