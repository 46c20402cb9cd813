/*
 * Binds the store-activity detail screen. Its layout nests four included sections, each bound
 * through its own binding class, alongside a refresh layout with a two-level header, a scroll
 * view, a banner list with its indicator, toolbar tabs, action buttons and a back-to-top button.
 * bind looks up every view under one LinearLayout root and hands each included root to the
 * matching nested bind. Only when all thirty-two lookups succeed does it build the object, whose
 * fields then stay final for the life of the view tree.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.BannerIndicatorView;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for R.layout.activity_new_store_activity_detail, with the bindings of its four
 * included parts.
 */
public final class ActivityNewStoreActivityDetailBinding implements ViewBinding {
  /**
   * The root that bind cast to LinearLayout; getRoot returns it so the whole tree can be shown or
   * added to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerIndicatorView bivIndicator;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnStack;

  /**
   * classics and header are held by their concrete refresh-library types, so their own methods are
   * callable without casts.
   */
  @NonNull
  public final ClassicsHeader classics;

  @NonNull
  public final CommonTabLayout ctlPdToolbar;

  @NonNull
  public final FloatingActionButton fabStoreActivityToTop;

  @NonNull
  public final TwoLevelHeader header;

  /**
   * The four include fields hold binding objects, not views: each wraps the root of an included
   * layout and exposes that layout's views as its own fields.
   */
  @NonNull
  public final IncludeActivityIntroduceBinding includeActivityIntroduce;

  @NonNull
  public final IncludeActivityRecommendBinding includeActivityRecommend;

  @NonNull
  public final IncludeActivityStoreBinding includeActivityStore;

  @NonNull
  public final IncludeStoreAddressBinding includeStoreAddress;

  @NonNull
  public final ImageView ivActivityImage;

  @NonNull
  public final ImageView ivActivityLuckyDrawState;

  @NonNull
  public final ImageView ivBlackBack;

  @NonNull
  public final ImageView ivPdBack;

  @NonNull
  public final ImageView ivPdShare;

  @NonNull
  public final LinearLayout llBtnAction;

  @NonNull
  public final NestedScrollView nsvStore;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlPdTitleBac;

  @NonNull
  public final RecyclerView rvBanner;

