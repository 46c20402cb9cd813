/*
 * Holds typed references to the views of the store comment list item, so callers read fields
 * instead of repeating lookups. Both inflate overloads build the tree from
 * R.layout.item_storecomment and pass it to bind. bind finds all sixteen child views by id and
 * hands them, with the root, to the private constructor. If any view is absent, bind throws a
 * NullPointerException naming that id, so a binding object only exists with every field set.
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
import com.example.appshell.widget.ExpandableTextViewV2;

public final class ItemStorecommentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the ViewBinding contract for handing the
   * item view to an adapter or parent.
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

  /**
   * This comment body is an ExpandableTextViewV2, while the reply body below is an
   * ExpandableTextView. The layout must declare these exact classes at these ids, or the typed
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextViewV2 tvCommentContent;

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
  public final View viewComment;

  private ItemStorecommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommentAvater,
      @NonNull LinearLayout llCommentContent, @NonNull LinearLayout llCommentName,
      @NonNull LinearLayout llSeedingPraise, @NonNull LinearLayout llStoreCommentReply,
      @NonNull RatingBar rbCommentStar, @NonNull RecyclerView rvComment,
      @NonNull ExpandableTextViewV2 tvCommentContent, @NonNull TextView tvCommentName,
      @NonNull TextView tvCommentTime, @NonNull TextView tvOfficialReplay,
      @NonNull ExpandableTextView tvReplyContent, @NonNull TextView tvReplyName,
      @NonNull TextView tvRvNumber, @NonNull TextView tvStoreName, @NonNull View viewComment) {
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
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has nothing to build LayoutParams from, so the
   * root's layout_ attributes are dropped until the view is added somewhere.
   */
  @NonNull
  public static ItemStorecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the parent only supplies LayoutParams. Attaching
    // is done by hand below, so that root stays the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.item_storecomment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, such as a recycled item view. findViewById searches
   * rootView and all of its descendants.
   */
  @NonNull
  public static ItemStorecommentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the last id tried. A break skips the return, so the code after this block
    // runs only when a view is missing.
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
      ExpandableTextViewV2 tvCommentContent = rootView.findViewById(id);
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

      id = R.id.view_comment;
      View viewComment = rootView.findViewById(id);
      if (viewComment == null) {
        break missingId;
      }

      // The root itself is not looked up but cast. A layout whose top element is not a
      // LinearLayout fails here with ClassCastException rather than the missing-view error.
      return new ItemStorecommentBinding((LinearLayout) rootView, ivCommentAvater, llCommentContent,
          llCommentName, llSeedingPraise, llStoreCommentReply, rbCommentStar, rvComment,
          tvCommentContent, tvCommentName, tvCommentTime, tvOfficialReplay, tvReplyContent,
          tvReplyName, tvRvNumber, tvStoreName, viewComment);
    }
    // getResourceName gives the package:type/name form, for example
    // com.example.appshell:id/rv_comment, which is easier to trace than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
