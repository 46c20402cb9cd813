/*
 * Wraps the view tree of the fragment_home_topic_list layout so a caller can reach the topic list
 * directly. Both inflate overloads build the tree and pass it to bind, which finds the
 * RecyclerView by id and returns an object holding it. The root view must itself be a
 * SmartRefreshLayout, and bind stores it twice: once as rootView and once as refreshTopics.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeTopicListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView, because bind passes the root cast to SmartRefreshLayout
   * for both arguments.
   */
  @NonNull
  public final SmartRefreshLayout refreshTopics;

  private FragmentHomeTopicListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshTopics) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshTopics = refreshTopics;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root gets layout params of the right type;
    // attaching is left to the flag below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopicListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentHomeTopicListBinding((SmartRefreshLayout) rootView, recyclerView,
          (SmartRefreshLayout) rootView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in id/recycler_view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
