/*
 * Pages through product or store pictures, and a video item gets an ExoPlayer view over its cover
 * image. The adapter shares one HLS player that the first video page builds on demand; it loops
 * and starts only when isShowing reports the page visible. The owner drives it with tryPlay,
 * tryPause, seekTO and tryReleasePlayer. After a release, the next video bind builds a new player
 * that resumes from the last position given to seekTO.
 */
package com.example.appshell.adapter.products;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BasePagerAdapter;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.CacheProductImageVO;
import com.example.appshell.utils.ExoPlayerUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;

/**
 * Product or store pictures in a pager; a video item (normally the first) plays in place
 * while {@link #isShowing()} and a tap on it hands the playback position to the caller.
 */
public abstract class PDImgPagerAdapter extends BasePagerAdapter<CacheProductImageVO> {

    public interface OnItemClickListener {
        void onClick(long currentPosition);
    }

    /**
     * Receives the playback position when a video page is tapped.
     */
    private OnItemClickListener mOnVideoClickListener;
    private SimpleExoPlayer mPlayer;
    /**
     * Last position handed to seekTO; a newly built player starts there, and it is the tap
     * position while no player exists.
     */
    private long mPosition;

    public PDImgPagerAdapter(Activity activity) {
        super(activity);
    }

    /** Whether the video page is on screen, so that playing it makes sense. */
    public abstract boolean isShowing();

    /**
     * Stores the video tap listener and returns this for chaining.
     */
    public PDImgPagerAdapter setViewPager(ViewPager viewPager, OnItemClickListener listener) {
        mOnVideoClickListener = listener;
        return this;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_pd_img;
    }

    @Override
    public void getView(View view, int position, CacheProductImageVO data) {
        ImageView image = view.findViewById(R.id.iv_image);
        PlayerView playerView = view.findViewById(R.id.player_view);
        if (data.isVideo()) {
            playerView.setVisibility(View.VISIBLE);
            playerView.setPlayer(player(data.getVideoUrl()));
            view.setOnClickListener(v -> {
                // Reads the live position from the player when one exists, otherwise the stored
                // position.
                if (mOnVideoClickListener != null) mOnVideoClickListener.onClick(mPlayer != null ? mPlayer.getCurrentPosition() : mPosition);
            });
            // Plays at once only if the page is showing; otherwise playback waits for a later
            // tryPlay.
            tryPlay();
        } else {
            playerView.setVisibility(View.GONE);
        }
        // Picture pages take the big image of img_src and fall back to the item's own big URL; a
        // video page shows its base image instead.
        String url = data.getImg_src() != null ? data.getImg_src().getBig() : data.getBig();
        GlideManage.displayImage(mContext, data.isVideo() ? data.getBase() : url, image);
    }

    private SimpleExoPlayer player(String videoUrl) {
        // Only the first call builds the player; later calls return the same one, whatever URL
        // they pass.
        if (mPlayer == null) {
            mPlayer = ExoPlayerFactory.newSimpleInstance(mActivity);
            mPlayer.setRepeatMode(ExoPlayer.REPEAT_MODE_ALL);
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(new DefaultHlsDataSourceFactory(
                    ExoPlayerUtils.createDataSourceFactory(mActivity, Util.getUserAgent(mActivity, mActivity.getString(R.string.app_name)))));
            mPlayer.prepare(factory.createMediaSource(Uri.parse(videoUrl)));
            // Starts from the stored position, so a rebuilt player resumes instead of starting at
            // zero.
            mPlayer.seekTo(mPosition);
        }
        return mPlayer;
    }

    public void tryPlay() {
        if (mPlayer != null && isShowing()) mPlayer.setPlayWhenReady(true);
    }

    public void tryPause() {
        // Pausing keeps the player and its position, unlike tryReleasePlayer.
        if (mPlayer != null) mPlayer.setPlayWhenReady(false);
    }

    /** Continues from where the full-screen player stopped. */
    public void seekTO(long ms) {
        // Stored even when a player is live, so a player rebuilt after a release also starts here.
        mPosition = ms;
        if (mPlayer != null) mPlayer.seekTo(ms);
    }

    public void tryReleasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            // Cleared so the next video bind builds a fresh player.
            mPlayer = null;
        }
    }
}
