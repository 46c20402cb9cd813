/*
 * Binds the five action rows of a TopicDetailActionsDialog to its onViewClicked(View) method
 * through debouncing click listeners, passing the clicked view on. Only tv_set_as_private,
 * tv_send_to_friend and tv_copy_link are also stored in the dialog's fields, cast to TextView;
 * delete and cancel are kept here only so their listeners can be removed. unbind nulls the
 * dialog's fields first, then detaches and drops each stored view.
 */
package com.example.appshell.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class TopicDetailActionsDialog_ViewBinding implements Unbinder {
  private TopicDetailActionsDialog target;

  private View tvSetAsPrivateView;

  private View tvSendToFriendView;

  private View tvCopyLinkView;

  private View tvDeleteView;

  private View tvCancelView;

  @UiThread
  public TopicDetailActionsDialog_ViewBinding(final TopicDetailActionsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so each row must exist in the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_set_as_private, "field 'tvSetAsPrivate' and method 'onViewClicked'");
    target.tvSetAsPrivate = Utils.castView(view, R.id.tv_set_as_private, "field 'tvSetAsPrivate'", TextView.class);
    tvSetAsPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the dialog's caller can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_to_friend, "field 'tvSendToFriend' and method 'onViewClicked'");
    target.tvSendToFriend = Utils.castView(view, R.id.tv_send_to_friend, "field 'tvSendToFriend'", TextView.class);
    tvSendToFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_link, "field 'tvCopyLink' and method 'onViewClicked'");
    target.tvCopyLink = Utils.castView(view, R.id.tv_copy_link, "field 'tvCopyLink'", TextView.class);
    tvCopyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before the field is cleared so the dialog's view fields can still be
    // nulled.
    TopicDetailActionsDialog target = this.target;
    // A second unbind throws rather than working on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetAsPrivate = null;
    target.tvSendToFriend = null;
    target.tvCopyLink = null;

    // Removing each listener drops the reference to the dialog held by that listener.
    tvSetAsPrivateView.setOnClickListener(null);
    tvSetAsPrivateView = null;
    tvSendToFriendView.setOnClickListener(null);
    tvSendToFriendView = null;
    tvCopyLinkView.setOnClickListener(null);
    tvCopyLinkView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
