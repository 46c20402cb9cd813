/*
 * Holds typed references to the views of the reply activity layout, whose root is a LinearLayout.
 * Either inflate method or a direct call to bind leads to the private constructor, which bind
 * reaches only after every required view has been found.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final SmartRefreshLayout refreshReply;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind once all four lookups have returned non-null views.
   */
  private ActivityReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull SmartRefreshLayout refreshReply, @NonNull RecyclerView rvReply,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.refreshReply = refreshReply;
    this.rvReply = rvReply;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Attachment is done manually below,
    // so the layout's own root is returned.
    View root = inflater.inflate(R.layout.activity_reply, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out with id still set to the ID that failed; for example, a missing
    // rv_reply leaves id equal to R.id.rv_reply for the error message.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.refresh_reply;
      SmartRefreshLayout refreshReply = rootView.findViewById(id);
      if (refreshReply == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      RecyclerView rvReply = rootView.findViewById(id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityReplyBinding((LinearLayout) rootView, btnBack, refreshReply, rvReply,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
