/*
 * Holds typed references to the child views of the item_my_evaluation layout, so callers can reach
 * them without searching the view tree again. Either inflate overload builds the layout and passes
 * its root to bind. Callers that already have an inflated row call bind directly. bind looks up
 * each required child by id once and hands them all to the private constructor. The object keeps
 * no state besides these final references, and getRoot returns the same LinearLayout that bind
 * received. A layout that lacks any listed id, or whose root is not a LinearLayout, fails inside
 * bind rather than later when a field is used.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.ExpandableTextView;
import com.example.appshell.widget.ExpandableTextViewV2;
import com.example.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMyEvaluationBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it as LinearLayout rather than plain View;
   * bind guarantees this type by casting the root it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarFlag;

  @NonNull
  public final FrameLayout avatarLayout;

  /**
   * 底栏
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageButton ibStoreExamine;

  @NonNull
  public final ImageButton ibStoreReply;

  /**
   * Declared as the hdodenhof CircleImageView. ItemMyProductEvaluationBinding looks up the same
   * iv_commentAvater id but types it as ShapeableImageView, so the class a caller may assume
   * depends on which layout was inflated.
   */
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
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout replyContentLayout;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * Typed as ExpandableTextViewV2, while tvReplyContent below is an ExpandableTextView; code that
   * sets or toggles text on these fields has to use the API of the matching class.
   */
  @NonNull
  public final ExpandableTextViewV2 tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentStarName;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvOfficialReplay;

  @NonNull
  public final ExpandableTextView tvReplyContent;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvSeedingName;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final View viewComment;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores references and changes no view.
   */
  private ItemMyEvaluationBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarFlag,
      @NonNull FrameLayout avatarLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ImageButton ibStoreExamine, @NonNull ImageButton ibStoreReply,
      @NonNull CircleImageView ivCommentAvater, @NonNull CircleImageView ivSeedingImg,
      @NonNull LinearLayout llCommentContent, @NonNull LinearLayout llCommentName,
      @NonNull LinearLayout llSeedingPraise, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout replyContentLayout, @NonNull RecyclerView rvComment,
      @NonNull ExpandableTextViewV2 tvCommentContent, @NonNull TextView tvCommentName,
      @NonNull TextView tvCommentStarName, @NonNull TextView tvCommentTime,
      @NonNull TextView tvOfficialReplay, @NonNull ExpandableTextView tvReplyContent,
      @NonNull TextView tvReplyName, @NonNull TextView tvSeedingName, @NonNull TextView tvStoreName,
      @NonNull View viewComment) {
    this.rootView = rootView;
    this.avatarFlag = avatarFlag;
    this.avatarLayout = avatarLayout;
    this.bottomLayout = bottomLayout;
    this.ibStoreExamine = ibStoreExamine;
    this.ibStoreReply = ibStoreReply;
    this.ivCommentAvater = ivCommentAvater;
    this.ivSeedingImg = ivSeedingImg;
    this.llCommentContent = llCommentContent;
    this.llCommentName = llCommentName;
    this.llSeedingPraise = llSeedingPraise;
    this.ratingBar = ratingBar;
    this.replyContentLayout = replyContentLayout;
    this.rvComment = rvComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentStarName = tvCommentStarName;
    this.tvCommentTime = tvCommentTime;
    this.tvOfficialReplay = tvOfficialReplay;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyName = tvReplyName;
    this.tvSeedingName = tvSeedingName;
    this.tvStoreName = tvStoreName;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater has no container to build layout params from and
   * the root's layout_ attributes from the XML are not applied; use the three-argument overload
   * when a parent is available.
   */
  @NonNull
  public static ItemMyEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs, instead of the parent; parent is still passed so the root receives layout params of
    // the parent's type.
    View root = inflater.inflate(R.layout.item_my_evaluation, parent, false);
    // Attaching is done by hand: parent must be non-null when attachToParent is true, otherwise
    // addView throws NullPointerException. RecyclerView adapters pass false since the RecyclerView
    // adds item views itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 23 child ids against rootView and its descendants in a fixed order and never returns
   * null; it throws if any lookup fails.
   */
  @NonNull
  public static ItemMyEvaluationBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one breaks out and is reported by id.
    int id;
    // The labeled block lets every failed lookup share one error path: break skips the constructor
    // call, and id still holds the value assigned just before the failing lookup. For example, if
    // both tv_commentName and view_comment are absent, only tv_commentName is reported.
    missingId: {
      id = R.id.avatar_flag;
      // findViewById takes its return type from this variable, so a view with this id but of
      // another class causes ClassCastException here instead of a break; the same holds for every
      // lookup below.
      ImageView avatarFlag = rootView.findViewById(id);
      if (avatarFlag == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      FrameLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ib_store_examine;
      ImageButton ibStoreExamine = rootView.findViewById(id);
      if (ibStoreExamine == null) {
        break missingId;
      }

      id = R.id.ib_store_reply;
      ImageButton ibStoreReply = rootView.findViewById(id);
      if (ibStoreReply == null) {
        break missingId;
      }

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

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reply_content_layout;
      LinearLayout replyContentLayout = rootView.findViewById(id);
      if (replyContentLayout == null) {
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

      id = R.id.tv_official_replay;
      TextView tvOfficialReplay = rootView.findViewById(id);
      if (tvOfficialReplay == null) {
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

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.view_comment;
      View viewComment = rootView.findViewById(id);
      if (viewComment == null) {
        break missingId;
      }

      // Reached only after all 23 lookups found a view; the cast throws ClassCastException if bind
      // was given a root that is not a LinearLayout.
      return new ItemMyEvaluationBinding((LinearLayout) rootView, avatarFlag, avatarLayout,
          bottomLayout, ibStoreExamine, ibStoreReply, ivCommentAvater, ivSeedingImg,
          llCommentContent, llCommentName, llSeedingPraise, ratingBar, replyContentLayout,
          rvComment, tvCommentContent, tvCommentName, tvCommentStarName, tvCommentTime,
          tvOfficialReplay, tvReplyContent, tvReplyName, tvSeedingName, tvStoreName, viewComment);
    }
    // getResourceName turns the numeric id into the full resource name, of the form
    // package:id/entry, so the message shows which XML id is missing, for example one ending in
    // id/avatar_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
