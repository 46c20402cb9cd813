/*
 * Binds the steward profile screen's views to the fields of a StewardPioneerActivity and routes
 * their clicks to its handler methods, using ButterKnife's helpers. The constructor looks up each
 * view by resource id in the given root and stores it on the activity. Views that take clicks are
 * also kept in this object, so that unbind can detach their listeners later. unbind may run only
 * once per binding, after which the activity's view fields are null again.
 */
package com.example.appshell.storerelated.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class StewardPioneerActivity_ViewBinding implements Unbinder {
  private StewardPioneerActivity target;

  /**
   * Each of these seven fields holds one view whose click listener this object set, and unbind
   * needs it to remove that listener again.
   */
  private View ivAvatarView;

  private View tvFollowersCountView;

  private View tvPraiseCountView;

  private View btnFollowView;

  private View backView;

  private View hintFollowersCountView;

  private View hintPraiseCountView;

  /**
   * Searches the window's decor view, so the activity's layout must already be in place; otherwise
   * the first required lookup fails.
   */
  public StewardPioneerActivity_ViewBinding(StewardPioneerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StewardPioneerActivity_ViewBinding(final StewardPioneerActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // member in that error, so a missing view fails here and not later as a null field.
    target.flTitleRight = Utils.findRequiredView(source, R.id.fl_title_right, "field 'flTitleRight'");
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onIvAvatarClicked'");
    // castView checks that the found view is a FrameLayout and fails with the same field name if
    // it is of another type.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", FrameLayout.class);
    ivAvatarView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so rapid taps reach onIvAvatarClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAvatarClicked();
      }
    });
    target.spaceAvatar = Utils.findRequiredViewAsType(source, R.id.space_avatar, "field 'spaceAvatar'", Space.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_followers_count, "field 'tvFollowersCount' and method 'onViewClicked'");
    target.tvFollowersCount = Utils.castView(view, R.id.tv_followers_count, "field 'tvFollowersCount'", TextView.class);
    tvFollowersCountView = view;
    // The clicked view is passed through, so onViewClicked can tell which of the four views that
    // share it fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount' and method 'onViewClicked'");
    target.tvPraiseCount = Utils.castView(view, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    tvPraiseCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onBtnFollowClicked'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFollowClicked();
      }
    });
    target.mIvFollowingBg = Utils.findRequiredViewAsType(source, R.id.iv_following_bg, "field 'mIvFollowingBg'", ImageView.class);
    target.spaceStatusBar = Utils.findRequiredViewAsType(source, R.id.space_status_bar, "field 'spaceStatusBar'", Space.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    target.spaceToolbar = Utils.findRequiredViewAsType(source, R.id.space_toolbar, "field 'spaceToolbar'", Space.class);
    // The back view is looked up only to attach a listener and is stored on this binding, not on
    // the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // The two hint views share onViewClicked with the count views, so tapping a label acts through
    // the same handler as tapping its number.
    view = Utils.findRequiredView(source, R.id.hint_followers_count, "method 'onViewClicked'");
    hintFollowersCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_praise_count, "method 'onViewClicked'");
    hintPraiseCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StewardPioneerActivity target = this.target;
    // Setting target to null before clearing makes a second call to unbind fail here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitleRight = null;
    target.collapsingToolbarLayout = null;
    target.ivAvatar = null;
    target.spaceAvatar = null;
    target.pager = null;
    target.tabBar = null;
    target.tvFollowersCount = null;
    target.tvPraiseCount = null;
    target.tvUsername = null;
    target.tvSlogan = null;
    target.btnFollow = null;
    target.mIvFollowingBg = null;
    target.spaceStatusBar = null;
    target.mAppBar = null;
    target.spaceToolbar = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it once it is unbound.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvFollowersCountView.setOnClickListener(null);
    tvFollowersCountView = null;
    tvPraiseCountView.setOnClickListener(null);
    tvPraiseCountView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    backView.setOnClickListener(null);
    backView = null;
    hintFollowersCountView.setOnClickListener(null);
    hintFollowersCountView = null;
    hintPraiseCountView.setOnClickListener(null);
    hintPraiseCountView = null;
  }
}
