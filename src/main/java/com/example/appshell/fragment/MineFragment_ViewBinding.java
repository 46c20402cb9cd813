/*
 * Connects a MineFragment to the views of its inflated layout and routes their clicks back into
 * it. The constructor looks up each view by resource id inside the given source view and stores it
 * in the matching fragment field. For clickable views it also installs a debouncing listener that
 * forwards the click to one of the fragment's handler methods, and it keeps that view in a private
 * field of its own. unbind() reverses this: it nulls the fragment's view fields, then detaches
 * every listener and drops the stored views. The constructor needs a layout that already exists,
 * and unbind() can succeed only once per instance.
 */
package com.example.appshell.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the library's Unbinder so the owner can release all bindings through one call. Until
 * that call, this object holds the fragment and every view that got a listener.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(). A null value marks an instance whose
   * bindings are already released, and that is what makes a second unbind() throw.
   */
  private MineFragment target;

  /**
   * Each ...Bound field keeps a view that received a click listener, so unbind() can remove that
   * listener later. This includes views whose fragment field is never set, such as the
   * order-be-comment, following, followers and praise views bound at the end of the constructor.
   */
  private View headImgBound;

  private View nicknameBound;

  private View minePointTotalBound;

  private View orderAllBound;

  private View orderBeReceiveBound;

  private View orderBePayBound;

  private View myNotesBound;

  private View followingCountBound;

  private View followersCountBound;

  private View praiseCountBound;

  private View personalInfoBound;

  private View personalEvaluateBound;

  private View myCouponsBound;

  private View appointManageBound;

  private View queryMaintenanceBound;

  private View couponsBound;

  private View shoppingCartBound;

  private View collectionBound;

  private View addressManageBound;

  private View accountAssociatedBound;

  private View chatServiceBound;

  private View callServicePhoneBound;

  private View settingBound;

  private View housekeeperContainerBound;

  private View getPointsBound;

  private View mineHousekeeperBound;

  private View orderBeCommentBound;

  private View followingBound;

  private View followersBound;

  private View praiseBound;

  /**
   * Expects source to be the root of an inflated layout that contains every id used below. Each
   * lookup is required, so a missing id or a view of another type fails at once with an
   * IllegalStateException carrying the quoted description, rather than leaving a null field.
   * target is final because every anonymous listener captures it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Views without a click handler are found and cast in one step. No listener and no ...Bound
    // field is kept for them, so unbind() only nulls their fragment field.
    target.mIvTopCover = Utils.findRequiredViewAsType(source, R.id.iv_top_cover, "field 'mIvTopCover'", ImageView.class);
    // Reused for every clickable view. The view is first found as a plain View so the same
    // instance can be cast into the fragment field, kept in a ...Bound field and given a listener.
    View view;
    // The description names both the field and the handler, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.iv_headImg, "field 'mIvHeadImg' and method 'onClick'");
    target.mIvHeadImg = Utils.castView(view, R.id.iv_headImg, "field 'mIvHeadImg'", ImageView.class);
    headImgBound = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread. That guard is shared by all such listeners, so two quick
    // taps on different entries here yield a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One fragment method serves many views here. It receives the clicked view p0 and has to
        // tell the views apart by it.
        target.onClick(p0);
      }
    });
    // Same pattern as the head image: the field, a ...Bound reference and a listener forwarding to
    // onClick all share one found instance.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname' and method 'onClick'");
    target.mTvNickname = Utils.castView(view, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    nicknameBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four order counters are plain text targets. The be-comment counter is read from
    // tv_order_be_comment, while its clickable row ll_order_be_comment is bound separately near
    // the end of the constructor.
    target.mTvOrderAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderAllNumber, "field 'mTvOrderAllNumber'", TextView.class);
    target.mTvOrderBeReceiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderBeReceiveNumber, "field 'mTvOrderBeReceiveNumber'", TextView.class);
    target.mTvOrderBePayNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderBePayNumber, "field 'mTvOrderBePayNumber'", TextView.class);
    target.mTvOrderBeCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_be_comment, "field 'mTvOrderBeCommentNumber'", TextView.class);
    target.mLlOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
    target.mTvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vipType, "field 'mTvVipType'", TextView.class);
    target.mTvVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_vipNumber, "field 'mTvVipNumber'", TextView.class);
    target.mTvMinePointTotal = Utils.findRequiredViewAsType(source, R.id.tv_minePointTotal, "field 'mTvMinePointTotal'", TextView.class);
    // The clickable wrapper for points is bound apart from its total label tv_minePointTotal,
    // which gets no listener.
    view = Utils.findRequiredView(source, R.id.rl_minePointTotal, "field 'mRlMinePointTotal' and method 'onClick'");
    target.mRlMinePointTotal = Utils.castView(view, R.id.rl_minePointTotal, "field 'mRlMinePointTotal'", RelativeLayout.class);
    minePointTotalBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPersonalInfoVip = Utils.findRequiredViewAsType(source, R.id.tv_personalInfoVip, "field 'mTvPersonalInfoVip'", TextView.class);
    // Kept as a plain View with no cast, so any view type placed at view_shoppingCart satisfies
    // it.
    target.mViewShoppingCart = Utils.findRequiredView(source, R.id.view_shoppingCart, "field 'mViewShoppingCart'");
    target.mTvMyCouponsNum = Utils.findRequiredViewAsType(source, R.id.tv_myCouponsNum, "field 'mTvMyCouponsNum'", TextView.class);
    // Field names are copied verbatim into the quoted descriptions. Renaming a fragment field
    // means updating both the assignment and its message so errors stay accurate.
    target.tv_minePoint = Utils.findRequiredViewAsType(source, R.id.tv_minePoint, "field 'tv_minePoint'", TextView.class);
    // The three order-status rows each forward to the shared onClick. Their number labels above
    // stay listener-free.
    view = Utils.findRequiredView(source, R.id.ll_orderAll, "field 'llOrderAll' and method 'onClick'");
    target.llOrderAll = Utils.castView(view, R.id.ll_orderAll, "field 'llOrderAll'", LinearLayout.class);
    orderAllBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orderBeReceive, "field 'llOrderBeReceive' and method 'onClick'");
    target.llOrderBeReceive = Utils.castView(view, R.id.ll_orderBeReceive, "field 'llOrderBeReceive'", LinearLayout.class);
    orderBeReceiveBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orderBePay, "field 'llOrderBePay' and method 'onClick'");
    target.llOrderBePay = Utils.castView(view, R.id.ll_orderBePay, "field 'llOrderBePay'", LinearLayout.class);
    orderBePayBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlantingGrass = Utils.findRequiredViewAsType(source, R.id.tv_planting_grass, "field 'tvPlantingGrass'", TextView.class);
    // This handler takes no argument, so the clicked view p0 is dropped. The method is tied to
    // this single view.
    view = Utils.findRequiredView(source, R.id.tv_my_notes, "field 'tvMyNotes' and method 'onTvMyNotesClicked'");
    target.tvMyNotes = Utils.castView(view, R.id.tv_my_notes, "field 'tvMyNotes'", TextView.class);
    myNotesBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMyNotesClicked();
      }
    });
    // The three count labels and, at the end, the tv_following, tv_followers and tv_praise
    // captions all forward to onViewClicked with the view. Tapping a number or its caption reaches
    // the same handler, which must branch on the view.
    view = Utils.findRequiredView(source, R.id.tv_following_count, "field 'tvFollowingCount' and method 'onViewClicked'");
    target.tvFollowingCount = Utils.castView(view, R.id.tv_following_count, "field 'tvFollowingCount'", TextView.class);
    followingCountBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_followers_count, "field 'tvFollowersCount' and method 'onViewClicked'");
    target.tvFollowersCount = Utils.castView(view, R.id.tv_followers_count, "field 'tvFollowersCount'", TextView.class);
    followersCountBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount' and method 'onViewClicked'");
    target.tvPraiseCount = Utils.castView(view, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    praiseCountBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPersonalInfo = Utils.findRequiredViewAsType(source, R.id.iv_personalInfo, "field 'ivPersonalInfo'", ImageView.class);
    // Icon and row are split: ivPersonalInfo above is only stored, and only this row reports
    // clicks.
    view = Utils.findRequiredView(source, R.id.rl_personalInfo, "field 'rlPersonalInfo' and method 'onClick'");
    target.rlPersonalInfo = Utils.castView(view, R.id.rl_personalInfo, "field 'rlPersonalInfo'", RelativeLayout.class);
    personalInfoBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_evaluate, "field 'rlPersonalEvaluate' and method 'onClick'");
    target.rlPersonalEvaluate = Utils.castView(view, R.id.rl_personal_evaluate, "field 'rlPersonalEvaluate'", RelativeLayout.class);
    personalEvaluateBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the row rl_myCoupons gets a listener. The icon ivMyCoupons is only stored in the
    // fragment.
    target.ivMyCoupons = Utils.findRequiredViewAsType(source, R.id.iv_myCoupons, "field 'ivMyCoupons'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_myCoupons, "field 'rlMyCoupons' and method 'onClick'");
    target.rlMyCoupons = Utils.castView(view, R.id.rl_myCoupons, "field 'rlMyCoupons'", RelativeLayout.class);
    myCouponsBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appointManage, "field 'tvAppointManage' and method 'onClick'");
    target.tvAppointManage = Utils.castView(view, R.id.tv_appointManage, "field 'tvAppointManage'", TextView.class);
    appointManageBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queryMaintenanceSchedule, "field 'tvQueryMaintenanceSchedule' and method 'onClick'");
    target.tvQueryMaintenanceSchedule = Utils.castView(view, R.id.tv_queryMaintenanceSchedule, "field 'tvQueryMaintenanceSchedule'", TextView.class);
    queryMaintenanceBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupons, "field 'tvCoupons' and method 'onClick'");
    target.tvCoupons = Utils.castView(view, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    couponsBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shopping-cart label is only stored. Clicks come from its enclosing row rl_shoppingCart.
    target.tvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shoppingCart, "field 'tvShoppingCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shoppingCart, "field 'rlShoppingCart' and method 'onClick'");
    target.rlShoppingCart = Utils.castView(view, R.id.rl_shoppingCart, "field 'rlShoppingCart'", RelativeLayout.class);
    shoppingCartBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onClick'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    collectionBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addressManage, "field 'tvAddressManage' and method 'onClick'");
    target.tvAddressManage = Utils.castView(view, R.id.tv_addressManage, "field 'tvAddressManage'", TextView.class);
    addressManageBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountAssociated, "field 'tvAccountAssociated' and method 'onClick'");
    target.tvAccountAssociated = Utils.castView(view, R.id.tv_accountAssociated, "field 'tvAccountAssociated'", TextView.class);
    accountAssociatedBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCallUs = Utils.findRequiredViewAsType(source, R.id.tv_call_us, "field 'tvCallUs'", TextView.class);
    // Both service buttons are bound as TextView. Each calls a no-argument handler dedicated to
    // that one button rather than the shared onClick.
    view = Utils.findRequiredView(source, R.id.btn_chat_service, "field 'btnChatService' and method 'onBtnChatServiceClicked'");
    target.btnChatService = Utils.castView(view, R.id.btn_chat_service, "field 'btnChatService'", TextView.class);
    chatServiceBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnChatServiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_service_phone, "field 'btnCallServicePhone' and method 'onBtnCallServicePhoneClicked'");
    target.btnCallServicePhone = Utils.castView(view, R.id.btn_call_service_phone, "field 'btnCallServicePhone'", TextView.class);
    callServicePhoneBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCallServicePhoneClicked();
      }
    });
    target.tvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'tvBusinessHours'", TextView.class);
    // castView fails if the layout places anything other than a Space at status_bar_space.
    target.statusBarSpace = Utils.findRequiredViewAsType(source, R.id.status_bar_space, "field 'statusBarSpace'", Space.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    settingBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topicsContainer = Utils.findRequiredViewAsType(source, R.id.topics_container, "field 'topicsContainer'", ConstraintLayout.class);
    target.ivHousekeeperAvatar = Utils.findRequiredViewAsType(source, R.id.iv_housekeeper_avatar, "field 'ivHousekeeperAvatar'", CircleImageView.class);
    target.tvHousekeeperName = Utils.findRequiredViewAsType(source, R.id.tv_housekeeper_name, "field 'tvHousekeeperName'", TextView.class);
    target.tvHousekeeperAddress = Utils.findRequiredViewAsType(source, R.id.tv_housekeeper_address, "field 'tvHousekeeperAddress'", TextView.class);
    // This container calls the no-argument onViewClicked, a different overload from the one the
    // count labels call with a View. Changing either signature changes which body each view
    // reaches.
    view = Utils.findRequiredView(source, R.id.housekeeper_container, "field 'housekeeperContainer' and method 'onViewClicked'");
    target.housekeeperContainer = Utils.castView(view, R.id.housekeeper_container, "field 'housekeeperContainer'", ConstraintLayout.class);
    housekeeperContainerBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The get-points image and the housekeeper label that follows both join the shared onClick
    // path, next to the points row bound earlier.
    view = Utils.findRequiredView(source, R.id.iv_mine_fragment_get_points, "field 'iv_mine_fragment_get_points' and method 'onClick'");
    target.iv_mine_fragment_get_points = Utils.castView(view, R.id.iv_mine_fragment_get_points, "field 'iv_mine_fragment_get_points'", ImageView.class);
    getPointsBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_housekeeper, "field 'tvMineHousekeeper' and method 'onClick'");
    target.tvMineHousekeeper = Utils.castView(view, R.id.tv_mine_housekeeper, "field 'tvMineHousekeeper'", TextView.class);
    mineHousekeeperBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound for clicks only. The description names just the method,
    // nothing is written into the fragment, and the ...Bound field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.ll_order_be_comment, "method 'onClick'");
    orderBeCommentBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Captions for the follow and praise counters. They share onViewClicked(View) with the count
    // labels bound earlier.
    view = Utils.findRequiredView(source, R.id.tv_following, "method 'onViewClicked'");
    followingBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_followers, "method 'onViewClicked'");
    followersBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "method 'onViewClicked'");
    praiseBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the fragment into a local before clearing the field, so the rest of the method can
    // still reach it after this instance no longer does.
    MineFragment target = this.target;
    // No silent no-op path exists: a repeated unbind always surfaces as this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields set in the constructor are cleared. The four click-only views never had a
    // fragment field, so they appear only in the listener section below.
    target.mIvTopCover = null;
    target.mIvHeadImg = null;
    target.mTvNickname = null;
    target.mTvOrderAllNumber = null;
    target.mTvOrderBeReceiveNumber = null;
    target.mTvOrderBePayNumber = null;
    target.mTvOrderBeCommentNumber = null;
    target.mLlOrder = null;
    target.mTvVipType = null;
    target.mTvVipNumber = null;
    target.mTvMinePointTotal = null;
    target.mRlMinePointTotal = null;
    target.mTvPersonalInfoVip = null;
    target.mViewShoppingCart = null;
    target.mTvMyCouponsNum = null;
    target.tv_minePoint = null;
    target.llOrderAll = null;
    target.llOrderBeReceive = null;
    target.llOrderBePay = null;
    target.tvPlantingGrass = null;
    target.tvMyNotes = null;
    target.tvFollowingCount = null;
    target.tvFollowersCount = null;
    target.tvPraiseCount = null;
    target.ivPersonalInfo = null;
    target.rlPersonalInfo = null;
    target.rlPersonalEvaluate = null;
    target.ivMyCoupons = null;
    target.rlMyCoupons = null;
    target.tvAppointManage = null;
    target.tvQueryMaintenanceSchedule = null;
    target.tvCoupons = null;
    target.tvShoppingCart = null;
    target.rlShoppingCart = null;
    target.tvCollection = null;
    target.tvAddressManage = null;
    target.tvAccountAssociated = null;
    target.tvCallUs = null;
    target.btnChatService = null;
    target.btnCallServicePhone = null;
    target.tvBusinessHours = null;
    target.statusBarSpace = null;
    target.ivSetting = null;
    target.topicsContainer = null;
    target.ivHousekeeperAvatar = null;
    target.tvHousekeeperName = null;
    target.tvHousekeeperAddress = null;
    target.housekeeperContainer = null;
    target.iv_mine_fragment_get_points = null;
    target.tvMineHousekeeper = null;

    // Removing each listener matters because the anonymous listeners captured the constructor's
    // target parameter, not this.target. Nulling this.target alone would leave the views holding
    // the fragment and still forwarding clicks to it.
    headImgBound.setOnClickListener(null);
    headImgBound = null;
    nicknameBound.setOnClickListener(null);
    nicknameBound = null;
    minePointTotalBound.setOnClickListener(null);
    minePointTotalBound = null;
    orderAllBound.setOnClickListener(null);
    orderAllBound = null;
    orderBeReceiveBound.setOnClickListener(null);
    orderBeReceiveBound = null;
    orderBePayBound.setOnClickListener(null);
    orderBePayBound = null;
    myNotesBound.setOnClickListener(null);
    myNotesBound = null;
    followingCountBound.setOnClickListener(null);
    followingCountBound = null;
    followersCountBound.setOnClickListener(null);
    followersCountBound = null;
    praiseCountBound.setOnClickListener(null);
    praiseCountBound = null;
    personalInfoBound.setOnClickListener(null);
    personalInfoBound = null;
    personalEvaluateBound.setOnClickListener(null);
    personalEvaluateBound = null;
    myCouponsBound.setOnClickListener(null);
    myCouponsBound = null;
    appointManageBound.setOnClickListener(null);
    appointManageBound = null;
    queryMaintenanceBound.setOnClickListener(null);
    queryMaintenanceBound = null;
    couponsBound.setOnClickListener(null);
    couponsBound = null;
    shoppingCartBound.setOnClickListener(null);
    shoppingCartBound = null;
    collectionBound.setOnClickListener(null);
    collectionBound = null;
    addressManageBound.setOnClickListener(null);
    addressManageBound = null;
    accountAssociatedBound.setOnClickListener(null);
    accountAssociatedBound = null;
    chatServiceBound.setOnClickListener(null);
    chatServiceBound = null;
    callServicePhoneBound.setOnClickListener(null);
    callServicePhoneBound = null;
    settingBound.setOnClickListener(null);
    settingBound = null;
    housekeeperContainerBound.setOnClickListener(null);
    housekeeperContainerBound = null;
    getPointsBound.setOnClickListener(null);
    getPointsBound = null;
    mineHousekeeperBound.setOnClickListener(null);
    mineHousekeeperBound = null;
    // These last four views are reachable only through their ...Bound fields, so this is the sole
    // place their listeners are removed.
    orderBeCommentBound.setOnClickListener(null);
    orderBeCommentBound = null;
    followingBound.setOnClickListener(null);
    followingBound = null;
    followersBound.setOnClickListener(null);
    followersBound = null;
    praiseBound.setOnClickListener(null);
    praiseBound = null;
  }
}
