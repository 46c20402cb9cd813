/*
 * Binds the video activity's player view and details button to their layout views, and puts a
 * debounced click listener on the back icon that calls onViewClicked. All binding happens in the
 * constructor; unbind clears the fields and the listener, and throws if it is called a second
 * time.
 */
package com.example.appshell.activity.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class BannerVideoExoPlayerActivity_ViewBinding implements Unbinder {
  private BannerVideoExoPlayerActivity target;

  /**
   * Kept so unbind can detach the click listener from the back icon.
   */
  private View view7f0903df;

  @UiThread
  public BannerVideoExoPlayerActivity_ViewBinding(BannerVideoExoPlayerActivity target) {
    // Binds against the window's decor view, so the activity's whole view hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerVideoExoPlayerActivity_ViewBinding(final BannerVideoExoPlayerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoPlayer'", PlayerView.class);
    target.btnDetails = Utils.findRequiredViewAsType(source, R.id.btn_details, "field 'btnDetails'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0903df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BannerVideoExoPlayerActivity target = this.target;
    // A null target marks that the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.btnDetails = null;

    view7f0903df.setOnClickListener(null);
    view7f0903df = null;
  }
}
