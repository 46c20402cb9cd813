/*
 * Holds typed references to the views of the seeding variant of the store comment item, inflated
 * from R.layout.item_storecomment_sedding. Either inflate overload builds the tree and calls bind.
 * bind looks up twenty child views by id in a fixed order and passes them, with the root, to the
 * private constructor. The first id not found ends the lookups and is reported in a
 * NullPointerException, so a returned binding always has every field filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Many ids here, such as iv_commentAvater and rv_comment, are the same R.id values used by
 * ItemStorecommentBinding. Each binding still only searches inside its own root.
 */
public final class ItemStorecommentSeddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, not ImageView. The view at iv_commentAvater in this layout must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivCommentAvater;

  @NonNull
  public final ImageView ivSeedingImg;

  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final LinearLayout llCommentName;

  @NonNull
  public final LinearLayout llSeedingMessage;

  /**
   * llSeedingPraise and llSeedingPraises below are separate ids, and bind requires both to exist.
   */
  @NonNull
  public final LinearLayout llSeedingPraise;

  @NonNull
  public final LinearLayout llSeedingPraises;

  @NonNull
  public final LinearLayout llSeedingShare;

  @NonNull
  public final LinearLayout llStoreCommentReply;

  @NonNull
  public final RatingBar rbCommentStar;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * Both comment and reply bodies here are ExpandableTextView, unlike the other store comment
   * binding, which uses ExpandableTextViewV2 for the comment body.
   */
  @NonNull
  public final ExpandableTextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentStarName;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final ExpandableTextView tvReplyContent;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvSeedingName;

  @NonNull
  public final TextView tvSeedingPirce;

  @NonNull
  public final View viewComment;

  /**
   * Private so that bind is the only way in, which guarantees no field is null.
   */
  private ItemStorecommentSeddingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivCommentAvater, @NonNull ImageView ivSeedingImg,
      @NonNull LinearLayout llCommentContent, @NonNull LinearLayout llCommentName,
      @NonNull LinearLayout llSeedingMessage, @NonNull LinearLayout llSeedingPraise,
      @NonNull LinearLayout llSeedingPraises, @NonNull LinearLayout llSeedingShare,
      @NonNull LinearLayout llStoreCommentReply, @NonNull RatingBar rbCommentStar,
      @NonNull RecyclerView rvComment, @NonNull ExpandableTextView tvCommentContent,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentStarName,
      @NonNull TextView tvCommentTime, @NonNull ExpandableTextView tvReplyContent,
      @NonNull TextView tvReplyName, @NonNull TextView tvSeedingName,
      @NonNull TextView tvSeedingPirce, @NonNull View viewComment) {
    this.rootView = rootView;
    this.ivCommentAvater = ivCommentAvater;
    this.ivSeedingImg = ivSeedingImg;
    this.llCommentContent = llCommentContent;
    this.llCommentName = llCommentName;
    this.llSeedingMessage = llSeedingMessage;
    this.llSeedingPraise = llSeedingPraise;
    this.llSeedingPraises = llSeedingPraises;
    this.llSeedingShare = llSeedingShare;
    this.llStoreCommentReply = llStoreCommentReply;
    this.rbCommentStar = rbCommentStar;
    this.rvComment = rvComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentStarName = tvCommentStarName;
    this.tvCommentTime = tvCommentTime;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyName = tvReplyName;
    this.tvSeedingName = tvSeedingName;
    this.tvSeedingPirce = tvSeedingPirce;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes do not become LayoutParams until the caller adds
   * the view to a container.
   */
  @NonNull
  public static ItemStorecommentSeddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorecommentSeddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the item root itself. Attaching, when
    // asked for, is done separately below.
    View root = inflater.inflate(R.layout.item_storecomment_sedding, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById covers rootView and every descendant, so this works on any view whose subtree
   * contains these ids, for example an item view being rebound.
   */
  @NonNull
  public static ItemStorecommentSeddingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and id is overwritten before each one. When two views are
    // missing, the error names whichever comes first, for example ll_seeding_message before
    // tv_seeding_name.
    missingId: {
      id = R.id.iv_commentAvater;
      CircleImageView ivCommentAvater = rootView.findViewById(id);
      if (ivCommentAvater == null) {
        break missingId;
      }

      id = R.id.iv_seeding_img;
      ImageView ivSeedingImg = rootView.findViewById(id);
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

      id = R.id.ll_seeding_message;
      LinearLayout llSeedingMessage = rootView.findViewById(id);
      if (llSeedingMessage == null) {
        break missingId;
      }

      id = R.id.ll_seeding_praise;
      LinearLayout llSeedingPraise = rootView.findViewById(id);
      if (llSeedingPraise == null) {
        break missingId;
      }

      id = R.id.ll_seeding_praises;
      LinearLayout llSeedingPraises = rootView.findViewById(id);
      if (llSeedingPraises == null) {
        break missingId;
      }

      id = R.id.ll_seeding_share;
      LinearLayout llSeedingShare = rootView.findViewById(id);
      if (llSeedingShare == null) {
        break missingId;
      }

      id = R.id.ll_store_comment_reply;
      LinearLayout llStoreCommentReply = rootView.findViewById(id);
      if (llStoreCommentReply == null) {
        break missingId;
      }

      id = R.id.rb_comment_star;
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
      ExpandableTextView tvCommentContent = rootView.findViewById(id);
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

      id = R.id.tv_seeding_pirce;
      TextView tvSeedingPirce = rootView.findViewById(id);
      if (tvSeedingPirce == null) {
        break missingId;
      }

      id = R.id.view_comment;
      View viewComment = rootView.findViewById(id);
      if (viewComment == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a top element that is not a LinearLayout throws
      // ClassCastException here, after all lookups have passed.
      return new ItemStorecommentSeddingBinding((LinearLayout) rootView, ivCommentAvater,
          ivSeedingImg, llCommentContent, llCommentName, llSeedingMessage, llSeedingPraise,
          llSeedingPraises, llSeedingShare, llStoreCommentReply, rbCommentStar, rvComment,
          tvCommentContent, tvCommentName, tvCommentStarName, tvCommentTime, tvReplyContent,
          tvReplyName, tvSeedingName, tvSeedingPirce, viewComment);
    }
    // Converts the int id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
