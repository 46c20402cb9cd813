/*
 * Holds typed references to the views of the topic-detail layout, so callers need not look them up
 * again. Either inflate overload expands R.layout.activity_topic_detail and hands the root to
 * bind. bind can also be called on a view tree inflated elsewhere. It looks up each required ID in
 * a fixed order and stops at the first one that is absent, so a binding object exists only when
 * all fifty looked-up views were found. Every reference is set once in the private constructor and
 * never reassigned, so the fields describe the tree as it stood when bind ran.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.appshell.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hyphenate.helpdesk.easeui.widget.CircularImage;

public final class ActivityTopicDetailBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout. It is kept private and exposed only
   * through getRoot, which callers use to attach the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ImageButton btnBackInfo;

  @NonNull
  public final Button btnCallTopicOwner;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageView btnMoreActionFloating;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final AppCompatCheckBox favoriteCheck;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivNewComment;

  @NonNull
  public final CircularImage ivTopicOwnerImage;

  @NonNull
  public final ImageView ivUserLevel1;

  @NonNull
  public final ImageView ivVideoPlayIcon;

  @NonNull
  public final PlayerView playerTopicVideo;

  @NonNull
  public final RecyclerView rvTopicComment;

  @NonNull
  public final FrameLayout rvTopicCommentContainer;

  @NonNull
  public final RecyclerView rvTopicNews;

  @NonNull
  public final RecyclerView rvTopicProductAndStore;

  @NonNull
  public final FrameLayout rvTopicProductAndStoreContainer;

  @NonNull
  public final RecyclerView rvTopicRecommend;

  @NonNull
  public final FrameLayout rvTopicRecommendContainer;

  @NonNull
  public final RecyclerView rvTopicTags;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final AppCompatCheckBox starCheck;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final FrameLayout topicMediaContainer;

  @NonNull
  public final TextView tvBannerIndicator;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvFavoriteNum;

  @NonNull
  public final TextView tvNewComment;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final TextView tvStarNum;

  @NonNull
  public final TextView tvSubtitleComment;

  @NonNull
  public final TextView tvSubtitleNews;

  @NonNull
  public final TextView tvSubtitleRecommend;

  @NonNull
  public final TextView tvTopicCommentNum;

  @NonNull
  public final TextView tvTopicCommentNumBottom;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvTopicMoreComment;

  @NonNull
  public final TextView tvTopicOwnerName;

  @NonNull
  public final TextView tvTopicOwnerTime;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * A ViewStub replaces itself in its parent when inflated. After that, this field still points at
   * the detached stub, and a second inflate() on it fails because the stub no longer has a parent.
   * Work with the view that inflate() returns instead.
   */
  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final ViewPager vpTopicPhotos;

  /**
   * The same stub rule as viewStub applies here. Only the first inflate() succeeds, and the field
   * does not follow the inflated content.
   */
  @NonNull
  public final ViewStub webStub;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check
   * there.
   */
  private ActivityTopicDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull CardView bottomCard, @NonNull ImageButton btnBackInfo,
      @NonNull Button btnCallTopicOwner, @NonNull Button btnFollow,
      @NonNull ImageView btnMoreActionFloating, @NonNull ImageView btnShare,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider, @NonNull View divider2,
      @NonNull EditText etComment, @NonNull AppCompatCheckBox favoriteCheck,
      @NonNull FrameLayout flContent, @NonNull ImageView ivNewComment,
      @NonNull CircularImage ivTopicOwnerImage, @NonNull ImageView ivUserLevel1,
      @NonNull ImageView ivVideoPlayIcon, @NonNull PlayerView playerTopicVideo,
      @NonNull RecyclerView rvTopicComment, @NonNull FrameLayout rvTopicCommentContainer,
      @NonNull RecyclerView rvTopicNews, @NonNull RecyclerView rvTopicProductAndStore,
      @NonNull FrameLayout rvTopicProductAndStoreContainer, @NonNull RecyclerView rvTopicRecommend,
      @NonNull FrameLayout rvTopicRecommendContainer, @NonNull RecyclerView rvTopicTags,
      @NonNull NestedScrollView scrollContent, @NonNull AppCompatCheckBox starCheck,
      @NonNull ConstraintLayout titleBar, @NonNull FrameLayout topicMediaContainer,
      @NonNull TextView tvBannerIndicator, @NonNull TextView tvCommentNum,
      @NonNull TextView tvFavoriteNum, @NonNull TextView tvNewComment,
      @NonNull TextView tvRecommend, @NonNull TextView tvSendComment, @NonNull TextView tvStarNum,
      @NonNull TextView tvSubtitleComment, @NonNull TextView tvSubtitleNews,
      @NonNull TextView tvSubtitleRecommend, @NonNull TextView tvTopicCommentNum,
      @NonNull TextView tvTopicCommentNumBottom, @NonNull TextView tvTopicContent,
      @NonNull TextView tvTopicMoreComment, @NonNull TextView tvTopicOwnerName,
      @NonNull TextView tvTopicOwnerTime, @NonNull TextView tvTopicTitle,
      @NonNull ViewStub viewStub, @NonNull ViewPager vpTopicPhotos, @NonNull ViewStub webStub) {
    // Plain assignment with no copying or validation; the null checks happened in bind before this
    // constructor was reached.
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.bottomCard = bottomCard;
    this.btnBackInfo = btnBackInfo;
    this.btnCallTopicOwner = btnCallTopicOwner;
    this.btnFollow = btnFollow;
    this.btnMoreActionFloating = btnMoreActionFloating;
    this.btnShare = btnShare;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.divider2 = divider2;
    this.etComment = etComment;
    this.favoriteCheck = favoriteCheck;
    this.flContent = flContent;
    this.ivNewComment = ivNewComment;
    this.ivTopicOwnerImage = ivTopicOwnerImage;
    this.ivUserLevel1 = ivUserLevel1;
    this.ivVideoPlayIcon = ivVideoPlayIcon;
    this.playerTopicVideo = playerTopicVideo;
    this.rvTopicComment = rvTopicComment;
    this.rvTopicCommentContainer = rvTopicCommentContainer;
    this.rvTopicNews = rvTopicNews;
    this.rvTopicProductAndStore = rvTopicProductAndStore;
    this.rvTopicProductAndStoreContainer = rvTopicProductAndStoreContainer;
    this.rvTopicRecommend = rvTopicRecommend;
    this.rvTopicRecommendContainer = rvTopicRecommendContainer;
    this.rvTopicTags = rvTopicTags;
    this.scrollContent = scrollContent;
    this.starCheck = starCheck;
    this.titleBar = titleBar;
    this.topicMediaContainer = topicMediaContainer;
    this.tvBannerIndicator = tvBannerIndicator;
    this.tvCommentNum = tvCommentNum;
    this.tvFavoriteNum = tvFavoriteNum;
    this.tvNewComment = tvNewComment;
    this.tvRecommend = tvRecommend;
    this.tvSendComment = tvSendComment;
    this.tvStarNum = tvStarNum;
    this.tvSubtitleComment = tvSubtitleComment;
    this.tvSubtitleNews = tvSubtitleNews;
    this.tvSubtitleRecommend = tvSubtitleRecommend;
    this.tvTopicCommentNum = tvTopicCommentNum;
    this.tvTopicCommentNumBottom = tvTopicCommentNumBottom;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicMoreComment = tvTopicMoreComment;
    this.tvTopicOwnerName = tvTopicOwnerName;
    this.tvTopicOwnerTime = tvTopicOwnerTime;
    this.tvTopicTitle = tvTopicTitle;
    this.viewStub = viewStub;
    this.vpTopicPhotos = vpTopicPhotos;
    this.webStub = webStub;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to ConstraintLayout, since bind casts the root
   * to that type. This is the view to pass to setContentView or to add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the root's layout_
   * attributes are dropped until it is added to a container that supplies params.
   */
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent is still passed so the
    // root gets layout params built from its layout_ attributes. Attaching is done separately
    // because an attaching inflate would return the parent, while bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params produced during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose top view is a ConstraintLayout containing these IDs. A root of another
   * type reaches the cast in the final return and throws ClassCastException.
   */
  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, once the block is left, the ID being searched
    // is still in scope for the error message.
    int id;
    // Each step stores the ID, looks it up, and breaks out on null. Breaking skips the return and
    // falls through to the throw. Lookups run in field order, so when several views are missing,
    // only the first is reported; for example, with both divider and tv_topic_title absent, the
    // message names divider.
    missingId: {
      id = R.id.bottom_bg;
      // findViewById checks rootView itself and its descendants. The result is cast to the
      // declared type at the assignment, so a view of the wrong class under a valid ID throws
      // ClassCastException rather than the missing-view error.
      View bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottom_card;
      CardView bottomCard = rootView.findViewById(id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.btn_back_info;
      ImageButton btnBackInfo = rootView.findViewById(id);
      if (btnBackInfo == null) {
        break missingId;
      }

      id = R.id.btn_call_topic_owner;
      Button btnCallTopicOwner = rootView.findViewById(id);
      if (btnCallTopicOwner == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_more_action_floating;
      ImageView btnMoreActionFloating = rootView.findViewById(id);
      if (btnMoreActionFloating == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.favorite_check;
      AppCompatCheckBox favoriteCheck = rootView.findViewById(id);
      if (favoriteCheck == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_new_comment;
      ImageView ivNewComment = rootView.findViewById(id);
      if (ivNewComment == null) {
        break missingId;
      }

      id = R.id.iv_topic_owner_image;
      // The lookup casts to CircularImage in the same way, so the layout must declare exactly that
      // view class (or a subclass) under this ID.
      CircularImage ivTopicOwnerImage = rootView.findViewById(id);
      if (ivTopicOwnerImage == null) {
        break missingId;
      }

      id = R.id.iv_user_level1;
      ImageView ivUserLevel1 = rootView.findViewById(id);
      if (ivUserLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_video_play_icon;
      ImageView ivVideoPlayIcon = rootView.findViewById(id);
      if (ivVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.player_topic_video;
      PlayerView playerTopicVideo = rootView.findViewById(id);
      if (playerTopicVideo == null) {
        break missingId;
      }

      id = R.id.rv_topic_comment;
      RecyclerView rvTopicComment = rootView.findViewById(id);
      if (rvTopicComment == null) {
        break missingId;
      }

      id = R.id.rv_topic_comment_container;
      FrameLayout rvTopicCommentContainer = rootView.findViewById(id);
      if (rvTopicCommentContainer == null) {
        break missingId;
      }

      id = R.id.rv_topic_news;
      RecyclerView rvTopicNews = rootView.findViewById(id);
      if (rvTopicNews == null) {
        break missingId;
      }

      id = R.id.rv_topic_product_and_store;
      RecyclerView rvTopicProductAndStore = rootView.findViewById(id);
      if (rvTopicProductAndStore == null) {
        break missingId;
      }

      id = R.id.rv_topic_product_and_store_container;
      FrameLayout rvTopicProductAndStoreContainer = rootView.findViewById(id);
      if (rvTopicProductAndStoreContainer == null) {
        break missingId;
      }

      id = R.id.rv_topic_recommend;
      RecyclerView rvTopicRecommend = rootView.findViewById(id);
      if (rvTopicRecommend == null) {
        break missingId;
      }

      id = R.id.rv_topic_recommend_container;
      FrameLayout rvTopicRecommendContainer = rootView.findViewById(id);
      if (rvTopicRecommendContainer == null) {
        break missingId;
      }

      id = R.id.rv_topic_tags;
      RecyclerView rvTopicTags = rootView.findViewById(id);
      if (rvTopicTags == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.star_check;
      AppCompatCheckBox starCheck = rootView.findViewById(id);
      if (starCheck == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topic_media_container;
      FrameLayout topicMediaContainer = rootView.findViewById(id);
      if (topicMediaContainer == null) {
        break missingId;
      }

      id = R.id.tv_banner_indicator;
      TextView tvBannerIndicator = rootView.findViewById(id);
      if (tvBannerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_favorite_num;
      TextView tvFavoriteNum = rootView.findViewById(id);
      if (tvFavoriteNum == null) {
        break missingId;
      }

      id = R.id.tv_new_comment;
      TextView tvNewComment = rootView.findViewById(id);
      if (tvNewComment == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_send_comment;
      TextView tvSendComment = rootView.findViewById(id);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.tv_star_num;
      TextView tvStarNum = rootView.findViewById(id);
      if (tvStarNum == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_comment;
      TextView tvSubtitleComment = rootView.findViewById(id);
      if (tvSubtitleComment == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_news;
      TextView tvSubtitleNews = rootView.findViewById(id);
      if (tvSubtitleNews == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_recommend;
      TextView tvSubtitleRecommend = rootView.findViewById(id);
      if (tvSubtitleRecommend == null) {
        break missingId;
      }

      id = R.id.tv_topic_comment_num;
      TextView tvTopicCommentNum = rootView.findViewById(id);
      if (tvTopicCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_comment_num_bottom;
      TextView tvTopicCommentNumBottom = rootView.findViewById(id);
      if (tvTopicCommentNumBottom == null) {
        break missingId;
      }

      id = R.id.tv_topic_content;
      TextView tvTopicContent = rootView.findViewById(id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_more_comment;
      TextView tvTopicMoreComment = rootView.findViewById(id);
      if (tvTopicMoreComment == null) {
        break missingId;
      }

      id = R.id.tv_topic_owner_name;
      TextView tvTopicOwnerName = rootView.findViewById(id);
      if (tvTopicOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_topic_owner_time;
      TextView tvTopicOwnerTime = rootView.findViewById(id);
      if (tvTopicOwnerTime == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.view_stub;
      // A stub is findable only until it is inflated, because inflation removes it from the tree.
      // Binding a tree whose view_stub or web_stub was already inflated therefore reaches the
      // throw, unless the inflated content itself carries that ID.
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      id = R.id.vp_topic_photos;
      ViewPager vpTopicPhotos = rootView.findViewById(id);
      if (vpTopicPhotos == null) {
        break missingId;
      }

      id = R.id.web_stub;
      ViewStub webStub = rootView.findViewById(id);
      if (webStub == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each @NonNull argument really is non-null.
      // This is the one place where the root is cast to ConstraintLayout.
      return new ActivityTopicDetailBinding((ConstraintLayout) rootView, bottomBg, bottomCard,
          btnBackInfo, btnCallTopicOwner, btnFollow, btnMoreActionFloating, btnShare,
          constraintLayout, divider, divider2, etComment, favoriteCheck, flContent, ivNewComment,
          ivTopicOwnerImage, ivUserLevel1, ivVideoPlayIcon, playerTopicVideo, rvTopicComment,
          rvTopicCommentContainer, rvTopicNews, rvTopicProductAndStore,
          rvTopicProductAndStoreContainer, rvTopicRecommend, rvTopicRecommendContainer, rvTopicTags,
          scrollContent, starCheck, titleBar, topicMediaContainer, tvBannerIndicator, tvCommentNum,
          tvFavoriteNum, tvNewComment, tvRecommend, tvSendComment, tvStarNum, tvSubtitleComment,
          tvSubtitleNews, tvSubtitleRecommend, tvTopicCommentNum, tvTopicCommentNumBottom,
          tvTopicContent, tvTopicMoreComment, tvTopicOwnerName, tvTopicOwnerTime, tvTopicTitle,
          viewStub, vpTopicPhotos, webStub);
    }
    // getResourceName returns the full package:type/entry form. For example, if bottom_card were
    // absent, the message would end in the app package name followed by :id/bottom_card.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, with the ID
    // named. Otherwise the failure would come later, at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
