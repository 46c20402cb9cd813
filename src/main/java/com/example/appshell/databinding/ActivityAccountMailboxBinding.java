/*
 * Binds the views of the activity_account_mailbox layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload loads the layout and hands its root to bind,
 * which finds seven views by ID and passes them with the root to the private constructor. A caller
 * that already has an inflated root can call bind directly. Every field is final and set once, so
 * an instance reflects the view tree it was built from. A missing view makes bind throw instead of
 * returning a partial binding.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.CommonStatusGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAccountMailboxBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; bind casts the given root to this type, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final CommonStatusGroup common;

  @NonNull
  public final AppCompatImageView icReadAll;

  @NonNull
  public final TextView readAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityAccountMailboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull CommonStatusGroup common,
      @NonNull AppCompatImageView icReadAll, @NonNull TextView readAll,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.common = common;
    this.icReadAll = icReadAll;
    this.readAll = readAll;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountMailboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountMailboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that this method, not the inflater, decides when addView
    // runs. A non-null parent still lets the inflater build layout params for it. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_account_mailbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountMailboxBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.common;
      CommonStatusGroup common = rootView.findViewById(id);
      if (common == null) {
        break missingId;
      }

      id = R.id.ic_read_all;
      AppCompatImageView icReadAll = rootView.findViewById(id);
      if (icReadAll == null) {
        break missingId;
      }

      id = R.id.read_all;
      TextView readAll = rootView.findViewById(id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityAccountMailboxBinding((ConstraintLayout) rootView, back, common, icReadAll,
          readAll, recyclerView, smartRefresh, toolbar);
    }
    // Only reached after a break, so id holds the last ID tried. For example, if recycler_view is
    // absent, the first four lookups passed, id is R.id.recycler_view, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
