/*
 * Binds the activity_webview2 layout, whose root is a LinearLayout. It exposes a Toolbar with an
 * image and a title inside a ConstraintLayout, a ProgressBar, a plain View and a WebView from the
 * com.tencent.smtt.sdk package rather than android.webkit. Inflation always passes through bind,
 * which checks seven ids in order. bind builds the binding only when all seven are present, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebview2Binding implements ViewBinding {
  /**
   * A LinearLayout here, so getRoot returns that type instead of a ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ConstraintLayout outerLayoutTitle;

  @NonNull
  public final ProgressBar pbWv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewState;

  /**
   * Typed as the com.tencent.smtt.sdk WebView, so the view with id wv must be that class or a
   * subclass. The assignment in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final WebView wv;

  private ActivityWebview2Binding(@NonNull LinearLayout rootView, @NonNull Toolbar baseToolbar,
      @NonNull ImageView leftIv, @NonNull ConstraintLayout outerLayoutTitle,
      @NonNull ProgressBar pbWv, @NonNull TextView tvTitle, @NonNull View viewState,
      @NonNull WebView wv) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.leftIv = leftIv;
    this.outerLayoutTitle = outerLayoutTitle;
    this.pbWv = pbWv;
    this.tvTitle = tvTitle;
    this.viewState = viewState;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebview2Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run from base_toolbar to wv; the id variable always holds the id of the lookup in
    // progress, so a break reports exactly that view.
    missingId: {
      id = R.id.base_toolbar;
      Toolbar baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = rootView.findViewById(id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.outer_layout_title;
      ConstraintLayout outerLayoutTitle = rootView.findViewById(id);
      if (outerLayoutTitle == null) {
        break missingId;
      }

      id = R.id.pb_wv;
      ProgressBar pbWv = rootView.findViewById(id);
      if (pbWv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_state;
      View viewState = rootView.findViewById(id);
      if (viewState == null) {
        break missingId;
      }

      id = R.id.wv;
      WebView wv = rootView.findViewById(id);
      if (wv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityWebview2Binding((LinearLayout) rootView, baseToolbar, leftIv,
          outerLayoutTitle, pbWv, tvTitle, viewState, wv);
    }
    // Only a failed lookup reaches here; getResourceName converts the stored numeric id into a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
