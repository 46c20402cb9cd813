// Stand-in for ExoPlayer 2.11 (not served by Maven Central): only the members this app calls.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
