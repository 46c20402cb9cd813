/*
 * Binds the item_product_detail_goods_comment layout to typed references for its seventeen
 * required child views and its LinearLayout root. The two inflate methods inflate the layout and
 * end in bind. bind can also wrap a view that was inflated elsewhere. bind finds the children in a
 * fixed order and creates the instance only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id. The references are final, so one lookup
 * pass serves every later use of the binding.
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

public final class ItemProductDetailGoodsCommentBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommentAvater;

  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final LinearLayout llCommentName;

  @NonNull
  public final LinearLayout llSeedingPraise;

  @NonNull
  public final LinearLayout llStoreCommentReply;

  @NonNull
  public final RatingBar rbCommentStar;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvOfficialReplay;

  @NonNull
  public final ExpandableTextView tvReplyContent;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvRvNumber;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final ImageView userCard;

  @NonNull
  public final View viewComment;

  /**
   * Private, so instances exist only once bind has found all seventeen views. Every field is
   * therefore non-null.
   */
  private ItemProductDetailGoodsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommentAvater, @NonNull LinearLayout llCommentContent,
      @NonNull LinearLayout llCommentName, @NonNull LinearLayout llSeedingPraise,
      @NonNull LinearLayout llStoreCommentReply, @NonNull RatingBar rbCommentStar,
      @NonNull RecyclerView rvComment, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentTime,
      @NonNull TextView tvOfficialReplay, @NonNull ExpandableTextView tvReplyContent,
      @NonNull TextView tvReplyName, @NonNull TextView tvRvNumber, @NonNull TextView tvStoreName,
      @NonNull ImageView userCard, @NonNull View viewComment) {
    this.rootView = rootView;
    this.ivCommentAvater = ivCommentAvater;
    this.llCommentContent = llCommentContent;
    this.llCommentName = llCommentName;
    this.llSeedingPraise = llSeedingPraise;
    this.llStoreCommentReply = llStoreCommentReply;
    this.rbCommentStar = rbCommentStar;
    this.rvComment = rvComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentTime = tvCommentTime;
    this.tvOfficialReplay = tvOfficialReplay;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyName = tvReplyName;
    this.tvRvNumber = tvRvNumber;
    this.tvStoreName = tvStoreName;
    this.userCard = userCard;
    this.viewComment = viewComment;
  }

  /**
   * Returns the same view that bind was given, which is the top of the item hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailGoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailGoodsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater create layout params for the
    // parent's type. Whether to attach is decided separately below.
    View root = inflater.inflate(R.layout.item_product_detail_goods_comment, parent, false);
    // Only this branch uses parent, so parent must be non-null whenever attachToParent is true. A
    // null parent is fine when it is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailGoodsCommentBinding bind(@NonNull View rootView) {
    // id is declared before the labeled block so that its value survives a break and can be
    // reported.
    int id;
    // Each step assigns id first, then calls findViewById on rootView and its descendants. The
    // first null exits the block and skips the rest. For example, if iv_commentAvater is absent,
    // the first break leaves id equal to R.id.iv_commentAvater and no other view is checked.
    missingId: {
      id = R.id.iv_commentAvater;
      ImageView ivCommentAvater = rootView.findViewById(id);
      if (ivCommentAvater == null) {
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

      id = R.id.ll_store_comment_reply;
      LinearLayout llStoreCommentReply = rootView.findViewById(id);
      if (llStoreCommentReply == null) {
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
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_commentName;
      TextView tvCommentName = rootView.findViewById(id);
      if (tvCommentName == null) {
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

      id = R.id.tv_rv_number;
      TextView tvRvNumber = rootView.findViewById(id);
      if (tvRvNumber == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.user_card;
      ImageView userCard = rootView.findViewById(id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.view_comment;
      View viewComment = rootView.findViewById(id);
      if (viewComment == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ItemProductDetailGoodsCommentBinding((LinearLayout) rootView, ivCommentAvater,
          llCommentContent, llCommentName, llSeedingPraise, llStoreCommentReply, rbCommentStar,
          rvComment, tvCommentContent, tvCommentName, tvCommentTime, tvOfficialReplay,
          tvReplyContent, tvReplyName, tvRvNumber, tvStoreName, userCard, viewComment);
    }
    // getResourceName expands the numeric id into its package:id/entry name. For the example
    // above, the message ends in id/iv_commentAvater.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
