/*
 * Binds the item_myrating_store layout to typed references for its sixteen required child views
 * and its LinearLayout root. Both inflate methods inflate the layout and then call bind. bind can
 * also wrap a view that was inflated elsewhere. bind finds each child by id in a fixed order and
 * creates the instance only when every child is present. Otherwise it throws a
 * NullPointerException that names the first id it could not find. All references are final, so a
 * caller can keep the binding and reuse the views without looking them up again.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.ExpandableTextView;
import com.example.appshell.widget.ExpandableTextViewV2;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMyratingStoreBinding implements ViewBinding {
  /**
   * The root is private and is reached only through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivCommentAvater;

  @NonNull
  public final CircleImageView ivSeedingImg;

  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final LinearLayout llCommentName;

  @NonNull
  public final LinearLayout llSeedingPraise;

  @NonNull
  public final RatingBar rbCommentStar;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final ExpandableTextViewV2 tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentStarName;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final ExpandableTextViewV2 tvCommentTitle;

  @NonNull
  public final ExpandableTextView tvReplyContent;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvSeedingName;

  @NonNull
  public final View viewComment;

  /**
   * Private, so bind is the only way to get an instance, and bind passes each reference only after
   * checking that it is non-null. No field of a constructed binding is ever null.
   */
  private ItemMyratingStoreBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivCommentAvater, @NonNull CircleImageView ivSeedingImg,
      @NonNull LinearLayout llCommentContent, @NonNull LinearLayout llCommentName,
      @NonNull LinearLayout llSeedingPraise, @NonNull RatingBar rbCommentStar,
      @NonNull RecyclerView rvComment, @NonNull ExpandableTextViewV2 tvCommentContent,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentStarName,
      @NonNull TextView tvCommentTime, @NonNull ExpandableTextViewV2 tvCommentTitle,
      @NonNull ExpandableTextView tvReplyContent, @NonNull TextView tvReplyName,
      @NonNull TextView tvSeedingName, @NonNull View viewComment) {
    this.rootView = rootView;
    this.ivCommentAvater = ivCommentAvater;
    this.ivSeedingImg = ivSeedingImg;
    this.llCommentContent = llCommentContent;
    this.llCommentName = llCommentName;
    this.llSeedingPraise = llSeedingPraise;
    this.rbCommentStar = rbCommentStar;
    this.rvComment = rvComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentStarName = tvCommentStarName;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentTitle = tvCommentTitle;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyName = tvReplyName;
    this.tvSeedingName = tvSeedingName;
    this.viewComment = viewComment;
  }

  /**
   * Returns the exact view that bind received, which is the top of the hierarchy and the view a
   * caller adds to the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemMyratingStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyratingStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit the
    // parent's type. Whether to attach is decided in the next step.
    View root = inflater.inflate(R.layout.item_myrating_store, parent, false);
    // parent is used only here, so it must be non-null whenever attachToParent is true. With
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyratingStoreBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each step stores the id before calling findViewById, which searches rootView and its
    // descendants. The first null breaks out of the block, so later ids are never checked. For
    // example, if iv_commentAvater is found but iv_seeding_img is not, the break leaves id equal
    // to R.id.iv_seeding_img.
    missingId: {
      id = R.id.iv_commentAvater;
      CircleImageView ivCommentAvater = rootView.findViewById(id);
      if (ivCommentAvater == null) {
        break missingId;
      }

      id = R.id.iv_seeding_img;
      CircleImageView ivSeedingImg = rootView.findViewById(id);
      if (ivSeedingImg == null) {
        break missingId;
      }

      id = R.id.ll_commentContent;
      LinearLayout llCommentContent = rootView.findViewById(id);
      if (llCommentContent == null) {
        break missingId;
      }

      id = R.id.ll_comment_name;
      LinearLayout llCommentName = rootView.findViewById(id);
      if (llCommentName == null) {
        break missingId;
      }

      id = R.id.ll_seeding_praise;
      LinearLayout llSeedingPraise = rootView.findViewById(id);
      if (llSeedingPraise == null) {
        break missingId;
      }

      id = R.id.rb_commentStar;
      RatingBar rbCommentStar = rootView.findViewById(id);
      if (rbCommentStar == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_commentContent;
      ExpandableTextViewV2 tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_commentName;
      TextView tvCommentName = rootView.findViewById(id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_star_name;
      TextView tvCommentStarName = rootView.findViewById(id);
      if (tvCommentStarName == null) {
        break missingId;
      }

      id = R.id.tv_commentTime;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_commentTitle;
      ExpandableTextViewV2 tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      ExpandableTextView tvReplyContent = rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      TextView tvReplyName = rootView.findViewById(id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.tv_seeding_name;
      TextView tvSeedingName = rootView.findViewById(id);
      if (tvSeedingName == null) {
        break missingId;
      }

      id = R.id.view_comment;
      View viewComment = rootView.findViewById(id);
      if (viewComment == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout, because the binding's root type is fixed.
      return new ItemMyratingStoreBinding((LinearLayout) rootView, ivCommentAvater, ivSeedingImg,
          llCommentContent, llCommentName, llSeedingPraise, rbCommentStar, rvComment,
          tvCommentContent, tvCommentName, tvCommentStarName, tvCommentTime, tvCommentTitle,
          tvReplyContent, tvReplyName, tvSeedingName, viewComment);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry. For
    // the case above, the message ends in id/iv_seeding_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
