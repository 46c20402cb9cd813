/*
 * Binds the activity_member_enrollment layout, whose root is a LinearLayout, to six typed views: a
 * button, an edit field, two LinearLayouts, a RecyclerView and a TextView. The inflate overloads
 * inflate the layout and pass its root to bind, which can also be used on an existing tree. bind
 * resolves each ID in sequence and throws, naming the first missing ID, if any lookup returns
 * null.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ActivityMemberEnrollmentBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind, so getRoot returns the root without callers
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNextStep;

  @NonNull
  public final EditText etEnrollmentReasons;

  @NonNull
  public final LinearLayout llEnrollmentReasons;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final RecyclerView rvEnrollment;

  @NonNull
  public final TextView tvTitle;

  private ActivityMemberEnrollmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNextStep, @NonNull EditText etEnrollmentReasons,
      @NonNull LinearLayout llEnrollmentReasons, @NonNull LinearLayout llOther,
      @NonNull RecyclerView rvEnrollment, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etEnrollmentReasons = etEnrollmentReasons;
    this.llEnrollmentReasons = llEnrollmentReasons;
    this.llOther = llOther;
    this.rvEnrollment = rvEnrollment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root instead of parent,
    // while parent still supplies layout params. Attaching is then done by hand only when asked,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_enrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberEnrollmentBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress; after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      AppCompatButton btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_enrollment_reasons;
      EditText etEnrollmentReasons = rootView.findViewById(id);
      if (etEnrollmentReasons == null) {
        break missingId;
      }

      id = R.id.ll_enrollment_reasons;
      LinearLayout llEnrollmentReasons = rootView.findViewById(id);
      if (llEnrollmentReasons == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.rv_enrollment;
      RecyclerView rvEnrollment = rootView.findViewById(id);
      if (rvEnrollment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast needs the tree's root to be a
      // LinearLayout, and any other root type throws ClassCastException here.
      return new ActivityMemberEnrollmentBinding((LinearLayout) rootView, btnNextStep,
          etEnrollmentReasons, llEnrollmentReasons, llOther, rvEnrollment, tvTitle);
    }
    // Example: if btn_next_step and et_enrollment_reasons are found but ll_enrollment_reasons is
    // not, the break leaves id at R.id.ll_enrollment_reasons and the exception message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
