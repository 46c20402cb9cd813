/*
 * Looks up and holds typed references to the child views of the activity_personal_info layout, so
 * callers reach them as fields instead of repeated findViewById calls. Both inflate overloads
 * build the view tree from that layout and hand it to bind. bind resolves each id in a fixed
 * order, stops at the first one that is absent, and only calls the private constructor once all
 * are found. An instance therefore either has every field set to a non-null view or is never
 * created, because a missing view ends in an exception. getRoot exposes the ScrollView at the top
 * of the tree, which the caller places on screen or in a parent.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so bind is the only way to make an instance and its check that all
 * views are present cannot be skipped.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; bind casts the view it is given, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public final field is assigned once in the constructor from a view found in bind and
   * never changes. All of them point into the same tree as rootView, so a binding only reaches
   * views of its own inflated tree.
   */
  @NonNull
  public final Button btnVipUpgrade;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final EditText etRecommendName;

  @NonNull
  public final EditText etRecommendVipNumber;

  @NonNull
  public final EditText etWeChat;

  /**
   * Typed as the third-party CircleImageView rather than ImageView, so the view at iv_headImg must
   * be that class or a subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivHeadImg;

  @NonNull
  public final ImageView ivPersonalInfoBbase;

  @NonNull
  public final ImageView ivPersonalInfoMore;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llBuyIntention;

  @NonNull
  public final LinearLayout llCardType;

  @NonNull
  public final LinearLayout llEarns;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llMartialStatus;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llPersonalInfoBase;

  @NonNull
  public final LinearLayout llPersonalInfoMore;

  @NonNull
  public final LinearLayout llProfession;

  @NonNull
  public final RelativeLayout rlHeadImg;

  @NonNull
  public final RelativeLayout rlPersonalInfoBase;

  @NonNull
  public final RelativeLayout rlPersonalInfoMore;

  @NonNull
  public final TextView tvAboutMore;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBuyIntention;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvEarns;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMarryStatus;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvVipCardTitle;

  /**
   * Only stores its arguments and does no checks itself, relying on bind having rejected nulls.
   * The parameter order must match the call in bind exactly: many neighbours share a type, so a
   * swap such as llName with llNickName would still compile and silently cross the fields.
   */
  private ActivityPersonalInfoBinding(@NonNull ScrollView rootView, @NonNull Button btnVipUpgrade,
      @NonNull EditText etCardNumber, @NonNull EditText etEmail, @NonNull EditText etQq,
      @NonNull EditText etRecommendName, @NonNull EditText etRecommendVipNumber,
      @NonNull EditText etWeChat, @NonNull CircleImageView ivHeadImg,
      @NonNull ImageView ivPersonalInfoBbase, @NonNull ImageView ivPersonalInfoMore,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llBuyIntention, @NonNull LinearLayout llCardType,
      @NonNull LinearLayout llEarns, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llMartialStatus, @NonNull LinearLayout llMobile,
      @NonNull LinearLayout llName, @NonNull LinearLayout llNickName,
      @NonNull LinearLayout llPersonalInfoBase, @NonNull LinearLayout llPersonalInfoMore,
      @NonNull LinearLayout llProfession, @NonNull RelativeLayout rlHeadImg,
      @NonNull RelativeLayout rlPersonalInfoBase, @NonNull RelativeLayout rlPersonalInfoMore,
      @NonNull TextView tvAboutMore, @NonNull TextView tvAddress, @NonNull TextView tvBirthday,
      @NonNull TextView tvBuyIntention, @NonNull TextView tvCardType, @NonNull TextView tvEarns,
      @NonNull TextView tvGender, @NonNull TextView tvMarryStatus, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvNickname, @NonNull TextView tvProfession,
      @NonNull TextView tvVipCardTitle) {
    this.rootView = rootView;
    this.btnVipUpgrade = btnVipUpgrade;
    this.etCardNumber = etCardNumber;
    this.etEmail = etEmail;
    this.etQq = etQq;
    this.etRecommendName = etRecommendName;
    this.etRecommendVipNumber = etRecommendVipNumber;
    this.etWeChat = etWeChat;
    this.ivHeadImg = ivHeadImg;
    this.ivPersonalInfoBbase = ivPersonalInfoBbase;
    this.ivPersonalInfoMore = ivPersonalInfoMore;
    this.llAddress = llAddress;
    this.llBirthday = llBirthday;
    this.llBuyIntention = llBuyIntention;
    this.llCardType = llCardType;
    this.llEarns = llEarns;
    this.llGender = llGender;
    this.llMartialStatus = llMartialStatus;
    this.llMobile = llMobile;
    this.llName = llName;
    this.llNickName = llNickName;
    this.llPersonalInfoBase = llPersonalInfoBase;
    this.llPersonalInfoMore = llPersonalInfoMore;
    this.llProfession = llProfession;
    this.rlHeadImg = rlHeadImg;
    this.rlPersonalInfoBase = rlPersonalInfoBase;
    this.rlPersonalInfoMore = rlPersonalInfoMore;
    this.tvAboutMore = tvAboutMore;
    this.tvAddress = tvAddress;
    this.tvBirthday = tvBirthday;
    this.tvBuyIntention = tvBuyIntention;
    this.tvCardType = tvCardType;
    this.tvEarns = tvEarns;
    this.tvGender = tvGender;
    this.tvMarryStatus = tvMarryStatus;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvProfession = tvProfession;
    this.tvVipCardTitle = tvVipCardTitle;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns ScrollView, so callers need no cast to
   * use ScrollView methods on the root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root comes back detached and gets no layout params from a parent, so
   * the caller decides where it goes.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it is dereferenced for addView. With
   * false, parent may be null and only shapes the layout params of the root.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent still supplies layout params for the
    // root, but LayoutInflater then returns the layout's own root instead of the parent, which the
    // cast and lookups in bind depend on.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // Attaching by hand afterwards reaches the same end state as inflating with attachToRoot true,
    // while root still refers to the inflated tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the tree
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries the ids below, not only on one produced by inflate.
   * rootView itself must be a ScrollView for the final cast to succeed.
   */
  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Labeled block used as an early exit. A failed lookup breaks to the code after the block,
    // while success returns from inside it, so the throw below is reached only when a view is
    // missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first absence, so only the first missing id
      // is reported. For example, if et_email and tv_name were both gone, the message would name
      // et_email.
      id = R.id.btn_vip_upgrade;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type. A view found under the right id but of another class throws ClassCastException
      // instead of taking the break.
      Button btnVipUpgrade = rootView.findViewById(id);
      if (btnVipUpgrade == null) {
        break missingId;
      }

      id = R.id.et_cardNumber;
      EditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_qq;
      EditText etQq = rootView.findViewById(id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.et_recommendName;
      EditText etRecommendName = rootView.findViewById(id);
      if (etRecommendName == null) {
        break missingId;
      }

      id = R.id.et_recommendVipNumber;
      EditText etRecommendVipNumber = rootView.findViewById(id);
      if (etRecommendVipNumber == null) {
        break missingId;
      }

      id = R.id.et_weChat;
      EditText etWeChat = rootView.findViewById(id);
      if (etWeChat == null) {
        break missingId;
      }

      // Same pattern with the CircleImageView type, so the class declared in the layout must match
      // here as well.
      id = R.id.iv_headImg;
      CircleImageView ivHeadImg = rootView.findViewById(id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_personalInfoBbase;
      ImageView ivPersonalInfoBbase = rootView.findViewById(id);
      if (ivPersonalInfoBbase == null) {
        break missingId;
      }

      id = R.id.iv_personalInfoMore;
      ImageView ivPersonalInfoMore = rootView.findViewById(id);
      if (ivPersonalInfoMore == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_buyIntention;
      LinearLayout llBuyIntention = rootView.findViewById(id);
      if (llBuyIntention == null) {
        break missingId;
      }

      id = R.id.ll_cardType;
      LinearLayout llCardType = rootView.findViewById(id);
      if (llCardType == null) {
        break missingId;
      }

      id = R.id.ll_earns;
      LinearLayout llEarns = rootView.findViewById(id);
      if (llEarns == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = rootView.findViewById(id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_martialStatus;
      LinearLayout llMartialStatus = rootView.findViewById(id);
      if (llMartialStatus == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = rootView.findViewById(id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_nickName;
      LinearLayout llNickName = rootView.findViewById(id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.ll_personal_info_base;
      LinearLayout llPersonalInfoBase = rootView.findViewById(id);
      if (llPersonalInfoBase == null) {
        break missingId;
      }

      id = R.id.ll_personal_info_more;
      LinearLayout llPersonalInfoMore = rootView.findViewById(id);
      if (llPersonalInfoMore == null) {
        break missingId;
      }

      id = R.id.ll_profession;
      LinearLayout llProfession = rootView.findViewById(id);
      if (llProfession == null) {
        break missingId;
      }

      id = R.id.rl_headImg;
      RelativeLayout rlHeadImg = rootView.findViewById(id);
      if (rlHeadImg == null) {
        break missingId;
      }

      id = R.id.rl_personalInfoBase;
      RelativeLayout rlPersonalInfoBase = rootView.findViewById(id);
      if (rlPersonalInfoBase == null) {
        break missingId;
      }

      id = R.id.rl_personalInfoMore;
      RelativeLayout rlPersonalInfoMore = rootView.findViewById(id);
      if (rlPersonalInfoMore == null) {
        break missingId;
      }

      id = R.id.tv_about_more;
      TextView tvAboutMore = rootView.findViewById(id);
      if (tvAboutMore == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_buyIntention;
      TextView tvBuyIntention = rootView.findViewById(id);
      if (tvBuyIntention == null) {
        break missingId;
      }

      id = R.id.tv_cardType;
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_earns;
      TextView tvEarns = rootView.findViewById(id);
      if (tvEarns == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_marryStatus;
      TextView tvMarryStatus = rootView.findViewById(id);
      if (tvMarryStatus == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = rootView.findViewById(id);
      if (tvProfession == null) {
        break missingId;
      }

      // Last of 39 lookups; reaching the return below means every one of them found a view.
      id = R.id.tv_vip_card_title;
      TextView tvVipCardTitle = rootView.findViewById(id);
      if (tvVipCardTitle == null) {
        break missingId;
      }

      // Casts rootView to ScrollView and passes the locals in the constructor's parameter order.
      return new ActivityPersonalInfoBinding((ScrollView) rootView, btnVipUpgrade, etCardNumber,
          etEmail, etQq, etRecommendName, etRecommendVipNumber, etWeChat, ivHeadImg,
          ivPersonalInfoBbase, ivPersonalInfoMore, llAddress, llBirthday, llBuyIntention, llCardType,
          llEarns, llGender, llMartialStatus, llMobile, llName, llNickName, llPersonalInfoBase,
          llPersonalInfoMore, llProfession, rlHeadImg, rlPersonalInfoBase, rlPersonalInfoMore,
          tvAboutMore, tvAddress, tvBirthday, tvBuyIntention, tvCardType, tvEarns, tvGender,
          tvMarryStatus, tvMobile, tvName, tvNickname, tvProfession, tvVipCardTitle);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message says which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at binding time rather than later at the first use of a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
