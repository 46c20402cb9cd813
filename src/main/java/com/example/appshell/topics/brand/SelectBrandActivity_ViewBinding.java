/*
 * Binds SelectBrandActivity's fields. The constructor looks up the index bar and the brand list in
 * the given view, by default the window's decor view, and fails through Utils if either is missing
 * or of the wrong type. It also loads the brandIndex string array.
 */
package com.example.appshell.topics.brand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.widget.index.QuickIndexBar;

public class SelectBrandActivity_ViewBinding implements Unbinder {
  private SelectBrandActivity target;

  public SelectBrandActivity_ViewBinding(SelectBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectBrandActivity_ViewBinding(SelectBrandActivity target, View source) {
    this.target = target;

    target.mQibProductFilterBrandIndex = Utils.findRequiredViewAsType(source, R.id.qib_productFilterBrandIndex, "field 'mQibProductFilterBrandIndex'", QuickIndexBar.class);
    target.mRvProductFilterBrand = Utils.findRequiredViewAsType(source, R.id.rv_productFilterBrand, "field 'mRvProductFilterBrand'", RecyclerView.class);
    target.mProductFilterBrandIndexs = source.getContext().getResources().getStringArray(R.array.brandIndex);
  }

  @Override
  public void unbind() {
    SelectBrandActivity target = this.target;
    // unbind works only once; it clears the two view fields but leaves the string array in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQibProductFilterBrandIndex = null;
    target.mRvProductFilterBrand = null;
  }
}
