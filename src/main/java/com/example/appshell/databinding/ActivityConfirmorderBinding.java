/*
 * Inflates or wraps the confirm-order layout and checks that its extra-description TextView
 * exists, failing fast with the missing view's resource name otherwise.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * View binding for R.layout.activity_confirmorder; the other views of the screen are bound by
 * ButterKnife.
 */
public final class ActivityConfirmorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExtraDescription;

  private ActivityConfirmorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExtraDescription) {
    this.rootView = rootView;
    this.tvExtraDescription = tvExtraDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand afterwards, and asking to attach with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_confirmorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmorderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, when the block is left by break, it still names the
    // view that was not found.
    missingId: {
      id = R.id.tv_extra_description;
      TextView tvExtraDescription = rootView.findViewById(id);
      if (tvExtraDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new ActivityConfirmorderBinding((LinearLayout) rootView, tvExtraDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
