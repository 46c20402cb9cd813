/*
 * Plays a video from a URI string full screen on black, with standard media controls. It closes
 * when playback completes or when the background is tapped. start passes the string as an intent
 * extra that onCreate feeds to Uri.parse, so callers must pass a non-null, parseable path or URL.
 */
package com.example.appshell.topics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 预览发布页已选的本地视频
 */
public class VideoPreviewActivity extends AppCompatActivity {
    private static final String KEY_PATH = "key_path";

    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, VideoPreviewActivity.class).putExtra(KEY_PATH, path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        VideoView videoView = new VideoView(this);
        // Full width at natural height, centred on the black frame.
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        root.setOnClickListener(v -> finish());
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(KEY_PATH)));
        videoView.setOnCompletionListener(mp -> finish());
        videoView.start();
    }
}
