// Stand-in for ExoPlayer 2.11 (not served by Maven Central): only the members this app calls.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        // The player returned plays nothing; ExoPlayer's builds one with renderers.
        return new SimpleExoPlayer();
    }
}
