/*
 * Binds the view tree inflated from R.layout.activity_butler_backstage to typed, final fields, so
 * callers reach each child view without repeating lookups. There are two ways in: inflate builds
 * the tree and can add it to a parent, while bind accepts a tree that already exists, and inflate
 * always ends by calling bind. bind finds each child by its resource id in a fixed order and
 * passes the results to the private constructor. getRoot then returns the top LinearLayout. If any
 * id finds nothing, bind throws a NullPointerException that names that id, so a binding object
 * never holds a null view.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

/**
 * Instances are created only through the static inflate and bind methods, because the constructor
 * is private. Every field is final, so one binding stays tied to the single view tree it was built
 * from. To use a new tree, call inflate or bind again.
 */
public final class ActivityButlerBackstageBinding implements ViewBinding {
  /**
   * Holds the top of the bound tree and is reachable only through getRoot. Its type is
   * LinearLayout because bind casts the view it is given to that type before construction. A root
   * of any other class fails in bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by the id btn_virtual_store. As with every public field here, bind has
   * already checked it for null, so callers can use it without a guard.
   */
  @NonNull
  public final LinearLayout btnVirtualStore;

  /**
   * Typed as the BottomNavigationViewEx class from the imported third-party library rather than a
   * platform view. Its methods are available here without a cast, but only if the layout declares
   * that exact class at this id.
   */
  @NonNull
  public final BottomNavigationViewEx butlerBnve;

  /**
   * A Material FloatingActionButton, so callers can use its show, hide and click-listener methods
   * directly through this field.
   */
  @NonNull
  public final FloatingActionButton butlerTabFab;

  /**
   * An androidx CardView found by the id cardView2.
   */
  @NonNull
  public final CardView cardView2;

  /**
   * The eight fields ccBbBackstage1 to ccBbBackstage8 are ConstraintLayouts looked up by the ids
   * cc_bb_backstage_1 to cc_bb_backstage_8. bind checks them in that numeric order.
   */
  @NonNull
  public final ConstraintLayout ccBbBackstage1;

  @NonNull
  public final ConstraintLayout ccBbBackstage2;

  @NonNull
  public final ConstraintLayout ccBbBackstage3;

  @NonNull
  public final ConstraintLayout ccBbBackstage4;

  @NonNull
  public final ConstraintLayout ccBbBackstage5;

  @NonNull
  public final ConstraintLayout ccBbBackstage6;

  @NonNull
  public final ConstraintLayout ccBbBackstage7;

  @NonNull
  public final ConstraintLayout ccBbBackstage8;

  /**
   * ccBbMyself1 to ccBbMyself4 match the ids cc_bb_myself_1 to cc_bb_myself_4, and each one is a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ccBbMyself1;

  @NonNull
  public final ConstraintLayout ccBbMyself2;

  @NonNull
  public final ConstraintLayout ccBbMyself3;

  @NonNull
  public final ConstraintLayout ccBbMyself4;

  /**
   * ccBbStores1 to ccBbStores4 match the ids cc_bb_stores1 to cc_bb_stores4. These ids have no
   * underscore before the digit, unlike the backstage and myself groups. Keep this in mind when
   * matching names against R.id.
   */
  @NonNull
  public final ConstraintLayout ccBbStores1;

  @NonNull
  public final ConstraintLayout ccBbStores2;

  @NonNull
  public final ConstraintLayout ccBbStores3;

  @NonNull
  public final ConstraintLayout ccBbStores4;

  /**
   * ccCenterCenter, ccCenterLeft and ccCenterRight are ConstraintLayouts found by
   * cc_center_center, cc_center_left and cc_center_right.
   */
  @NonNull
  public final ConstraintLayout ccCenterCenter;

  @NonNull
  public final ConstraintLayout ccCenterLeft;

  @NonNull
  public final ConstraintLayout ccCenterRight;

