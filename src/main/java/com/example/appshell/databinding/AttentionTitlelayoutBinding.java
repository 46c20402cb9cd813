/*
 * Binds the attention_titlelayout layout, whose RelativeLayout root is also exposed as
 * outerLayoutTitle. It holds left and right LinearLayout groups, left and right ImageViews, a
 * FrameLayout, a TabLayout and a TabIndicator from the app's widget package. bind checks each
 * child id in a fixed order and throws a NullPointerException naming the first missing one.
 * Otherwise it hands all views to the private constructor.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.TabIndicator;
import com.google.android.material.tabs.TabLayout;

public final class AttentionTitlelayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final FrameLayout midTitle;

  /**
   * The same object as rootView: bind assigns the root to this field instead of looking it up.
   */
  @NonNull
  public final RelativeLayout outerLayoutTitle;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TabIndicator tabIndicator;

  @NonNull
  public final TabLayout tabLayout;

  private AttentionTitlelayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftIv, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull FrameLayout midTitle, @NonNull RelativeLayout outerLayoutTitle,
      @NonNull ImageView rightIv, @NonNull TabIndicator tabIndicator, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.leftIv = leftIv;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.midTitle = midTitle;
    this.outerLayoutTitle = outerLayoutTitle;
    this.rightIv = rightIv;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttentionTitlelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttentionTitlelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; addView then attaches it only
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.attention_titlelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttentionTitlelayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // left_iv is checked first and tab_layout last, so when several ids are absent the error names
    // the earliest one in this sequence.
    missingId: {
      id = R.id.left_iv;
      ImageView leftIv = rootView.findViewById(id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.midTitle;
      FrameLayout midTitle = rootView.findViewById(id);
      if (midTitle == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root itself carries this role. A root
      // that is not a RelativeLayout throws ClassCastException at this cast. id still holds
      // midTitle's id at this point, but no break can happen before it is reassigned.
      RelativeLayout outerLayoutTitle = (RelativeLayout) rootView;

      id = R.id.right_iv;
      ImageView rightIv = rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as outerLayoutTitle, so both fields
      // refer to the same view.
      return new AttentionTitlelayoutBinding((RelativeLayout) rootView, leftIv, llLeft, llRight,
          midTitle, outerLayoutTitle, rightIv, tabIndicator, tabLayout);
    }
    // Builds the message from the resource name of the id whose lookup failed, never from the
    // root's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
