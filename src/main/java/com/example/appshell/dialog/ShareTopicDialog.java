/*
 * Builds the share sheet for a topic, handing a link, a title, a description and a thumbnail to
 * the WeChat, Weibo and QQ share managers inherited from ShareDialog. onCreate reads the creation
 * arguments and adds share1 and staff_id query parameters to the link. The WeChat and Weibo paths
 * load the thumbnail off the main thread through loadImage, then share on the main thread. Each
 * share path also logs an analytics event with the same shareRandom and posts a forward record to
 * the server, as soon as the share is started rather than when it finishes.
 */
package com.example.appshell.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.appshell.R;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.ttpapi.analysis.callback.ShareClient;
import com.example.appshell.ttpapi.share.WbCommonListener;
import com.example.appshell.ttpapi.share.WeChatManage;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.ToastUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class ShareTopicDialog extends ShareDialog {
    /**
     * Argument keys shared by newInstance and onCreate; the user name uses the literal
     * "TOPIC_USER_NAME" in both places, so both must change together.
     */
    private static final String KEY_URL = "key_url";
    private static final String KEY_IMAGE = "key_image";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_DESCRIPTION = "key_description";
    private static final String KEY_TOPIC_ID = "key_topic_id";
    private static final String KEY_TOPIC_TITLE = "key_topic_title";

    private String title;
    private String url;
    private String image;
    /**
     * Random token created per onCreate; it is sent to analytics and, when the link lacked one,
     * added to the link as share1.
     */
    private String shareRandom;
    private String description;
    private String topicId;
    private String topicTitle;

    /**
     * Arguments go into the fragment's Bundle rather than fields so they survive the system
     * recreating the dialog; onCreate reads them back.
     */
    public static ShareTopicDialog newInstance(String urlStr, String image, String title, String description,
                                               String topicId, String topicTitle, String userName) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, urlStr);
        bundle.putString(KEY_IMAGE, image);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_DESCRIPTION, description);
        bundle.putString(KEY_TOPIC_ID, topicId);
        bundle.putString(KEY_TOPIC_TITLE, topicTitle);
        bundle.putString("TOPIC_USER_NAME", userName);
        ShareTopicDialog shareTopicDialog = new ShareTopicDialog();
        shareTopicDialog.setArguments(bundle);
        return shareTopicDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the dialog closes at once and every field stays null.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        url = getArguments().getString(KEY_URL);
        shareRandom = DateUtils.createRandom();
        // share1 is added only to a non-empty link that OkHttp can parse and that has no share1
        // yet; a link ending in ?id=7 becomes ?id=7&share1=<shareRandom>. An unparseable link is
        // kept as is.
        if (!TextUtils.isEmpty(url)) {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl != null && !httpUrl.queryParameterNames().contains("share1")) {
                url = httpUrl.newBuilder()
                        .addQueryParameter("share1", shareRandom)
                        .toString();
            }
        }
        // staff_id is added only when a user is stored locally and the link has none yet.
        UserInfoVO infoVO = SPManage.getInstance(requireContext()).getUserInfo();
        if (null != infoVO && !TextUtils.isEmpty(url)) {
            // The link is parsed again because the share1 step may have rebuilt it.
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl != null && !httpUrl.queryParameterNames().contains("staff_id")) {
                url = httpUrl.newBuilder()
                        .addQueryParameter("staff_id", infoVO.getStaffId())
                        .toString();
            }
        }
        image = getArguments().getString(KEY_IMAGE);
        title = getArguments().getString(KEY_TITLE);
        // The description shown to recipients comes from a fixed template with the user name in
        // place of %s, not from KEY_DESCRIPTION; a missing name is printed as "null" by
        // String.format.
        description = String.format("%s发布了一篇难得一见的种草干货，快点来看!", getArguments().getString("TOPIC_USER_NAME"));
        topicId = getArguments().getString(KEY_TOPIC_ID);
        topicTitle = getArguments().getString(KEY_TOPIC_TITLE);
    }

    /**
     * Glide's submit().get() blocks until the bitmap is ready, so callers must subscribe on a
     * background scheduler; the image is requested at 200 by 200 pixels.
     */
    private Single<Bitmap> loadImage() {
        return Single.fromCallable(() -> {
            return Glide.with(mActivity)
                    .asBitmap()
                    .load(image)
                    .apply(RequestOptions.overrideOf(200))
                    .submit()
                    .get();
        }).onErrorReturn(throwable -> {
            // Any failure to load the topic image, including a null or bad address, falls back to
            // the app launcher icon at the same size.
            return Glide.with(mActivity)
                    .asBitmap()
                    .load(R.mipmap.ic_launcher)
                    .apply(RequestOptions.overrideOf(200))
                    .submit()
                    .get();
        });
    }

    @Override
    protected void shareWithWeChat(WeChatManage.ShareType shareType) {
        // The message is built on the io thread once the thumbnail is ready, then handed to
        // mWeChatManage on the main thread; the subscription is disposed when the activity reaches
        // ON_DESTROY, so no share runs after that.
        loadImage().map(bitmap -> {
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = title;
            msg.description = description;
            msg.setThumbImage(bitmap);
            return msg;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(requireActivity(), Lifecycle.Event.ON_DESTROY))
                .subscribe(msg -> mWeChatManage.share(shareType, msg, null));

        // WeiXinFriend is logged as WECHAT and any other type as WECHAT_MOMENTS.
        ZhugePointManage.getInstance(getContext())
                .shareTopic(topicId, title, shareType == WeChatManage.ShareType.WeiXinFriend ? ShareClient.WECHAT : ShareClient.WECHAT_MOMENTS, shareRandom);

        // WeiXinCircle maps to platform 0 (server id 4); any other type maps to 1 (server id 1).
        addForwardRecord(shareType == WeChatManage.ShareType.WeiXinCircle ? 0 : 1);
    }

    @Override
    protected void shareWithSina() {
        // Weibo receives the title as a text object and the thumbnail as an image object, paired
        // so that one emission carries both.
        loadImage().map(bitmap -> {
            TextObject object1 = new TextObject();
            ImageObject object2 = new ImageObject();
            object1.text = title;
            object2.setImageData(bitmap);
            return new Pair<>(object1, object2);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(getActivity(), Lifecycle.Event.ON_DESTROY))
                .subscribe(pair -> mSinaManage.share(mActivity, pair.first, pair.second, new WbCommonListener() {
                    // Each outcome of the Weibo share only shows a toast; no state in the dialog
                    // changes.
                    @Override
                    public void onSuccess() {
                        ToastUtils.showToast("分享成功");
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtils.showToast("分享失败");
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showToast("已取消分享");
                    }
                }));

        ZhugePointManage.getInstance(getContext()).shareTopic(topicId, title, ShareClient.WEIBO, shareRandom);
        // Platform 2 maps to server id 2.
        addForwardRecord(2);
    }

    @Override
    protected void shareWithQq() {
        // QQ gets the image address rather than a bitmap, so this path skips loadImage and shares
        // at once on the calling thread.
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, image);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, description);
        mQqManage.shareWithQQ(requireActivity(), params, null);

        ZhugePointManage.getInstance(getContext()).shareTopic(topicId, title, ShareClient.QQ, shareRandom);
        addForwardRecord(3);
    }

    /**
     * Maps the local platform code to the server's id: 0 to 4, 1 to 1, 2 to 2, and 3 or any other
     * value to 3.
     */
    private void addForwardRecord(int platform) {
        // Map the share target to the server's platform id
        int pid = 4;
        switch (platform) {
            case 0:
                pid = 4;
                break;
            case 1:
                pid = 1;
                break;
            case 2:
                pid = 2;
                break;
            case 3:
            default:
                pid = 3;
                break;
        }

        // The server call is wrapped: staticParams names the remote endpoint, and the actual
        // fields travel as a single JSON string under "param".
        Map<String, String> staticParams = new HashMap<>();
        Map<String, Object> dynamicParams = new HashMap<>();
        dynamicParams.put("TYPE", 4);
        // CUSTOMER_ID is left out when no user is signed in; the record is still sent.
        UserInfoVO infoVO = ReactiveUser.getUser();
        if (null != infoVO) {
            dynamicParams.put("CUSTOMER_ID", String.valueOf(infoVO.getUserId()));
        }
        dynamicParams.put("PLATFORM_ID", pid);
        dynamicParams.put("RELATION_ID", topicId);

        staticParams.put("url", "Store/AddForwardRecord");
        staticParams.put("param", JsonUtils.toJson(dynamicParams));

        // The result is delivered back to this dialog under request code 6.
        new OkHttpRequest.Builder()
                .params(staticParams)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND)
                        .setResultCallbackListener(6, this));
    }

}
