// Stand-in for Aliyun short-video SDK (not served by Maven Central): answers as a device without this service would.
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodUploadCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Compose fails with ERROR_NO_ENCODER: there is no video encoder. An upload sends the file by
 * HTTP PUT to the upload address when that is an http(s) URL (with the upload auth as the
 * Authorization header); any other address fails, as no Aliyun VOD service is reachable.
 */
public class AliyunVodCompose {
    public static final int ERROR_NO_ENCODER = -1;

    private volatile HttpURLConnection connection;
    private volatile boolean uploadCancelled;

    AliyunVodCompose() {
    }

    /**
     * Reads nothing from the context and always returns 0, since no engine is set up, unlike the
     * SDK's init.
     */
    public int init(Context context) {
        return 0;
    }

    public int compose(String projectJsonPath, String outputPath, AliyunIComposeCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onComposeError(ERROR_NO_ENCODER));
        return 0;
    }

    public int cancelCompose() {
        return 0;
    }

    public int uploadImageWithVod(String imagePath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callback) {
        return upload(imagePath, uploadAddress, uploadAuth, callback);
    }

    public int uploadVideoWithVod(String videoPath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callback) {
        return upload(videoPath, uploadAddress, uploadAuth, callback);
    }

    private int upload(String path, String address, String auth, AliyunIVodUploadCallBack callback) {
        uploadCancelled = false;
        new Thread(() -> {
            File file = new File(path);
            if (address == null || !address.matches("(?i)https?://.+")) {
                callback.onUploadFailed("NoService", "No upload service at " + address);
                return;
            }
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
                connection = c;
                c.setRequestMethod("PUT");
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(file.length());
                if (auth != null) c.setRequestProperty("Authorization", auth);
                long sent = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        sent += n;
                        callback.onUploadProgress(sent, file.length());
                    }
                }
                int code = c.getResponseCode();
                if (code / 100 == 2) callback.onUploadSucceed();
                else callback.onUploadFailed(String.valueOf(code), c.getResponseMessage());
            } catch (Exception e) {
                callback.onUploadFailed(uploadCancelled ? "Cancelled" : "IOException", String.valueOf(e.getMessage()));
            } finally {
                connection = null;
            }
        }, "aliyun-upload").start();
        return 0;
    }

    public int cancelUpload() {
        uploadCancelled = true;
        HttpURLConnection c = connection;
        if (c != null) c.disconnect();
        return 0;
    }

    /**
     * Only cancels a running upload, since no encoder resources exist here to free.
     */
    public int release() {
        cancelUpload();
        return 0;
    }
}
