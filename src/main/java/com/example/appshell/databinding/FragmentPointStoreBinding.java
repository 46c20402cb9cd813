/*
 * Binds fragment_point_store, a LinearLayout root holding four image buttons, a logo, a search
 * text, a tab bar, a pager and a list. inflate builds the tree detached, adds it to the parent
 * only when asked, then calls bind. bind looks up all nine child ids in declaration order. The
 * constructor runs only when every lookup has returned a view; otherwise the first missing id is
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.appshell.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPointStoreBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCustomerService;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A ViewPager alongside a separate RecyclerView container. bind only finds both and sets up
   * neither.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView rvPointStoreContainer;

  /**
   * A Material TabLayout. bind does not connect it to pager, so any link between the tabs and the
   * pages has to be made by the caller.
   */
  @NonNull
  public final TabLayout tab;

  /**
   * Typed as TextView, so the tv_search element can be any TextView subclass; any other view type
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView tvSearch;

  private FragmentPointStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnCustomerService, @NonNull ImageButton btnFilter,
      @NonNull ImageButton btnShare, @NonNull ImageView ivLogo, @NonNull ViewPager pager,
      @NonNull RecyclerView rvPointStoreContainer, @NonNull TabLayout tab,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCustomerService = btnCustomerService;
    this.btnFilter = btnFilter;
    this.btnShare = btnShare;
    this.ivLogo = ivLogo;
    this.pager = pager;
    this.rvPointStoreContainer = rvPointStoreContainer;
    this.tab = tab;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is left detached and its XML layout_
    // attributes are not applied until a parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_point_store, parent, false);
    // This addView runs only after inflation with attachToRoot false, so the root is added exactly
    // once; a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointStoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // The order is btn_back, btn_customer_service, btn_filter, btn_share, iv_logo, pager,
    // rv_point_store_container, tab, tv_search. id holds the last id tried, so with btn_filter and
    // pager both absent the error names btn_filter.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_customer_service;
      ImageButton btnCustomerService = rootView.findViewById(id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageButton btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rv_point_store_container;
      RecyclerView rvPointStoreContainer = rootView.findViewById(id);
      if (rvPointStoreContainer == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new FragmentPointStoreBinding((LinearLayout) rootView, btnBack, btnCustomerService,
          btnFilter, btnShare, ivLogo, pager, rvPointStoreContainer, tab, tvSearch);
    }
    // Builds the message from the full resource name, for example one ending in id/pager, so the
    // missing element can be traced to its id in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
