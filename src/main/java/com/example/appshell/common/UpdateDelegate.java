/*
 * Asks the server for the newest app version and compares its versionCode with the running build.
 * detectionUpdate runs the check silently, and check runs it on user request. Both share request,
 * where the manual flag decides whether "already latest" and failure messages are posted over
 * EventBus. A newer version posts a message and shows a dialog that cannot be cancelled, built
 * from the response fields, whose update button opens the download address in an external viewer.
 */
package com.example.appshell.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.example.appshell.BuildConfig;
import com.example.appshell.eventbusentity.VersionUpdateEB;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 版本检查：启动时静默检查，设置页手动检查；有新版本时弹框引导下载
 */
public class UpdateDelegate {
    private static final String URL = "https://app.vendor.example/shop/api/versionUpdate/findVersionInfo";

    public static void detectionUpdate(Activity activity) {
        request(activity, false);
    }

    public static void check(Activity activity) {
        request(activity, true);
    }

    private static void request(final Activity activity, final boolean manual) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        new OkHttpRequest.Builder().params(params).url(URL)
                .postValiForm(new ResultCallback<String>(activity, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE) {
                    @Override
                    public void onResponse(String response) {
                        JSONObject version = null;
                        try {
                            version = new JSONObject(response);
                        } catch (Exception ignored) {
                        }
                        // An unparsable response leaves version null and gives 0, which never
                        // exceeds the build's version code, so a bad response counts as no update.
                        // This also guarantees that version is non-null in the branch below.
                        int versionCode = null == version ? 0 : version.optInt("versionCode");
                        // For example, 42 from the server against build 41 announces the update,
                        // while 41 or lower does not.
                        if (versionCode > BuildConfig.VERSION_CODE) {
                            EventBus.getDefault().post(new VersionUpdateEB(VersionUpdateEB.requestCode1, "发现新版本 v" + version.optString("versionName")));
                            showUpdateDialog(activity, version);
                        } else if (manual) {
                            EventBus.getDefault().post(new VersionUpdateEB(VersionUpdateEB.requestCode1, "当前已是最新版本"));
                        }
                    }

                    @Override
                    public void onError(XaResult<String> result, Request request, Exception e) {
                        if (manual)
                            EventBus.getDefault().post(new VersionUpdateEB(VersionUpdateEB.requestCode1, "检查更新失败"));
                    }
                });
    }

    private static void showUpdateDialog(final Activity activity, final JSONObject version) {
        // A dialog cannot be shown on a finishing Activity, and the response may arrive after the
        // user has left it.
        if (activity.isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 v" + version.optString("versionName"))
                .setMessage(version.optString("updateContent"))
                .setPositiveButton("立即更新", (dialog, which) -> {
                    String url = version.optString("downloadUrl");
                    // optString returns an empty string for a missing field, so no viewer is
                    // started without an address.
                    if (!url.isEmpty())
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                });
        // forceUpdate 1 drops the later button. With cancelling disabled, the update button is
        // then the only way to close the dialog.
        if (version.optInt("forceUpdate") != 1)
            builder.setNegativeButton("以后再说", null);
        builder.setCancelable(false).show();
    }
}
