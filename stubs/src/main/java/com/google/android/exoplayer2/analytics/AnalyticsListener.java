// Stand-in for ExoPlayer 2.11 (not served by Maven Central): only the members this app calls.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
    final class EventTime {
        public final long eventPlaybackPositionMs;

        public EventTime(long eventPlaybackPositionMs) {
            this.eventPlaybackPositionMs = eventPlaybackPositionMs;
        }
    }

    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
    }
}
