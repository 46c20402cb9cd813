/*
 * Binds the repair guide's pager to its field and forwards taps on the close icon to onClick.
 * unbind undoes both and may run only once.
 */
package com.example.appshell.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class RepairFlowDialog_ViewBinding implements Unbinder {
  private RepairFlowDialog target;

  private View view2131297421;

  @UiThread
  public RepairFlowDialog_ViewBinding(final RepairFlowDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks this id or it is not a ViewPager.
    target.mVpRepair = Utils.findRequiredViewAsType(source, R.id.vp_repair, "field 'mVpRepair'", ViewPager.class);
    // The close icon is not stored on the dialog; only its listener is needed.
    view = Utils.findRequiredView(source, R.id.iv_repairClose, "method 'onClick'");
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairFlowDialog target = this.target;
    // A repeated unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpRepair = null;

    // Clearing the listener releases the callback's reference to the dialog.
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
  }
}
