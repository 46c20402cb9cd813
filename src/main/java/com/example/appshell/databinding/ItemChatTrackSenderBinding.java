/*
 * Gives typed access to the views of the item_chat_track_sender layout, so callers use fields
 * instead of repeated lookups. Callers either call inflate, which builds the layout and passes its
 * root to bind, or call bind on a view they already hold. bind looks up each of the eleven child
 * ids in turn and builds an instance only when every one is found. The instance holds only these
 * final view references, so it stays valid for as long as the inflated view does.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ItemChatTrackSenderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final TextView imLook;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemChatTrackSenderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bubble,
      @NonNull TextView imLook, @NonNull ImageView image, @NonNull ImageView ivUserhead,
      @NonNull ImageView msgStatus, @NonNull TextView name, @NonNull TextView price,
      @NonNull ProgressBar progressBar, @NonNull TextView timestamp, @NonNull TextView tvAck,
      @NonNull TextView tvDelivered) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.imLook = imLook;
    this.image = image;
    this.ivUserhead = ivUserhead;
    this.msgStatus = msgStatus;
    this.name = name;
    this.price = price;
    this.progressBar = progressBar;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTrackSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root is neither attached to a container nor given
    // layout params from one; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTrackSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies matching
    // layout params and the returned view is the layout root rather than parent; bind then needs
    // that root.
    View root = inflater.inflate(R.layout.item_chat_track_sender, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTrackSenderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before the null check, so a break leaves id naming the view
    // that failed; lookups run in field order and stop at the first miss, so only that one id is
    // reported.
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.im_look;
      TextView imLook = rootView.findViewById(id);
      if (imLook == null) {
        break missingId;
      }

      // This id comes from another library's R class rather than the app's own, so the layout's
      // view must carry that same id for the lookup to succeed.
      id = com.lihang.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = rootView.findViewById(id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = rootView.findViewById(id);
      if (tvDelivered == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; binding a root of another type throws
      // ClassCastException even when all children were found.
      return new ItemChatTrackSenderBinding((LinearLayout) rootView, bubble, imLook, image,
          ivUserhead, msgStatus, name, price, progressBar, timestamp, tvAck, tvDelivered);
    }
    // Reached only through a break; the id becomes its resource name in package:type/entry form,
    // so a layout lacking tv_ack reports an entry of tv_ack after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
