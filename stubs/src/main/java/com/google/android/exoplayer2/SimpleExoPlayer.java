// Stand-in for ExoPlayer 2.11 (not served by Maven Central): only the members this app calls.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;

/** As on a device with no video decoder: it takes the calls but stays in STATE_IDLE, so no listener is called. */
public class SimpleExoPlayer implements ExoPlayer {
    private long positionMs;

    SimpleExoPlayer() {
    }

    @Override
    public void prepare(MediaSource mediaSource) {
    }

    @Override
    public void addListener(EventListener listener) {
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
    }

    @Override
    public void setRepeatMode(int repeatMode) {
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public long getDuration() {
        // Always 0, where ExoPlayer returns C.TIME_UNSET while the duration is unknown.
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public void release() {
    }
}
