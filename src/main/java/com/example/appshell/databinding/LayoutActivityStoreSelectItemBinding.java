/*
 * Holds typed references to the row views of a store selection list, inflated from
 * R.layout.layout_activity_store_select_item. The inflate overloads build the view tree and call
 * bind. bind resolves five ids in order and stops at the first missing one with a
 * NullPointerException naming it. On success, bind wraps the ConstraintLayout root and those views
 * in the binding.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class LayoutActivityStoreSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The row's image, a star rating bar and three text views for distance, name and score are
   * exposed as final public fields. Callers write to the views directly; the binding keeps no
   * other state.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RatingBar rbCommentStar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStoreScore;

  /**
   * Reachable only through bind, after each view has been found, so none of these arguments is
   * null.
   */
  private LayoutActivityStoreSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull RatingBar rbCommentStar, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvStoreScore) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rbCommentStar = rbCommentStar;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvStoreScore = tvStoreScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityStoreSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityStoreSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflated row is returned and any attaching happens on
    // the next line.
    View root = inflater.inflate(R.layout.layout_activity_store_select_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityStoreSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id at the failing lookup. For example, if tv_distance is absent, iv_select
    // and rb_comment_star pass and the error names tv_distance.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rb_comment_star;
      RatingBar rbCommentStar = rootView.findViewById(id);
      if (rbCommentStar == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_store_score;
      TextView tvStoreScore = rootView.findViewById(id);
      if (tvStoreScore == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout. Another root type throws ClassCastException here,
      // not the missing-view error.
      return new LayoutActivityStoreSelectItemBinding((ConstraintLayout) rootView, ivSelect,
          rbCommentStar, tvDistance, tvName, tvStoreScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
