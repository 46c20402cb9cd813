/*
 * Looks up the six views of a product topic item by id and assigns them to the ViewHolder's
 * fields, then clears them on unbind. findRequiredViewAsType throws if an id is missing from the
 * layout or the view has another type, so item_product_topic must contain all six. unbind can
 * succeed only once: target is nulled first, so a second call throws IllegalStateException.
 */
package com.example.appshell.topics.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.appshell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductTopicViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ProductTopicViewBinder.ViewHolder target;

  public ProductTopicViewBinder$ViewHolder_ViewBinding(ProductTopicViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.ivTopicCover = Utils.findRequiredViewAsType(source, R.id.iv_topic_cover, "field 'ivTopicCover'", ImageView.class);
    target.tvImagesCount = Utils.findRequiredViewAsType(source, R.id.tv_images_count, "field 'tvImagesCount'", TextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductTopicViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivTopicCover = null;
    target.tvImagesCount = null;
    target.ivUserAvatar = null;
    target.tvUsername = null;
    target.tvTitle = null;
    target.tvLocation = null;
  }
}
