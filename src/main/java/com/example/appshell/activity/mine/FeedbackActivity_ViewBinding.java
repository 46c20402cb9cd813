/*
 * Connects FeedbackActivity's annotated fields and click handler to views found under a root view,
 * and undoes that on unbind. The constructor looks up each view by id, casts it to the field's
 * type, and wires the add image to onClick through a debouncing listener. unbind nulls the fields,
 * detaches that listener, and then lets the base class clear its own bindings.
 */
package com.example.appshell.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseTbActivity_ViewBinding {
  private FeedbackActivity target;

  private View feedbackAddView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With only an activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mEtFeedbackContent'", EditText.class);
    target.mEtFeedbackPhone = Utils.findRequiredViewAsType(source, R.id.et_feedback_phone, "field 'mEtFeedbackPhone'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_feedback, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_feedback_add, "field 'mIvFeedbackAdd' and method 'onClick'");
    target.mIvFeedbackAdd = Utils.castView(view, R.id.iv_feedback_add, "field 'mIvFeedbackAdd'", ImageView.class);
    // The view is kept so that unbind can remove the listener set on it.
    feedbackAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFeedbackContent = null;
    target.mEtFeedbackPhone = null;
    target.mRecyclerView = null;
    target.mIvFeedbackAdd = null;

    feedbackAddView.setOnClickListener(null);
    feedbackAddView = null;

    super.unbind();
  }
}
