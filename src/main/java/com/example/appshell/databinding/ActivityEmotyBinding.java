/*
 * Binds the activity_emoty layout, whose root is a LinearLayout, to fields for a back button, a
 * reinput button, a white toolbar and the root itself. bind checks three of these by id. The
 * fourth, empty, is the root, so it cannot be reported missing.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * Empty page.
 */
public final class ActivityEmotyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnEmptyReinput;

  /**
   * Always the same object as rootView, since bind passes the root cast to LinearLayout for both.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ConstraintLayout toolbarWhite;

  private ActivityEmotyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnEmptyReinput, @NonNull LinearLayout empty,
      @NonNull ConstraintLayout toolbarWhite) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEmptyReinput = btnEmptyReinput;
    this.empty = empty;
    this.toolbarWhite = toolbarWhite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmotyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmotyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the LinearLayout root that bind casts.
    // Attaching to parent happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_emoty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmotyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_empty_reinput;
      Button btnEmptyReinput = rootView.findViewById(id);
      if (btnEmptyReinput == null) {
        break missingId;
      }

      // The root layout itself is the "empty" view.
      LinearLayout empty = (LinearLayout) rootView;

      // toolbar_white is looked up after empty is taken from the root, so a root that is not a
      // LinearLayout throws ClassCastException before this id is checked.
      id = R.id.toolbar_white;
      ConstraintLayout toolbarWhite = rootView.findViewById(id);
      if (toolbarWhite == null) {
        break missingId;
      }

      return new ActivityEmotyBinding((LinearLayout) rootView, btnBack, btnEmptyReinput, empty,
          toolbarWhite);
    }
    // Reached only by a break; id is btn_back, btn_empty_reinput or toolbar_white, whichever was
    // absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
