/*
 * Binds the topic-tag-list layout, whose root is a LinearLayout, to typed fields for its
 * RecyclerView and SmartRefreshLayout. The inflate overloads expand
 * R.layout.activity_topic_tag_list and pass the root to bind, which looks up both IDs and throws,
 * naming the first one that is absent.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTopicTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshTopics;

  private ActivityTopicTagListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshTopics) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshTopics = refreshTopics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately, so bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_topic_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicTagListBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is looked up first, so if both views are absent, the error message names
    // R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_topics;
      SmartRefreshLayout refreshTopics = rootView.findViewById(id);
      if (refreshTopics == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is anything other than a LinearLayout.
      return new ActivityTopicTagListBinding((LinearLayout) rootView, recyclerView, refreshTopics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
