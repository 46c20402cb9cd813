/*
 * Butter Knife view binding for StoreGalleryActivity: the constructor looks up rv_data, bg_edit
 * and tv_edit under the source view, stores them in the activity's fields and routes bg_edit
 * clicks to onViewClicked through a debouncing listener. unbind clears those fields and the click
 * listener before the base unbind.
 */
package com.example.appshell.activity.point;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class StoreGalleryActivity_ViewBinding extends BaseTbActivity_ViewBinding {
  private StoreGalleryActivity target;

  private View bgEditView;

  public StoreGalleryActivity_ViewBinding(StoreGalleryActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public StoreGalleryActivity_ViewBinding(final StoreGalleryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bg_edit, "field 'bgEdit' and method 'onViewClicked'");
    target.bgEdit = view;
    bgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreGalleryActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.bgEdit = null;
    target.tvEdit = null;

    bgEditView.setOnClickListener(null);
    bgEditView = null;

    super.unbind();
  }
}
