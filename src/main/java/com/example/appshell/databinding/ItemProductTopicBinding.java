/*
 * Binds the item_product_topic layout, whose root is a CardView, to typed references for six
 * required children. Both inflate methods end in bind. bind finds each child by id in a fixed
 * order and builds the instance only when all six exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProductTopicBinding implements ViewBinding {
  /**
   * Private, so callers get the root only through getRoot, typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTopicCover;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final TextView tvImagesCount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind calls this, after confirming each of the six views is non-null.
   */
  private ItemProductTopicBinding(@NonNull CardView rootView, @NonNull ImageView ivTopicCover,
      @NonNull CircleImageView ivUserAvatar, @NonNull TextView tvImagesCount,
      @NonNull TextView tvLocation, @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivTopicCover = ivTopicCover;
    this.ivUserAvatar = ivUserAvatar;
    this.tvImagesCount = tvImagesCount;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is handled in the next step.
    View root = inflater.inflate(R.layout.item_product_topic, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTopicBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the failing one. For example, if
    // iv_topic_cover and iv_user_avatar are found but tv_images_count is not, id stays at
    // R.id.tv_images_count.
    missingId: {
      id = R.id.iv_topic_cover;
      ImageView ivTopicCover = rootView.findViewById(id);
      if (ivTopicCover == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_images_count;
      TextView tvImagesCount = rootView.findViewById(id);
      if (tvImagesCount == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView.
      return new ItemProductTopicBinding((CardView) rootView, ivTopicCover, ivUserAvatar,
          tvImagesCount, tvLocation, tvTitle, tvUsername);
    }
    // The full resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
