/*
 * Binds the two views of the fragment_scan_result_content layout, a FragmentContainerView and a
 * RecyclerView, under a root that bind casts to ConsecutiveScrollerLayout. inflate builds the
 * tree, and bind looks up container first and then recyclerView, throwing a NullPointerException
 * with the resource name of the first one it cannot find.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.example.appshell.R;

public final class FragmentScanResultContentBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentScanResultContentBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull FragmentContainerView container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    // The return type is ConsecutiveScrollerLayout, so callers can use that type without casting
    // the root themselves.
    return rootView;
  }

  @NonNull
  public static FragmentScanResultContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_scan_result_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanResultContentBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Example: if container is absent, the block exits at once with id equal to R.id.container,
    // and recyclerView is never searched for.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so an absent view is reported before a
      // wrong root type would be.
      return new FragmentScanResultContentBinding((ConsecutiveScrollerLayout) rootView, container,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
