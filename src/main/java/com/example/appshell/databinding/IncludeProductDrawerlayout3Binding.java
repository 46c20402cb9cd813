/*
 * Binds four views (an ImageView, a QuickIndexBar, a RecyclerView and a TextView) found beneath
 * one root, and exposes them as final fields. inflate adds the include_product_drawerlayout3 views
 * into the given parent and then calls bind on that parent, so the parent becomes the root. bind
 * works on any tree that holds the four ids. The first id that cannot be found stops the lookup
 * and produces a NullPointerException carrying that id's resource name.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.index.QuickIndexBar;

public final class IncludeProductDrawerlayout3Binding implements ViewBinding {
  /**
   * Holds the view the lookups ran on. After inflate it is the parent passed in, so callers should
   * not add it to another container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivProductFilterBrandBack;

  @NonNull
  public final QuickIndexBar qibProductFilterBrandIndex;

  @NonNull
  public final RecyclerView rvProductFilterBrand;

  @NonNull
  public final TextView tvProductFilterBrandSubmit;

  private IncludeProductDrawerlayout3Binding(@NonNull View rootView,
      @NonNull ImageView ivProductFilterBrandBack, @NonNull QuickIndexBar qibProductFilterBrandIndex,
      @NonNull RecyclerView rvProductFilterBrand, @NonNull TextView tvProductFilterBrandSubmit) {
    this.rootView = rootView;
    this.ivProductFilterBrandBack = ivProductFilterBrandBack;
    this.qibProductFilterBrandIndex = qibProductFilterBrandIndex;
    this.rvProductFilterBrand = rvProductFilterBrand;
    this.tvProductFilterBrandSubmit = tvProductFilterBrandSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductDrawerlayout3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at run time, so it fails here explicitly
    // instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the parent is non-null, this inflater overload attaches the inflated children to it.
    // The result is ignored and the lookup below runs on parent.
    inflater.inflate(R.layout.include_product_drawerlayout3, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeProductDrawerlayout3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated just before each one. If the RecyclerView is
    // missing, id still equals rv_productFilterBrand when the break jumps to the message code, and
    // the submit TextView is never searched for.
    missingId: {
      id = R.id.iv_productFilterBrandBack;
      ImageView ivProductFilterBrandBack = rootView.findViewById(id);
      if (ivProductFilterBrandBack == null) {
        break missingId;
      }

      id = R.id.qib_productFilterBrandIndex;
      QuickIndexBar qibProductFilterBrandIndex = rootView.findViewById(id);
      if (qibProductFilterBrandIndex == null) {
        break missingId;
      }

      id = R.id.rv_productFilterBrand;
      RecyclerView rvProductFilterBrand = rootView.findViewById(id);
      if (rvProductFilterBrand == null) {
        break missingId;
      }

      id = R.id.tv_productFilterBrandSubmit;
      TextView tvProductFilterBrandSubmit = rootView.findViewById(id);
      if (tvProductFilterBrandSubmit == null) {
        break missingId;
      }

      return new IncludeProductDrawerlayout3Binding(rootView, ivProductFilterBrandBack,
          qibProductFilterBrandIndex, rvProductFilterBrand, tvProductFilterBrandSubmit);
    }
    // The resource name of the failing id, for example its package:id/entry form, is appended to
    // the message so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
