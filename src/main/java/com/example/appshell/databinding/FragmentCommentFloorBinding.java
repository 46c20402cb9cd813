/*
 * Binds the fragment_comment_floor layout, exposing a CommonStatusGroup, a RecyclerView and a
 * SmartRefreshLayout under a ConstraintLayout top view. The inflate overloads create the tree and
 * then call bind. bind finds the three views in order and builds the object only if all of them
 * exist.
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
import com.example.appshell.widget.CommonStatusGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Class: FragmentCommentFloorBinding
 * Description: 评论区
 */
public final class FragmentCommentFloorBinding implements ViewBinding {
  /**
   * Filled by the cast in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonStatusGroup common;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentCommentFloorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonStatusGroup common, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.common = common;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentFloorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater produce matching layout params, while the flag decides attaching; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_comment_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentFloorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The common id is checked first, so it is the one reported when every view is absent.
      id = R.id.common;
      CommonStatusGroup common = rootView.findViewById(id);
      if (common == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // A top view that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentCommentFloorBinding((ConstraintLayout) rootView, common, recyclerView,
          smartRefresh);
    }
    // id is the last one tried, which is the one that came back null, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
