/*
 * Opens the Hyphenate help-desk chat for the signed-in user. Without stored user info it starts
 * QuickLoginActivity instead. With a chat login already in place it goes straight to toChat.
 * Otherwise it logs into ChatClient with the user id and token and continues on the UI thread.
 * toChat sends a product card first when a product is given, then starts the chat screen.
 */
package com.example.appshell.utils;

import android.app.Activity;
import android.content.Intent;

import com.example.appshell.activity.login.QuickLoginActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.CacheProductDetailVO;
import com.example.appshell.entity.UserInfoVO;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;

/**
 * 在线客服(环信)：未登录先去登录；会员以自己的账号登录客服后进入会话，从商品详情进入时先发商品卡片
 */
public class CustomerServiceUtils {

    public static void open(Activity activity) {
        openWitProduct(activity, null);
    }

    public static void openWitProduct(Activity activity, CacheProductDetailVO product) {
        UserInfoVO user = SPManage.getInstance(activity).getUserInfo();
        if (null == user) {
            activity.startActivity(new Intent(activity, QuickLoginActivity.class));
            return;
        }
        if (ChatClient.getInstance().isLoggedInBefore()) {
            toChat(activity, product);
            return;
        }
        // Both outcomes switch to the UI thread before using the activity.
        ChatClient.getInstance().login(String.valueOf(user.getUserId()), user.getToken(), new Callback() {
            @Override
            public void onSuccess() {
                activity.runOnUiThread(() -> toChat(activity, product));
            }

            @Override
            public void onError(int code, String error) {
                // On failure the user gets only a toast and stays on the page.
                activity.runOnUiThread(() -> ToastUtil.showToast(activity, "客服连接失败，请稍后再试"));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private static void toChat(Activity activity, CacheProductDetailVO product) {
        // The tenant id is both the message recipient and the service IM number of the chat
        // screen.
        String serviceNumber = ChatClient.getInstance().tenantId();
        if (null != product) {
            Message message = Message.createTxtSendMessage(product.getName(), serviceNumber);
            // The price is the sale price unless it is 0, otherwise the list price; the image is
            // the first image's base, or null when there are no images.
            message.addContent(ContentFactory.createVisitorTrack(null)
                    .title(product.getName())
                    .price("¥" + NumberUtils.formatPriceWithComma(product.getSale_price() != 0 ? product.getSale_price() : product.getPrice()))
                    .desc(product.getCode())
                    .imageUrl(null == product.getImages() || product.getImages().isEmpty() ? null : product.getImages().get(0).getBase()));
            ChatClient.getInstance().chatManager().sendMessage(message);
        }
        activity.startActivity(new IntentBuilder(activity).setServiceIMNumber(serviceNumber).build());
    }
}
