/*
 * Binds the activity_watch_cokkection layout, a ConstraintLayout root holding a RecyclerView and
 * an included toolbar. Both inflate overloads funnel into bind. bind looks up the two children by
 * id and throws a NullPointerException naming the first one it cannot find.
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

public final class ActivityWatchCokkectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvImgText;

  /**
   * A nested binding over the included toolbar view, created in bind once that view is known to
   * exist.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  private ActivityWatchCokkectionBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityWatchCokkectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchCokkectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root. When attachment is asked for, it
    // goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_watch_cokkection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchCokkectionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // rv_img_text is checked before toolbar, so if both are absent the message names rv_img_text.
    missingId: {
      id = R.id.rv_img_text;
      RecyclerView rvImgText = rootView.findViewById(id);
      if (rvImgText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the bound view is not a ConstraintLayout, even though both
      // children were found.
      return new ActivityWatchCokkectionBinding((ConstraintLayout) rootView, rvImgText,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
