/*
 * Binds the account screen's member card, advert panel, badge holder, mailbox, event invitation
 * and share views under a LinearLayout root. inflate creates the tree and passes its root to bind.
 * bind resolves the eleven views in a fixed order and either returns a fully populated binding or
 * throws, naming the first absent ID.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * View binding for R.layout.fragment_account; the other views of the screen are bound by
 * ButterKnife.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final ConstraintLayout clMemberInfo;

  @NonNull
  public final ConstraintLayout clMineAd;

  @NonNull
  public final ImageView ivMemberLevel;

  /**
   * mailBox and mineEventInvitation are held as plain View, so only View methods apply without a
   * cast.
   */
  @NonNull
  public final View mailBox;

  @NonNull
  public final View mineEventInvitation;

  /**
   * Declared and looked up as a TextView, like the tv-prefixed fields below.
   */
  @NonNull
  public final TextView mvMineAdContent;

  @NonNull
  public final TextView tvAccountShare;

  @NonNull
  public final TextView tvMemberIntegration;

  @NonNull
  public final TextView tvMemberNo;

  @NonNull
  public final TextView tvMineAdDetails;

  /**
   * Private, so every instance comes from bind with all eleven views already found.
   */
  private FragmentAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout badgeContainer, @NonNull ConstraintLayout clMemberInfo,
      @NonNull ConstraintLayout clMineAd, @NonNull ImageView ivMemberLevel, @NonNull View mailBox,
      @NonNull View mineEventInvitation, @NonNull TextView mvMineAdContent,
      @NonNull TextView tvAccountShare, @NonNull TextView tvMemberIntegration,
      @NonNull TextView tvMemberNo, @NonNull TextView tvMineAdDetails) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.clMemberInfo = clMemberInfo;
    this.clMineAd = clMineAd;
    this.ivMemberLevel = ivMemberLevel;
    this.mailBox = mailBox;
    this.mineEventInvitation = mineEventInvitation;
    this.mvMineAdContent = mvMineAdContent;
    this.tvAccountShare = tvAccountShare;
    this.tvMemberIntegration = tvMemberIntegration;
    this.tvMemberNo = tvMemberNo;
    this.tvMineAdDetails = tvMineAdDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only guides layout params here; attaching happens below, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching so the exit path can name it. The alphabetical
    // order, badge_container first, decides which view is reported when more than one is missing.
    missingId: {
      id = R.id.badge_container;
      FrameLayout badgeContainer = rootView.findViewById(id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.cl_member_info;
      ConstraintLayout clMemberInfo = rootView.findViewById(id);
      if (clMemberInfo == null) {
        break missingId;
      }

      id = R.id.cl_mine_ad;
      ConstraintLayout clMineAd = rootView.findViewById(id);
      if (clMineAd == null) {
        break missingId;
      }

      id = R.id.iv_member_level;
      ImageView ivMemberLevel = rootView.findViewById(id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the layout.
      id = R.id.mail_box;
      View mailBox = rootView.findViewById(id);
      if (mailBox == null) {
        break missingId;
      }

      id = R.id.mine_event_invitation;
      View mineEventInvitation = rootView.findViewById(id);
      if (mineEventInvitation == null) {
        break missingId;
      }

      id = R.id.mv_mine_ad_content;
      TextView mvMineAdContent = rootView.findViewById(id);
      if (mvMineAdContent == null) {
        break missingId;
      }

      id = R.id.tv_account_share;
      TextView tvAccountShare = rootView.findViewById(id);
      if (tvAccountShare == null) {
        break missingId;
      }

      id = R.id.tv_member_integration;
      TextView tvMemberIntegration = rootView.findViewById(id);
      if (tvMemberIntegration == null) {
        break missingId;
      }

      id = R.id.tv_member_no;
      TextView tvMemberNo = rootView.findViewById(id);
      if (tvMemberNo == null) {
        break missingId;
      }

      id = R.id.tv_mine_ad_details;
      TextView tvMineAdDetails = rootView.findViewById(id);
      if (tvMineAdDetails == null) {
        break missingId;
      }

      // All eleven lookups succeeded when control gets here; the cast to LinearLayout is the only
      // remaining way to fail.
      return new FragmentAccountBinding((LinearLayout) rootView, badgeContainer, clMemberInfo,
          clMineAd, ivMemberLevel, mailBox, mineEventInvitation, mvMineAdContent, tvAccountShare,
          tvMemberIntegration, tvMemberNo, tvMineAdDetails);
    }
    // For example, if tv_member_no is missing from the layout, the nine lookups before it succeed
    // and id holds R.id.tv_member_no, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
