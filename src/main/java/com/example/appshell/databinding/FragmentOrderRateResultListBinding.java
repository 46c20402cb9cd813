/*
 * Binds fragment_order_rate_result_list: a ConstraintLayout root with a title, subtitle, list,
 * button and a FrameLayout held as bottomAnchor. Callers get the tree from inflate, which
 * delegates to bind. bind checks five ids in order and throws on the first one it cannot find, so
 * a returned object always has all five references set.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class FragmentOrderRateResultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout container. bind only checks that it exists and looks up nothing inside it.
   */
  @NonNull
  public final FrameLayout bottomAnchor;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  /**
   * Found through an id from the com.lihang R class rather than the app's own R, so the layout's
   * title element has to carry that id.
   */
  @NonNull
  public final TextView title;

  private FragmentOrderRateResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomAnchor, @NonNull Button button,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomAnchor = bottomAnchor;
    this.button = button;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderRateResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderRateResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. attachToParent true with a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.fragment_order_rate_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderRateResultListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bottom_anchor;
      FrameLayout bottomAnchor = rootView.findViewById(id);
      if (bottomAnchor == null) {
        break missingId;
      }

      // The button, list and subtitle ids come from the app's R, as does bottom_anchor above. The
      // lookups run bottom_anchor, button, recycler_view, subtitle, title, and the first one
      // returning null decides the reported name.
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // This is the only lookup using com.lihang.R. If it fails, the exception reports that
      // resource's name, which comes from that id, not from an app-defined one.
      id = com.lihang.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentOrderRateResultListBinding((ConstraintLayout) rootView, bottomAnchor,
          button, recyclerView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
