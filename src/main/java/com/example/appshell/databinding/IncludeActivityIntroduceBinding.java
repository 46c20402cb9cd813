/*
 * Holds direct references to the views of an inflated include_activity_introduce tree: a
 * RecyclerView, a TextView and a WebView. Both inflate overloads build the tree and pass it to
 * bind. bind can also be called on a tree that already exists, for example one pulled in by an
 * include tag. bind looks up each view by id and passes them to the private constructor. The
 * binding holds no state beyond these final references, and getRoot returns the top LinearLayout.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * View binding for R.layout.include_activity_introduce: the introduction part of a store activity.
 */
public final class IncludeActivityIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStoreActivityIntroduce;

  @NonNull
  public final TextView tvStoreText;

  @NonNull
  public final WebView wvStore;

  private IncludeActivityIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStoreActivityIntroduce, @NonNull TextView tvStoreText,
      @NonNull WebView wvStore) {
    this.rootView = rootView;
    this.rvStoreActivityIntroduce = rvStoreActivityIntroduce;
    this.tvStoreText = tvStoreText;
    this.wvStore = wvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the tree
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root matching layout params. Attaching happens
    // separately below, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_activity_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActivityIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, in the order rv, tv, wv. A break therefore
    // leaves id holding the first view that was not found.
    missingId: {
      id = R.id.rv_store_activity_introduce;
      RecyclerView rvStoreActivityIntroduce = rootView.findViewById(id);
      if (rvStoreActivityIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_store_text;
      TextView tvStoreText = rootView.findViewById(id);
      if (tvStoreText == null) {
        break missingId;
      }

      id = R.id.wv_store;
      WebView wvStore = rootView.findViewById(id);
      if (wvStore == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout.
      return new IncludeActivityIntroduceBinding((LinearLayout) rootView, rvStoreActivityIntroduce,
          tvStoreText, wvStore);
    }
    // Example: if the RecyclerView is found but tv_store_text is not, id still holds
    // R.id.tv_store_text, and the message names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
