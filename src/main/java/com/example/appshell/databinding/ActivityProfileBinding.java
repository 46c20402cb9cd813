/*
 * Holds typed references to the views of the profile activity layout, whose outermost view is a
 * CoordinatorLayout. A caller either inflates the layout with one of the two inflate methods, both
 * of which end in bind, or passes a view that is already inflated straight to bind. bind looks up
 * every required child by ID in a fixed order and calls the private constructor only after every
 * lookup has found a view, so each public field of a returned instance refers to a real view. The
 * instance holds no other state: its fields are final and are set once.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.appshell.R;
import com.example.appshell.widget.TabIndicator;
import com.example.appshell.widget.recyclerview.NoTouchRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the exact view that was passed to bind,
   * not one of its children.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView avatarFlag;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnEditProfile;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnPrivateChat;

  @NonNull
  public final FrameLayout flTitleRight;

  @NonNull
  public final FlexboxLayout flUsername;

  @NonNull
  public final TextView hintFollowersCount;

  @NonNull
  public final TextView hintFollowingCount;

  @NonNull
  public final TextView hintPraiseCount;

  /**
   * The field name suggests an image, but the declared type is FrameLayout. The circular image
   * itself is the separate ivAvatarImg field.
   */
  @NonNull
  public final FrameLayout ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarImg;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Chip roleChip;

  /**
   * Because the field has the app's NoTouchRecyclerView type, the view with ID rv_avatars must be
   * that class or a subclass. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoTouchRecyclerView rvAvatars;

  @NonNull
  public final RecyclerView rvBrandTags;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final TabIndicator tabIndicator;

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

  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView avatarFlag, @NonNull ImageButton btnBack, @NonNull Button btnEditProfile,
      @NonNull Button btnFollow, @NonNull Button btnPrivateChat, @NonNull FrameLayout flTitleRight,
      @NonNull FlexboxLayout flUsername, @NonNull TextView hintFollowersCount,
      @NonNull TextView hintFollowingCount, @NonNull TextView hintPraiseCount,
      @NonNull FrameLayout ivAvatar, @NonNull CircleImageView ivAvatarImg,
      @NonNull ImageView ivTitleRight, @NonNull ViewPager pager, @NonNull Chip roleChip,
      @NonNull NoTouchRecyclerView rvAvatars, @NonNull RecyclerView rvBrandTags,
      @NonNull TabLayout tabBar, @NonNull TabIndicator tabIndicator,
      @NonNull TextView tvFollowersCount, @NonNull TextView tvFollowingCount,
      @NonNull TextView tvPraiseCount, @NonNull TextView tvSlogan, @NonNull TextView tvUsername,
      @NonNull Chip userLevelChip) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.avatarFlag = avatarFlag;
    this.btnBack = btnBack;
    this.btnEditProfile = btnEditProfile;
    this.btnFollow = btnFollow;
    this.btnPrivateChat = btnPrivateChat;
    this.flTitleRight = flTitleRight;
    this.flUsername = flUsername;
    this.hintFollowersCount = hintFollowersCount;
    this.hintFollowingCount = hintFollowingCount;
    this.hintPraiseCount = hintPraiseCount;
    this.ivAvatar = ivAvatar;
    this.ivAvatarImg = ivAvatarImg;
    this.ivTitleRight = ivTitleRight;
    this.pager = pager;
    this.roleChip = roleChip;
    this.rvAvatars = rvAvatars;
    this.rvBrandTags = rvBrandTags;
    this.tabBar = tabBar;
    this.tabIndicator = tabIndicator;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvPraiseCount = tvPraiseCount;
    this.tvSlogan = tvSlogan;
    this.tvUsername = tvUsername;
    this.userLevelChip = userLevelChip;
  }

  /**
   * Returns the view that bind received, narrowed to CoordinatorLayout, without inflating anything
   * again.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params derived from a parent and is
    // not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it. Attachment is
    // always false here and is done separately below, so the inflater returns the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required ID, in lookup order, that is found
   * neither on rootView nor among its descendants. A view of the wrong type fails with
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup leaves this labeled block and jumps straight to the error code after it,
    // while id still holds the ID that failed.
    missingId: {
      // Each step writes id before its lookup so the reporting code knows which ID failed. For
      // example, if tv_slogan is absent, the block is left with id equal to R.id.tv_slogan, and
      // the message ends with that resource's name.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avatar_flag;
      ImageView avatarFlag = rootView.findViewById(id);
      if (avatarFlag == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      Button btnEditProfile = rootView.findViewById(id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_private_chat;
      Button btnPrivateChat = rootView.findViewById(id);
      if (btnPrivateChat == null) {
        break missingId;
      }

      id = R.id.fl_title_right;
      FrameLayout flTitleRight = rootView.findViewById(id);
      if (flTitleRight == null) {
        break missingId;
      }

      id = R.id.fl_username;
      FlexboxLayout flUsername = rootView.findViewById(id);
      if (flUsername == null) {
        break missingId;
      }

      id = R.id.hint_followers_count;
      TextView hintFollowersCount = rootView.findViewById(id);
      if (hintFollowersCount == null) {
        break missingId;
      }

      id = R.id.hint_following_count;
      TextView hintFollowingCount = rootView.findViewById(id);
      if (hintFollowingCount == null) {
        break missingId;
      }

      id = R.id.hint_praise_count;
      TextView hintPraiseCount = rootView.findViewById(id);
      if (hintPraiseCount == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      FrameLayout ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_img;
      CircleImageView ivAvatarImg = rootView.findViewById(id);
      if (ivAvatarImg == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView ivTitleRight = rootView.findViewById(id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.role_chip;
      Chip roleChip = rootView.findViewById(id);
      if (roleChip == null) {
        break missingId;
      }

      id = R.id.rv_avatars;
      NoTouchRecyclerView rvAvatars = rootView.findViewById(id);
      if (rvAvatars == null) {
        break missingId;
      }

      id = R.id.rv_brand_tags;
      RecyclerView rvBrandTags = rootView.findViewById(id);
      if (rvBrandTags == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      TabLayout tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_followers_count;
      TextView tvFollowersCount = rootView.findViewById(id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tv_following_count;
      TextView tvFollowingCount = rootView.findViewById(id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      TextView tvPraiseCount = rootView.findViewById(id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = rootView.findViewById(id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.user_level_chip;
      Chip userLevelChip = rootView.findViewById(id);
      if (userLevelChip == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The cast requires the view passed to bind to
      // be a CoordinatorLayout; any other root type throws ClassCastException.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, appbar, avatarFlag, btnBack,
          btnEditProfile, btnFollow, btnPrivateChat, flTitleRight, flUsername, hintFollowersCount,
          hintFollowingCount, hintPraiseCount, ivAvatar, ivAvatarImg, ivTitleRight, pager, roleChip,
          rvAvatars, rvBrandTags, tabBar, tabIndicator, tvFollowersCount, tvFollowingCount,
          tvPraiseCount, tvSlogan, tvUsername, userLevelChip);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
