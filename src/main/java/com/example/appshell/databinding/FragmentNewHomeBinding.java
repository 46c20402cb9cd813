/*
 * Holds typed references to the seventeen child views of the fragment_new_home layout under a
 * CoordinatorLayout root: app bar, collapsing toolbar, search bar, banners, menus, tab strip and
 * pager. inflate creates the tree detached, adds it to the parent only when asked, then calls
 * bind. bind resolves each id in turn with findViewById and builds the object in one constructor
 * call, but only after every lookup has succeeded. The first absent id ends the search and is
 * reported in a NullPointerException.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.appshell.R;
import com.example.appshell.topics.FlexibleTextSizeSlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * The root is the CoordinatorLayout itself. None of the public fields refer to it, so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as TextView, so the layout element with btn_address may be any TextView subclass. If it
   * is not, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnAddress;

  /**
   * Typed as AppCompatImageButton, while btnCustomerService and btnSearch are plain ImageButton.
   * The layout must supply at least this class here or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton btnCustomerCart;

  @NonNull
  public final ImageButton btnCustomerService;

  @NonNull
  public final ImageButton btnSearch;

  /**
   * Typed as AppCompatImageView rather than a button class, so the btn_take_a_picture element must
   * be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView btnTakeAPicture;

  @NonNull
  public final TextView btnTopics;

  /**
   * cbHomeShop and homesBanner are two separate ConvenientBanner instances, found under the
   * different ids cb_home_shop and homes_banner.
   */
  @NonNull
  public final ConvenientBanner cbHomeShop;

  @NonNull
  public final ConvenientBanner homesBanner;

  @NonNull
  public final RecyclerView homesMenu;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ViewPager pagerView;

  @NonNull
  public final RecyclerView rvAdTab;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView searchText;

  /**
   * The tab strip uses the app's own FlexibleTextSizeSlidingTabLayout class. The stl_topics
   * element must be of that class for the cast in bind to pass; bind does not connect it to
   * pagerView.
   */
  @NonNull
  public final FlexibleTextSizeSlidingTabLayout stlTopics;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentNewHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView btnAddress,
      @NonNull AppCompatImageButton btnCustomerCart, @NonNull ImageButton btnCustomerService,
      @NonNull ImageButton btnSearch, @NonNull AppCompatImageView btnTakeAPicture,
      @NonNull TextView btnTopics, @NonNull ConvenientBanner cbHomeShop,
      @NonNull ConvenientBanner homesBanner, @NonNull RecyclerView homesMenu,
      @NonNull ImageView ivLogo, @NonNull ViewPager pagerView, @NonNull RecyclerView rvAdTab,
      @NonNull LinearLayout searchBar, @NonNull TextView searchText,
      @NonNull FlexibleTextSizeSlidingTabLayout stlTopics,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAddress = btnAddress;
    this.btnCustomerCart = btnCustomerCart;
    this.btnCustomerService = btnCustomerService;
    this.btnSearch = btnSearch;
    this.btnTakeAPicture = btnTakeAPicture;
    this.btnTopics = btnTopics;
    this.cbHomeShop = cbHomeShop;
    this.homesBanner = homesBanner;
    this.homesMenu = homesMenu;
    this.ivLogo = ivLogo;
    this.pagerView = pagerView;
    this.rvAdTab = rvAdTab;
    this.searchBar = searchBar;
    this.searchText = searchText;
    this.stlTopics = stlTopics;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params suited to
    // the parent's type, while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups follow field order, app_bar first and toolbar_layout last. If both search_text and
    // stl_topics are absent, only search_text is reported, because the break leaves id at that
    // value.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_address;
      TextView btnAddress = rootView.findViewById(id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btn_customer_cart;
      AppCompatImageButton btnCustomerCart = rootView.findViewById(id);
      if (btnCustomerCart == null) {
        break missingId;
      }

      id = R.id.btn_customer_service;
      ImageButton btnCustomerService = rootView.findViewById(id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_take_a_picture;
      AppCompatImageView btnTakeAPicture = rootView.findViewById(id);
      if (btnTakeAPicture == null) {
        break missingId;
      }

      id = R.id.btn_topics;
      TextView btnTopics = rootView.findViewById(id);
      if (btnTopics == null) {
        break missingId;
      }

      id = R.id.cb_home_shop;
      ConvenientBanner cbHomeShop = rootView.findViewById(id);
      if (cbHomeShop == null) {
        break missingId;
      }

      id = R.id.homes_banner;
      ConvenientBanner homesBanner = rootView.findViewById(id);
      if (homesBanner == null) {
        break missingId;
      }

      id = R.id.homes_menu;
      RecyclerView homesMenu = rootView.findViewById(id);
      if (homesMenu == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pager_view;
      ViewPager pagerView = rootView.findViewById(id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.rv_ad_tab;
      RecyclerView rvAdTab = rootView.findViewById(id);
      if (rvAdTab == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.stl_topics;
      FlexibleTextSizeSlidingTabLayout stlTopics = rootView.findViewById(id);
      if (stlTopics == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Every local here is non-null, since any failed lookup has already left the block. The
      // casts on rootView raise ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentNewHomeBinding((CoordinatorLayout) rootView, appBar, btnAddress,
          btnCustomerCart, btnCustomerService, btnSearch, btnTakeAPicture, btnTopics,
          cbHomeShop, homesBanner, homesMenu, ivLogo, pagerView, rvAdTab, searchBar, searchText,
          stlTopics, toolbarLayout);
    }
    // getResourceName yields the full package:type/entry name, so the message shows an id such as
    // id/search_text instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
