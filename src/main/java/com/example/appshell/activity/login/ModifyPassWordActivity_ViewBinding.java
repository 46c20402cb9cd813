/*
 * Connects a ModifyPassWordActivity to its layout and later disconnects it. The constructor finds
 * three EditText fields and a TextView in the source view tree and stores them in the activity. It
 * then hooks three CompoundButtons so that every checked change goes to the activity's single
 * onCheckedChanged method. The button views are kept in fields so that unbind can remove their
 * listeners, clear the activity's fields and finally call the base binding's unbind.
 */
package com.example.appshell.activity.login;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class ModifyPassWordActivity_ViewBinding extends BaseTbActivity_ViewBinding {
  private ModifyPassWordActivity target;

  private View view7f09018d;

  private View view7f09018b;

  private View view7f090187;

  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    // The window's decor view is the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPassWordActivity_ViewBinding(final ModifyPassWordActivity target, View source) {
    // The base binding sets up the views it handles before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so a
    // layout missing any of these views fails here.
    target.mEtPrePassword = Utils.findRequiredViewAsType(source, R.id.et_prePassword, "field 'mEtPrePassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'mEtNewPassword'", EditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmPassword, "field 'mEtConfirmPassword'", EditText.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_conplete, "field 'mTvComplete'", TextView.class);
    // All three toggles share one activity handler, so only the buttonView argument tells which
    // one changed.
    view = Utils.findRequiredView(source, R.id.cb_prePassWordVisible, "method 'onCheckedChanged'");
    // This reference is kept so that unbind can remove the listener.
    view7f09018d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_newPassWordVisible, "method 'onCheckedChanged'");
    view7f09018b = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_confirmPassWordVisible, "method 'onCheckedChanged'");
    view7f090187 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPassWordActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPrePassword = null;
    target.mEtNewPassword = null;
    target.mEtConfirmPassword = null;
    target.mTvComplete = null;

    ((CompoundButton) view7f09018d).setOnCheckedChangeListener(null);
    view7f09018d = null;
    ((CompoundButton) view7f09018b).setOnCheckedChangeListener(null);
    view7f09018b = null;
    ((CompoundButton) view7f090187).setOnCheckedChangeListener(null);
    view7f090187 = null;

    // The base binding's views are released last.
    super.unbind();
  }
}
