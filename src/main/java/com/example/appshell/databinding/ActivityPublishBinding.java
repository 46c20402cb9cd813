/*
 * Binds the tag-selection part of the publish layout: a select button, the selected-tag text, and
 * the label container with its remove control, all found under a LinearLayout root.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * View binding for R.layout.activity_publish; the other views of the screen are bound by
 * ButterKnife.
 */
public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectTag;

  @NonNull
  public final View labelContainer;

  @NonNull
  public final View removeLabel;

  @NonNull
  public final TextView tvSelectedTag;

  /**
   * Only bind calls this, after confirming that each of the four views was found.
   */
  private ActivityPublishBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelectTag,
      @NonNull View labelContainer, @NonNull View removeLabel, @NonNull TextView tvSelectedTag) {
    this.rootView = rootView;
    this.btnSelectTag = btnSelectTag;
    this.labelContainer = labelContainer;
    this.removeLabel = removeLabel;
    this.tvSelectedTag = tvSelectedTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards if asked, so bind always sees the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null in this order, btn_select_tag first, so only that first
    // missing view is named.
    missingId: {
      id = R.id.btn_select_tag;
      Button btnSelectTag = rootView.findViewById(id);
      if (btnSelectTag == null) {
        break missingId;
      }

      id = R.id.label_container;
      View labelContainer = rootView.findViewById(id);
      if (labelContainer == null) {
        break missingId;
      }

      // removeLabel and labelContainer are held as plain View, so listeners can be set directly
      // but type-specific methods need a cast.
      id = R.id.remove_label;
      View removeLabel = rootView.findViewById(id);
      if (removeLabel == null) {
        break missingId;
      }

      id = R.id.tv_selected_tag;
      TextView tvSelectedTag = rootView.findViewById(id);
      if (tvSelectedTag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type in the layout throws
      // ClassCastException here.
      return new ActivityPublishBinding((LinearLayout) rootView, btnSelectTag, labelContainer,
          removeLabel, tvSelectedTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
