/*
 * Wraps an inflated panel layout whose root is a LinearLayout and exposes thirty typed child views
 * as final fields. The panel holds image views, five numbered button containers with their text
 * views, a recycler list, an editable count field and several price and name text views. inflate
 * builds the hierarchy from the layout resource and hands it to bind. bind resolves all thirty
 * children by id and either returns a binding with every field non-null or throws a
 * NullPointerException naming the first id it could not find. Unlike the fields, the root is not
 * looked up by id; it is cast and stored only when the binding is built.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class LayoutProductBottomGroupBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; this is the view passed to bind, not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPdgCode;

  @NonNull
  public final ImageView ivPdgGroupAdd;

  @NonNull
  public final ImageView ivPdgGroupSub;

  @NonNull
  public final ImageView ivPdgPdimg;

  /**
   * Buttons 1 to 5 come as parallel pairs: each llBpgDialogButtonN container has a matching
   * tvBpgDialogButtonN text field, each found by its own numbered id.
   */
  @NonNull
  public final LinearLayout llBpgDialogButton1;

  @NonNull
  public final LinearLayout llBpgDialogButton2;

  @NonNull
  public final LinearLayout llBpgDialogButton3;

  @NonNull
  public final LinearLayout llBpgDialogButton4;

  @NonNull
  public final LinearLayout llBpgDialogButton5;

  @NonNull
  public final LinearLayout llGoStore;

  @NonNull
  public final LinearLayout llPdgPdOriginalPrice;

  @NonNull
  public final RelativeLayout rlGroupClose;

  /**
   * Typed as LinearLayout, while rlPdgGroupAdd and rlPdgGroupSub are RelativeLayout. The view at
   * rl_pd_group_sub must really be a LinearLayout, or bind fails with ClassCastException at its
   * lookup.
   */
  @NonNull
  public final LinearLayout rlPdGroupSub;

  @NonNull
  public final RelativeLayout rlPdgGroupAdd;

  @NonNull
  public final RelativeLayout rlPdgGroupSub;

  @NonNull
  public final RecyclerView rvPdgGroup;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBpgDialogButton1;

  @NonNull
  public final TextView tvBpgDialogButton2;

  @NonNull
  public final TextView tvBpgDialogButton3;

  @NonNull
  public final TextView tvBpgDialogButton4;

  @NonNull
  public final TextView tvBpgDialogButton5;

  @NonNull
  public final TextView tvPdPriceUnit;

  @NonNull
  public final TextView tvPdTip1;

  @NonNull
  public final TextView tvPdgCode;

  @NonNull
  public final TextView tvPdgGoldtext;

  /**
   * Typed as EditText rather than TextView, so callers can read and change user-entered text
   * through it; the view at tv_pdg_group_num must be an EditText or a subclass.
   */
  @NonNull
  public final EditText tvPdgGroupNum;

  @NonNull
  public final TextView tvPdgPdOriginalPrice;

  @NonNull
  public final TextView tvPdgPdPrice;

  @NonNull
  public final TextView tvPdgPdname;

  /**
   * Called only from bind, once all thirty children are known to be non-null; the arguments follow
   * field order, with the root first.
   */
  private LayoutProductBottomGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPdgCode, @NonNull ImageView ivPdgGroupAdd,
      @NonNull ImageView ivPdgGroupSub, @NonNull ImageView ivPdgPdimg,
      @NonNull LinearLayout llBpgDialogButton1, @NonNull LinearLayout llBpgDialogButton2,
      @NonNull LinearLayout llBpgDialogButton3, @NonNull LinearLayout llBpgDialogButton4,
      @NonNull LinearLayout llBpgDialogButton5, @NonNull LinearLayout llGoStore,
      @NonNull LinearLayout llPdgPdOriginalPrice, @NonNull RelativeLayout rlGroupClose,
      @NonNull LinearLayout rlPdGroupSub, @NonNull RelativeLayout rlPdgGroupAdd,
      @NonNull RelativeLayout rlPdgGroupSub, @NonNull RecyclerView rvPdgGroup,
      @NonNull TextView textView, @NonNull TextView tvBpgDialogButton1,
      @NonNull TextView tvBpgDialogButton2, @NonNull TextView tvBpgDialogButton3,
      @NonNull TextView tvBpgDialogButton4, @NonNull TextView tvBpgDialogButton5,
      @NonNull TextView tvPdPriceUnit, @NonNull TextView tvPdTip1, @NonNull TextView tvPdgCode,
      @NonNull TextView tvPdgGoldtext, @NonNull EditText tvPdgGroupNum,
      @NonNull TextView tvPdgPdOriginalPrice, @NonNull TextView tvPdgPdPrice,
      @NonNull TextView tvPdgPdname) {
    this.rootView = rootView;
    this.ivPdgCode = ivPdgCode;
    this.ivPdgGroupAdd = ivPdgGroupAdd;
    this.ivPdgGroupSub = ivPdgGroupSub;
    this.ivPdgPdimg = ivPdgPdimg;
    this.llBpgDialogButton1 = llBpgDialogButton1;
    this.llBpgDialogButton2 = llBpgDialogButton2;
    this.llBpgDialogButton3 = llBpgDialogButton3;
    this.llBpgDialogButton4 = llBpgDialogButton4;
    this.llBpgDialogButton5 = llBpgDialogButton5;
    this.llGoStore = llGoStore;
    this.llPdgPdOriginalPrice = llPdgPdOriginalPrice;
    this.rlGroupClose = rlGroupClose;
    this.rlPdGroupSub = rlPdGroupSub;
    this.rlPdgGroupAdd = rlPdgGroupAdd;
    this.rlPdgGroupSub = rlPdgGroupSub;
    this.rvPdgGroup = rvPdgGroup;
    this.textView = textView;
    this.tvBpgDialogButton1 = tvBpgDialogButton1;
    this.tvBpgDialogButton2 = tvBpgDialogButton2;
    this.tvBpgDialogButton3 = tvBpgDialogButton3;
    this.tvBpgDialogButton4 = tvBpgDialogButton4;
    this.tvBpgDialogButton5 = tvBpgDialogButton5;
    this.tvPdPriceUnit = tvPdPriceUnit;
    this.tvPdTip1 = tvPdTip1;
    this.tvPdgCode = tvPdgCode;
    this.tvPdgGoldtext = tvPdgGoldtext;
    this.tvPdgGroupNum = tvPdgGroupNum;
    this.tvPdgPdOriginalPrice = tvPdgPdOriginalPrice;
    this.tvPdgPdPrice = tvPdgPdPrice;
    this.tvPdgPdname = tvPdgPdname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached
   * for the caller to place.
   */
  @NonNull
  public static LayoutProductBottomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it directly.
   */
  @NonNull
  public static LayoutProductBottomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater only borrows the parent
    // to create layout params and returns the panel root; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.layout_product_bottom_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All thirty lookups run before the root is cast. If an id is missing, the missing id is
   * reported. If every id is present but rootView is not a LinearLayout, ClassCastException is
   * thrown only at the final constructor call. findViewById also matches rootView itself.
   */
  @NonNull
  public static LayoutProductBottomGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // id always holds the most recent lookup's id, so after a break it identifies exactly the view
    // that came back null. Example: if tv_pd_tip1 and tv_pdg_pdname are both missing, only
    // tv_pd_tip1 is reported, because lookups stop at the first miss in this order.
    missingId: {
      id = R.id.iv_pdg_code;
      ImageView ivPdgCode = rootView.findViewById(id);
      if (ivPdgCode == null) {
        break missingId;
      }

      id = R.id.iv_pdg_group_add;
      ImageView ivPdgGroupAdd = rootView.findViewById(id);
      if (ivPdgGroupAdd == null) {
        break missingId;
      }

      id = R.id.iv_pdg_group_sub;
      ImageView ivPdgGroupSub = rootView.findViewById(id);
      if (ivPdgGroupSub == null) {
        break missingId;
      }

      id = R.id.iv_pdg_pdimg;
      ImageView ivPdgPdimg = rootView.findViewById(id);
      if (ivPdgPdimg == null) {
        break missingId;
      }

      id = R.id.ll_bpg_dialog_button1;
      LinearLayout llBpgDialogButton1 = rootView.findViewById(id);
      if (llBpgDialogButton1 == null) {
        break missingId;
      }

      id = R.id.ll_bpg_dialog_button2;
      LinearLayout llBpgDialogButton2 = rootView.findViewById(id);
      if (llBpgDialogButton2 == null) {
        break missingId;
      }

      id = R.id.ll_bpg_dialog_button3;
      LinearLayout llBpgDialogButton3 = rootView.findViewById(id);
      if (llBpgDialogButton3 == null) {
        break missingId;
      }

      id = R.id.ll_bpg_dialog_button4;
      LinearLayout llBpgDialogButton4 = rootView.findViewById(id);
      if (llBpgDialogButton4 == null) {
        break missingId;
      }

      id = R.id.ll_bpg_dialog_button5;
      LinearLayout llBpgDialogButton5 = rootView.findViewById(id);
      if (llBpgDialogButton5 == null) {
        break missingId;
      }

      id = R.id.ll_go_store;
      LinearLayout llGoStore = rootView.findViewById(id);
      if (llGoStore == null) {
        break missingId;
      }

      id = R.id.ll_pdg_pdOriginalPrice;
      LinearLayout llPdgPdOriginalPrice = rootView.findViewById(id);
      if (llPdgPdOriginalPrice == null) {
        break missingId;
      }

      id = R.id.rl_group_close;
      RelativeLayout rlGroupClose = rootView.findViewById(id);
      if (rlGroupClose == null) {
        break missingId;
      }

      id = R.id.rl_pd_group_sub;
      // findViewById infers its return type from this LinearLayout variable, so a view of another
      // class at this id fails here with ClassCastException rather than with the missing-id
      // exception.
      LinearLayout rlPdGroupSub = rootView.findViewById(id);
      if (rlPdGroupSub == null) {
        break missingId;
      }

      id = R.id.rl_pdg_group_add;
      RelativeLayout rlPdgGroupAdd = rootView.findViewById(id);
      if (rlPdgGroupAdd == null) {
        break missingId;
      }

      id = R.id.rl_pdg_group_sub;
      RelativeLayout rlPdgGroupSub = rootView.findViewById(id);
      if (rlPdgGroupSub == null) {
        break missingId;
      }

      id = R.id.rv_pdg_group;
      RecyclerView rvPdgGroup = rootView.findViewById(id);
      if (rvPdgGroup == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_bpg_dialog_button1;
      TextView tvBpgDialogButton1 = rootView.findViewById(id);
      if (tvBpgDialogButton1 == null) {
        break missingId;
      }

      id = R.id.tv_bpg_dialog_button2;
      TextView tvBpgDialogButton2 = rootView.findViewById(id);
      if (tvBpgDialogButton2 == null) {
        break missingId;
      }

      id = R.id.tv_bpg_dialog_button3;
      TextView tvBpgDialogButton3 = rootView.findViewById(id);
      if (tvBpgDialogButton3 == null) {
        break missingId;
      }

      id = R.id.tv_bpg_dialog_button4;
      TextView tvBpgDialogButton4 = rootView.findViewById(id);
      if (tvBpgDialogButton4 == null) {
        break missingId;
      }

      id = R.id.tv_bpg_dialog_button5;
      TextView tvBpgDialogButton5 = rootView.findViewById(id);
      if (tvBpgDialogButton5 == null) {
        break missingId;
      }

      id = R.id.tv_pdPriceUnit;
      TextView tvPdPriceUnit = rootView.findViewById(id);
      if (tvPdPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_pd_tip1;
      TextView tvPdTip1 = rootView.findViewById(id);
      if (tvPdTip1 == null) {
        break missingId;
      }

      id = R.id.tv_pdg_code;
      TextView tvPdgCode = rootView.findViewById(id);
      if (tvPdgCode == null) {
        break missingId;
      }

      id = R.id.tv_pdg_goldtext;
      TextView tvPdgGoldtext = rootView.findViewById(id);
      if (tvPdgGoldtext == null) {
        break missingId;
      }

      id = R.id.tv_pdg_group_num;
      // Same inference as the other lookups: a plain TextView at tv_pdg_group_num would throw
      // ClassCastException on this assignment.
      EditText tvPdgGroupNum = rootView.findViewById(id);
      if (tvPdgGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_pdg_pdOriginalPrice;
      TextView tvPdgPdOriginalPrice = rootView.findViewById(id);
      if (tvPdgPdOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pdg_pdPrice;
      TextView tvPdgPdPrice = rootView.findViewById(id);
      if (tvPdgPdPrice == null) {
        break missingId;
      }

      id = R.id.tv_pdg_pdname;
      TextView tvPdgPdname = rootView.findViewById(id);
      if (tvPdgPdname == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; this is where rootView is cast to
      // LinearLayout for the private root field.
      return new LayoutProductBottomGroupBinding((LinearLayout) rootView, ivPdgCode, ivPdgGroupAdd,
          ivPdgGroupSub, ivPdgPdimg, llBpgDialogButton1, llBpgDialogButton2, llBpgDialogButton3,
          llBpgDialogButton4, llBpgDialogButton5, llGoStore, llPdgPdOriginalPrice, rlGroupClose,
          rlPdGroupSub, rlPdgGroupAdd, rlPdgGroupSub, rvPdgGroup, textView, tvBpgDialogButton1,
          tvBpgDialogButton2, tvBpgDialogButton3, tvBpgDialogButton4, tvBpgDialogButton5,
          tvPdPriceUnit, tvPdTip1, tvPdgCode, tvPdgGoldtext, tvPdgGroupNum, tvPdgPdOriginalPrice,
          tvPdgPdPrice, tvPdgPdname);
    }
    // Runs only after a break. getResourceName converts the numeric id into its package:type/entry
    // name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
