/*
 * Wraps AliyunVodCompose's callback uploads in RxJava Singles. upload starts one image or video
 * upload and emits a caller-given url once the callback reports success. uploadImage turns a local
 * image and its auth into a Media whose url and cover are both the image URL. uploadVideoWithCover
 * uploads the cover before the video, then replaces the url with the video id.
 */
package com.example.appshell.topics.tool;

import android.util.Pair;

import com.aliyun.qupai.editor.AliyunIVodUploadCallBack;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.example.appshell.entity.Media;
import com.example.appshell.topics.data.UploadImageAuth;
import com.example.appshell.topics.data.UploadVideoAuth;
import com.example.topoicpublish.LocalImage;
import com.example.topoicpublish.LocalVideo;

import io.reactivex.Single;

/**
 * 以阿里云点播凭证上传图片、视频
 */
public final class AliyunUploader {
    private AliyunUploader() {
    }

    /**
     * The emitted value is the url argument, not anything from the callback. Progress callbacks
     * are ignored. tryOnError keeps a failure reported after the Single has already ended from
     * being rethrown.
     */
    private static Single<String> upload(AliyunVodCompose composer, boolean video, String path, String address, String auth, String url) {
        return Single.create(emitter -> {
            AliyunIVodUploadCallBack callBack = new AliyunIVodUploadCallBack() {
                @Override
                public void onUploadSucceed() {
                    emitter.onSuccess(url);
                }

                @Override
                public void onUploadFailed(String code, String message) {
                    emitter.tryOnError(new IllegalStateException("上传失败(" + code + ")" + message));
                }

                @Override
                public void onUploadProgress(long uploadedSize, long totalSize) {
                }
            };
            int ret = video ? composer.uploadVideoWithVod(path, address, auth, callBack)
                    : composer.uploadImageWithVod(path, address, auth, callBack);
            // A nonzero return from starting the upload fails the Single at once, with the return
            // code in the message.
            if (ret != 0) emitter.tryOnError(new IllegalStateException("上传失败(" + ret + ")"));
        });
    }

    /**
     * @param pairObj Pair&lt;LocalImage, UploadImageAuth&gt;（调用方的 Rx 链中常为 Object）
     */
    @SuppressWarnings("unchecked")
    public static Single<Media> uploadImage(AliyunVodCompose composer, Object pairObj) {
        // The cast is unchecked: a value that is not such a Pair fails with ClassCastException
        // before any upload starts.
        Pair<LocalImage, UploadImageAuth> pair = (Pair<LocalImage, UploadImageAuth>) pairObj;
        UploadImageAuth auth = pair.second;
        return upload(composer, false, pair.first.getPath(), auth.getUploadAddress(), auth.getUploadAuth(), auth.getImageURL())
                .map(url -> {
                    Media media = new Media();
                    media.setMEDIA_URL(url);
                    // For images the cover equals the url; uploadVideoWithCover keeps this cover
                    // after overwriting MEDIA_URL.
                    media.setMEDIA_COVER(url);
                    return media;
                });
    }

    /**
     * 先传封面再传视频
     */
    public static Single<Media> uploadVideoWithCover(AliyunVodCompose composer, Pair<LocalVideo, UploadVideoAuth> video, Pair<LocalImage, UploadImageAuth> cover) {
        UploadVideoAuth auth = video.second;
        // The steps run in order: the video upload starts only after the cover succeeds, and a
        // cover failure skips the video. Example result: MEDIA_COVER is the cover image URL and
        // MEDIA_URL is the video id.
        return uploadImage(composer, cover).flatMap(media ->
                upload(composer, true, video.first.getPath(), auth.getUploadAddress(), auth.getUploadAuth(), auth.getVideoId())
                        .map(videoId -> {
                            media.setMEDIA_URL(videoId);
                            return media;
                        }));
    }
}
