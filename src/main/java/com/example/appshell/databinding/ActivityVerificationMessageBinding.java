/*
 * Holds typed references to the views of the activity_verification_message layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and a caller holding an already inflated
 * view can call bind directly. bind looks up each required child by id in a fixed order and runs
 * the private constructor only if every lookup succeeds, so every public field of a returned
 * instance is non-null. The toolbar child is exposed as a nested IncludeToolbarBinding rather than
 * as a raw view.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ActivityVerificationMessageBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; it is private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCodeNo;

  @NonNull
  public final AppCompatButton btnCodeOk;

  @NonNull
  public final RecyclerView rvVerMessage;

  /**
   * Wraps the included toolbar view, so its children are reached through this nested binding
   * rather than through a field here.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final TextView tvTitleType;

  @NonNull
  public final View view1;

  @NonNull
  public final ConstraintLayout view2;

  private ActivityVerificationMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCodeNo, @NonNull AppCompatButton btnCodeOk,
      @NonNull RecyclerView rvVerMessage, @NonNull IncludeToolbarBinding toolbar,
      @NonNull TextView tvText, @NonNull TextView tvTitleText, @NonNull TextView tvTitleType,
      @NonNull View view1, @NonNull ConstraintLayout view2) {
    this.rootView = rootView;
    this.btnCodeNo = btnCodeNo;
    this.btnCodeOk = btnCodeOk;
    this.rvVerMessage = rvVerMessage;
    this.toolbar = toolbar;
    this.tvText = tvText;
    this.tvTitleText = tvTitleText;
    this.tvTitleType = tvTitleType;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params, and makes it return
    // the layout root itself rather than the parent. Attaching is then done by hand below. With
    // attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_verification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationMessageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each step stores the id it is about to look up before the lookup, so a break leaves id
    // naming the view that failed. If several views are missing, only the first in this order is
    // reported, starting with btn_code_no.
    missingId: {
      id = R.id.btn_code_no;
      AppCompatButton btnCodeNo = rootView.findViewById(id);
      if (btnCodeNo == null) {
        break missingId;
      }

      id = R.id.btn_code_ok;
      AppCompatButton btnCodeOk = rootView.findViewById(id);
      if (btnCodeOk == null) {
        break missingId;
      }

      id = R.id.rv_ver_message;
      RecyclerView rvVerMessage = rootView.findViewById(id);
      if (rvVerMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the null check, so the nested binding never receives a null view.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = rootView.findViewById(id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView tvTitleType = rootView.findViewById(id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ConstraintLayout view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; a root of another type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityVerificationMessageBinding((ConstraintLayout) rootView, btnCodeNo,
          btnCodeOk, rvVerMessage, binding_toolbar, tvText, tvTitleText, tvTitleType, view1, view2);
    }
    // Reached only through a break. It turns the numeric id into its resource name, so a missing
    // tv_text is reported by name instead of by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