  /**
   * A LinearLayout found by display_tool_card. Only its id distinguishes it from the other
   * LinearLayout fields.
   */
  @NonNull
  public final LinearLayout displayToolCard;

  /**
   * An ImageButton, so it takes click listeners and image drawables without a cast.
   */
  @NonNull
  public final ImageButton ibBack;

  /**
   * ivBbCenterQrCode2 and ivBbQrCode1 are ImageViews found by iv_bb_center_qr_code2 and
   * iv_bb_qr_code1. Their contents must be set by the caller, because this class only stores the
   * references.
   */
  @NonNull
  public final ImageView ivBbCenterQrCode2;

  @NonNull
  public final ImageView ivBbQrCode1;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivScanCode;

  /**
   * linearLayout2, linearLayout3 and linearLayout4 carry the same names as their ids, so renaming
   * an id in the layout renames the field it is bound to.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llBottomReply;

  /**
   * A RecyclerView shows no items until a caller gives it a layout manager and an adapter. This
   * binding sets neither one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The five redPoint fields have the plain View type. Callers therefore get only View methods,
   * such as setVisibility, unless they cast.
   */
  @NonNull
  public final View redPointGjDhf;

  @NonNull
  public final View redPointGjDshf;

  @NonNull
  public final View redPointMdDhf;

  @NonNull
  public final View redPointMdDshf;

  @NonNull
  public final View redPointMdDspj;

  /**
   * This is the platform android.widget.Switch, not an AppCompat or Material switch. Callers read
   * and change its state through isChecked, setChecked and setOnCheckedChangeListener.
   */
  @NonNull
  public final Switch showBusinessCardSwitch;

  /**
   * The textView fields do not all share one type. Numbers 42, 44, 46, 57, 59, 61, 63, 65, 67, 69
   * and 71 are ImageViews and the rest are TextViews. Each field's type follows the view at that
   * id, not the name, so calling setText on textView42 would not compile.
   */
  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final ImageView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final ImageView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final ImageView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final ImageView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final ImageView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final ImageView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final ImageView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final ImageView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final ImageView textView67;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final ImageView textView69;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final ImageView textView71;

  @NonNull
  public final TextView textView72;

  /**
   * A LinearLayout found by tool_menu.
   */
  @NonNull
  public final LinearLayout toolMenu;

  /**
   * The tvBb fields that follow are TextViews, except tvBbHead, which is an ImageView.
   */
  @NonNull
  public final TextView tvBbAddress;

  @NonNull
  public final TextView tvBbBottom1;

  @NonNull
  public final TextView tvBbBottom2;

  @NonNull
  public final TextView tvBbBottom3;

  @NonNull
  public final TextView tvBbBottom4;

  @NonNull
  public final TextView tvBbCenterAddress2;

  /**
   * The name starts with tv, but this field is an ImageView, so it takes drawables or bitmaps
   * rather than text.
   */
  @NonNull
  public final ImageView tvBbHead;

  @NonNull
  public final TextView tvBbName;

  @NonNull
  public final TextView tvBbTopEvaluation;

  @NonNull
  public final TextView tvBbTopPendingReply;

  @NonNull
  public final TextView tvBbTopPrr;

  @NonNull
  public final TextView tvBbTopScore;

  /**
   * A TextView found by tv_store_switch. It is a text view, not a Switch, so it has no checked
   * state.
   */
  @NonNull
  public final TextView tvStoreSwitch;

