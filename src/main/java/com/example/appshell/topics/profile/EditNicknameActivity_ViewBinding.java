/*
 * Connects EditNicknameActivity's fields to views found under a root view and sends btn_clear taps
 * to onViewClicked. unbind undoes both steps and can run only once per binding.
 */
package com.example.appshell.topics.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class EditNicknameActivity_ViewBinding implements Unbinder {
  private EditNicknameActivity target;

  /**
   * Keeps the clear button so unbind can remove its click listener.
   */
  private View view2131296501;

  public EditNicknameActivity_ViewBinding(EditNicknameActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditNicknameActivity_ViewBinding(final EditNicknameActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails at bind time with an error naming the field, not later
    // with a null field.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", ImageButton.class);
    view2131296501 = view;
    // DebouncingOnClickListener ignores taps that come too quickly after the previous one, so fast
    // double taps clear the text once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tvInputCount'", TextView.class);
  }

  @Override
  public void unbind() {
    EditNicknameActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of working on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.btnClear = null;
    target.tvInputCount = null;

    view2131296501.setOnClickListener(null);
    view2131296501 = null;
  }
}
