/*
 * Binds the views of the activity_steward_poineer layout to typed final fields. It uses the same
 * inflate, bind and constructor chain as ActivityStewardBinding, but over a different set of
 * twenty-six required views, including a FlexboxLayout and a second Chip. inflate always ends in
 * bind, and bind is the only path to the private constructor. A missing id therefore never yields
 * a partly filled object.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.appshell.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Final and only constructible through bind, so holding an instance guarantees that all twenty-six
 * lookups succeeded against one root.
 */
public final class ActivityStewardPoineerBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to CoordinatorLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Plain View type, so any element with this id is accepted with no cast.
   */
  @NonNull
  public final View bgMask;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final LinearLayout flTitleRight;

  @NonNull
  public final FlexboxLayout flUsername;

  @NonNull
  public final TextView hintFollowersCount;

  @NonNull
  public final TextView hintFollowingCount;

  @NonNull
  public final TextView hintPraiseCount;

  @NonNull
  public final FrameLayout ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarImg;

  @NonNull
  public final ImageView ivFollowingBg;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Chip roleChip;

  @NonNull
  public final Space spaceAvatar;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final Space spaceTabbar;

  @NonNull
  public final Space spaceToolbar;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final TextView tvFollowersCount;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final Chip userLevelChip;

  /**
   * Stores the references without validation. Callers must keep the exact parameter order, because
   * several same-typed TextView, Space and Chip parameters sit side by side and swapping them
   * would go unnoticed by the compiler.
   */
  private ActivityStewardPoineerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View bgMask, @NonNull AppCompatImageButton btnBack,
      @NonNull Button btnFollow, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull LinearLayout flTitleRight, @NonNull FlexboxLayout flUsername,
      @NonNull TextView hintFollowersCount, @NonNull TextView hintFollowingCount,
      @NonNull TextView hintPraiseCount, @NonNull FrameLayout ivAvatar,
      @NonNull CircleImageView ivAvatarImg, @NonNull ImageView ivFollowingBg,
      @NonNull ViewPager pager, @NonNull Chip roleChip, @NonNull Space spaceAvatar,
      @NonNull Space spaceStatusBar, @NonNull Space spaceTabbar, @NonNull Space spaceToolbar,
      @NonNull TabLayout tabBar, @NonNull TextView tvFollowersCount,
      @NonNull TextView tvFollowingCount, @NonNull TextView tvPraiseCount,
      @NonNull TextView tvSlogan, @NonNull TextView tvUsername, @NonNull Chip userLevelChip) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bgMask = bgMask;
    this.btnBack = btnBack;
    this.btnFollow = btnFollow;
    this.collapsingLayout = collapsingLayout;
    this.flTitleRight = flTitleRight;
    this.flUsername = flUsername;
    this.hintFollowersCount = hintFollowersCount;
    this.hintFollowingCount = hintFollowingCount;
    this.hintPraiseCount = hintPraiseCount;
    this.ivAvatar = ivAvatar;
    this.ivAvatarImg = ivAvatarImg;
    this.ivFollowingBg = ivFollowingBg;
    this.pager = pager;
    this.roleChip = roleChip;
    this.spaceAvatar = spaceAvatar;
    this.spaceStatusBar = spaceStatusBar;
    this.spaceTabbar = spaceTabbar;
    this.spaceToolbar = spaceToolbar;
    this.tabBar = tabBar;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvPraiseCount = tvPraiseCount;
    this.tvSlogan = tvSlogan;
    this.tvUsername = tvUsername;
    this.userLevelChip = userLevelChip;
  }

  /**
   * Returns the one stored root. Calling it repeatedly never inflates anything.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root has no parent layout params and is left detached for
   * the caller to place.
   */
  @NonNull
  public static ActivityStewardPoineerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStewardPoineerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the parent, when given, only contributes layout params during
    // inflation. Attachment is done separately so that the returned view is always this layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_steward_poineer, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  /**
   * findViewById covers the root and its whole subtree. A view whose class does not match the cast
   * throws ClassCastException, not the NullPointerException used for absent ids.
   */
  @NonNull
  public static ActivityStewardPoineerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed.
    // Reaching the code after the block always means failure.
    missingId: {
      // Only the first absent id in this sequence is reported. For example, with both fl_username
      // and user_level_chip missing, the message names fl_username.
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bg_mask;
      View bgMask = rootView.findViewById(id);
      if (bgMask == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageButton btnBack = (AppCompatImageButton) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      Button btnFollow = (Button) rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.fl_title_right;
      LinearLayout flTitleRight = (LinearLayout) rootView.findViewById(id);
      if (flTitleRight == null) {
        break missingId;
      }

      id = R.id.fl_username;
      FlexboxLayout flUsername = (FlexboxLayout) rootView.findViewById(id);
      if (flUsername == null) {
        break missingId;
      }

      id = R.id.hint_followers_count;
      TextView hintFollowersCount = (TextView) rootView.findViewById(id);
      if (hintFollowersCount == null) {
        break missingId;
      }

      id = R.id.hint_following_count;
      TextView hintFollowingCount = (TextView) rootView.findViewById(id);
      if (hintFollowingCount == null) {
        break missingId;
      }

      id = R.id.hint_praise_count;
      TextView hintPraiseCount = (TextView) rootView.findViewById(id);
      if (hintPraiseCount == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      FrameLayout ivAvatar = (FrameLayout) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_img;
      CircleImageView ivAvatarImg = (CircleImageView) rootView.findViewById(id);
      if (ivAvatarImg == null) {
        break missingId;
      }

      id = R.id.iv_following_bg;
      ImageView ivFollowingBg = (ImageView) rootView.findViewById(id);
      if (ivFollowingBg == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.role_chip;
      Chip roleChip = (Chip) rootView.findViewById(id);
      if (roleChip == null) {
        break missingId;
      }

      id = R.id.space_avatar;
      Space spaceAvatar = (Space) rootView.findViewById(id);
      if (spaceAvatar == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = (Space) rootView.findViewById(id);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.space_tabbar;
      Space spaceTabbar = (Space) rootView.findViewById(id);
      if (spaceTabbar == null) {
        break missingId;
      }

      id = R.id.space_toolbar;
      Space spaceToolbar = (Space) rootView.findViewById(id);
      if (spaceToolbar == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      TabLayout tabBar = (TabLayout) rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tv_followers_count;
      TextView tvFollowersCount = (TextView) rootView.findViewById(id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tv_following_count;
      TextView tvFollowingCount = (TextView) rootView.findViewById(id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      TextView tvPraiseCount = (TextView) rootView.findViewById(id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = (TextView) rootView.findViewById(id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.user_level_chip;
      Chip userLevelChip = (Chip) rootView.findViewById(id);
      if (userLevelChip == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout runs only after every child lookup has passed, so a
      // wrong root type is detected last.
      return new ActivityStewardPoineerBinding((CoordinatorLayout) rootView, appbar, bgMask,
          btnBack, btnFollow, collapsingLayout, flTitleRight, flUsername, hintFollowersCount,
          hintFollowingCount, hintPraiseCount, ivAvatar, ivAvatarImg, ivFollowingBg, pager, roleChip,
          spaceAvatar, spaceStatusBar, spaceTabbar, spaceToolbar, tabBar, tvFollowersCount,
          tvFollowingCount, tvPraiseCount, tvSlogan, tvUsername, userLevelChip);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that lacks a required id as an exception, never as a null field or a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
