/*
 * Holds the views of the fragment_topics layout: a CoordinatorLayout root, camera and user
 * buttons, a sliding tab layout, a banner, a search-hint text and a ViewPager. Callers get an
 * instance from inflate or bind. inflate only creates the tree and leaves every lookup to bind.
 * bind throws a NullPointerException naming the first id it does not find, so a returned instance
 * has all six children.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.appshell.R;
import com.example.appshell.topics.FlexibleTextSizeSlidingTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTopicsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton btnCamera;

  /**
   * The field is typed as CircleImageView, so the layout must declare that class under btn_user.
   * Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView btnUser;

  /**
   * FlexibleTextSizeSlidingTabLayout is a class from this app. The layout must place that class,
   * or a subclass, under tabLayout for the assignment in bind to succeed.
   */
  @NonNull
  public final FlexibleTextSizeSlidingTabLayout tabLayout;

  @NonNull
  public final ConvenientBanner topicAds;

  @NonNull
  public final AppCompatTextView tvTopicsSearchHint;

  @NonNull
  public final ViewPager viewpager;

  private FragmentTopicsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton btnCamera, @NonNull CircleImageView btnUser,
      @NonNull FlexibleTextSizeSlidingTabLayout tabLayout, @NonNull ConvenientBanner topicAds,
      @NonNull AppCompatTextView tvTopicsSearchHint, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnUser = btnUser;
    this.tabLayout = tabLayout;
    this.topicAds = topicAds;
    this.tvTopicsSearchHint = tvTopicsSearchHint;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false during inflation and done by addView below, so a true flag with a
    // null parent cannot be used.
    View root = inflater.inflate(R.layout.fragment_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves its id in `id`.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. If several ids are absent,
      // only the first in this order is reported; btn_camera is checked first.
      id = R.id.btn_camera;
      AppCompatImageButton btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_user;
      CircleImageView btnUser = rootView.findViewById(id);
      if (btnUser == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      FlexibleTextSizeSlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topic_ads;
      ConvenientBanner topicAds = rootView.findViewById(id);
      if (topicAds == null) {
        break missingId;
      }

      id = R.id.tv_topics_search_hint;
      AppCompatTextView tvTopicsSearchHint = rootView.findViewById(id);
      if (tvTopicsSearchHint == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the last check. It runs only when all six lookups succeed.
      return new FragmentTopicsBinding((CoordinatorLayout) rootView, btnCamera, btnUser, tabLayout,
          topicAds, tvTopicsSearchHint, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing btn_user gives a message made of the prefix and a resource name
    // ending in id/btn_user.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
