/*
 * Binds the views of the activity_event_registration layout to typed, final fields, with the
 * ConstraintLayout root kept private behind getRoot. Callers either use an inflate overload, which
 * inflates the layout and hands its root to bind, or call bind on a view tree they already hold.
 * bind looks up each of the seven required IDs in a fixed order inside a labeled block and builds
 * the object only when every lookup succeeds. If a lookup fails, it throws with the resource name
 * of the first ID it could not find.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEventRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnExport;

  @NonNull
  public final FrameLayout frameToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the stub found at bind time; once a ViewStub is inflated it removes itself from its
   * parent, so this reference then no longer sits in the visible tree.
   */
  @NonNull
  public final ViewStub viewStub;

  private ActivityEventRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout btnExport,
      @NonNull FrameLayout frameToolbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvTitle,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExport = btnExport;
    this.frameToolbar = frameToolbar;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvTitle = tvTitle;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent, and bind receives the layout's own root rather than parent. A true attachToParent
    // needs a non-null parent, because the root is added to it directly below.
    View root = inflater.inflate(R.layout.activity_event_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventRegistrationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the block it still holds the ID that
    // was not found.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExport;
      LinearLayout btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.frame_toolbar;
      FrameLayout frameToolbar = rootView.findViewById(id);
      if (frameToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_stub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a tree rooted in any other type
      // fails here with ClassCastException instead of the missing-ID error.
      return new ActivityEventRegistrationBinding((ConstraintLayout) rootView, btnBack, btnExport,
          frameToolbar, recyclerView, smartRefresh, tvTitle, viewStub);
    }
    // Example: if btnBack, btnExport, frame_toolbar and recyclerView are found but smartRefresh is
    // absent, id is R.id.smartRefresh here and the message ends with its full name in
    // package:id/smartRefresh form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
