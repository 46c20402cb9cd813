/*
 * Holds typed references to the views of the fragment_products_details_spec layout, so callers
 * reach them without looking them up again. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind searches the tree for twenty-three ids in a fixed order
 * and builds an instance only once every lookup has found a view. The private constructor just
 * stores what bind found, so no public field is ever reassigned. An absent id ends binding with a
 * NullPointerException that names it, and a root that is not a ConstraintLayout fails at the cast
 * in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class FragmentProductsDetailsSpecBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind stores the same view it searched here, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSpec1;

  @NonNull
  public final TextView btnSpec2;

  @NonNull
  public final LinearLayout buttonSlot;

  @NonNull
  public final ImageView ivBottomDel;

  @NonNull
  public final ImageView ivPdgGroupAdd;

  @NonNull
  public final ImageView ivPdgGroupSub;

  @NonNull
  public final ImageView ivPdgPdimg;

  @NonNull
  public final LinearLayout llProductsSpecWay;

  @NonNull
  public final LinearLayout llSpecCenter;

  @NonNull
  public final LinearLayout llSpecPrice;

  /**
   * Bound to rl_pd_group_sub and typed LinearLayout. It is a different view from rlPdgGroupSub
   * below: that field's id, rl_pdg_group_sub, differs by one letter, and its type is
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlPdGroupSub;

  @NonNull
  public final RelativeLayout rlPdgGroupAdd;

  @NonNull
  public final RelativeLayout rlPdgGroupSub;

  @NonNull
  public final RelativeLayout rlSpecNumView;

  @NonNull
  public final RecyclerView rvProductsSpec;

  @NonNull
  public final TextView tvPdPriceUnit;

  @NonNull
  public final TextView tvPdgCode;

  /**
   * Declared as EditText, unlike the other tv-prefixed fields, which are TextView. The view under
   * tv_pdg_group_num must therefore be an EditText or a subclass; any other type fails with
   * ClassCastException at its lookup in bind.
   */
  @NonNull
  public final EditText tvPdgGroupNum;

  @NonNull
  public final TextView tvPdgPdPrice;

  @NonNull
  public final TextView tvProductUserNeed;

  @NonNull
  public final TextView tvProductsSpecWay1;

  @NonNull
  public final TextView tvProductsSpecWay2;

  @NonNull
  public final TextView tvProductsSpecWay3;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentProductsDetailsSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSpec1, @NonNull TextView btnSpec2, @NonNull LinearLayout buttonSlot,
      @NonNull ImageView ivBottomDel, @NonNull ImageView ivPdgGroupAdd,
      @NonNull ImageView ivPdgGroupSub, @NonNull ImageView ivPdgPdimg,
      @NonNull LinearLayout llProductsSpecWay, @NonNull LinearLayout llSpecCenter,
      @NonNull LinearLayout llSpecPrice, @NonNull LinearLayout rlPdGroupSub,
      @NonNull RelativeLayout rlPdgGroupAdd, @NonNull RelativeLayout rlPdgGroupSub,
      @NonNull RelativeLayout rlSpecNumView, @NonNull RecyclerView rvProductsSpec,
      @NonNull TextView tvPdPriceUnit, @NonNull TextView tvPdgCode, @NonNull EditText tvPdgGroupNum,
      @NonNull TextView tvPdgPdPrice, @NonNull TextView tvProductUserNeed,
      @NonNull TextView tvProductsSpecWay1, @NonNull TextView tvProductsSpecWay2,
      @NonNull TextView tvProductsSpecWay3) {
    this.rootView = rootView;
    this.btnSpec1 = btnSpec1;
    this.btnSpec2 = btnSpec2;
    this.buttonSlot = buttonSlot;
    this.ivBottomDel = ivBottomDel;
    this.ivPdgGroupAdd = ivPdgGroupAdd;
    this.ivPdgGroupSub = ivPdgGroupSub;
    this.ivPdgPdimg = ivPdgPdimg;
    this.llProductsSpecWay = llProductsSpecWay;
    this.llSpecCenter = llSpecCenter;
    this.llSpecPrice = llSpecPrice;
    this.rlPdGroupSub = rlPdGroupSub;
    this.rlPdgGroupAdd = rlPdgGroupAdd;
    this.rlPdgGroupSub = rlPdgGroupSub;
    this.rlSpecNumView = rlSpecNumView;
    this.rvProductsSpec = rvProductsSpec;
    this.tvPdPriceUnit = tvPdPriceUnit;
    this.tvPdgCode = tvPdgCode;
    this.tvPdgGroupNum = tvPdgGroupNum;
    this.tvPdgPdPrice = tvPdgPdPrice;
    this.tvProductUserNeed = tvProductUserNeed;
    this.tvProductsSpecWay1 = tvProductsSpecWay1;
    this.tvProductsSpecWay2 = tvProductsSpecWay2;
    this.tvProductsSpecWay3 = tvProductsSpecWay3;
  }

  /**
   * Returns the same object that was given to bind; after inflate, that is the view just inflated
   * from the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsDetailsSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere, so the caller must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsDetailsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout parameters for the root. Attaching
    // is always false here and done by hand below, so root stays the inflated view; with attaching
    // set to true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_products_details_spec, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a lookup fails the exception is thrown while the view
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductsDetailsSpecBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Example: if the layout has btn_spec_1 but lacks btn_spec_2, the second check breaks out with
    // id equal to R.id.btn_spec_2. None of the later ids are searched, and the message ends with
    // that id's resource name.
    missingId: {
      id = R.id.btn_spec_1;
      TextView btnSpec1 = rootView.findViewById(id);
      if (btnSpec1 == null) {
        break missingId;
      }

      id = R.id.btn_spec_2;
      TextView btnSpec2 = rootView.findViewById(id);
      if (btnSpec2 == null) {
        break missingId;
      }

      id = R.id.buttonSlot;
      LinearLayout buttonSlot = rootView.findViewById(id);
      if (buttonSlot == null) {
        break missingId;
      }

      id = R.id.iv_bottom_del;
      ImageView ivBottomDel = rootView.findViewById(id);
      if (ivBottomDel == null) {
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

      id = R.id.ll_products_spec_way;
      LinearLayout llProductsSpecWay = rootView.findViewById(id);
      if (llProductsSpecWay == null) {
        break missingId;
      }

      id = R.id.ll_spec_center;
      LinearLayout llSpecCenter = rootView.findViewById(id);
      if (llSpecCenter == null) {
        break missingId;
      }

      id = R.id.ll_spec_price;
      LinearLayout llSpecPrice = rootView.findViewById(id);
      if (llSpecPrice == null) {
        break missingId;
      }

      id = R.id.rl_pd_group_sub;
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

      id = R.id.rl_spec_num_view;
      RelativeLayout rlSpecNumView = rootView.findViewById(id);
      if (rlSpecNumView == null) {
        break missingId;
      }

      id = R.id.rv_products_spec;
      RecyclerView rvProductsSpec = rootView.findViewById(id);
      if (rvProductsSpec == null) {
        break missingId;
      }

      id = R.id.tv_pdPriceUnit;
      TextView tvPdPriceUnit = rootView.findViewById(id);
      if (tvPdPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_pdg_code;
      TextView tvPdgCode = rootView.findViewById(id);
      if (tvPdgCode == null) {
        break missingId;
      }

      id = R.id.tv_pdg_group_num;
      EditText tvPdgGroupNum = rootView.findViewById(id);
      if (tvPdgGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_pdg_pdPrice;
      TextView tvPdgPdPrice = rootView.findViewById(id);
      if (tvPdgPdPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_user_need;
      TextView tvProductUserNeed = rootView.findViewById(id);
      if (tvProductUserNeed == null) {
        break missingId;
      }

      id = R.id.tv_products_spec_way_1;
      TextView tvProductsSpecWay1 = rootView.findViewById(id);
      if (tvProductsSpecWay1 == null) {
        break missingId;
      }

      id = R.id.tv_products_spec_way_2;
      TextView tvProductsSpecWay2 = rootView.findViewById(id);
      if (tvProductsSpecWay2 == null) {
        break missingId;
      }

      id = R.id.tv_products_spec_way_3;
      TextView tvProductsSpecWay3 = rootView.findViewById(id);
      if (tvProductsSpecWay3 == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null. The cast comes after the
      // lookups, so an absent id is reported before a wrong root type would be.
      return new FragmentProductsDetailsSpecBinding((ConstraintLayout) rootView, btnSpec1, btnSpec2,
          buttonSlot, ivBottomDel, ivPdgGroupAdd, ivPdgGroupSub, ivPdgPdimg, llProductsSpecWay,
          llSpecCenter, llSpecPrice, rlPdGroupSub, rlPdgGroupAdd, rlPdgGroupSub, rlSpecNumView,
          rvProductsSpec, tvPdPriceUnit, tvPdgCode, tvPdgGroupNum, tvPdgPdPrice, tvProductUserNeed,
          tvProductsSpecWay1, tvProductsSpecWay2, tvProductsSpecWay3);
    }
    // Turns the numeric id left by the first failed lookup into its package:type/entry resource
    // name, so the message reads, for example, as ending in id/btn_spec_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