  /**
   * secondFloor, secondFloorContent and the view-prefixed fields are typed as plain View, so
   * anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View secondFloor;

  @NonNull
  public final View secondFloorContent;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvBannerName;

  @NonNull
  public final TextView tvStackDown;

  @NonNull
  public final View viewIntroduce;

  @NonNull
  public final View viewLoading;

  @NonNull
  public final View viewRed;

  @NonNull
  public final View viewState;

  @NonNull
  public final View viewStore;

  /**
   * Private, so instances exist only after bind has found every view; the thirty-three arguments
   * arrive in the same alphabetical order as the fields.
   */
  private ActivityNewStoreActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BannerIndicatorView bivIndicator, @NonNull Button btnAction,
      @NonNull Button btnStack, @NonNull ClassicsHeader classics,
      @NonNull CommonTabLayout ctlPdToolbar, @NonNull FloatingActionButton fabStoreActivityToTop,
      @NonNull TwoLevelHeader header,
      @NonNull IncludeActivityIntroduceBinding includeActivityIntroduce,
      @NonNull IncludeActivityRecommendBinding includeActivityRecommend,
      @NonNull IncludeActivityStoreBinding includeActivityStore,
      @NonNull IncludeStoreAddressBinding includeStoreAddress, @NonNull ImageView ivActivityImage,
      @NonNull ImageView ivActivityLuckyDrawState, @NonNull ImageView ivBlackBack,
      @NonNull ImageView ivPdBack, @NonNull ImageView ivPdShare, @NonNull LinearLayout llBtnAction,
      @NonNull NestedScrollView nsvStore, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlPdTitleBac, @NonNull RecyclerView rvBanner,
      @NonNull View secondFloor, @NonNull View secondFloorContent, @NonNull TextView tvActivityName,
      @NonNull TextView tvActivityTime, @NonNull TextView tvBannerName,
      @NonNull TextView tvStackDown, @NonNull View viewIntroduce, @NonNull View viewLoading,
      @NonNull View viewRed, @NonNull View viewState, @NonNull View viewStore) {
    this.rootView = rootView;
    this.bivIndicator = bivIndicator;
    this.btnAction = btnAction;
    this.btnStack = btnStack;
    this.classics = classics;
    this.ctlPdToolbar = ctlPdToolbar;
    this.fabStoreActivityToTop = fabStoreActivityToTop;
    this.header = header;
    this.includeActivityIntroduce = includeActivityIntroduce;
    this.includeActivityRecommend = includeActivityRecommend;
    this.includeActivityStore = includeActivityStore;
    this.includeStoreAddress = includeStoreAddress;
    this.ivActivityImage = ivActivityImage;
    this.ivActivityLuckyDrawState = ivActivityLuckyDrawState;
    this.ivBlackBack = ivBlackBack;
    this.ivPdBack = ivPdBack;
    this.ivPdShare = ivPdShare;
    this.llBtnAction = llBtnAction;
    this.nsvStore = nsvStore;
    this.refreshLayout = refreshLayout;
    this.rlPdTitleBac = rlPdTitleBac;
    this.rvBanner = rvBanner;
    this.secondFloor = secondFloor;
    this.secondFloorContent = secondFloorContent;
    this.tvActivityName = tvActivityName;
    this.tvActivityTime = tvActivityTime;
    this.tvBannerName = tvBannerName;
    this.tvStackDown = tvStackDown;
    this.viewIntroduce = viewIntroduce;
    this.viewLoading = viewLoading;
    this.viewRed = viewRed;
    this.viewState = viewState;
    this.viewStore = viewStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewStoreActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStoreActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params suited to
    // that parent; the root is attached separately below, so bind always works on the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_new_store_activity_detail, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but a true attachToParent with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewStoreActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the ID first and breaks out on null, so after the block id holds the first
    // missing ID. The steps follow the alphabetical order of the field names, and that order
    // decides which view is reported when several are absent.
    missingId: {
      id = R.id.biv_indicator;
      BannerIndicatorView bivIndicator = rootView.findViewById(id);
      if (bivIndicator == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_stack;
      Button btnStack = rootView.findViewById(id);
      if (btnStack == null) {
        break missingId;
      }

      // Each view is found anywhere under the root by findViewById's subtree search; bind does not
      // check how classics and header are nested.
      id = R.id.classics;
      ClassicsHeader classics = rootView.findViewById(id);
      if (classics == null) {
        break missingId;
      }

      id = R.id.ctl_pd_toolbar;
      CommonTabLayout ctlPdToolbar = rootView.findViewById(id);
      if (ctlPdToolbar == null) {
        break missingId;
      }

      id = R.id.fab_store_activity_to_top;
      FloatingActionButton fabStoreActivityToTop = rootView.findViewById(id);
      if (fabStoreActivityToTop == null) {
        break missingId;
      }

      id = R.id.header;
      TwoLevelHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // Include IDs are looked up as plain View because only the included root is needed here; its
      // own children are checked by the nested bind.
      id = R.id.include_activity_introduce;
      View includeActivityIntroduce = rootView.findViewById(id);
      if (includeActivityIntroduce == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the included
      // layout throws from there, naming that inner ID, and this method's own message is never
      // reached.
      IncludeActivityIntroduceBinding binding_includeActivityIntroduce =
          IncludeActivityIntroduceBinding.bind(includeActivityIntroduce);

      id = R.id.include_activity_recommend;
      View includeActivityRecommend = rootView.findViewById(id);
      if (includeActivityRecommend == null) {
        break missingId;
      }
      IncludeActivityRecommendBinding binding_includeActivityRecommend =
          IncludeActivityRecommendBinding.bind(includeActivityRecommend);

      id = R.id.include_activity_store;
      View includeActivityStore = rootView.findViewById(id);
      if (includeActivityStore == null) {
        break missingId;
      }
      IncludeActivityStoreBinding binding_includeActivityStore =
          IncludeActivityStoreBinding.bind(includeActivityStore);

      id = R.id.include_store_address;
      View includeStoreAddress = rootView.findViewById(id);
      if (includeStoreAddress == null) {
        break missingId;
      }
      // Last of the four includes; any later failure comes from this method's own lookups or from
      // the root cast.
      IncludeStoreAddressBinding binding_includeStoreAddress =
          IncludeStoreAddressBinding.bind(includeStoreAddress);

      id = R.id.iv_activity_image;
      ImageView ivActivityImage = rootView.findViewById(id);
      if (ivActivityImage == null) {
        break missingId;
      }

      id = R.id.iv_activity_lucky_draw_state;
      ImageView ivActivityLuckyDrawState = rootView.findViewById(id);
      if (ivActivityLuckyDrawState == null) {
        break missingId;
      }

      id = R.id.iv_black_back;
      ImageView ivBlackBack = rootView.findViewById(id);
      if (ivBlackBack == null) {
        break missingId;
      }

      id = R.id.iv_pdBack;
      ImageView ivPdBack = rootView.findViewById(id);
      if (ivPdBack == null) {
        break missingId;
      }

      id = R.id.iv_pdShare;
      ImageView ivPdShare = rootView.findViewById(id);
      if (ivPdShare == null) {
        break missingId;
      }

      id = R.id.ll_btn_action;
      LinearLayout llBtnAction = rootView.findViewById(id);
      if (llBtnAction == null) {
        break missingId;
      }

      id = R.id.nsv_store;
      NestedScrollView nsvStore = rootView.findViewById(id);
      if (nsvStore == null) {
        break missingId;
      }

      // This ID is refreshLayout in camel case, unlike the snake-case IDs around it, so it must be
      // referenced as R.id.refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_pd_title_bac;
      RelativeLayout rlPdTitleBac = rootView.findViewById(id);
      if (rlPdTitleBac == null) {
        break missingId;
      }

      // rvBanner is bound only as a RecyclerView; this binding sets neither an adapter nor any
      // link to bivIndicator.
      id = R.id.rv_banner;
      RecyclerView rvBanner = rootView.findViewById(id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.second_floor;
      View secondFloor = rootView.findViewById(id);
      if (secondFloor == null) {
        break missingId;
      }

      id = R.id.second_floor_content;
      View secondFloorContent = rootView.findViewById(id);
      if (secondFloorContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_name;
      TextView tvActivityName = rootView.findViewById(id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tv_activity_time;
      TextView tvActivityTime = rootView.findViewById(id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tv_banner_name;
      TextView tvBannerName = rootView.findViewById(id);
      if (tvBannerName == null) {
        break missingId;
      }

      id = R.id.tv_stack_down;
      TextView tvStackDown = rootView.findViewById(id);
      if (tvStackDown == null) {
        break missingId;
      }

      // The five view-prefixed entries come last in the order, so a missing one is reported only
      // if every earlier lookup, including the four includes, succeeded.
      id = R.id.view_introduce;
      View viewIntroduce = rootView.findViewById(id);
      if (viewIntroduce == null) {
        break missingId;
      }

      id = R.id.view_loading;
      View viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_red;
      View viewRed = rootView.findViewById(id);
      if (viewRed == null) {
        break missingId;
      }

      id = R.id.view_state;
      View viewState = rootView.findViewById(id);
      if (viewState == null) {
        break missingId;
      }

      id = R.id.view_store;
      View viewStore = rootView.findViewById(id);
      if (viewStore == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked and throws ClassCastException if the layout root is
      // another type; all other arguments are known to be non-null at this point.
      return new ActivityNewStoreActivityDetailBinding((LinearLayout) rootView, bivIndicator,
          btnAction, btnStack, classics, ctlPdToolbar, fabStoreActivityToTop, header,
          binding_includeActivityIntroduce, binding_includeActivityRecommend,
          binding_includeActivityStore, binding_includeStoreAddress, ivActivityImage,
          ivActivityLuckyDrawState, ivBlackBack, ivPdBack, ivPdShare, llBtnAction, nsvStore,
          refreshLayout, rlPdTitleBac, rvBanner, secondFloor, secondFloorContent, tvActivityName,
          tvActivityTime, tvBannerName, tvStackDown, viewIntroduce, viewLoading, viewRed, viewState,
          viewStore);
    }
    // Worked case: if the layout lacks tv_stack_down, every lookup before it succeeds and id still
    // holds R.id.tv_stack_down. The exception message is then the fixed prefix followed by a
    // resource name ending in id/tv_stack_down.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here, at bind time, as a NullPointerException rather than on
    // first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
