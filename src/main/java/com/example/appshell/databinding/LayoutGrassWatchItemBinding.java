/*
 * Wraps an inflated list-item layout whose root is a LinearLayout and exposes nineteen typed child
 * views as final fields, so callers avoid repeated findViewById calls. Callers get an instance
 * from inflate, which builds the view hierarchy from the layout resource and passes it to bind, or
 * they call bind directly on a view that is already inflated. bind looks up every child by id and
 * then calls the private constructor, which only stores what bind found. bind either returns a
 * fully populated binding or throws, so every public field is non-null on any instance that
 * exists.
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

public final class LayoutGrassWatchItemBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; bind passes the same view object for this
   * field and for content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns the root view itself here, so content and getRoot() are the
   * same object on every instance.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CircleImageView ivCommentAvater;

  @NonNull
  public final ImageView ivSeedingImg;

  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final LinearLayout llCommentName;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final RatingBar rbCommentStar;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * Typed as the app's ExpandableTextView, so the view at tv_commentContent must be that class or
   * a subclass, or the assignment inside bind throws ClassCastException.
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
  public final TextView tvOfficialReplay;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSeedingName;

  @NonNull
  public final TextView tvSeedingPirce;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewComment;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument arrives non-null and
   * in field order.
   */
  private LayoutGrassWatchItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull CircleImageView ivCommentAvater, @NonNull ImageView ivSeedingImg,
      @NonNull LinearLayout llCommentContent, @NonNull LinearLayout llCommentName,
      @NonNull LinearLayout llLink, @NonNull RatingBar rbCommentStar,
      @NonNull RecyclerView rvComment, @NonNull ExpandableTextView tvCommentContent,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentStarName,
      @NonNull TextView tvCommentTime, @NonNull TextView tvOfficialReplay,
      @NonNull TextView tvRecommend, @NonNull TextView tvSeedingName,
      @NonNull TextView tvSeedingPirce, @NonNull TextView tvStoreName, @NonNull TextView tvTitle,
      @NonNull View viewComment) {
    this.rootView = rootView;
    this.content = content;
    this.ivCommentAvater = ivCommentAvater;
    this.ivSeedingImg = ivSeedingImg;
    this.llCommentContent = llCommentContent;
    this.llCommentName = llCommentName;
    this.llLink = llLink;
    this.rbCommentStar = rbCommentStar;
    this.rvComment = rvComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentStarName = tvCommentStarName;
    this.tvCommentTime = tvCommentTime;
    this.tvOfficialReplay = tvOfficialReplay;
    this.tvRecommend = tvRecommend;
    this.tvSeedingName = tvSeedingName;
    this.tvSeedingPirce = tvSeedingPirce;
    this.tvStoreName = tvStoreName;
    this.tvTitle = tvTitle;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutGrassWatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static LayoutGrassWatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent, while still returning the item root rather than the parent.
    View root = inflater.inflate(R.layout.layout_grass_watch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the top of the block throws ClassCastException
   * before any lookup runs; findViewById checks rootView itself as well as its descendants.
   */
  @NonNull
  public static LayoutGrassWatchItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // id always holds the id of the latest lookup, so a break leaves exactly the null view's id
    // behind. Example: if both iv_commentAvater and tv_title are absent, only iv_commentAvater is
    // reported, because the lookups run in this order and stop at the first miss.
    missingId: {
      // The root doubles as the content field, so no id lookup happens for it.
      LinearLayout content = (LinearLayout) rootView;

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

      id = R.id.ll_link;
      LinearLayout llLink = rootView.findViewById(id);
      if (llLink == null) {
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

      id = R.id.tv_official_replay;
      TextView tvOfficialReplay = rootView.findViewById(id);
      if (tvOfficialReplay == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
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

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_comment;
      View viewComment = rootView.findViewById(id);
      if (viewComment == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views; rootView is cast again to
      // fill the private root field.
      return new LayoutGrassWatchItemBinding((LinearLayout) rootView, content, ivCommentAvater,
          ivSeedingImg, llCommentContent, llCommentName, llLink, rbCommentStar, rvComment,
          tvCommentContent, tvCommentName, tvCommentStarName, tvCommentTime, tvOfficialReplay,
          tvRecommend, tvSeedingName, tvSeedingPirce, tvStoreName, tvTitle, viewComment);
    }
    // Runs only after a break. getResourceName turns the integer id into its full
    // package:type/entry name, so the exception message names the view rather than showing a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
