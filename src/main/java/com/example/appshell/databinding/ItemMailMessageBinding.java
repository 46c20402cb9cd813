/*
 * Gives typed access to the views of the item_mail_message layout, whose root is an
 * EasySwipeMenuLayout. inflate builds the layout and passes its root to bind; bind looks up nine
 * children in field order and returns an instance only when all are found. A missing child ends
 * the lookups at once and throws with that child's resource name, so callers never get an instance
 * with absent views.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public final class ItemMailMessageBinding implements ViewBinding {
  /**
   * Typed as EasySwipeMenuLayout so getRoot returns that type without a cast by the caller.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView read;

  @NonNull
  public final LinearLayout slideArea;

  @NonNull
  public final View unreadDot;

  @NonNull
  public final TextView username;

  private ItemMailMessageBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ConstraintLayout content, @NonNull TextView date,
      @NonNull TextView delete, @NonNull TextView message, @NonNull TextView read,
      @NonNull LinearLayout slideArea, @NonNull View unreadDot, @NonNull TextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.date = date;
    this.delete = delete;
    this.message = message;
    this.read = read;
    this.slideArea = slideArea;
    this.unreadDot = unreadDot;
    this.username = username;
  }

  @NonNull
  @Override
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; attachToParent is then
    // handled here, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mail_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first child that was not found.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // This id comes from another library's R class, not the app's own, so the layout's
      // ConstraintLayout must carry that id.
      id = com.lihang.R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.read;
      TextView read = rootView.findViewById(id);
      if (read == null) {
        break missingId;
      }

      id = R.id.slide_area;
      LinearLayout slideArea = rootView.findViewById(id);
      if (slideArea == null) {
        break missingId;
      }

      // Typed as plain View, so any widget at this id is accepted.
      id = R.id.unread_dot;
      View unreadDot = rootView.findViewById(id);
      if (unreadDot == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Casts the given root to EasySwipeMenuLayout; a root of any other type throws
      // ClassCastException even when all nine children exist.
      return new ItemMailMessageBinding((EasySwipeMenuLayout) rootView, avatar, content, date,
          delete, message, read, slideArea, unreadDot, username);
    }
    // Only reached by a break; the message carries the full resource name of the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
