// Stand-in for Aliyun short-video SDK (not served by Maven Central): answers as a device without this service would.
package com.aliyun.svideo.sdk.external.thumbnail;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

public class AliyunThumbnailFetcherFactory {
    /** A fetcher with no video decoder: every request reports an error. */
    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new AliyunIThumbnailFetcher() {
            @Override
            public int addVideoSource(String path, long startTime, long endTime, long overlapTime) {
                return 0;
            }

            @Override
            public int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {
                return 0;
            }

            @Override
            public int requestThumbnailImage(long[] times, OnThumbnailCompletion callback) {
                // Always posts error -1 to the main thread and never calls onThumbnailReady,
                // unlike the Aliyun fetcher, which delivers decoded frames.
                new Handler(Looper.getMainLooper()).post(() -> callback.onError(-1));
                return 0;
            }

            @Override
            public void release() {
            }
        };
    }
}
