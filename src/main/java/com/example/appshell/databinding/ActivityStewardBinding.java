/*
 * Gives typed access to the views of the activity_steward layout, so callers need no lookups of
 * their own. Either inflate overload builds the layout and passes its root to bind. bind finds
 * thirty required child views by id, stops at the first one that is absent, and hands them all to
 * the private constructor. bind can also be called directly on a tree that was inflated elsewhere.
 * Every field of the result is final and set once, and getRoot returns the same root view that
 * bind received.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.appshell.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can get the root from any binding. The class is final and
 * its constructor private, so instances come only from bind.
 */
public final class ActivityStewardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view passed to bind, cast to
   * CoordinatorLayout, so it is the layout's outermost element and not one of the looked-up
   * children.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field below is non-null once the object exists, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout appbarContent;

  /**
   * Declared as plain View, so bind accepts whatever element carries this id without a cast, and
   * this lookup can never fail on type.
   */
  @NonNull
  public final View bgMask;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final Button btnEditProfile;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnPrivateChat;

  @NonNull
  public final ImageButton call;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final LinearLayout flTitleRight;

  @NonNull
  public final TextView hintFollowersCount;

  @NonNull
  public final TextView hintFollowingCount;

  @NonNull
  public final TextView hintPraiseCount;

  @NonNull
  public final ImageView housekeeperTitleIcon;

  @NonNull
  public final FrameLayout ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarImg;

  @NonNull
  public final ImageView ivFollowingBg;

  @NonNull
  public final AppCompatImageButton ivTitleRight;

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

  /**
   * Only bind calls this, after all thirty lookups have succeeded. It does no checks and just
   * stores references. Arguments must follow the parameter order exactly: swapping two TextView or
   * two Space arguments would still compile but would wire the wrong views.
   */
  private ActivityStewardBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout appbarContent, @NonNull View bgMask,
      @NonNull AppCompatImageButton btnBack, @NonNull Button btnEditProfile,
      @NonNull Button btnFollow, @NonNull Button btnPrivateChat, @NonNull ImageButton call,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull LinearLayout flTitleRight,
      @NonNull TextView hintFollowersCount, @NonNull TextView hintFollowingCount,
      @NonNull TextView hintPraiseCount, @NonNull ImageView housekeeperTitleIcon,
      @NonNull FrameLayout ivAvatar, @NonNull CircleImageView ivAvatarImg,
      @NonNull ImageView ivFollowingBg, @NonNull AppCompatImageButton ivTitleRight,
      @NonNull ViewPager pager, @NonNull Chip roleChip, @NonNull Space spaceAvatar,
      @NonNull Space spaceStatusBar, @NonNull Space spaceTabbar, @NonNull Space spaceToolbar,
      @NonNull TabLayout tabBar, @NonNull TextView tvFollowersCount,
      @NonNull TextView tvFollowingCount, @NonNull TextView tvPraiseCount,
      @NonNull TextView tvSlogan, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarContent = appbarContent;
    this.bgMask = bgMask;
    this.btnBack = btnBack;
    this.btnEditProfile = btnEditProfile;
    this.btnFollow = btnFollow;
    this.btnPrivateChat = btnPrivateChat;
    this.call = call;
    this.collapsingLayout = collapsingLayout;
    this.flTitleRight = flTitleRight;
    this.hintFollowersCount = hintFollowersCount;
    this.hintFollowingCount = hintFollowingCount;
    this.hintPraiseCount = hintPraiseCount;
    this.housekeeperTitleIcon = housekeeperTitleIcon;
    this.ivAvatar = ivAvatar;
    this.ivAvatarImg = ivAvatarImg;
    this.ivFollowingBg = ivFollowingBg;
    this.ivTitleRight = ivTitleRight;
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
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout. It hands back the stored instance
   * each time and never creates or re-inflates a view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with no parent, so its root gets no parent-derived layout params and is
   * not attached. The caller must place getRoot somewhere itself.
   */
  @NonNull
  public static ActivityStewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the parent only
    // supplies layout params. With attachToRoot true, LayoutInflater would return the parent
    // instead of the layout's own root, and bind needs the layout's root. Attaching is therefore
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_steward, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly. The one-argument overload passes false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a required view is missing, the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CoordinatorLayout holding all thirty ids. findViewById also
   * checks the root itself, not only its descendants. A view with the right id but the wrong class
   * throws ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public static ActivityStewardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block acts as a forward jump. A null lookup breaks out with id still holding the
    // failed id. Full success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // The order of these checks decides which id is reported when several are absent. For
      // example, if both appbar and tv_username are missing, only appbar is named.
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appbar_content;
      ConstraintLayout appbarContent = (ConstraintLayout) rootView.findViewById(id);
      if (appbarContent == null) {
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

      id = R.id.btn_edit_profile;
      Button btnEditProfile = (Button) rootView.findViewById(id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      Button btnFollow = (Button) rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_private_chat;
      Button btnPrivateChat = (Button) rootView.findViewById(id);
      if (btnPrivateChat == null) {
        break missingId;
      }

      id = R.id.call;
      ImageButton call = (ImageButton) rootView.findViewById(id);
      if (call == null) {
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

      id = R.id.housekeeper_title_icon;
      ImageView housekeeperTitleIcon = (ImageView) rootView.findViewById(id);
      if (housekeeperTitleIcon == null) {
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

      id = R.id.iv_title_right;
      AppCompatImageButton ivTitleRight = (AppCompatImageButton) rootView.findViewById(id);
      if (ivTitleRight == null) {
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

      // The root is cast only here, after all children were found. A root that is not a
      // CoordinatorLayout therefore surfaces as ClassCastException, and only when every child
      // exists.
      return new ActivityStewardBinding((CoordinatorLayout) rootView, appbar, appbarContent, bgMask,
          btnBack, btnEditProfile, btnFollow, btnPrivateChat, call, collapsingLayout, flTitleRight,
          hintFollowersCount, hintFollowingCount, hintPraiseCount, housekeeperTitleIcon, ivAvatar,
          ivAvatarImg, ivFollowingBg, ivTitleRight, pager, roleChip, spaceAvatar, spaceStatusBar,
          spaceTabbar, spaceToolbar, tabBar, tvFollowersCount, tvFollowingCount, tvPraiseCount,
          tvSlogan, tvUsername);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, so the
    // message names the failed view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind. A caller that wants
    // to tolerate a different layout has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
