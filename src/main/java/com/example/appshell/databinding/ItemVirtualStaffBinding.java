/*
 * Holds typed references to the six child views of the virtual staff item, inflated from
 * R.layout.item_virtual_staff. The inflate overloads build the tree and delegate to bind. bind
 * checks each id in turn, throws a NullPointerException naming the first missing one, and
 * otherwise constructs the binding with a ConstraintLayout root.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemVirtualStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bindIcon;

  @NonNull
  public final TextView bindText;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and elevation to the views it
   * references, not a container holding children.
   */
  @NonNull
  public final Group btnGroup;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private ItemVirtualStaffBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bindIcon,
      @NonNull TextView bindText, @NonNull Group btnGroup, @NonNull ShapeableImageView image,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.bindIcon = bindIcon;
    this.bindText = bindText;
    this.btnGroup = btnGroup;
    this.image = image;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the item itself. The parent, if given, only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_virtual_staff, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualStaffBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bind_icon;
      ImageView bindIcon = rootView.findViewById(id);
      if (bindIcon == null) {
        break missingId;
      }

      id = R.id.bind_text;
      TextView bindText = rootView.findViewById(id);
      if (bindText == null) {
        break missingId;
      }

      id = R.id.btn_group;
      Group btnGroup = rootView.findViewById(id);
      if (btnGroup == null) {
        break missingId;
      }

      // This id comes from the com.lihang library's R class rather than the app's own. The layout
      // must still put the ShapeableImageView under that same id, or this lookup returns null and
      // bind reports it as missing.
      id = com.lihang.R.id.image;
      ShapeableImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // Cast, not looked up, so a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemVirtualStaffBinding((ConstraintLayout) rootView, bindIcon, bindText, btnGroup,
          image, name, phone);
    }
    // The reported name is the resource's package:type/name string, which makes clear which
    // package a missing id such as the library image id belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
