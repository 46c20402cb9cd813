/*
 * The app's video player view, a subclass of JCVideoPlayerStandard that adds nothing and only
 * forwards the two view constructors, so layouts and code can use this name.
 */
package com.example.appshell.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 应用内的视频播放控件
 */
public class VideoPlayerStandard extends JCVideoPlayerStandard {

    public VideoPlayerStandard(Context context) {
        super(context);
    }

    public VideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
