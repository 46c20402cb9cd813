/*
 * Binds a toolbar layout whose root ConstraintLayout holds two Buttons, two ImageButtons and a
 * title TextView. inflate builds the layout without attaching it, adds it to the parent only on
 * request, and then calls bind. bind finds the five children by id in a fixed order and treats the
 * root itself as the toolbar. If any child is absent, it throws a NullPointerException carrying
 * that child's resource name.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnAction2;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton imageBtnAction;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private IncludeToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnAction2, @NonNull ImageButton btnBack,
      @NonNull ImageButton imageBtnAction, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnAction2 = btnAction2;
    this.btnBack = btnBack;
    this.imageBtnAction = imageBtnAction;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root can be returned and bound. parent, if given, only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      // The root is added manually when attaching is requested, which keeps the inflate-then-bind
      // order the same for both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, the code breaks out of the labeled block, and id then holds the id
    // of that view. For example, if btn_back is missing, id is R.id.btn_back and imageBtn_action
    // and tv_title are never searched.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_action2;
      Button btnAction2 = rootView.findViewById(id);
      if (btnAction2 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imageBtn_action;
      ImageButton imageBtnAction = rootView.findViewById(id);
      if (imageBtnAction == null) {
        break missingId;
      }

      // No id lookup is done for the toolbar. It is the root, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeToolbarBinding((ConstraintLayout) rootView, btnAction, btnAction2, btnBack,
          imageBtnAction, toolbar, tvTitle);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
