/*
 * Wires the reservation dialog's close icon, pager, reservation button and page indicator to its
 * fields, and forwards clicks on the icon and the button to their handler methods. The two
 * clickable views are also kept in fields so unbind can detach their listeners. unbind nulls every
 * bound field and throws if called again.
 */
package com.example.appshell.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/**
 * Holds the dialog only between bind and unbind.
 */
public class ReservationDialog_ViewBinding implements Unbinder {
  private ReservationDialog target;

  private View view2131297265;

  private View view2131296568;

  @UiThread
  public ReservationDialog_ViewBinding(final ReservationDialog target, View source) {
    this.target = target;

    View view;
    // Looked up once, then used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
    // Fails at bind time if this view is not an ImageView.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    // The pager and the indicator get no listeners here; they are linked in the dialog's
    // onCreateView.
    target.vpReservation = Utils.findRequiredViewAsType(source, R.id.vp_reservation, "field 'vpReservation'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_reservation, "field 'btnReservation' and method 'onBtnReservationClicked'");
    target.btnReservation = Utils.castView(view, R.id.btn_reservation, "field 'btnReservation'", Button.class);
    view2131296568 = view;
    // Debouncing drops rapid repeat taps, so the purchase flow is not started twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReservationClicked();
      }
    });
    // Fails at bind time if the view is missing or of another type.
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", IndefinitePagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationDialog target = this.target;
    // unbind is single-use: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.vpReservation = null;
    target.btnReservation = null;
    target.pagerIndicator = null;

    // Both listeners are removed so neither callback keeps a reference to the dialog.
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
