/*
 * Wraps the fragment_store_list layout, whose root is a FrameLayout, in a holder for a
 * CommonStatusGroup, a RecyclerView and a SmartRefreshLayout. inflate only creates the tree and
 * always hands it to bind. The same id checks therefore guard both ways of getting an instance.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.CommonStatusGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStoreListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonStatusGroup common;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentStoreListBinding(@NonNull FrameLayout rootView, @NonNull CommonStatusGroup common,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.common = common;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the root
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_list, parent, false);
    // Attaching happens here rather than inside inflater.inflate, so a true flag needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves its id in `id`.
    int id;
    missingId: {
      id = R.id.common;
      CommonStatusGroup common = rootView.findViewById(id);
      if (common == null) {
        break missingId;
      }

      // findViewById searches the root and its whole subtree, so a child nested at any depth is
      // found.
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

      // This cast holds only while the layout's root element is a FrameLayout or a subclass of it.
      return new FragmentStoreListBinding((FrameLayout) rootView, common, recyclerView,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is ever reported, because lookups stop at the first one that fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
