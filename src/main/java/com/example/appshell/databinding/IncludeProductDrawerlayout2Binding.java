/*
 * Keeps typed references to four views (an ImageView, a QuickIndexBar, a RecyclerView and a
 * TextView) that are found under a single root view. inflate places the layout's views into a
 * parent the caller supplies and then runs bind on that parent. bind can also be called on any
 * existing view tree that already contains the four ids. If a required view is missing, a
 * NullPointerException is thrown that names the missing resource id.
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

public final class IncludeProductDrawerlayout2Binding implements ViewBinding {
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

  private IncludeProductDrawerlayout2Binding(@NonNull View rootView,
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
  public static IncludeProductDrawerlayout2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with a clear message
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the new views to parent, because the root
    // argument is non-null. That is why bind then searches parent and not a separate returned
    // view.
    inflater.inflate(R.layout.include_product_drawerlayout2, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeProductDrawerlayout2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id holding
    // the first view that was not found. For example, if the back image exists but the index bar
    // does not, id is qib_productFilterBrandIndex and the last two lookups never run.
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

      return new IncludeProductDrawerlayout2Binding(rootView, ivProductFilterBrandBack,
          qibProductFilterBrandIndex, rvProductFilterBrand, tvProductFilterBrandSubmit);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
