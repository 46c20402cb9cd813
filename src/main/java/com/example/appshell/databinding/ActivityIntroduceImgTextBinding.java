/*
 * Binds the activity_introduce_img_text layout: a RecyclerView looked up by ID and a toolbar view
 * whose own children are bound through IncludeToolbarBinding. The inflate overloads inflate the
 * layout and pass its root to bind. bind throws with the resource name of whichever of the two IDs
 * is missing first.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ActivityIntroduceImgTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvImgText;

  /**
   * A nested binding rather than a single view, so the toolbar's child views are reached through
   * this object.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  private ActivityIntroduceImgTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvImgText, @NonNull IncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.rvImgText = rvImgText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroduceImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroduceImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, so bind receives the layout root and not
    // parent.
    View root = inflater.inflate(R.layout.activity_introduce_img_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroduceImgTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_img_text;
      RecyclerView rvImgText = rootView.findViewById(id);
      if (rvImgText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because its children are resolved by IncludeToolbarBinding.bind,
      // not here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind propagates directly; the missing-ID handling
      // below covers only the two lookups in this block.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      return new ActivityIntroduceImgTextBinding((ConstraintLayout) rootView, rvImgText,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
