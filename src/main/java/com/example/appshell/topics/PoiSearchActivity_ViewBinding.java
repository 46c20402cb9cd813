/*
 * Connects PoiSearchActivity's fields and click handlers to views in its layout, and disconnects
 * them again in unbind. The constructor looks up each view by id and stores it in the matching
 * field. For clickable views it also installs a listener that forwards to the activity method.
 * Those clickable views are kept here as well, so unbind can remove their listeners.
 */
package com.example.appshell.topics;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class PoiSearchActivity_ViewBinding implements Unbinder {
  private PoiSearchActivity target;

  private View view2131299028;

  private View view2131296508;

  private View view2131296549;

  public PoiSearchActivity_ViewBinding(PoiSearchActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PoiSearchActivity_ViewBinding(final PoiSearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id, so a layout change surfaces at bind
    // time rather than as a later null.
    target.etPoiSearch = Utils.findRequiredViewAsType(source, R.id.et_poi_search, "field 'etPoiSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onTvCityClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131299028 = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCityClicked();
      }
    });
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onBtnCloseClicked'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_address, "method 'onBtnNoAddressClicked'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNoAddressClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PoiSearchActivity target = this.target;
    // A second unbind throws, since every field below is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPoiSearch = null;
    target.tvCity = null;
    target.rvAddress = null;

    view2131299028.setOnClickListener(null);
    view2131299028 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
  }
}
