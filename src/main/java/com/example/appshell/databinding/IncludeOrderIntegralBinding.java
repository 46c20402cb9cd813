/*
 * Holds the include_order_integral layout as a typed set of views. It has a ConstraintLayout root
 * plus three result images, three name texts, a title and a context text, a LinearLayout, a nested
 * ConstraintLayout, and six plain View elements. inflate builds the tree and hands it to bind.
 * bind looks up all sixteen children in constructor order and throws with the name of the first
 * missing id. The constructor is private, so instances come only from bind and never have a null
 * field.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class IncludeOrderIntegralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPayResult1;

  @NonNull
  public final ImageView ivPayResult2;

  @NonNull
  public final ImageView ivPayResult3;

  @NonNull
  public final LinearLayout llCenter1;

  /**
   * Despite its ll prefix, this child is typed as ConstraintLayout. The layout must declare that
   * class under ll_integral_states for bind's typed assignment to work.
   */
  @NonNull
  public final ConstraintLayout llIntegralStates;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvPayName1;

  @NonNull
  public final TextView tvPayName2;

  @NonNull
  public final TextView tvPayName3;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field and the other five View-typed fields accept any view class. The layout can change
   * their element type without breaking bind, as long as the id stays the same.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLineNot1;

  @NonNull
  public final View viewLineNot2;

  @NonNull
  public final View viewRound;

  @NonNull
  public final View viewRoundNot;

  /**
   * Takes seventeen parameters in the order bind passes them. Adding or removing a child means
   * changing the field list, this signature and the call in bind together.
   */
  private IncludeOrderIntegralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPayResult1, @NonNull ImageView ivPayResult2,
      @NonNull ImageView ivPayResult3, @NonNull LinearLayout llCenter1,
      @NonNull ConstraintLayout llIntegralStates, @NonNull TextView tvContext,
      @NonNull TextView tvPayName1, @NonNull TextView tvPayName2, @NonNull TextView tvPayName3,
      @NonNull TextView tvTitle, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLineNot1, @NonNull View viewLineNot2, @NonNull View viewRound,
      @NonNull View viewRoundNot) {
    this.rootView = rootView;
    this.ivPayResult1 = ivPayResult1;
    this.ivPayResult2 = ivPayResult2;
    this.ivPayResult3 = ivPayResult3;
    this.llCenter1 = llCenter1;
    this.llIntegralStates = llIntegralStates;
    this.tvContext = tvContext;
    this.tvPayName1 = tvPayName1;
    this.tvPayName2 = tvPayName2;
    this.tvPayName3 = tvPayName3;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLineNot1 = viewLineNot1;
    this.viewLineNot2 = viewLineNot2;
    this.viewRound = viewRound;
    this.viewRoundNot = viewRoundNot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes produce no layout params, and the returned
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is deferred to addView, so a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.include_order_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderIntegralBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves its id in `id`.
    int id;
    missingId: {
      // bind keeps no cache. Each call runs sixteen separate findViewById searches over the root's
      // subtree.
      id = R.id.iv_pay_result1;
      ImageView ivPayResult1 = rootView.findViewById(id);
      if (ivPayResult1 == null) {
        break missingId;
      }

      id = R.id.iv_pay_result2;
      ImageView ivPayResult2 = rootView.findViewById(id);
      if (ivPayResult2 == null) {
        break missingId;
      }

      id = R.id.iv_pay_result3;
      ImageView ivPayResult3 = rootView.findViewById(id);
      if (ivPayResult3 == null) {
        break missingId;
      }

      id = R.id.ll_center1;
      LinearLayout llCenter1 = rootView.findViewById(id);
      if (llCenter1 == null) {
        break missingId;
      }

      id = R.id.ll_integral_states;
      // If another class is declared under this id, the typed assignment throws ClassCastException
      // on this line before the null check runs.
      ConstraintLayout llIntegralStates = rootView.findViewById(id);
      if (llIntegralStates == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = rootView.findViewById(id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_pay_name1;
      TextView tvPayName1 = rootView.findViewById(id);
      if (tvPayName1 == null) {
        break missingId;
      }

      id = R.id.tv_pay_name2;
      TextView tvPayName2 = rootView.findViewById(id);
      if (tvPayName2 == null) {
        break missingId;
      }

      id = R.id.tv_pay_name3;
      TextView tvPayName3 = rootView.findViewById(id);
      if (tvPayName3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // These ids put an underscore before the digit (view_line_1), unlike iv_pay_result1 and
      // tv_pay_name1. A rename in the layout must keep each spelling exactly as R.id uses it.
      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_not1;
      View viewLineNot1 = rootView.findViewById(id);
      if (viewLineNot1 == null) {
        break missingId;
      }

      id = R.id.view_line_not2;
      View viewLineNot2 = rootView.findViewById(id);
      if (viewLineNot2 == null) {
        break missingId;
      }

      id = R.id.view_round;
      View viewRound = rootView.findViewById(id);
      if (viewRound == null) {
        break missingId;
      }

      id = R.id.view_round_not;
      View viewRoundNot = rootView.findViewById(id);
      if (viewRoundNot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout too. This cast checks it only after all sixteen
      // children are found.
      return new IncludeOrderIntegralBinding((ConstraintLayout) rootView, ivPayResult1, ivPayResult2,
          ivPayResult3, llCenter1, llIntegralStates, tvContext, tvPayName1, tvPayName2, tvPayName3,
          tvTitle, viewLine1, viewLine2, viewLineNot1, viewLineNot2, viewRound, viewRoundNot);
    }
    // id still holds the value from the failed lookup, so the message names exactly that child and
    // none after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
