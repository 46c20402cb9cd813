/*
 * Binds a VideoActivity to its layout: the constructor finds the required video player view and
 * the back button under the source view. It stores the player in the activity's field and forwards
 * debounced back-button clicks to onViewClicked. unbind reverses both steps once.
 */
package com.example.appshell.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.widget.videoplayer.VideoPlayerStandard;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;
    private View view7f0903df;

    /**
     * Using the window's decor view as the root makes the lookups cover the whole activity layout.
     */
    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        this.target = target;

        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoPlayer'", VideoPlayerStandard.class);
        View view;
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
        VideoActivity target = this.target;
        // The first unbind nulls target, so any later call fails here instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayer = null;

        view7f0903df.setOnClickListener(null);
        view7f0903df = null;
    }
}
