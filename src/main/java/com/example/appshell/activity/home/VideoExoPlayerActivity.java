/*
 * Plays an HLS video from an HAdvertisementVO passed in the launch bundle and reports where
 * playback stopped. initView builds a looping SimpleExoPlayer and prepares an HLS source from the
 * item's video URL. It seeks to the item's stored time and starts playing, and a custom button
 * toggles the window's fullscreen flag and the action bar. The back key and the back button both
 * save the player's current position into eventPlaybackPositionMs before releasing the player.
 * onDestroy posts that position as an ExoEB event on the default EventBus.
 */
package com.example.appshell.activity.home;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.eventbusentity.ExoEB;
import com.example.appshell.utils.ExoPlayerUtils;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.StatusBarUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import org.greenrobot.eventbus.EventBus;

public class VideoExoPlayerActivity extends BaseActivity{

    @BindView(R.id.videoplayer)
    PlayerView mVideoPlayer;
    private SimpleExoPlayer exoPlayer;
    /**
     * Last known playback position in milliseconds, set by the analytics listener and the two back
     * paths and posted from onDestroy. It stays 0 if none of them ran.
     */
    private long eventPlaybackPositionMs;

    private ImageButton btnFullScreen;
    /**
     * True means the next click enters fullscreen, and each click flips it. Because it starts
     * true, the first click adds FLAG_FULLSCREEN.
     */
    private Boolean isFullScreen = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content, so
        // this line cannot move below it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_video_exoplayer);
        // Runs before initView, which hands the player to mVideoPlayer.
        initButterKnife();
        setStatusBar();
        initView();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setColor(mActivity, ContextCompat.getColor(mContext, R.color.black), 0);
    }

    @Override
    public void initView() {

        Bundle mBundle = getBundle();
        // With no bundle there is no video, so setup stops before any player is created; the null
        // checks on exoPlayer in the back and lifecycle methods cover that case.
        if (checkObject(mBundle)) return;
        HAdvertisementVO mHAdvertisementVO = mBundle.getParcelable(HAdvertisementVO.class.getSimpleName());

        btnFullScreen = findViewById(R.id.exo_fullscreen_button);
        btnFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering fullscreen sets the window flag and hides the action bar when there is
                // one.
                if (isFullScreen) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().hide();
                    }
                    isFullScreen = false;
                } else {
                    // Leaving fullscreen removes FLAG_FULLSCREEN by editing the window attributes,
                    // then also clears FLAG_LAYOUT_NO_LIMITS before showing the action bar again.
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(attrs);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();
                    }
                    isFullScreen = true;
                }
            }
        });
        exoPlayer = ExoPlayerFactory.newSimpleInstance(mActivity);
        // REPEAT_MODE_ALL restarts the video from the beginning whenever it ends.
        exoPlayer.setRepeatMode(ExoPlayer.REPEAT_MODE_ALL);
        //设置播放动态加载的文件（HLS）
        DefaultDataSourceFactory dataSourceFactory = ExoPlayerUtils.createDataSourceFactory(mActivity, Util.getUserAgent(mActivity, mActivity.getString(R.string.app_name)));
        // The HLS factory wraps the data source factory, whose user agent is built from the app
        // name.
        HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(new DefaultHlsDataSourceFactory(dataSourceFactory));

        HlsMediaSource mediaSource = hlsMediaSourceFactory.createMediaSource(Uri.parse(mHAdvertisementVO.getVideo_url()));

        exoPlayer.prepare(mediaSource);
        mVideoPlayer.setPlayer(exoPlayer);

        // Seeking before setPlayWhenReady makes playback begin at the stored time; for example, a
        // getCurrent_time() of 15000 starts 15 seconds in.
        exoPlayer.seekTo(mHAdvertisementVO.getCurrent_time());
        exoPlayer.setPlayWhenReady(true);

        exoPlayer.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
                // The position is recorded when the player state changes; the back paths read the
                // current position before the player is released.
                eventPlaybackPositionMs = eventTime.eventPlaybackPositionMs;
                LogUtils.e("tag","当前时间为:" +eventPlaybackPositionMs);
            }
        });

    }
    @Override
    public void onBackPressed() {
        if (exoPlayer != null) {
            // super.onBackPressed then finishes the activity, so onDestroy posts the position read
            // here.
            eventPlaybackPositionMs = exoPlayer.getCurrentPosition();
            exoPlayer.release();
        }
        super.onBackPressed();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        //停止播放
        if (exoPlayer != null) {
            eventPlaybackPositionMs = exoPlayer.getCurrentPosition();
            exoPlayer.release();
        }
        // finish leads to onDestroy, which posts the position saved just above.
        finish();
    }

    /**
     * 暂停时停止播放
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            // Pausing only stops playback; the player stays prepared and keeps its position for
            // when the activity returns.
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * 当视图销毁时释放播放器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("tag","发送的时间为："+eventPlaybackPositionMs);
        // Posted on every destroy, including when initView returned early, in which case the event
        // carries 0.
        EventBus.getDefault().post(new ExoEB(eventPlaybackPositionMs));
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.release();
        }
    }
}