  /**
   * view7, view8, view10, view11 and view12 are plain Views. bind looks them up in the order 10,
   * 11, 12, 7, 8, the same order as the fields.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Accepts the root and every child that bind has already resolved, in field order. It performs
   * no lookups or null checks of its own. The guarantee that no field is null depends on bind
   * being the only caller.
   */
  private ActivityButlerBackstageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnVirtualStore, @NonNull BottomNavigationViewEx butlerBnve,
      @NonNull FloatingActionButton butlerTabFab, @NonNull CardView cardView2,
      @NonNull ConstraintLayout ccBbBackstage1, @NonNull ConstraintLayout ccBbBackstage2,
      @NonNull ConstraintLayout ccBbBackstage3, @NonNull ConstraintLayout ccBbBackstage4,
      @NonNull ConstraintLayout ccBbBackstage5, @NonNull ConstraintLayout ccBbBackstage6,
      @NonNull ConstraintLayout ccBbBackstage7, @NonNull ConstraintLayout ccBbBackstage8,
      @NonNull ConstraintLayout ccBbMyself1, @NonNull ConstraintLayout ccBbMyself2,
      @NonNull ConstraintLayout ccBbMyself3, @NonNull ConstraintLayout ccBbMyself4,
      @NonNull ConstraintLayout ccBbStores1, @NonNull ConstraintLayout ccBbStores2,
      @NonNull ConstraintLayout ccBbStores3, @NonNull ConstraintLayout ccBbStores4,
      @NonNull ConstraintLayout ccCenterCenter, @NonNull ConstraintLayout ccCenterLeft,
      @NonNull ConstraintLayout ccCenterRight, @NonNull LinearLayout displayToolCard,
      @NonNull ImageButton ibBack, @NonNull ImageView ivBbCenterQrCode2,
      @NonNull ImageView ivBbQrCode1, @NonNull ImageView ivLogo, @NonNull ImageView ivScanCode,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout llBottomReply,
      @NonNull RecyclerView recyclerView, @NonNull View redPointGjDhf,
      @NonNull View redPointGjDshf, @NonNull View redPointMdDhf, @NonNull View redPointMdDshf,
      @NonNull View redPointMdDspj, @NonNull Switch showBusinessCardSwitch,
      @NonNull TextView textView34, @NonNull TextView textView36, @NonNull TextView textView38,
      @NonNull TextView textView40, @NonNull TextView textView41, @NonNull ImageView textView42,
      @NonNull TextView textView43, @NonNull ImageView textView44, @NonNull TextView textView45,
      @NonNull ImageView textView46, @NonNull TextView textView47, @NonNull TextView textView49,
      @NonNull TextView textView51, @NonNull TextView textView53, @NonNull TextView textView55,
      @NonNull TextView textView56, @NonNull ImageView textView57, @NonNull TextView textView58,
      @NonNull ImageView textView59, @NonNull TextView textView60, @NonNull ImageView textView61,
      @NonNull TextView textView62, @NonNull ImageView textView63, @NonNull TextView textView64,
      @NonNull ImageView textView65, @NonNull TextView textView66, @NonNull ImageView textView67,
      @NonNull TextView textView68, @NonNull ImageView textView69, @NonNull TextView textView70,
      @NonNull ImageView textView71, @NonNull TextView textView72, @NonNull LinearLayout toolMenu,
      @NonNull TextView tvBbAddress, @NonNull TextView tvBbBottom1,
      @NonNull TextView tvBbBottom2, @NonNull TextView tvBbBottom3, @NonNull TextView tvBbBottom4,
      @NonNull TextView tvBbCenterAddress2, @NonNull ImageView tvBbHead,
      @NonNull TextView tvBbName, @NonNull TextView tvBbTopEvaluation,
      @NonNull TextView tvBbTopPendingReply, @NonNull TextView tvBbTopPrr,
      @NonNull TextView tvBbTopScore, @NonNull TextView tvStoreSwitch, @NonNull View view10,
      @NonNull View view11, @NonNull View view12, @NonNull View view7, @NonNull View view8) {
    // Assignments only. The views are stored as given, and no child is created or reparented here.
    this.rootView = rootView;
    this.btnVirtualStore = btnVirtualStore;
    this.butlerBnve = butlerBnve;
    this.butlerTabFab = butlerTabFab;
    this.cardView2 = cardView2;
    this.ccBbBackstage1 = ccBbBackstage1;
    this.ccBbBackstage2 = ccBbBackstage2;
    this.ccBbBackstage3 = ccBbBackstage3;
    this.ccBbBackstage4 = ccBbBackstage4;
    this.ccBbBackstage5 = ccBbBackstage5;
    this.ccBbBackstage6 = ccBbBackstage6;
    this.ccBbBackstage7 = ccBbBackstage7;
    this.ccBbBackstage8 = ccBbBackstage8;
    this.ccBbMyself1 = ccBbMyself1;
    this.ccBbMyself2 = ccBbMyself2;
    this.ccBbMyself3 = ccBbMyself3;
    this.ccBbMyself4 = ccBbMyself4;
    this.ccBbStores1 = ccBbStores1;
    this.ccBbStores2 = ccBbStores2;
    this.ccBbStores3 = ccBbStores3;
    this.ccBbStores4 = ccBbStores4;
    this.ccCenterCenter = ccCenterCenter;
    this.ccCenterLeft = ccCenterLeft;
    this.ccCenterRight = ccCenterRight;
    this.displayToolCard = displayToolCard;
    this.ibBack = ibBack;
    this.ivBbCenterQrCode2 = ivBbCenterQrCode2;
    this.ivBbQrCode1 = ivBbQrCode1;
    this.ivLogo = ivLogo;
    this.ivScanCode = ivScanCode;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.llBottomReply = llBottomReply;
    this.recyclerView = recyclerView;
    this.redPointGjDhf = redPointGjDhf;
    this.redPointGjDshf = redPointGjDshf;
    this.redPointMdDhf = redPointMdDhf;
    this.redPointMdDshf = redPointMdDshf;
    this.redPointMdDspj = redPointMdDspj;
    this.showBusinessCardSwitch = showBusinessCardSwitch;
    this.textView34 = textView34;
    this.textView36 = textView36;
    this.textView38 = textView38;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView49 = textView49;
    this.textView51 = textView51;
    this.textView53 = textView53;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.textView69 = textView69;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.toolMenu = toolMenu;
    this.tvBbAddress = tvBbAddress;
    this.tvBbBottom1 = tvBbBottom1;
    this.tvBbBottom2 = tvBbBottom2;
    this.tvBbBottom3 = tvBbBottom3;
    this.tvBbBottom4 = tvBbBottom4;
    this.tvBbCenterAddress2 = tvBbCenterAddress2;
    this.tvBbHead = tvBbHead;
    this.tvBbName = tvBbName;
    this.tvBbTopEvaluation = tvBbTopEvaluation;
    this.tvBbTopPendingReply = tvBbTopPendingReply;
    this.tvBbTopPrr = tvBbTopPrr;
    this.tvBbTopScore = tvBbTopScore;
    this.tvStoreSwitch = tvStoreSwitch;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's own layout parameters are therefore not
   * resolved against any container until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityButlerBackstageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters for the root that suit that parent.
   * attachToParent decides whether the root is also added to it. If parent is null and
   * attachToParent is true, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityButlerBackstageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_butler_backstage, parent, false);
    // Adds the root only when asked. For example, inflate(inflater, container, false) returns a
    // detached tree that the caller can add later.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the new tree to bind, so a layout that lacks a required id fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all of the ids. A null rootView fails at the first
   * findViewById call with a NullPointerException.
   */
  @NonNull
  public static ActivityButlerBackstageBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing breaks out and is reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after the block.
    // The return statement inside the block is reached only when every lookup succeeds.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that found nothing.
      // For example, if view8 is absent, id equals R.id.view8 when the block exits.
      id = R.id.btn_virtual_store;
      // findViewById checks rootView itself and then its descendants. If the tree repeats an id,
      // it returns the first match it finds. The result is cast to the declared local type, and a
      // view of another class causes a ClassCastException rather than a break.
      LinearLayout btnVirtualStore = rootView.findViewById(id);
      if (btnVirtualStore == null) {
        break missingId;
      }

      id = R.id.butler_bnve;
      BottomNavigationViewEx butlerBnve = rootView.findViewById(id);
      if (butlerBnve == null) {
        break missingId;
      }

      id = R.id.butler_tab_fab;
      FloatingActionButton butlerTabFab = rootView.findViewById(id);
      if (butlerTabFab == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cc_bb_backstage_1;
      ConstraintLayout ccBbBackstage1 = rootView.findViewById(id);
      if (ccBbBackstage1 == null) {
        break missingId;
      }

      id = R.id.cc_bb_backstage_2;
      ConstraintLayout ccBbBackstage2 = rootView.findViewById(id);
      if (ccBbBackstage2 == null) {
        break missingId;
      }

      id = R.id.cc_bb_backstage_3;
      ConstraintLayout ccBbBackstage3 = rootView.findViewById(id);
      if (ccBbBackstage3 == null) {
        break missingId;
      }

      id = R.id.cc_bb_backstage_4;
      ConstraintLayout ccBbBackstage4 = rootView.findViewById(id);
      if (ccBbBackstage4 == null) {
        break missingId;
      }

      id = R.id.cc_bb_backstage_5;
      ConstraintLayout ccBbBackstage5 = rootView.findViewById(id);
      if (ccBbBackstage5 == null) {
        break missingId;
      }

      id = R.id.cc_bb_backstage_6;
      ConstraintLayout ccBbBackstage6 = rootView.findViewById(id);
      if (ccBbBackstage6 == null) {
        break missingId;
      }

      id = R.id.cc_bb_backstage_7;
      ConstraintLayout ccBbBackstage7 = rootView.findViewById(id);
      if (ccBbBackstage7 == null) {
        break missingId;
      }

      id = R.id.cc_bb_backstage_8;
      ConstraintLayout ccBbBackstage8 = rootView.findViewById(id);
      if (ccBbBackstage8 == null) {
        break missingId;
      }

      id = R.id.cc_bb_myself_1;
      ConstraintLayout ccBbMyself1 = rootView.findViewById(id);
      if (ccBbMyself1 == null) {
        break missingId;
      }

      id = R.id.cc_bb_myself_2;
      ConstraintLayout ccBbMyself2 = rootView.findViewById(id);
      if (ccBbMyself2 == null) {
        break missingId;
      }

      id = R.id.cc_bb_myself_3;
      ConstraintLayout ccBbMyself3 = rootView.findViewById(id);
      if (ccBbMyself3 == null) {
        break missingId;
      }

      id = R.id.cc_bb_myself_4;
      ConstraintLayout ccBbMyself4 = rootView.findViewById(id);
      if (ccBbMyself4 == null) {
        break missingId;
      }

      id = R.id.cc_bb_stores1;
      ConstraintLayout ccBbStores1 = rootView.findViewById(id);
      if (ccBbStores1 == null) {
        break missingId;
      }

      id = R.id.cc_bb_stores2;
      ConstraintLayout ccBbStores2 = rootView.findViewById(id);
      if (ccBbStores2 == null) {
        break missingId;
      }

      id = R.id.cc_bb_stores3;
      ConstraintLayout ccBbStores3 = rootView.findViewById(id);
      if (ccBbStores3 == null) {
        break missingId;
      }

      id = R.id.cc_bb_stores4;
      ConstraintLayout ccBbStores4 = rootView.findViewById(id);
      if (ccBbStores4 == null) {
        break missingId;
      }

      id = R.id.cc_center_center;
      ConstraintLayout ccCenterCenter = rootView.findViewById(id);
      if (ccCenterCenter == null) {
        break missingId;
      }

      id = R.id.cc_center_left;
      ConstraintLayout ccCenterLeft = rootView.findViewById(id);
      if (ccCenterLeft == null) {
        break missingId;
      }

      id = R.id.cc_center_right;
      ConstraintLayout ccCenterRight = rootView.findViewById(id);
      if (ccCenterRight == null) {
        break missingId;
      }

      id = R.id.display_tool_card;
      LinearLayout displayToolCard = rootView.findViewById(id);
      if (displayToolCard == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_bb_center_qr_code2;
      ImageView ivBbCenterQrCode2 = rootView.findViewById(id);
      if (ivBbCenterQrCode2 == null) {
        break missingId;
      }

      id = R.id.iv_bb_qr_code1;
      ImageView ivBbQrCode1 = rootView.findViewById(id);
      if (ivBbQrCode1 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_scan_code;
      ImageView ivScanCode = rootView.findViewById(id);
      if (ivScanCode == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_reply;
      LinearLayout llBottomReply = rootView.findViewById(id);
      if (llBottomReply == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.red_point_gj_dhf;
      View redPointGjDhf = rootView.findViewById(id);
      if (redPointGjDhf == null) {
        break missingId;
      }

      id = R.id.red_point_gj_dshf;
      View redPointGjDshf = rootView.findViewById(id);
      if (redPointGjDshf == null) {
        break missingId;
      }

      id = R.id.red_point_md_dhf;
      View redPointMdDhf = rootView.findViewById(id);
      if (redPointMdDhf == null) {
        break missingId;
      }

      id = R.id.red_point_md_dshf;
      View redPointMdDshf = rootView.findViewById(id);
      if (redPointMdDshf == null) {
        break missingId;
      }

      id = R.id.red_point_md_dspj;
      View redPointMdDspj = rootView.findViewById(id);
      if (redPointMdDspj == null) {
        break missingId;
      }

      id = R.id.show_business_card_switch;
      Switch showBusinessCardSwitch = rootView.findViewById(id);
      if (showBusinessCardSwitch == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = rootView.findViewById(id);
      if (textView41 == null) {
        break missingId;
      }

      // Stored as an ImageView even though the name reads textView. If the view at textView42 is
      // not an ImageView, this assignment throws a ClassCastException.
      id = R.id.textView42;
      ImageView textView42 = rootView.findViewById(id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      ImageView textView44 = rootView.findViewById(id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = rootView.findViewById(id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      ImageView textView46 = rootView.findViewById(id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = rootView.findViewById(id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = rootView.findViewById(id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = rootView.findViewById(id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = rootView.findViewById(id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = rootView.findViewById(id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = rootView.findViewById(id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      ImageView textView57 = rootView.findViewById(id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = rootView.findViewById(id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView59;
      ImageView textView59 = rootView.findViewById(id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = rootView.findViewById(id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView61;
      ImageView textView61 = rootView.findViewById(id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = rootView.findViewById(id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView63;
      ImageView textView63 = rootView.findViewById(id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = rootView.findViewById(id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      ImageView textView65 = rootView.findViewById(id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = rootView.findViewById(id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView67;
      ImageView textView67 = rootView.findViewById(id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = rootView.findViewById(id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textView69;
      ImageView textView69 = rootView.findViewById(id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = rootView.findViewById(id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView71;
      ImageView textView71 = rootView.findViewById(id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = rootView.findViewById(id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.tool_menu;
      LinearLayout toolMenu = rootView.findViewById(id);
      if (toolMenu == null) {
        break missingId;
      }

      id = R.id.tv_bb_address;
      TextView tvBbAddress = rootView.findViewById(id);
      if (tvBbAddress == null) {
        break missingId;
      }

      id = R.id.tv_bb_bottom_1;
      TextView tvBbBottom1 = rootView.findViewById(id);
      if (tvBbBottom1 == null) {
        break missingId;
      }

      id = R.id.tv_bb_bottom_2;
      TextView tvBbBottom2 = rootView.findViewById(id);
      if (tvBbBottom2 == null) {
        break missingId;
      }

      id = R.id.tv_bb_bottom_3;
      TextView tvBbBottom3 = rootView.findViewById(id);
      if (tvBbBottom3 == null) {
        break missingId;
      }

      id = R.id.tv_bb_bottom_4;
      TextView tvBbBottom4 = rootView.findViewById(id);
      if (tvBbBottom4 == null) {
        break missingId;
      }

      id = R.id.tv_bb_center_address2;
      TextView tvBbCenterAddress2 = rootView.findViewById(id);
      if (tvBbCenterAddress2 == null) {
        break missingId;
      }

      // Cast to ImageView because the field is declared as an ImageView, whatever the tv prefix
      // suggests.
      id = R.id.tv_bb_head;
      ImageView tvBbHead = rootView.findViewById(id);
      if (tvBbHead == null) {
        break missingId;
      }

      id = R.id.tv_bb_name;
      TextView tvBbName = rootView.findViewById(id);
      if (tvBbName == null) {
        break missingId;
      }

      id = R.id.tv_bb_top_evaluation;
      TextView tvBbTopEvaluation = rootView.findViewById(id);
      if (tvBbTopEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_bb_top_pending_reply;
      TextView tvBbTopPendingReply = rootView.findViewById(id);
      if (tvBbTopPendingReply == null) {
        break missingId;
      }

      id = R.id.tv_bb_top_prr;
      TextView tvBbTopPrr = rootView.findViewById(id);
      if (tvBbTopPrr == null) {
        break missingId;
      }

      id = R.id.tv_bb_top_score;
      TextView tvBbTopScore = rootView.findViewById(id);
      if (tvBbTopScore == null) {
        break missingId;
      }

      id = R.id.tv_store_switch;
      TextView tvStoreSwitch = rootView.findViewById(id);
      if (tvStoreSwitch == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // This is the last check. If every id up to here is present, the block falls through to the
      // constructor call.
      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all lookups have passed. A root
      // of another class therefore fails here with a ClassCastException. The arguments must stay
      // in the constructor's parameter order, because any two adjacent parameters of the same type
      // could be swapped without a compile error.
      return new ActivityButlerBackstageBinding((LinearLayout) rootView, btnVirtualStore, butlerBnve,
          butlerTabFab, cardView2, ccBbBackstage1, ccBbBackstage2, ccBbBackstage3, ccBbBackstage4,
          ccBbBackstage5, ccBbBackstage6, ccBbBackstage7, ccBbBackstage8, ccBbMyself1, ccBbMyself2,
          ccBbMyself3, ccBbMyself4, ccBbStores1, ccBbStores2, ccBbStores3, ccBbStores4,
          ccCenterCenter, ccCenterLeft, ccCenterRight, displayToolCard, ibBack, ivBbCenterQrCode2,
          ivBbQrCode1, ivLogo, ivScanCode, linearLayout2, linearLayout3, linearLayout4,
          llBottomReply, recyclerView, redPointGjDhf, redPointGjDshf, redPointMdDhf,
          redPointMdDshf, redPointMdDspj, showBusinessCardSwitch, textView34, textView36,
          textView38, textView40, textView41, textView42, textView43, textView44, textView45,
          textView46, textView47, textView49, textView51, textView53, textView55, textView56,
          textView57, textView58, textView59, textView60, textView61, textView62, textView63,
          textView64, textView65, textView66, textView67, textView68, textView69, textView70,
          textView71, textView72, toolMenu, tvBbAddress, tvBbBottom1, tvBbBottom2, tvBbBottom3,
          tvBbBottom4, tvBbCenterAddress2, tvBbHead, tvBbName, tvBbTopEvaluation,
          tvBbTopPendingReply, tvBbTopPrr, tvBbTopScore, tvStoreSwitch, view10, view11, view12,
          view7, view8);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // form package:type/entry, for example one ending in id/view8, which is easier to match
    // against the layout than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat, for example "Missing required view with ID: " followed by
    // that full name. Only the first missing id is reported, and later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
