/*
 * Binds a LinearLayout root and twenty-three child views: image and text views, image buttons,
 * nested layouts, a RecyclerView, a RatingBar, and two expandable text types. inflate creates the
 * layout without attaching it, attaches it only if asked, and hands the root to bind. bind looks
 * up every child by id in one long fixed sequence, stopping at the first null. The root is cast
 * only when the binding is built, so no field other than rootView refers to it. Each child field
 * is set exactly once, in the private constructor.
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

public final class ItemButlerBackstageNewBinding implements ViewBinding {
  /**
   * This is the LinearLayout the children were found under, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarFlag;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageButton ibStoreExamine;

  @NonNull
  public final ImageButton ibStoreReply;

  /**
   * The field keeps the spelling of its id, iv_commentAvater. Renaming it would break any caller
   * that uses this name.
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
   * The comment content is declared as ExpandableTextViewV2, while tvReplyContent uses
   * ExpandableTextView. The layout must declare each id with its matching class, or the lookup
   * assignment throws ClassCastException.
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

  /**
   * Typed as plain View, so any view class with the view_comment id satisfies the lookup.
   */
  @NonNull
  public final View viewComment;

  /**
   * The parameter order matches the field order, and bind passes the views in the same order.
   * Adding a view means changing all three places together.
   */
  private ItemButlerBackstageNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarFlag, @NonNull FrameLayout avatarLayout,
      @NonNull LinearLayout bottomLayout, @NonNull ImageButton ibStoreExamine,
      @NonNull ImageButton ibStoreReply, @NonNull CircleImageView ivCommentAvater,
      @NonNull CircleImageView ivSeedingImg, @NonNull LinearLayout llCommentContent,
      @NonNull LinearLayout llCommentName, @NonNull LinearLayout llSeedingPraise,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout replyContentLayout,
      @NonNull RecyclerView rvComment, @NonNull ExpandableTextViewV2 tvCommentContent,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentStarName,
      @NonNull TextView tvCommentTime, @NonNull TextView tvOfficialReplay,
      @NonNull ExpandableTextView tvReplyContent, @NonNull TextView tvReplyName,
      @NonNull TextView tvSeedingName, @NonNull TextView tvStoreName, @NonNull View viewComment) {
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

  @NonNull
  public static ItemButlerBackstageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButlerBackstageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root. A parent, if given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_butler_backstage_new, parent, false);
    if (attachToParent) {
      // The root is added manually when requested, so it is bound after attaching in that case and
      // right away otherwise.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButlerBackstageNewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view about to be searched, so a break always leaves id
    // naming the first absent view. For example, if the first five views are found but
    // iv_commentAvater is not, the message names that id and the other eighteen lookups never run.
    missingId: {
      id = R.id.avatar_flag;
      // findViewById searches rootView and all of its descendants. A view nested anywhere under
      // the root is found, not only a direct child.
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
      // The lookup is typed with the RatingBar from com.example.ratingbar. A view declared as a
      // different rating class under this id would fail with ClassCastException, not with the
      // missing-view message.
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
      // A null here stops the binding. A view that is present but of another class throws
      // ClassCastException at this assignment instead.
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
      // This uses ExpandableTextView, not the V2 class used for tv_commentContent, so the two
      // fields are not interchangeable.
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
      // Checked against null like the others, even though any view type is accepted.
      View viewComment = rootView.findViewById(id);
      if (viewComment == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every child has been found. A root of
      // another type therefore fails only after all twenty-three lookups succeed.
      return new ItemButlerBackstageNewBinding((LinearLayout) rootView, avatarFlag, avatarLayout,
          bottomLayout, ibStoreExamine, ibStoreReply, ivCommentAvater, ivSeedingImg,
          llCommentContent, llCommentName, llSeedingPraise, ratingBar, replyContentLayout,
          rvComment, tvCommentContent, tvCommentName, tvCommentStarName, tvCommentTime,
          tvOfficialReplay, tvReplyContent, tvReplyName, tvSeedingName, tvStoreName, viewComment);
    }
    // Reached only by a break. getResourceName turns the stored id into its resource name, so the
    // message identifies exactly one absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
